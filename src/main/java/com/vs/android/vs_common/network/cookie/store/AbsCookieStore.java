/*
 * OkHttp cookie jar that persists cookies in an MMKV store, one JSON entry per cookie, keyed by
 * name, domain and path. On construction it seeds cookies that describe the device and app for the
 * subclass's cookie domain. OkHttp then saves every response cookie through saveFromResponse and
 * reads matching, unexpired ones through loadForRequest. Expired cookies are purged whenever they
 * are saved or found while loading, and clearAndInitCookie wipes the store and reseeds the device
 * cookies.
 */
package com.vs.android.vs_common.network.cookie.store;

import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.AppUtils;
import com.tencent.mmkv.MMKV;
import com.vs.android.vs_common.common.HostApplication;
import com.vs.android.vs_common.network.NetworkFacade;
import com.vs.android.vs_common.network.cookie.CookieConst;
import com.vs.android.vs_common.network.domain.AbsDomainConfig;
import com.vs.android.vs_common.utils.DeviceInfoUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

import timber.log.Timber;

@SuppressWarnings("unchecked")
public abstract class AbsCookieStore implements ICookieStore {
    private static final String TAG = "AbsCookieStore";

    /**
     * The MMKV field initializer has already run when this constructor body executes, so seeding
     * can write to it. The subclass hooks getCookieDomain, initCustomCookie and appKey are called
     * before the subclass's own fields are set.
     */
    protected AbsCookieStore() {
        this.initDevicesCookie();
    }

    private static final String COOKIE_NAME = "name";
    private static final String COOKIE_VALUE = "value";
    private static final String COOKIE_EXPIRE = "expire";
    private static final String COOKIE_DOMAIN = "domain";
    private static final String COOKIE_PATH = "path";
    private static final String COOKIE_SECURE = "secure";

    private final MMKV mCookiesPref = MMKV.mmkvWithID("VS_COOKIE", 2);

    /**
     * 将浏览器的cookie的字段（包括App信息，设备信息等）保存到MMKV里面
     */
    private synchronized void initDevicesCookie() {
        // Only one domain is used, and all seeded cookies are written in one saveCookies call, so
        // their keys overwrite seeds stored by earlier runs.
        List<Cookie> devicesCookies = new ArrayList<>(13);
        ArrayList<String> mDomains = new ArrayList<>();
        mDomains.add(getCookieDomain());
        for (String domain : mDomains) {
            // App版本
            devicesCookies.add(new Cookie.Builder().domain(domain).name("appver").value(AppUtils.getAppVersionName()).build());
            // 操作系统(ios/android)
            devicesCookies.add(new Cookie.Builder().domain(domain).name("os").value("android").build());
            // 操作系统版本
            devicesCookies.add(new Cookie.Builder().domain(domain).name("osver").value(validateAndEncode(Build.VERSION.RELEASE)).build());
            // 设备名称
            devicesCookies.add(new Cookie.Builder().domain(domain).name("mobilename").value(validateAndEncode(Build.MODEL)).build());
            // 屏幕信息
            DisplayMetrics displayMetrics = HostApplication.getInstance().getResources().getDisplayMetrics();
            // Height comes first: a 2400x1080 portrait screen gives "2400x1080".
            String resolution = displayMetrics.heightPixels + "x" + displayMetrics.widthPixels;
            devicesCookies.add(new Cookie.Builder().domain(domain).name("resolution").value(resolution).build());

            // 版本号
            devicesCookies.add(new Cookie.Builder().domain(domain).name("versioncode").value(String.valueOf(AppUtils.getAppVersionCode())).build());
            // Subclass cookies are added after the built-in ones, so one with the same name,
            // domain and path replaces the built-in entry when saved.
            List<Cookie> customCookies = initCustomCookie(domain);
            if (customCookies != null) {
                devicesCookies.addAll(customCookies);
            }
            String appKey = appKey();
            if (!TextUtils.isEmpty(appKey)) {
                devicesCookies.add(new Cookie.Builder().domain(domain).name("appkey").value(appKey).build());
            }
            if (AppUtils.isAppDebug()) {
                for (Cookie cookie : devicesCookies) {
                    log("devicesCookies:\n" + cookie);
                }
            }
            this.saveCookies(devicesCookies);

        }
    }

    private boolean isCookieExpired(final Cookie cookie) {
        return cookie.expiresAt() < System.currentTimeMillis();
    }

