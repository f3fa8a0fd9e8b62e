// Stand-in for AgentWeb (com.just.agentweb), not served by the registry: the members this app calls.
package com.just.agentweb;

import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

/**
 * with(fragment).setAgentWebParent(parent, lp).useDefaultIndicator()|setCustomIndicator(v)
 * .setWebView(..).setWebViewClient(..).setWebChromeClient(..).setSecurityType(..).createAgentWeb()
 * .ready().go(url): puts the web view, with the indicator over it, into a frame added to the parent;
 * go loads the url. The indicator shows on go and follows the page's progress (through the
 * agentweb WebChromeClient) until it hides at 100.
 */
public class AgentWeb {

    public enum SecurityType { DEFAULT_CHECK, STRICT_CHECK }

    private final WebView webView;
    private final BaseIndicatorView indicator;

    private AgentWeb(WebView webView, BaseIndicatorView indicator) {
        this.webView = webView;
        this.indicator = indicator;
    }

    public static AgentBuilder with(Fragment fragment) {
        return new AgentBuilder(fragment);
    }

    public static final class AgentBuilder {
        final Fragment fragment;
        ViewGroup parent;
        ViewGroup.LayoutParams layoutParams;
        BaseIndicatorView indicator;
        WebView webView;
        WebViewClient webViewClient;
        WebChromeClient webChromeClient;

        AgentBuilder(Fragment fragment) {
            this.fragment = fragment;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return new IndicatorBuilder(this);
        }
    }

    public static final class IndicatorBuilder {
        private final AgentBuilder b;

        IndicatorBuilder(AgentBuilder b) {
            this.b = b;
        }

        /** A thin progress line at the top. */
        public CommonBuilder useDefaultIndicator() {
            b.indicator = new BaseIndicatorView.LineIndicator(b.parent.getContext());
            return new CommonBuilder(b);
        }

        public CommonBuilder setCustomIndicator(BaseIndicatorView indicator) {
            b.indicator = indicator;
            return new CommonBuilder(b);
        }
    }

    public static final class CommonBuilder {
        private final AgentBuilder b;

        CommonBuilder(AgentBuilder b) {
            this.b = b;
        }

        public CommonBuilder setWebView(WebView webView) {
            b.webView = webView;
            return this;
        }

        public CommonBuilder setWebViewClient(WebViewClient client) {
            b.webViewClient = client;
            return this;
        }

        public CommonBuilder setWebChromeClient(WebChromeClient client) {
            b.webChromeClient = client;
            return this;
        }

        /** Both types keep the platform's defaults here. */
        public CommonBuilder setSecurityType(SecurityType type) {
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            WebView webView = b.webView != null ? b.webView : new WebView(b.parent.getContext());
            // Only JavaScript is switched on, and no client is set unless one is given, whereas
            // the library applies its wider default settings and its own default WebViewClient.
            webView.getSettings().setJavaScriptEnabled(true);
            if (b.webViewClient != null) webView.setWebViewClient(b.webViewClient);
            WebChromeClient chrome = b.webChromeClient != null ? b.webChromeClient : new WebChromeClient();
            chrome.indicator = b.indicator;
            webView.setWebChromeClient(chrome);
            FrameLayout frame = new FrameLayout(b.parent.getContext());
            frame.addView(webView, new FrameLayout.LayoutParams(-1, -1));
            if (b.indicator != null) {
                b.indicator.hide();
                frame.addView(b.indicator, b.indicator.offerLayoutParams());
            }
            b.parent.addView(frame, b.layoutParams != null ? b.layoutParams : new ViewGroup.LayoutParams(-1, -1));
            return new PreAgentWeb(new AgentWeb(webView, b.indicator));
        }
    }

    public static final class PreAgentWeb {
        private final AgentWeb agentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        public PreAgentWeb ready() {
            return this;
        }

        public AgentWeb go(String url) {
            if (agentWeb.indicator != null) agentWeb.indicator.show();
            agentWeb.webView.loadUrl(url);
            return agentWeb;
        }
    }
}
