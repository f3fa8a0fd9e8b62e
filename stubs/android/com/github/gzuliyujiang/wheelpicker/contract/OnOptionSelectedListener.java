// Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelpicker), not served by the registry: the members this app calls.
package com.github.gzuliyujiang.wheelpicker.contract;

/** Called whenever the wheel's current item changes. */
public interface OnOptionSelectedListener {
    void onOptionSelected(int position, Object item);
}
