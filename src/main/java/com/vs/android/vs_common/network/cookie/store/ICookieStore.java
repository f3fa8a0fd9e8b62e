package com.vs.android.vs_common.network.cookie.store;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * OkHttp cookie jar with explicit storage operations.
 */
public interface ICookieStore extends CookieJar {
    /**
     * Load cookies with the HttpUrl key
     *
     * @param httpUrl The HttpUrl key
     * @return The cookies
     */
    List<Cookie> loadCookie(HttpUrl httpUrl);

    /**
     * Save cookies with the cookies list
     *
     * @param cookies The need save cookies list
     */
    void saveCookies(List<Cookie> cookies);

    /**
     * Save one cookie object
     *
     * @param cookie The need save cookie
     */
    void saveCookie(Cookie cookie);

    /**
     * Remove one cookie object
     *
     * @param cookie The need remove cookie
     * @return true if removed one cookie successfully.
     */
    boolean removeCookie(Cookie cookie);

    /**
     * Remove all the cookies saved in this ICookieStore.
     */
    void removeAllCookie();

    /**
     * Get all the cookies in this ICookieStore.
     *
     * @return The cookies in this ICookieStore.
     */
    List<Cookie> getAllCookies();
}
