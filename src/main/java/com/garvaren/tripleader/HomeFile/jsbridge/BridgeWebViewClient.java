/*
 * Keeps the bridge view it was created for and, after the normal page-finished handling, asks that
 * view's bridge helper to load its script into the page.
 */
package com.garvaren.tripleader.HomeFile.jsbridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebViewClient for a {@link BridgeWebView}: when a page finishes loading it injects the page side
 * of the JS bridge (window.WebViewJavascriptBridge) and sends any calls queued before the load.
 * Subclasses that override onPageFinished must call super.
 */
public class BridgeWebViewClient extends WebViewClient {
    protected BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // If no view was given, injection is skipped.
        if (webView != null) {
            webView.getBridgeTiny().webViewLoadJs(webView);
        }
    }
}
