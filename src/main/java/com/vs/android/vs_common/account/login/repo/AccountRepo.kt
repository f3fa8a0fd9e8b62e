/*
 * Repository on BaseRepo, given a coroutine scope, with entry points for requesting a phone
 * verification code and logging in.
 */
package com.vs.android.vs_common.account.login.repo

import com.vs.android.vs_common.framework.ktxmvvm.repo.BaseRepo
import kotlinx.coroutines.CoroutineScope

class AccountRepo(scope: CoroutineScope) : BaseRepo(scope) {
    fun getVerificationCode(telephone: String) {

    }

    fun login(telephone: String, verificationCode: String) {

    }
}
