// Stand-in for AndroidPicker's TextProvider (com.github.gzuliyujiang.wheelview), not served by the registry: the members this app calls.
package com.github.gzuliyujiang.wheelview.contract;

/** An item that gives the text a wheel shows for it. */
public interface TextProvider {
    String provideText();
}
