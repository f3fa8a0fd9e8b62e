// Stand-in for AgentWeb (com.just.agentweb), not served by the registry: the members this app calls.
package com.just.agentweb;

import android.webkit.WebView;

/** The platform WebChromeClient that also moves AgentWeb's indicator with the page's progress. */
public class WebChromeClient extends android.webkit.WebChromeClient {
    BaseIndicatorView indicator;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (indicator != null) indicator.setProgress(newProgress);
    }
}
