/*
 * Reads the URL from the launching intent, sizes the top spacer, then sets up and loads a WebView.
 * The title bar follows the page title as it arrives, and the back arrow closes the screen. The
 * refresh layout stays in place, but both of its pull gestures are turned off. The WebView is
 * stopped and destroyed along with the activity.
 */
package com.garvaren.tripleader.LoginFile;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garvaren.tripleader.R;
import com.garvaren.tripleader.Utils.BaseActivity;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lazy.library.logging.Logcat;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Plain page viewer for the agreement / privacy / product-introduction pages: loads the "StrURL"
 * extra in a WebView, follows links inside it and shows the page title in the title bar.
 */
public class login_WebView_Activity extends BaseActivity {

    WebView webView;
    SmartRefreshLayout swipeRefreshView;
    /**
     * A missing extra is replaced with an empty string, so loadUrl is never given null.
     */
    String StrURL = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_web_view);

        z_top_view_white = findViewById(R.id.z_top_view_white);

        titleBar = findViewById(R.id.titleBar);
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                login_WebView_Activity.this.finish();
            }

            @Override
            public void onTitleClick(TitleBar titleBar) {

            }

            @Override
            public void onRightClick(TitleBar titleBar) {

            }
        });

        StrURL = getIntent().getStringExtra("StrURL");
        if (StrURL == null) StrURL = "";

        // The spacer height is the stored top inset minus 20 px, so 100 gives 80; a value of 0
        // keeps the layout's height.
        if (height_titleBar != 0) {
            ViewGroup.LayoutParams layoutParams = z_top_view_white.getLayoutParams();
            layoutParams.height = height_titleBar - 20;
            z_top_view_white.setLayoutParams(layoutParams);
        }

        initWebView();
    }

    public void initWebView() {
        swipeRefreshView = findViewById(R.id.webrefresh);
        swipeRefreshView.setEnableRefresh(false);
        swipeRefreshView.setEnableLoadMore(false);

        webView = findViewById(R.id.webView);
        WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage are turned on for script-driven pages, and wide viewport with
        // overview mode scales a wide page to fit the screen.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Links open inside this page viewer.
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Logcat.e("login_WebView url ==== " + url);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A null title leaves the previous title in place.
                if (title != null) titleBar.setTitle(title);
            }
        });

        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webView.loadUrl(StrURL);
    }

    @Override
    protected void onDestroy() {
        // Loading is stopped before destroy so no network load is still running; the WebView must
        // not be used after destroy.
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
        }
        super.onDestroy();
    }
}
