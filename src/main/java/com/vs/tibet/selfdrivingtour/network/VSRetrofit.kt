/*
 * Builds the app's Retrofit instances and service proxies. Two lazily built Retrofit objects are
 * configured identically: each copies the shared OkHttp client and uses the same converter order
 * and call adapter. getRetrofit picks one by whether the app is a debug build. The getService
 * helpers create API interfaces from the result. Both converters use a pass-through decoder and
 * the shared error handler.
 */
package com.vs.tibet.selfdrivingtour.network

import com.blankj.utilcode.util.AppUtils
import com.vs.android.vs_common.network.retrofit.adapter.getBaseMoshi
import com.vs.android.vs_common.network.retrofit.calladapter.WrapperCallAdapterFactory
import com.vs.android.vs_common.network.retrofit.converter.JsonConverterFactory
import com.vs.android.vs_common.network.retrofit.converter.MoshiDecodeConverterFactory
import com.vs.android.vs_common.network.retrofit.encrpty.IEncryptDecoder
import com.vs.android.vs_common.network.retrofit.encrpty.NoEncryptDecoder

import retrofit2.Retrofit

import timber.log.Timber

/**
 * apiBaseUrl is read once, on first access; debug callers see later domain changes only through
 * the rebuild in getRetrofit.
 */
private val DEBUG by lazy {
    val baseUrl = VSDomainConfig.apiBaseUrl
    val client = VSNetworkConfig.okHttpClient.newBuilder()
        .build()
    val builder = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(
            JsonConverterFactory(getEncryptDecoder(), VSNetworkConfig.errorHandler)
        )
        .addConverterFactory(
            MoshiDecodeConverterFactory(getEncryptDecoder(), getBaseMoshi(), VSNetworkConfig.errorHandler)
        )
        .addCallAdapterFactory(WrapperCallAdapterFactory())
        .client(client)
    val retrofit = builder.build()
    Timber.d("DEBUG RETROFIT INIT")
    retrofit
}

private val RELEASE by lazy {
    val baseUrl = VSDomainConfig.apiBaseUrl
    val client = VSNetworkConfig.okHttpClient.newBuilder()
        .build()
    val builder = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(
            JsonConverterFactory(getEncryptDecoder(), VSNetworkConfig.errorHandler)
        )
        .addConverterFactory(
            MoshiDecodeConverterFactory(getEncryptDecoder(), getBaseMoshi(), VSNetworkConfig.errorHandler)
        )
        .addCallAdapterFactory(WrapperCallAdapterFactory())
        .client(client)
    val retrofit = builder.build()
    Timber.d("RELEASE RETROFIT INIT")
    retrofit
}

/**
 * The reified type lets callers write getService<Api>() without passing a Class; in debug builds
 * each call also builds a new Retrofit.
 */
inline fun <reified S> getService(): S {
    return getRetrofit().create(S::class.java)
}

inline fun <reified S> Retrofit.getService(): S {
    return this.create(S::class.java)
}

/**
 * Debug builds rebuild from DEBUG with the current apiBaseUrl on every call, so a changeDomain
 * takes effect at once. Release builds reuse RELEASE, whose base URL is fixed at its first access.
 */
fun getRetrofit(): Retrofit {
    return if (AppUtils.isAppDebug()) {
        DEBUG.newBuilder()
            .baseUrl(VSDomainConfig.apiBaseUrl)
            .build()
    } else {
        RELEASE
    }
}

/**
 * Returns a new pass-through decoder on each call, so each converter factory above gets its own
 * instance.
 */
fun getEncryptDecoder(): IEncryptDecoder {
    return NoEncryptDecoder()
}
