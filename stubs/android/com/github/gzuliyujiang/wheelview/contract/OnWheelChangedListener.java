// Stand-in for AndroidPicker's OnWheelChangedListener (com.github.gzuliyujiang.wheelview), not served by the registry: the selection change of a wheel.
package com.github.gzuliyujiang.wheelview.contract;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

public interface OnWheelChangedListener {
    void onWheelSelected(WheelView view, int position);
}
