/*
 * Keeps the logged-in user in memory and in the MMKV store named "account", along with the
 * invite-code, phone-bound and profile flags. The user is read from the store once, on first
 * access, and saveUser later replaces the in-memory object, its JSON and the stored copy together.
 * Login checks read the in-memory user, the flags are read from the store on every call, and
 * logout notifies listeners before it clears the user.
 */
package com.vs.android.vs_common.account.login.repo

import android.content.SharedPreferences
import com.tencent.mmkv.MMKV
import com.vs.android.vs_common.account.login.viewmodel.LoginUserVO
import com.vs.android.vs_common.network.retrofit.adapter.getBaseMoshi
import kotlinx.coroutines.GlobalScope
import timber.log.Timber

/***
 * 维护登陆用户Session信息
 * [KEY_LOGIN_CURRENT_USER]
 */
object LoginSession {
    /***
     * 无效的邀请码
     */
    const val ERR_CODE_INVITE_WRONG = 4402
    /***
     * 首次登录,邀请码为空
     */
    const val ERR_CODE_NEED_INVITE = 4401
    /**
     * 邀请码 key
     */
    const val HEADER_INVITE_CODE = "X-Invitation-Code"
    /**
     * urs_app还是urs_account
     */
    const val URS_APP_ID = "URS_APPID"
    /**
     * access token  请求头中的userId
     */
    const val URS_USER_ID_KEY = "URS_USER_ID_KEY"
    /**
     * 游客身份
     */
    const val VISITOR = "VISITOR"
    /**
     * Store key for the current user as Moshi JSON, written by saveUser and read once at startup.
     */
    const val KEY_LOGIN_CURRENT_USER = "KEY_LOGIN_CURRENT_USER"
    const val CORE_LOGIN_SP = "core_login_sp"

    const val LOGIN_SP_INVITE_CODE_KEY = "LOGIN_SP_INVITE_CODE_KEY"
    // 已经绑定手机号
    const val LOGIN_SP_MOBILE_KEY = "LOGIN_SP_MOBILE_KEY"
    // 需要去完善资料页
    const val LOGIN_SP_PROFILE_KEY = "LOGIN_SP_PROFILE_KEY"
    /***
     * 登陆监听器:收到登陆事件后,执行回调
     */
    interface LoginEventListener {
        enum class LoginEvent {
            LOG_IN, LOG_OUT
        }

        /**
         * The uid default calls getUserId at each call, so it reflects whichever user is current
         * at that moment.
         */
        fun onEvent(
            event: LoginEvent,
            uid: String = getUserId(),
            isAnonymous: Boolean = false
        )
    }

    const val sNeedPassword = false
    /**
     * Listeners are called in registration order, and they must not register or unregister from
     * inside onEvent, since logout iterates this list directly.
     */
    private val mLoginEventListeners = arrayListOf<LoginEventListener>()
    /**
     * Must stay declared before mCurrentUser, because properties initialize top to bottom; placed
     * after, its empty default would overwrite the JSON set below.
     */
    @Volatile
    private var mCurrentUserJson: String = ""
    /**
     * A missing key gives an empty string, which Moshi rejects with an exception, so a first
     * launch takes the failure branch and gets a default LoginUserVO with freshly generated JSON.
     */
    @Volatile
    private var mCurrentUser: LoginUserVO =
        runCatching {
            val json: String = getCoreLoginSp().getString(
                KEY_LOGIN_CURRENT_USER,
                ""
            )!!
            // A stored JSON null decodes to null and falls back to an empty LoginUserVO while the
            // stored text is kept as the JSON.
            val vo = getBaseMoshi().adapter(LoginUserVO::class.java).fromJson(json)
                ?: LoginUserVO()
            mCurrentUserJson = json
            vo
        }.run {
            var vo: LoginUserVO? = null
            val exception = exceptionOrNull()
            if (exception == null) {
                vo = getOrThrow()
            } else {
                exception.printStackTrace()
                vo = LoginUserVO()
                mCurrentUserJson =
                    getBaseMoshi().adapter(LoginUserVO::class.java).toJson(vo)
            }
            vo!!
        }


