/*
 * Marks tab views that receive the same tab callbacks as pages.
 */
package com.vs.tibet.selfdrivingtour.main

import com.vs.android.vs_common.ui.tab.ITabPage

interface IHomeTabView : ITabPage
