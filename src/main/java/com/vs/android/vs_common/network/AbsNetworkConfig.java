/*
 * Base class that assembles the app's OkHttp client. The constructor asks subclasses for a user
 * agent, domain config and cookie store, then builds an OkHttpClient.Builder wired to that store
 * and turns it into the client. It also cancels calls through the client's dispatcher and switches
 * the API domain, which resets cookies. It holds an error-code handler and a Moshi instance that
 * are set from outside, and subclasses supply the Retrofit instance.
 */
package com.vs.android.vs_common.network;

import com.blankj.utilcode.util.AppUtils;
import com.squareup.moshi.Moshi;
import com.vs.android.vs_common.network.cookie.store.AbsCookieStore;
import com.vs.android.vs_common.network.domain.AbsDomainConfig;
import com.vs.android.vs_common.network.retrofit.converter.ErrorCodeHandler;

import okhttp3.Call;
import okhttp3.ConnectionSpec;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.internal.Util;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

@SuppressWarnings("unused")
public abstract class AbsNetworkConfig {
    protected static final String TAG = "NetworkConfig";
    AbsDomainConfig mDomainConfig;
    protected final AbsCookieStore mCookieStore;
    protected final String userAgent;
    private final OkHttpClient.Builder mBuilder;
    protected OkHttpClient mOkHttpClient;
    protected Moshi moshi;

    /**
     * These hooks run from the superclass constructor, so subclass field initializers and
     * constructor bodies have not run when they are called. configCookie must come before
     * configBuilder, which reads mCookieStore to install it as the cookie jar.
     */
    protected AbsNetworkConfig() {
        HttpLogger.d(TAG, "init AbsNetworkConfig start------------------->>>>");
        this.userAgent = customUA();
        mDomainConfig = configDomain();
        mCookieStore = configCookie();
        mBuilder = configBuilder();
        mOkHttpClient = configOKHttpClient(mBuilder);
        HttpLogger.d(TAG, "init AbsNetworkConfig end------------------->>>>");
    }

    //网络回调接口
    protected ErrorCodeHandler mHandler;

    public ErrorCodeHandler getHandler() {
        return mHandler;
    }

    public void setHandler(ErrorCodeHandler handler) {
        mHandler = handler;
    }

    protected abstract AbsCookieStore configCookie();


    protected abstract String customUA();

    protected abstract AbsDomainConfig configDomain();

    protected OkHttpClient.Builder configBuilder() {
        HttpLogger.d(TAG, "init customBuilder------------------->>>>");
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.cookieJar(mCookieStore);

        // Cleartext is listed, so plain http URLs are allowed alongside modern and compatible TLS.
        builder.connectionSpecs(
                Util.immutableListOf(ConnectionSpec.MODERN_TLS, ConnectionSpec.COMPATIBLE_TLS,
                        ConnectionSpec.CLEARTEXT));

        // Only debug builds log, and at HEADERS level request and response bodies are not printed.
        if (AppUtils.isAppDebug()) {
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
            builder.addNetworkInterceptor(httpLoggingInterceptor);
        }

        HttpLogger.d(TAG, "init customBuilder-------------------<<<<");
        return builder;
    }


    /**
     * 创建OKHttpClient
     */
    protected OkHttpClient configOKHttpClient(OkHttpClient.Builder builder) {
        HttpLogger.d(TAG, "init customOKHttpClient------------------->>>>");
        OkHttpClient okHttpClient = builder.build();
        Dispatcher disp = okHttpClient.dispatcher();
        // Changing the dispatcher after build still takes effect, because the client runs all its
        // calls through this same dispatcher object; it allows up to 20 concurrent requests per
        // host.
        disp.setMaxRequestsPerHost(20);
        HttpLogger.d(TAG, "init customOKHttpClient-------------------<<<<");

        return okHttpClient;
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    public abstract Retrofit getApiRetrofit();

    public AbsCookieStore getCookieStore() {
        return mCookieStore;
    }

    /**
     * With a non-null tag this cancels every queued and running call whose tag equals it, which
     * can include other requests sharing that tag; otherwise it matches calls by identity of the
     * Request object.
     */
    public void cancelRequest(Request request) {
        Object tag = request.tag();
        if (tag != null) {
            cancelTag(tag);
            return;
        }
        for (Call call : getOkHttpClient().dispatcher().queuedCalls()) {
            if (call.request() == request) {
                call.cancel();
            }
        }

        for (Call call : getOkHttpClient().dispatcher().runningCalls()) {
            if (call.request() == request) {
                call.cancel();
            }
        }
    }

    public void cancelTag(Object tag) {
        for (Call call : getOkHttpClient().dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }

        for (Call call : getOkHttpClient().dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    public void cancelAll() {
        for (Call call : getOkHttpClient().dispatcher().queuedCalls()) {
            call.cancel();
        }

        for (Call call : getOkHttpClient().dispatcher().runningCalls()) {
            call.cancel();
        }
    }

    public AbsDomainConfig getDomainConfig() {
        return mDomainConfig;
    }

    /**
     * The cookie store is then cleared and re-seeded, so login and other saved cookies are dropped
     * and only the device cookies are recreated.
     */
    public void changeDomain(String newAPIDomain) {
        mDomainConfig.changeDomain(newAPIDomain);
        AbsCookieStore cookieStore = mCookieStore;
        cookieStore.clearAndInitCookie();
    }

    @Override
    public String toString() {
        return "AbsNetworkConfig{" +
                "mBuilder=" + mBuilder +
                ", mOkHttpClient=" + mOkHttpClient +
                ", mCommonHeaders=" + "" +
                ", mCookieStore=" + mCookieStore +
                ", mDomainConfig=" + mDomainConfig +
                ", userAgent='" + userAgent + '\'' +
                '}';
    }

    public String getUserAgent() {
        return userAgent;
    }

    /**
     * Nothing in this class sets Moshi, so getMoshi returns null until this is called; mHandler
     * likewise stays null until setHandler runs.
     */
    public void setMoshi(Moshi moshi) {
        this.moshi = moshi;
    }

    public Moshi getMoshi() {
        return moshi;
    }
}
