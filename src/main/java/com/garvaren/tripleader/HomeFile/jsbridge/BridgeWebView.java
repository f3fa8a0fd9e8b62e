/*
 * Both constructors attach a BridgeWebViewClient bound to this view, so the bridge script is
 * injected on every finished page without the caller setting a client.
 */
package com.garvaren.tripleader.HomeFile.jsbridge;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's bridge web view: the library bridge view, driven by a {@link BridgeWebViewClient}
 * (for example MyWebViewClient) so the page side of the bridge is injected after each page load.
 */
public class BridgeWebView extends com.smallbuer.jsbridge.core.BridgeWebView {

    public BridgeWebView(Context context) {
        super(context);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWebViewClient(new BridgeWebViewClient(this));
    }
}
