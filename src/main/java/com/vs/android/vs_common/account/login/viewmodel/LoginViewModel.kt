/*
 * Drives the login screens' account flows by turning each user action into a repository request
 * and publishing its result on a dedicated MediatorLiveData field. Each request method calls a
 * LoginRepo method, adds the returned LiveData as a source of the matching field, and copies every
 * emitted DataSource into it, so the UI only observes the fields. The repo is built on
 * viewModelScope, tying its coroutine work to this ViewModel's lifetime. WeChat login has two
 * steps: loginByWx sends an authorization request through the WeChat SDK, and wechatLogin submits
 * a code to the repo. Two helpers map numeric codes to localized error strings.
 */
package com.vs.android.vs_common.account.login.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import com.hjq.toast.ToastUtils
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.vs.android.vs_common.R
import com.vs.android.vs_common.account.login.repo.LoginRemoteDataSource
import com.vs.android.vs_common.account.login.repo.LoginRepo
import com.vs.android.vs_common.common.HostApplication
import com.vs.android.vs_common.framework.ktxmvvm.DataSource
import com.vs.android.vs_common.framework.ktxmvvm.vm.BaseViewModel
import timber.log.Timber

class LoginViewModel : BaseViewModel() {

    /**
     * Created lazily on the first request. Because it gets viewModelScope, its coroutines are
     * cancelled when the ViewModel is cleared.
     */
    protected val repo by lazy { LoginRepo(viewModelScope, LoginRemoteDataSource()) }

    /**
     * The fields are MediatorLiveData so that a repo LiveData can be forwarded into one stable
     * observable per flow. Being lazy, each field is only created on first access.
     */
    val mSmsSendData by lazy { MediatorLiveData<DataSource<Boolean>>() }//登录验证码
    val mForgetPasswordSmsSendData by lazy { MediatorLiveData<DataSource<Boolean>>() } //忘记密码验证码
    val mForgetPasswordCaptchaVerifyData by lazy { MediatorLiveData<DataSource<String>>() }//忘记密码验证码校验返回的temporary_token
    val mWechatLogin by lazy { MediatorLiveData<DataSource<LoginUserVO>>() }
    val mLoginSuccess by lazy { MediatorLiveData<DataSource<LoginUserVO>>() }//手机号验证码登录

    val mVisitorLoginSuccess by lazy { MediatorLiveData<DataSource<LoginUserVO>>() }//游客登录

    val mBindPhoneSendData by lazy { MediatorLiveData<DataSource<Boolean>>() }//绑定手机号验证码
    val mBindPhoneSuccess by lazy { MediatorLiveData<DataSource<LoginUserVO>>() }// 绑定手机号
    val mPasswordLoginSuccess by lazy { MediatorLiveData<DataSource<LoginUserVO>>() }//手机号密码登录
    val mBindPasswordSuccess by lazy { MediatorLiveData<DataSource<LoginUserVO>>() }//设置密码
    val mResetPasswordSuccess by lazy { MediatorLiveData<DataSource<LoginUserVO>>() }//重置密码
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException. loginByWx
     * takes its own IWXAPI argument instead.
     */
    lateinit var mWXApi: IWXAPI

    fun getInitErrorMsg(code: Int): String {
        return when (code) {
            // For example, code 444 yields the need_update string, while 500 or any other unlisted
            // code yields system_err.
            401, 402, 444, 445, 499 -> {
                HostApplication.getInstance().getString(R.string.need_update)
            }
            else -> {
                HostApplication.getInstance().getString(R.string.system_err)
            }
        }
    }

    fun getAuthErrorMsg(code: Int): String {
        return when (code) {
            // Only 400 maps to wx_not_install. Any other code, such as 401, maps to auth_fail.
            400 -> {
                HostApplication.getInstance().getString(R.string.wx_not_install)
            }
            else -> {
                HostApplication.getInstance().getString(R.string.auth_fail)
            }
        }
    }
    fun loginByWx(api: IWXAPI) {
        // The install check comes first, so no SDK request is sent when the client is missing. The
        // method only shows a toast and returns.
        if (!api.isWXAppInstalled) {
            ToastUtils.show("您还未安装微信客户端！")
            return
        }
        val req = SendAuth.Req()
        // The scope asks WeChat for user-info authorization. The state is a fixed string attached
        // to the request.
        req.scope = "snsapi_userinfo"
        req.state = "wechat_sdk_chuanzangxian"
        // sendReq returns whether the SDK accepted the request. Here that value is only logged.
        val sendReq = api.sendReq(req)
        Timber.d("sendReq: $sendReq")
    }

