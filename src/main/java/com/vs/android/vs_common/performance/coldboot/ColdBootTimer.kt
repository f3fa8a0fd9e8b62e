/*
 * An empty singleton object with no members or state.
 */
package com.vs.android.vs_common.performance.coldboot

object ColdBootTimer
