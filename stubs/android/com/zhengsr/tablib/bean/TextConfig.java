// Stand-in for FlowHelper tablib (com.zhengsr.tablib), not served by the registry: the members this app calls.
package com.zhengsr.tablib.bean;

/** Text style of the tabs; size in sp. */
public class TextConfig {
    float textSize = 14;

    public TextConfig setTextSize(float textSize) {
        this.textSize = textSize;
        return this;
    }

    public float getTextSize() {
        return textSize;
    }
}
