/*
 * Holds the app's theme colour as a hex string without '#'.
 */
package com.vs.tibet.selfdrivingtour.ui

object UIConst {
    const val THEME_COLOR = "2DA7DE";
}