    /**
     * 手机号发起验证码：登录 (all)
     * @param user_type
     * @param cellphone
     * @param bindOrRegister 绑定手机号，or 注册
     */
    fun loginSendCaptcha(user_type: String, cellphone: String, bindOrRegister: Boolean) {
        // Every value the repo LiveData emits, whether loading, success or failure, is copied
        // unchanged into mSmsSendData.
        mSmsSendData.addSource(repo.loginSendCaptcha(user_type, cellphone)) {
            mSmsSendData.value = it
        }
    }
    /**
     * 绑定手机号：绑定手机-提交手机号
     * @param user_type
     * @param cellphone
     */
    fun bindPhoneSendCaptcha(user_type: String, cellphone: String) {
        mBindPhoneSendData.addSource(repo.bindTelephone(user_type, cellphone)) {
            mBindPhoneSendData.value = it
        }
    }

    /**
     * 绑定手机号：绑定手机-校验验证码
     * @param cellphone
     * @param captcha
     */
    fun bindCellphoneCaptchaVerify(cellphone: String, captcha: String) {
        // This is the second step after bindPhoneSendCaptcha. The cellphone and captcha are
        // verified, and a LoginUserVO result is delivered on mBindPhoneSuccess.
        mBindPhoneSuccess.addSource(repo.bindCellphoneCaptchaVerify(cellphone, captcha)) {
            mBindPhoneSuccess.value = it
        }
    }

    /**
     * 手机号验证码校验：登录 (all)
     * @param user_type
     * @param cellphone
     * @param captcha
     */
    fun loginCaptchaVerify(user_type: String, cellphone: String, captcha: String) {
        mLoginSuccess.addSource(repo.loginCaptchaVerify(user_type, cellphone, captcha)) {
            mLoginSuccess.value = it
        }
    }

    /**
     * 游客登录
     * @param user_type
     */
    fun loginVisitor(user_type: String) {
        mVisitorLoginSuccess.addSource(repo.loginVisitor(user_type)) {
            mVisitorLoginSuccess.value = it
        }
    }

    /**
     * 设置密码
     * @param rawPassword
     */
    fun bindPassword(rawPassword: String) {
        mBindPasswordSuccess.addSource(repo.bindPassword(rawPassword)) {
            mBindPasswordSuccess.value = it
        }
    }

    /**
     * 重设密码
     * @param user_type
     * @param temporary_token
     * @param rawPassword
     */
    fun resetPassword(user_type: String,temporary_token: String, rawPassword: String) {
        // temporary_token comes from the forget-password flow. The order is
        // forgetPasswordSendCaptcha, then forgetPasswordCaptchaVerify, whose token arrives on
        // mForgetPasswordCaptchaVerifyData, then this call.
        mResetPasswordSuccess.addSource(repo.resetPassword(user_type, temporary_token, rawPassword)) {
            mResetPasswordSuccess.value = it
        }
    }
    /**
     * 忘记密码-提交手机号作用：发起验证码
     * @param user_type
     * @param cellphone
     */
    fun forgetPasswordSendCaptcha(user_type: String, cellphone: String) {
        mForgetPasswordSmsSendData.addSource(repo.forgetPasswordSendCaptcha(user_type, cellphone)) {
            mForgetPasswordSmsSendData.value = it
        }
    }

    /**
     * 忘记密码-验证码校验
     * @param user_type
     * @param cellphone
     * @param captcha
     */
    fun forgetPasswordCaptchaVerify(user_type: String, cellphone: String, captcha: String) {
        // The emitted String is the temporary token that resetPassword needs.
        mForgetPasswordCaptchaVerifyData.addSource(repo.forgetPasswordCaptchaVerify(user_type, cellphone, captcha)) {
            mForgetPasswordCaptchaVerifyData.value = it
        }
    }

    /**
     * 微信登录
     * @param user_type
     * @param code
     */
    fun wechatLogin(user_type: String, code: String) {
        // The code passed here is sent to the repo as is. The resulting user arrives on
        // mWechatLogin.
        mWechatLogin.addSource(repo.wechatLogin(user_type, code)) {
            mWechatLogin.value = it
        }
    }
    /**
     * 手机密码登录
     * @param user_type
     * @param cellphone
     * @param password
     */
    fun phonePasswordLogin(user_type: String, cellphone: String, password: String) {
        // The password is passed to the repo exactly as given.
        mPasswordLoginSuccess.addSource(repo.phonePasswordLogin(user_type, cellphone, password)) {
            mPasswordLoginSuccess.value = it
        }
    }


}
