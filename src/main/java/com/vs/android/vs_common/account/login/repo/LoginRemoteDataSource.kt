/*
 * Wraps each login and account request of NewLoginService in getRemoteDataSource, so every suspend
 * method hands its call to that base helper and returns what the helper produces. Password-bearing
 * calls turn the password into an MD5 digest before the service sees it. Visitor login builds a
 * local ApiResult.success from LoginSession instead of calling the service.
 */
package com.vs.android.vs_common.account.login.repo

import com.just.agentweb.AgentWebUtils
import com.vs.android.vs_common.network.NetworkFacade
import com.vs.android.vs_common.network.retrofit.ApiResult
import com.vs.android.vs_common.framework.ktxmvvm.BaseRemoteDataSource

class LoginRemoteDataSource : BaseRemoteDataSource() {

    /**
     * Obtained from the NetworkFacade singleton only when mApi is first built, so no Retrofit
     * lookup happens until the first request.
     */
    private val mRetrofit by lazy{
         NetworkFacade.getInstance().apiRetrofit
    }

     /**
      * The service proxy is created once on first use and reused by every method below.
      */
     val mApi :NewLoginService by lazy {
            mRetrofit.create(NewLoginService::class.java)
        }

    /**
     * 发送手机验证码
     */
    suspend fun loginSendCaptcha(user_type :String,cellphone: String) = getRemoteDataSource {mApi.loginSendCaptcha(user_type,cellphone)}


    /**
     * 绑定手机号-发送手机验证码
     */
    suspend fun bindCellphoneSendCaptcha(user_type :String,cellphone: String) = getRemoteDataSource {mApi.bindCellphoneSendCaptcha(cellphone)}

    /**
     *绑定手机号-验证手机验证码
     */
    suspend fun bindCellphoneCaptchaVerify(cellphone: String, captcha: String) = getRemoteDataSource {
        mApi.bindCellphoneCaptchaVerify(cellphone, captcha)
    }

    /**
     *忘记密码-发送手机验证码
     */
    suspend fun forgetPasswordSendCaptcha(user_type :String,cellphone: String) = getRemoteDataSource {mApi.forgetPasswordSendCaptcha(user_type,cellphone)}

    /**
     *忘记密码-验证验证码
     */
    suspend fun forgetPasswordCaptchaVerify(user_type :String,cellphone: String, captcha: String) = getRemoteDataSource{
        mApi.forgetPasswordCaptchaVerify(user_type, cellphone, captcha)}


    /**
     * 短信验证码登录接口
     */
    suspend fun loginCaptchaVerify(user_type :String,cellphone: String, captcha: String) = getRemoteDataSource {
        mApi.loginCaptchaVerify(user_type, cellphone, captcha)
    }

    /**
     * 匿名登录
     */
    suspend fun loginVisitor(user_type :String) = getRemoteDataSource { ApiResult.success(LoginSession.createVisitorLoginUser(user_type)) }

    /**
     * 绑定密码
     */

    suspend fun bindPassword(rawPassword: String) = getRemoteDataSource {
        // Only the MD5 digest reaches bindPassword, so the service never receives rawPassword
        // itself.
        val md5 = AgentWebUtils.md5(rawPassword)
        mApi.bindPassword(md5)
    }

    /**
     * 重置密码 - 更新密码接口
     */
    suspend fun resetPassword(user_type :String,temporary_token: String, rawPassword: String) = getRemoteDataSource {
        // Uses the same AgentWebUtils.md5 as bindPassword, so a reset password is hashed the same
        // way as one that was bound.
        val md5 = AgentWebUtils.md5(rawPassword)
        mApi.resetPassword(user_type,temporary_token, md5)
    }

    /**
     * 账号密码登录接口
     */
    suspend fun phonePasswordLogin(user_type :String,cellphone: String, password: String) = getRemoteDataSource {
        // The login digest must equal the one sent by bindPassword or resetPassword, which holds
        // only while all three use this same helper.
        val md5 = AgentWebUtils.md5(password)
        mApi.phonePasswordLogin(user_type,cellphone, md5)
    }

    /**
     * 获取用户描述信息接口
     */
    suspend fun getUserProfileVo() = getRemoteDataSource { mApi.getUserProfileVo() }

    /**
     * 微信授权登陆接口
     */
    suspend fun wechatLogin(user_type :String,code: String) = getRemoteDataSource { mApi.wechatLogin(user_type,code) }
}
