// Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelpicker), not served by the registry: the members this app calls.
package com.github.gzuliyujiang.wheelpicker.contract;

/** Called on confirm with the current position and item. */
public interface OnOptionPickedListener {
    void onOptionPicked(int position, Object item);
}
