// Stand-in for OnTitleBarListener (com.hjq.bar), not served by the registry: the members this app calls.
package com.hjq.bar;

/** Clicks on the three parts of a TitleBar. */
public interface OnTitleBarListener {
    default void onLeftClick(TitleBar titleBar) {
    }

    default void onTitleClick(TitleBar titleBar) {
    }

    default void onRightClick(TitleBar titleBar) {
    }
}