    @Override
    public synchronized List<Cookie> loadCookie(final HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        // getAllCookies returns a fresh list, so removing expired entries from the store inside
        // this loop does not disturb iteration; Cookie.matches applies OkHttp's domain, path and
        // secure checks against the URL.
        for (Cookie cookie : getAllCookies()) {
            if (isCookieExpired(cookie)) {
                removeCookie(cookie);
                continue;
            }
            if (cookie.matches(url)) {
                cookies.add(cookie);
            }
        }
        return Collections.unmodifiableList(cookies);
    }

    @Override
    public synchronized void saveCookies(List<Cookie> cookies) {
        SharedPreferences.Editor editor = mCookiesPref.edit();
        // Cookies with equal name, domain and path share a key, so the last one written wins; an
        // expired cookie deletes the stored entry instead, which is how expireCookie removes
        // cookies.
        for (Cookie cookie : cookies) {
            if (isCookieExpired(cookie)) {
                removeCookie(cookie);
                Timber.d("remove cookie:%s", getCookieToken(cookie));
            } else {
                Timber.d("add cookie:%s", getCookieToken(cookie));
                editor.putString(getCookieToken(cookie), encodeCookie(cookie));
            }
        }
        editor.apply();
    }

    @Override
    public synchronized void saveCookie(final Cookie cookie) {
        List<Cookie> cookies = new ArrayList<>(1);
        cookies.add(cookie);
        saveCookies(cookies);
    }

    @Override
    public synchronized boolean removeCookie(Cookie cookie) {
        String cookieToken = getCookieToken(cookie);
        // Only the name, domain and path of the argument are used to find the entry; its value and
        // expiry are ignored.
        if (mCookiesPref.contains(cookieToken)) {
            mCookiesPref.edit().remove(cookieToken).apply();
            return true;
        }
        return false;
    }

    @Override
    public synchronized void removeAllCookie() {
        this.mCookiesPref.edit().clear().apply();
    }

    /**
     * 如果后面动态请求获取Domain。那么就只能清空，重新获取
     */
    public synchronized void clearAndInitCookie() {
        // Removing first and then seeding leaves only the device and custom cookies; the deviceId
        // cookie from addDeviceIdCookie is not recreated.
        removeAllCookie();
        initDevicesCookie();
    }

    @Override
    public synchronized List<Cookie> getAllCookies() {
        List<Cookie> cookies = new ArrayList<>();
        // Expired entries are still returned here; only loadCookie filters them out.
        for (String key : Objects.requireNonNull(mCookiesPref.allKeys())) {
            String cookieJsonString = mCookiesPref.getString(key, "");
            Cookie cookie = decodeCookie(cookieJsonString);
            cookies.add(cookie);
        }

        return Collections.unmodifiableList(cookies);
    }

    private String encodeCookie(Cookie cookie) {
        JSONObject jsonCookie = new JSONObject();
        jsonCookie.put(COOKIE_NAME, cookie.name());
        jsonCookie.put(COOKIE_VALUE, cookie.value());
        jsonCookie.put(COOKIE_EXPIRE, cookie.expiresAt());
        jsonCookie.put(COOKIE_DOMAIN, cookie.domain());
        jsonCookie.put(COOKIE_PATH, cookie.path());
        jsonCookie.put(COOKIE_SECURE, cookie.secure());
        return jsonCookie.toString();
    }

    private Cookie decodeCookie(String cookieJsonString) {
        JSONObject jsonCookie = JSON.parseObject(cookieJsonString);
        Cookie.Builder builder = new Cookie.Builder()
                .name(jsonCookie.getString(COOKIE_NAME))
                .value(jsonCookie.getString(COOKIE_VALUE))
                .expiresAt(jsonCookie.getLong(COOKIE_EXPIRE))
                .domain(jsonCookie.getString(COOKIE_DOMAIN))
                .path(jsonCookie.getString(COOKIE_PATH));
        // The secure flag is set only when the stored value is true; httpOnly is not saved, so
        // decoded cookies never carry it.
        if (jsonCookie.getBoolean(COOKIE_SECURE)) {
            builder.secure();
        }
        return builder.build();
    }

    private String getCookieToken(Cookie cookie) {
        // Name, domain and path are joined by underscores; for example, name "os", domain "host"
        // and path "/" give "os_host_/".
        return cookie.name() + "_" + cookie.domain() + "_" + cookie.path();
    }

