/*
 * Declares the single logout operation an account service must provide.
 */
package com.vs.android.vs_common.account.login

interface IAccountService {
    fun logout()
}
