/*
 * Extends the platform WebView with a JavaScript bridge, navigation hooks and file-chooser
 * relaying for a hosting activity. The constructor installs client and chromeClient, applies
 * settings and builds a BridgeTiny that both clients call into. Page prompts are routed to the
 * bridge, and its script is injected again after each page finishes. Each navigation goes through
 * URL_LJ, which either posts an event asking for a new screen or writes a token cookie for the
 * address given to setStrURL. A file-chooser callback waits in uploadMessageAboveL until the
 * activity answers it.
 */
package com.garvaren.tripleader.HomeFile.WebViewFile.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.JsPromptResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garvaren.tripleader.HomeFile.WebViewActivity;
import com.garvaren.tripleader.Utils.EventBusMessage;
import com.lazy.library.logging.Logcat;
import com.smallbuer.jsbridge.core.BridgeHandler;
import com.smallbuer.jsbridge.core.BridgeLog;
import com.smallbuer.jsbridge.core.BridgeTiny;
import com.smallbuer.jsbridge.core.IWebView;
import com.smallbuer.jsbridge.core.OnBridgeCallback;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class X5WebView extends WebView implements IWebView {
    private String TAG = X5WebView.class.getSimpleName();
    public BridgeTiny bridgeTiny;
    /**
     * Handlers added by addHandlerLocal, keyed by name; getLocalMessageHandlers returns this same
     * map.
     */
    private Map<String, BridgeHandler> mLocalMessageHandlers = new HashMap<>();
    WebViewActivity webActivity;
    /**
     * Callback of the most recent file-chooser request; each new request overwrites it.
     */
    public ValueCallback<Uri[]> uploadMessageAboveL;
    String StrURL = "";
    static String urlPush = "";
    /**
     * Static, so every instance shares one debounce window; it starts at 0, so the first
     * isFastClick call is never fast.
     */
    private static long lastClickTime;
    /**
     * 防重复，屏蔽点击间隔
     */
    private static long MIN_DELAY_TIME = 2000;  // 2秒

    /**
     * The field initializers for client and chromeClient run before this body, so both are
     * non-null here; bridgeTiny is created last.
     */
    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWebViewClient(client);
        setWebChromeClient(chromeClient);
        initWebViewSettings();
        bridgeTiny = new BridgeTiny(this);
    }

    /**
     * Cookie URL used by URL_LJ; it stays empty until set.
     */
    public void setStrURL(String strURL) {

        StrURL = strURL;
    }

    public void setWebActivity(WebViewActivity webActivity) {
        this.webActivity = webActivity;
    }

    public WebViewClient client = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String str) {

            URL_LJ(str);

            // Returning true stops this view from loading the URL, so only URLs with newActivity=1
            // are held back and all others load here.
            return str.indexOf("newActivity=1") != -1;
        }

        @Override
        public void onPageStarted(WebView mWebView, String str, Bitmap bitmap) {
            super.onPageStarted(mWebView, str, bitmap);
        }

        @Override
        public void onPageFinished(WebView mWebView, String str) {
            super.onPageFinished(mWebView, str);
            // Injects the bridge script again after every finished page, because a new page starts
            // without the previous page's scripts.
            bridgeTiny.webViewLoadJs((IWebView) mWebView);
            EventBusMessage eventBusMessage = new EventBusMessage();
            // Posts the finished URL on the default EventBus under id 70004.
            eventBusMessage.id = 70004;
            eventBusMessage.nameStr = str;
            EventBus.getDefault().post(eventBusMessage);
        }
    };

    public WebChromeClient chromeClient = new WebChromeClient() {

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            BridgeLog.d(TAG, "message->" + message);
            // Page script sends bridge messages through prompt(). The text goes to bridgeTiny and
            // the prompt is answered with "do". Returning true stops the platform from showing a
            // dialog.
            bridgeTiny.onJsPrompt(X5WebView.this, message);
            result.confirm("do");
            return true;
        }

        @Override
        public void onReceivedTitle(WebView mWebView, String title) {
            super.onReceivedTitle(mWebView, title);
            // Titles are forwarded only after setWebActivity has attached an activity.
            if (webActivity != null) {
                webActivity.onReceivedTitle(mWebView, title);
            }
        }

        //file

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            if (webActivity != null) {
                String[] p_v_file = fileChooserParams.getAcceptTypes();
                webActivity.setP_V_file(p_v_file);
            }
            // The callback is stored even when no activity is attached.
            uploadMessageAboveL = filePathCallback;
            // Returning true means the chooser is handled here, so the stored callback must later
            // get a value through setuploadMessageFile or setuploadMessageCancel.
            return true;
        }

    };

    private void initWebViewSettings() {
        WebSettings webSettings = getSettings();

        webSettings.setAllowFileAccess(true);
        webSettings.setDatabaseEnabled(true);

        webSettings.setGeolocationEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);// 关闭webview中缓存
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true); //support zoom

        // Adds "app" to the default user agent with no separator, so an agent string X becomes
        // Xapp.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + "app");

        webSettings.setMediaPlaybackRequiresUserGesture(false);  //自动播放
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }

    /**
     * Does nothing if no chooser request has been seen.
     */
    public void setuploadMessageFile(Uri[] uris) {
        if (uploadMessageAboveL != null) {
            uploadMessageAboveL.onReceiveValue(uris);
        }
    }

    public void setuploadMessageCancel() {
        if (uploadMessageAboveL != null) {
            // A null value tells WebView that the chooser was cancelled.
            uploadMessageAboveL.onReceiveValue(null);
        }
    }

    @Override
    public void destroy() {
        // The view is destroyed first, and only then does the bridge free its memory.
        super.destroy();
        bridgeTiny.freeMemory();
    }

    @Override
    public void addHandlerLocal(String name, BridgeHandler bridgeHandler) {
        mLocalMessageHandlers.put(name, bridgeHandler);
    }

    @Override
    public Map<String, BridgeHandler> getLocalMessageHandlers() {
        return mLocalMessageHandlers;
    }

    @Override
    public void evaluateJavascript(String s, Object o) {
        if (o == null) {
            super.evaluateJavascript(s, null);
        } else {
            // A non-null callback is cast to ValueCallback<String>, so any other type throws
            // ClassCastException.
            super.evaluateJavascript(s, (ValueCallback<String>) o);
        }
    }

    @Override
    public void callHandler(String s, Object o, OnBridgeCallback onBridgeCallback) {
        bridgeTiny.callHandler(s, o, onBridgeCallback);
    }

    public void URL_LJ(String url) {

        Logcat.e("onLoadResource","Url："+url);

        // This is a substring test, so the marker can match anywhere in the URL.
        if (url.indexOf("newActivity=1")!= -1){
            Logcat.e("title ======= "+url);
            // A second marked URL within 2 seconds of the previous check posts nothing.
            if (!isFastClick()) {
                EventBusMessage eventBusMessage = new EventBusMessage();
                eventBusMessage.id = 70003;
                eventBusMessage.nameStr = url.replace("?newActivity=1&","?").replace("?newActivity=1","");
                EventBus.getDefault().post(eventBusMessage);
            }

        }
        else if (isHttpUrl(url)) {
            MMKV kv = MMKV.defaultMMKV();
            // A missing key gives an empty token.
            String token = kv.decodeString("token", "");
            CookieManager cookManager = CookieManager.getInstance();
            cookManager.setAcceptCookie(true);
            // The cookie is set for StrURL, not for the URL being navigated to, and flush persists
            // it.
            cookManager.setCookie(StrURL, "Token=" + token+";Domain=shop.example;Path=/");
            cookManager.getCookie(StrURL);
            cookManager.flush();
        }

    }

    /**
     * 验证是的是网址，不返回内容
     */
    public static boolean isHttpUrl(String urls) {

        String regex = "(((https|http)?://)?([a-z0-9]+[.])|(www.))"
                + "\\w+[.|\\/]([a-z0-9]{0,})?[[.]([a-z0-9]{0,})]+((/[\\S&&[^,;\u4E00-\u9FA5]]+)+)?([.][a-z0-9]{0,}+|/?)";//设置正则表达式

        Pattern pat = Pattern.compile(regex.trim());//对比
        Matcher mat = pat.matcher(urls.trim());
        // matches() requires the whole trimmed string to fit the pattern, and the http or https
        // scheme group is optional.
        return mat.matches();

    }
    /**
     * 是否是快速点击
     *
     * @return true：是
     */
    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        long jtime = currentTime - lastClickTime;
        Logcat.e("jtime ===== "+jtime);
        boolean isk;
        // For calls at 10000 and 11500 ms, the gap of 1500 is under 2000, so the second call
        // returns true.
        if (jtime < MIN_DELAY_TIME) {
            isk= true;
        } else {
            isk= false;

        }
        // This is updated on every call, even a fast one, so calls 1500 ms apart keep returning
        // true.
        lastClickTime = currentTime;
        return isk;
    }
}
