/*
 * Pairs a held-back action with whether it runs as soon as its animation stops.
 */
package com.vs.android.vs_common.framework.ktxmvvm.delayer

class DelayAction(val action: Runnable, val independent: Boolean)
