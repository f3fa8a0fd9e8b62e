/*
 * Process-wide access point that wraps one AbsNetworkConfig and forwards client, domain, cookie,
 * Retrofit and Moshi lookups to it, and adds a helper that posts work onto the main thread.
 */
package com.vs.android.vs_common.network;

import android.os.Handler;
import android.os.Looper;

import com.squareup.moshi.Moshi;
import com.vs.android.vs_common.network.cookie.store.AbsCookieStore;
import com.vs.android.vs_common.network.domain.AbsDomainConfig;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings("unused")
public class NetworkFacade {
    private final AbsNetworkConfig mConfig;

    private static NetworkFacade INSTANCE = null;

    /**
     * Each call replaces the instance, and getInstance returns null until the first call, so init
     * must run before any lookup through getInstance.
     */
    public static void init(AbsNetworkConfig config) {
        INSTANCE = new NetworkFacade(config);
    }

    private NetworkFacade(AbsNetworkConfig config) {
        mConfig = config;
    }

    public static NetworkFacade getInstance() {
        return INSTANCE;
    }

    public OkHttpClient getOkHttpClient() {
        return mConfig.getOkHttpClient();
    }

    public AbsNetworkConfig getConfig() {
        return mConfig;
    }

    /**
     * Bound to the main looper, so posted runnables run later on the UI thread whichever thread
     * calls postUI.
     */
    protected final Handler mMainThreadDelivery = new Handler(Looper.getMainLooper());

    public void postUI(Runnable runnable) {
        mMainThreadDelivery.post(runnable);
    }

    public AbsDomainConfig getDomainConfig() {
        return mConfig.getDomainConfig();
    }

    public AbsCookieStore getCookieStore() {
        return mConfig.getCookieStore();
    }

    public Retrofit getApiRetrofit() {
        return mConfig.getApiRetrofit();
    }

    public Moshi getMoshi() {
        return mConfig.getMoshi();

    }
}