    private static String validateAndEncode(final String s) {
        // Null or blank input becomes "unknown". Otherwise characters at or below code point 32,
        // such as spaces and control characters, are dropped and the rest is URL-encoded as UTF-8,
        // so "Pixel 7 Pro" becomes "Pixel7Pro".
        if (s == null || s.trim().length() == 0) {
            return "unknown";
        }
        StringBuffer r = new StringBuffer();
        for (int i = 0; i < s.length(); ++i) {
            if (s.codePointAt(i) < 0 || s.codePointAt(i) > 32) {
                r.append(s.charAt(i));
            }
        }
        try {
            return URLEncoder.encode(r.toString(), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only if UTF-8 encoding is unsupported; the filtered but unencoded text is
        // returned.
        return r.toString();
    }

    /**
     * Writes an already-expired empty cookie at path "/" for both the app and API domains, so
     * saveCookies deletes any stored cookie with that name, domain and path. Requires
     * NetworkFacade.init to have run, and does nothing when there is no domain config.
     */
    public void expireCookie(final String cookieName) {
        AbsDomainConfig domainConfig = NetworkFacade.getInstance().getDomainConfig();
        if (domainConfig == null) return;

        Cookie cookie = new Cookie.Builder()
                .domain(domainConfig.getAppDomain())
                .name(cookieName)
                .path("/")
                .value("")
                .expiresAt(System.currentTimeMillis() - 19871002)
                .build();
        Cookie cookie1 = new Cookie.Builder()
                .domain(domainConfig.getAPIDomain())
                .name(cookieName)
                .path("/")
                .value("")
                .expiresAt(System.currentTimeMillis() - 19871002)
                .build();

        List<Cookie> cookies = new ArrayList<>();
        cookies.add(cookie);
        cookies.add(cookie1);
        saveCookies(cookies);
    }

    public boolean cookieExists(String cookieName) {
        Objects.requireNonNull(cookieName);
        // Matches by name only, across every domain and path, and counts expired entries still in
        // the store.
        for (Iterator<Cookie> iter = getAllCookies().iterator(); iter.hasNext(); ) {
            Cookie iter2 = iter.next();
            if (cookieName.equals(iter2.name())) return true;
        }
        return false;
    }

    public String getLoginCookie() {
        String userCK = null;

        // USER_U wins as soon as it is seen, and a USER_A value is kept only as a fallback; with
        // several USER_A entries the last one iterated wins, and the result is null when neither
        // exists.
        for (Cookie cookie : getAllCookies()) {
            // 2、H5调用获取登录CK接口
            if (CookieConst.LoginCookieName.equals(cookie.name())) {
                userCK = cookie.value();
                break; // 优先级最高，找到则直接返回
            }

            // 3、Native和H5两个入口都获取不到登录的CK时，调用游客单签
            if (CookieConst.LoginCookieAnonimousName.equals(cookie.name())) {
                userCK = cookie.value();
            }
        }
        return userCK;
    }

    public Cookie buildCookie(String name, String value) {
        // Builds the cookie but does not save it; the Long.MAX_VALUE expiry never passes
        // isCookieExpired, and the cookie carries the store's own domain.
        return new Cookie.Builder().domain(getCookieDomain()).name(name).value(value).path("/").expiresAt(Long.MAX_VALUE).build();
    }

    protected String appKey() {
        return null;
    }

    protected abstract String getCookieDomain();

    /**
     * Subclass hook run during seeding; returning null adds nothing.
     */
    protected List<Cookie> initCustomCookie(String domain) {
        return null;
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        this.saveCookies(cookies);
    }

    /**
     * 保存 cookie 用的
     */
    public void addDeviceIdCookie() {
        // Saved for the same single cookie domain as the seeded cookies under the deviceId name,
        // so repeat calls overwrite the previous entry.
        ArrayList<String> mDomains = new ArrayList<>();
        mDomains.add(getCookieDomain());
        for (String domain : mDomains) {
            // 设备ID
            saveCookie(new Cookie.Builder().domain(domain).name("deviceId").value(DeviceInfoUtils.getDeviceID()).build());
        }
    }


    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        return this.loadCookie(url);
    }

    protected void log(String log) {
        Timber.d(log);
    }

    /**
     * Expiring both login cookies removes them only where the stored domain equals the config's
     * app or API domain and the path is "/".
     */
    public void logout() {
        expireCookie(CookieConst.LoginCookieName); // H5账号体系
        expireCookie(CookieConst.LoginCookieAnonimousName); // 游客账号体系
    }
}
