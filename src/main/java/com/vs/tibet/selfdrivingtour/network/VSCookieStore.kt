/*
 * Cookie store scoped to whatever app domain VSDomainConfig currently holds.
 */
package com.vs.tibet.selfdrivingtour.network

import com.vs.android.vs_common.network.cookie.store.AbsCookieStore

object VSCookieStore : AbsCookieStore() {
    override fun getCookieDomain(): String = VSDomainConfig.appDomain
}
