// Stand-in for AndroidPicker's WheelFormatter (com.github.gzuliyujiang.wheelview), not served by the registry: how a wheel turns an item into text.
package com.github.gzuliyujiang.wheelview.contract;

public interface WheelFormatter {
    String formatItem(Object item);
}
