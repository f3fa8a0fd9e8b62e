/*
 * Implemented by a list so that a refresh started from code first returns it to the top.
 */
package com.vs.android.vs_common.ui.swipelayout

interface ScrollToTopList {
    /**
     * 滚动到顶部的方法
     */
    fun scrollToTopOnReselect()
}
