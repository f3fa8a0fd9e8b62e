/*
 * Robolectric tests of the app's web screen and the bridge calls, links, file inputs and scan
 * results its pages trigger. The tests build screens either with web(), which starts
 * WebViewActivity from a "StrURL" Intent, or by launching MainActivity. Every controller they
 * build is kept in own, so closeOwn can tear it down after the test. A page's actions are
 * simulated in one of two ways: bridge messages go into bridgeTiny.onJsPrompt, or the tests call
 * the WebViewClient and WebChromeClient callbacks that the shadow holds. Each simulated action is
 * followed by idle(), so posted work runs before anything is asserted.
 */
package com.garvaren.tripleader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.garvaren.tripleader.HomeFile.WebViewActivity;
import com.garvaren.tripleader.HomeFile.WebViewFile.view.X5WebView;
import com.garvaren.tripleader.LoginFile.login_WebView_Activity;
import com.garvaren.tripleader.Phase_II_File.HomeFile.newHomeFragment;
import com.garvaren.tripleader.Phase_II_File.MyFile.newMyFragment;
import com.garvaren.tripleader.Phase_II_File.ScanCode.DefinedActivity;
import com.google.gson.JsonObject;
import com.hjq.bar.TitleBar;
import com.huawei.hms.ml.scan.HmsScan;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class WebTest extends AppTestBase {
    /**
     * Controllers that this class builds directly; launch() and follow() are not added here.
     */
    private final List<ActivityController<?>> own = new ArrayList<>();

    @After
    public void closeOwn() {
        for (ActivityController<?> c : own) {
            try {
                // Each controller steps back through the lifecycle in reverse order, so the
                // activities it started are torn down between tests.
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // finished by the app
            }
        }
    }

    /** Opens the web screen as the app's screens do: an Intent carrying "StrURL". */
    private WebViewActivity web(String url) {
        // "StrURL" is the same extra that supplierMyPageLinksOpenIntroAndAgreements reads back
        // from the Intents that the 'my' tab starts.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("StrURL", url);
        // setup() takes the activity through create, start and resume, so the page load has
        // already been requested when the tests inspect the web view.
        ActivityController<WebViewActivity> c = Robolectric.buildActivity(WebViewActivity.class, i).setup();
        own.add(c);
        idle();
        return c.get();
    }

    /** Logged in as the self-operated supplier zy001 (home and 'my' tabs). */
    private static void loginSupplier() {
        // The second supplier record is copied, so the Token added to it does not change the
        // server's stored data.
        JsonObject su = server.db().getAsJsonArray("suppliers").get(1).getAsJsonObject().deepCopy();
        su.addProperty("Token", server.tokenFor("zy001"));
        kv().encode("loginIndex", 1);
        kv().encode("l_r_select_bool", 1);
        kv().encode("token", server.tokenFor("zy001"));
        kv().encode("gysinfoModel", su.toString());
    }

    private static String page(String name) {
        // For example, page("trip.html?Id=1") gives the server's base URL followed by
        // "/web/trip.html?Id=1".
        return server.baseUrl() + "/web/" + name;
    }

    private static void call(X5WebView wv, String handler, String data) {
        // The message is built by string concatenation, so handler and data must not contain
        // quotes or backslashes. Every call uses callbackId "cb_1", because no reply is checked
        // here.
        wv.bridgeTiny.onJsPrompt(wv, "{\"handlerName\":\"" + handler + "\",\"data\":\"" + data + "\",\"callbackId\":\"cb_1\"}");
        idle();
    }

    private static String title(Activity a) {
        return ((TitleBar) view(a, R.id.titleBar)).getTitleView().getText().toString();
    }

    private static void clickLink(TextView tv, String text) {
        // The text must carry spans. The link clicked is the ClickableSpan that covers the first
        // character of text, so text has to appear in the view.
        Spanned s = (Spanned) tv.getText();
        int at = s.toString().indexOf(text);
        s.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(tv);
        idle();
    }

    /** The agreement screen the previous one opened: its URL loaded, the page title in its bar. */
    private void assertAgreementShown(Activity from, String url, String pageTitle) {
        Activity next = follow(from);
        assertTrue(next instanceof login_WebView_Activity);
        WebView wv = view(next, R.id.webView);
        assertEquals(url, shadowOf(wv).getLastLoadedUrl());
        // Robolectric does not load the page, so the title the page would report is passed to the
        // chrome client by hand.
        shadowOf(wv).getWebChromeClient().onReceivedTitle(wv, pageTitle);
        assertEquals(pageTitle, title(next));
    }

    /**
     * Only the mode (open multiple) and the accept types have values; everything else is null or
     * false.
     */
    private static WebChromeClient.FileChooserParams accept(String... types) {
        return new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN_MULTIPLE; }
            @Override public String[] getAcceptTypes() { return types; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return null; }
        };
    }

    @Test
    public void pageLoadsWithTokenCookieAndRefreshingTitle() {
        String token = server.tokenFor("13800000000");
        kv().encode("token", token);
        String url = page("trip.html?Id=1");
        WebViewActivity a = web(url);
        X5WebView wv = view(a, R.id.webView);
        SmartRefreshLayout refresh = view(a, R.id.webrefresh);
        assertEquals(url, shadowOf(wv).getLastLoadedUrl());
        // The token saved in kv has to reach the page as a "Token=" cookie for the loaded URL.
        assertTrue(CookieManager.getInstance().getCookie(url).contains("Token=" + token));
        assertFalse(refresh.isEnabled());

        // The bar drops the "?isRefresh=1" suffix and shows "行程详情", and that flag turns
        // pull-to-refresh on. Before this title arrives, refresh is disabled.
        shadowOf(wv).getWebChromeClient().onReceivedTitle(wv, "行程详情?isRefresh=1");
        assertEquals("行程详情", title(a));
        assertTrue(refresh.isEnabled());
    }

    @Test
    public void pageBridgeCallsReachTheirHandlers() {
        loginSupplier();
        // MainActivity is switched to its second tab first, so the later goBackHome can be seen
        // returning it to the home fragment.
        ActivityController<MainActivity> mc = Robolectric.buildActivity(MainActivity.class).setup();
        own.add(mc);
        MainActivity main = mc.get();
        ((ViewGroup) view(main, R.id.tabbar)).getChildAt(1).performClick();
        idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.HomeView) instanceof newMyFragment);

        WebViewActivity a = web(page("order_info.html?Id=1"));
        X5WebView wv = view(a, R.id.webView);
        call(wv, "tipShow", "hi");
        assertEquals("hi", lastToast());

        // Both the scan handler and the album handler start DefinedActivity for a result with
        // request code 0x111.
        for (String scan : new String[]{"app_qrcode", "app_open_album"}) {
            call(wv, scan, "");
            ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
            assertEquals(DefinedActivity.class.getName(), r.intent.getComponent().getClassName());
            assertEquals(0x111, r.requestCode);
        }

        call(wv, "goBackHome", "");
        Intent home = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // newIntent hands the home Intent to the MainActivity that already exists, rather than
        // building a new one.
        mc.newIntent(home);
        idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.HomeView) instanceof newHomeFragment);

        call(wv, "goBack", "");
        assertTrue(a.isFinishing());
    }

    @Test
    public void newActivityLinkOpensNewScreenAndPageFinishEndsRefresh() {
        WebViewActivity a = web(page("trip.html?Id=1"));
        X5WebView wv = view(a, R.id.webView);
        assertTrue(shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv, page("order_info.html?newActivity=1")));
        // The same link is sent a second time within 2 s. The assertNull below shows that only the
        // first one started a screen.
        shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv, page("order_info.html?newActivity=1"));
        idle();
        Activity next = follow(a);
        assertNull("a second tap within 2 s opens nothing", shadowOf(a).getNextStartedActivity());
        assertTrue(next instanceof WebViewActivity);
        X5WebView wv2 = view(next, R.id.webView);
        // The new screen loads the link with its newActivity parameter removed:
        // "order_info.html?newActivity=1" becomes "order_info.html".
        assertEquals(page("order_info.html"), shadowOf(wv2).getLastLoadedUrl());

        SmartRefreshLayout refresh = view(next, R.id.webrefresh);
        shadowOf(wv2).getWebChromeClient().onReceivedTitle(wv2, "订单详情?isRefresh=1");
        assertTrue(refresh.autoRefresh());
        idle();
        assertTrue(refresh.isRefreshing());
        // When the page finishes loading, the refresh started by autoRefresh ends.
        shadowOf(wv2).getWebViewClient().onPageFinished(wv2, page("order_info.html"));
        idle();
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void fileInputPicksImagesForThePage() {
        WebViewActivity a = web(page("trip.html?Id=1"));
        X5WebView wv = view(a, R.id.webView);
        // A one-element array lets the callback lambda store the Uris the page would receive.
        Uri[][] got = new Uri[1][];
        ShadowSystemClock.advanceBy(Duration.ofMinutes(10));   // the picker ignores taps in its first 600 ms
        assertTrue(shadowOf(wv).getWebChromeClient().onShowFileChooser(wv, v -> got[0] = v, accept("image/*")));
        idle();
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(PictureSelectorSupporterActivity.class.getName(), pick.getComponent().getClassName());
        SelectorConfig cfg = SelectorProviders.getInstance().getSelectorConfig();
        // The picker allows at most 10 images.
        assertEquals(10, cfg.maxSelectNum);

        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (String id : new String[]{"7", "8"}) {
            LocalMedia m = new LocalMedia();
            m.setPath("content://media/external/images/media/" + id);
            picked.add(m);
        }
        // The picker's result goes straight to the config's listener. The paths come back as Uris
        // in the order they were picked (7, then 8).
        cfg.onResultCallListener.onResult(picked);
        assertArrayEquals(new Uri[]{Uri.parse("content://media/external/images/media/7"),
                Uri.parse("content://media/external/images/media/8")}, got[0]);
    }

    @Test
    public void loginAgreementLinksOpenAgreementPages() {
        // Launching MainActivity with no saved login opens the login screen, which follow() then
        // starts.
        MainActivity main = launch(MainActivity.class);
        Activity login = follow(main);
        clickLink(view(login, R.id.tisp_con), "《用户协议》");
        assertAgreementShown(login, page("service_agreement_url.html"), "服务协议");
        view(login, R.id.login_out_btn_ok).performClick();
        idle();
        clickLink(view(login, R.id.Text_XY), "《隐私政策》");
        assertAgreementShown(login, page("privacy_agreement_url.html"), "隐私政策");
    }

    @Test
    public void supplierMyPageLinksOpenIntroAndAgreements() {
        loginSupplier();
        MainActivity main = launch(MainActivity.class);
        ((ViewGroup) view(main, R.id.tabbar)).getChildAt(1).performClick();
        idle();
        view(main, R.id.cell_title_view2).performClick();
        // Cells 2 and 3 are checked only through the URL in the Intent they start. Cell 1 is
        // followed all the way to the agreement screen.
        assertEquals(page("service_agreement_url.html"), shadowOf(main).getNextStartedActivity().getStringExtra("StrURL"));
        view(main, R.id.cell_title_view3).performClick();
        assertEquals(page("privacy_agreement_url.html"), shadowOf(main).getNextStartedActivity().getStringExtra("StrURL"));
        view(main, R.id.cell_title_view1).performClick();
        assertAgreementShown(main, page("product_introduction_url.html"), "产品介绍");
    }

    @Test
    public void plainLinksLoadInTheirPageOtherInputsAndEmptyScansAreRefused() {
        WebViewActivity a = web(page("trip.html?Id=1"));
        X5WebView wv = view(a, R.id.webView);
        // A link without newActivity returns false, so the web view loads it in place and no
        // screen is started.
        assertFalse(shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv, page("order_info.html?Id=2")));
        idle();
        assertNull(shadowOf(a).getNextStartedActivity());

        // An accept type other than images, here ".pdf", gets a toast and no picker.
        shadowOf(wv).getWebChromeClient().onShowFileChooser(wv, v -> { }, accept(".pdf"));
        assertEquals("input类型不对！", lastToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        call(wv, "app_qrcode", "");
        // An OK result carrying an HmsScan with an empty value is answered with a format-error
        // toast.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra(DefinedActivity.SCAN_RESULT, new HmsScan("")));
        assertEquals("二维码格式错误", lastToast());
    }
}
