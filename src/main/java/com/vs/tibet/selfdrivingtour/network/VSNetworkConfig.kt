/*
 * Plugs this app's cookie store and domain config into the shared network base class and hands out
 * the Retrofit instance from getRetrofit. The errorHandler built here is passed to both converter
 * factories in VSRetrofit.
 */
package com.vs.tibet.selfdrivingtour.network

import com.vs.android.vs_common.network.AbsNetworkConfig
import com.vs.android.vs_common.network.cookie.store.AbsCookieStore
import com.vs.android.vs_common.network.domain.AbsDomainConfig
import com.vs.android.vs_common.network.retrofit.ApiResult
import com.vs.android.vs_common.network.retrofit.converter.ErrorCodeHandler

import retrofit2.Retrofit

object VSNetworkConfig : AbsNetworkConfig() {

    override fun configCookie(): AbsCookieStore {
        return VSCookieStore
    }

    override fun configDomain(): AbsDomainConfig {
        return VSDomainConfig
    }

    override fun getApiRetrofit(): Retrofit {
        return getRetrofit()
    }

    override fun customUA(): String {
        return ""
    }

    /**
     * Built once on first access; onProcessCode defers to the interface default, and the
     * main-thread hook does nothing.
     */
    val errorHandler by lazy {
        object : ErrorCodeHandler {
            override fun onProcessCodeMainThread(apiResult: ApiResult<*>, json: String?) {
            }

            override fun onProcessCode(result: ApiResult<*>, json: String) {
                super.onProcessCode(result, json)
            }
        }
    }
}
