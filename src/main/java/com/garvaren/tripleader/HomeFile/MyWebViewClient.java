/*
 * Connects a bridged WebView's page events to the app through EventBus. Each finished page posts a
 * message with id 70004 that carries the URL. Link clicks go through URL_LJ: a link containing
 * newActivity=1 is not loaded in place; instead, an id 70003 message carrying the link without its
 * marker is posted, throttled by isFastClick. Any other link that isHttpUrl accepts has the stored
 * token set as a Token cookie on StrURL first, so setStrURL should be called before navigation.
 * SSL errors cancel the load.
 */
package com.garvaren.tripleader.HomeFile;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.garvaren.tripleader.HomeFile.jsbridge.BridgeWebView;
import com.garvaren.tripleader.HomeFile.jsbridge.BridgeWebViewClient;
import com.garvaren.tripleader.Utils.EventBusMessage;
import com.lazy.library.logging.Logcat;
import com.tencent.mmkv.MMKV;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class MyWebViewClient extends BridgeWebViewClient {
    Activity activity;
    /**
     * Target URL for the token cookie; it stays empty until setStrURL is called.
     */
    String StrURL = "";
    public MyWebViewClient(BridgeWebView webView) {
        super(webView);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setStrURL(String strURL) {
        StrURL = strURL;
    }


    /**
     * Cancelling means a page with a failed certificate is never shown.
     */
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // 证书校验失败时取消加载
        handler.cancel();
    }
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        Logcat.d("KeithXiaoY","开始加载");
    }
    @Override
    public void onPageFinished(WebView view, String dataStr) {
        super.onPageFinished(view, dataStr);
        Logcat.d("KeithXiaoY","加载结束");
        EventBusMessage msg = new EventBusMessage();
        msg.id = 70004;
        msg.nameStr = dataStr;
        EventBus.getDefault().post(msg);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error){
        /*M版本以上错误会全部走这个回调*/
        //只关注主页面加载错误的情况
        if (request.isForMainFrame()) {
            // 确保只处理主页面加载错误
            onReceivedError(
                    view,
                    error.getErrorCode(),
                    error.getDescription().toString(),
                    request.getUrl().toString());
        }
    }
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    /*拦截机制*/
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // A newActivity=1 link is opened by the event that URL_LJ posts; any other link is loaded
        // here, after URL_LJ has set the cookie.
        URL_LJ(url);
        return url.indexOf("newActivity=1") != -1;
    }



    @Override
    public void onLoadResource(WebView view, String url) {

        super.onLoadResource(view, url);
    }
    /**
     * Static, so the two-second throttle is shared across all instances of this client.
     */
    private static long lastClickTime;
    private static long MIN_DELAY_TIME = 2000;
    static String urlPush = "";
    public void URL_LJ(String url) {

        Logcat.e("onLoadResource", "Url：" + url);
        if (url.indexOf("newActivity=1") != -1) {
            Logcat.e("title ======= "+  url);

            if (!isFastClick()) {

                EventBusMessage msg = new EventBusMessage();
                msg.id = 70003;
                // Only a "?newActivity=1" query start is removed, keeping any following parameters.
                // A URL carrying "&newActivity=1" keeps that parameter in nameStr.
                String name = url.replace("?newActivity=1&","?").replace("?newActivity=1","");
                msg.nameStr = name;
                EventBus.getDefault().post(msg);
            }
        } else {
            // The cookie goes onto StrURL rather than the clicked URL, and only when the clicked
            // URL passes isHttpUrl. flush writes the cookie store to persistent storage.
            if (isHttpUrl(url)) {
                String token = MMKV.defaultMMKV().decodeString("token", "");

                CookieManager cookieManager = CookieManager.getInstance();


                // 确保CookieManager接受Cookie
                cookieManager.setAcceptCookie(true);
                // 设置Cookie
                cookieManager.setCookie(StrURL, "Token="+token+";Domain=merchant.test.example;Path=/");

                cookieManager.getCookie(StrURL);

                cookieManager.flush();

            }
        }
    }


    /**
     * Requires the whole trimmed string to match, with the http or https scheme optional. Path
     * segments may hold any non-whitespace character except a comma, a semicolon or a character in
     * the range U+4E00 to U+9FA5.
     */
    public static boolean isHttpUrl(String urls) {
        String regex = "(((https|http)?://)?([a-z0-9]+[.])|(www.))"
                + "\\w+[.|\\/]([a-z0-9]{0,})?[[.]([a-z0-9]{0,})]+((/[\\S&&[^,;\u4E00-\u9FA5]]+)+)?([.][a-z0-9]{0,}+|/?)";//设置正则表达式

        Pattern pat = Pattern.compile(regex);//比对
        Matcher mat = pat.matcher(urls.trim());
        return mat.matches();//判断是否匹配
    }


    /**
     * Reports true when less than 2000 ms have passed since the previous call, and updates
     * lastClickTime on every call. Example: calls at 0, 1500 and 3000 ms give false, true and
     * true, because each call restarts the window.
     */
    public static boolean isFastClick() {
        boolean flag = false;
        long currentClickTime = System.currentTimeMillis();
        long jtime = (currentClickTime - lastClickTime);
        Logcat.e("jtime ===== "+ jtime);
        if (jtime < MIN_DELAY_TIME) {//间隔小于2s视为快速点击
            flag = true;
        }
        lastClickTime = currentClickTime;
        return flag;
    }
}
