package com.vs.android.vs_common.account.login.viewmodel

import com.squareup.moshi.JsonClass

/**
 * The signed-in user as the account service returns it (and as pages get it from getUser); an
 * empty id means nobody is signed in.
 */
@JsonClass(generateAdapter = true)
data class LoginUserVO(
    val id: String = "",
    val userType: String? = null,
    val phone: String? = null,
    val wechat: Boolean = false,
    val hasPassword: Boolean = false
) {
    /** A signed-in user who has no password yet must set one before going on. */
    fun needPassword(): Boolean = id.isNotEmpty() && !hasPassword
}
