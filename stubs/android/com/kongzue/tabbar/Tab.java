// Stand-in for TabBar's Tab (com.kongzue.tabbar), not served by the registry: the members this app calls.
package com.kongzue.tabbar;

import android.graphics.drawable.Drawable;

/** One tab: label, normal icon, optional focused icon and an unread count (-1 shows a dot). */
public class Tab {

    private final String name;
    private final Drawable icon;
    private Drawable focusIcon;
    private int unreadNum;
    private int maxUnreadNum = 99;

    public Tab(String name, Drawable icon) {
        this.name = name;
        this.icon = icon;
    }

    public Tab setFocusIcon(Drawable focusIcon) {
        this.focusIcon = focusIcon;
        return this;
    }

    public Tab setUnreadNum(int unreadNum) {
        this.unreadNum = unreadNum;
        return this;
    }

    public Tab setMaxUnreadNum(int maxUnreadNum) {
        this.maxUnreadNum = maxUnreadNum;
        return this;
    }

    String getName() {
        return name;
    }

    Drawable getIcon() {
        return icon;
    }

    Drawable getFocusIcon() {
        return focusIcon;
    }

    int getUnreadNum() {
        return unreadNum;
    }

    int getMaxUnreadNum() {
        return maxUnreadNum;
    }
}
