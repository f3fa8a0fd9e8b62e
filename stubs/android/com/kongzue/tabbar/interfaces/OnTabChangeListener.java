// Stand-in for TabBar's OnTabChangeListener (com.kongzue.tabbar), not served by the registry: the members this app calls.
package com.kongzue.tabbar.interfaces;

import android.view.View;

public interface OnTabChangeListener {
    /** v is the clicked tab's item view. */
    void onTabChanged(View v, int index);
}