    init {
        Timber.d("Inited LoginUserVO: $mCurrentUser")
    }

    fun registerLoginEventListener(listener: LoginEventListener) {
        mLoginEventListeners += listener
    }

    fun unregisterLoginEventListener(listener: LoginEventListener) {
        mLoginEventListeners -= listener
    }

    fun getUserId(): String {
        return mCurrentUser.id
    }

    /**
     * A visitor has the non-empty id VISITOR, so this also returns true for visitors.
     */
    fun isLogined(): Boolean {
        return !getUserId().isNullOrEmpty()
    }

    fun isVisitorLogined() = getUserId() == VISITOR

    fun createVisitorLoginUser(userType: String): LoginUserVO {
        return LoginUserVO(id = VISITOR, userType = userType)
    }

    fun isCompleteLoginProgress(): Boolean {
        return isLogined() && !isNotSetPassword() && !isNotBindPhone()
    }

    fun isNotSetPassword(): Boolean {
        return mCurrentUser.needPassword()
    }

    fun isNotBindPhone(): Boolean {
        return mCurrentUser.phone.isNullOrEmpty()
    }

    fun isNotBindWeChat(): Boolean {
        return !mCurrentUser.wechat
    }

    fun getCurrentUser(): LoginUserVO {
        return mCurrentUser
    }

    fun getCurrentUserJSon(): String {
        return mCurrentUserJson
    }

    fun clearInviteCode() {
        saveInviteCode("")
    }

    fun saveInviteCode(code: String) {
        getCoreLoginSp().edit().putString(LOGIN_SP_INVITE_CODE_KEY, code)
            .apply()
    }

    fun getInviteCode(): String? {
        return getCoreLoginSp().getString(LOGIN_SP_INVITE_CODE_KEY, "")
    }

    fun hasMobile(): Boolean {
        return getCoreLoginSp().getBoolean(
            LOGIN_SP_MOBILE_KEY,
            false
        )
    }

    fun setHasMobileInfo(bind: Boolean) {
        getCoreLoginSp().edit().putBoolean(LOGIN_SP_MOBILE_KEY, bind)
            .apply()
    }

    fun needInitProfile(): Boolean {
        return getCoreLoginSp().getBoolean(
            LOGIN_SP_PROFILE_KEY,
            false
        )
    }

    fun setProfileNeedInit(init: Boolean) {
        getCoreLoginSp().edit().putBoolean(LOGIN_SP_PROFILE_KEY, init)
            .apply()
    }

    fun goToProfile(): Boolean {
        return hasMobile() && needInitProfile()
    }

    /**
     * Listeners run before the user is cleared, so the default uid they receive is still the
     * departing user's id.
     */
    fun logout() {
        mLoginEventListeners.forEach {
            it.onEvent(LoginEventListener.LoginEvent.LOG_OUT)
        }
        saveUser(LoginUserVO())
    }

    private fun getCoreLoginSp(): SharedPreferences {
        return MMKV.mmkvWithID("account")
    }

    /**
     * The in-memory user and its JSON change immediately, while the apply write to disk is
     * asynchronous.
     */
    fun saveUser(loginUserVO: LoginUserVO) {
        mCurrentUser = loginUserVO
        mCurrentUserJson = getBaseMoshi().adapter(LoginUserVO::class.java).toJson(loginUserVO)
        getCoreLoginSp().edit().putString(KEY_LOGIN_CURRENT_USER, mCurrentUserJson).apply()
    }

    /**
     * Builds a fresh LoginRepo on GlobalScope, so the fetch is not tied to the lifecycle of any
     * caller.
     */
    fun refreshUserProfileVo() {
        LoginRepo(GlobalScope, LoginRemoteDataSource()).getUserProfileVo()
    }

}
