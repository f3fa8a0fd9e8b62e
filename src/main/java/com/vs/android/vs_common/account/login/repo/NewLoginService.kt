/*
 * Declares the account RPC endpoints as a Retrofit interface, each one a suspend POST whose
 * decoded body is wrapped in ApiResult. Login is either two steps, sending a captcha and then
 * verifying it, or a single phone-password or WeChat code call. The verify, reset, bind and
 * profile calls return a LoginUserVO. A forgotten password takes three calls: send a captcha,
 * verify it for a String result, then call resetPassword with a temporary_token and the new
 * password. Binding a phone likewise sends a captcha before verifying it.
 */
package com.vs.android.vs_common.account.login.repo

import com.vs.android.vs_common.account.login.viewmodel.LoginUserVO
import com.vs.android.vs_common.network.retrofit.ApiResult
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface NewLoginService {
    /***
     * @Description 发送登陆验证码
     */
    @POST("/rpc/user_account/427f7eef-f003-40dd-b78f-f38d99ff5f5a/UserLoginController-loginSendCaptcha")
    @FormUrlEncoded
    suspend fun loginSendCaptcha(@Field("user_type") user_type: String, @Field("cellphone") cellphone: String): ApiResult<Boolean>

    /***
     * @Description 短信登陆
     */
    @POST("/rpc/user_account/440da752-0cac-494a-a689-a283d2bec77e/UserLoginController-loginCaptchaVerify")
    @FormUrlEncoded
    suspend fun loginCaptchaVerify(@Field("user_type") user_type: String, @Field("cellphone") cellphone: String, @Field("captcha") captcha: String): ApiResult<LoginUserVO>

    /**
     * @Description 获取个人信息
     */
    @POST("/rpc/user_account/33a3c9e5-8506-4091-9427-11a7e1c7f9d8/UserProfileController-getUserProfileVo")
    suspend fun getUserProfileVo(): ApiResult<LoginUserVO>

    /***
     * @Description 忘记密码发送短信验证码
     */
    @POST("/rpc/user_account/615dac0f-8be2-435c-b672-03c8b1d8abf5/ForgetPasswordController-forgetPasswordSendCaptcha")
    @FormUrlEncoded
    suspend fun forgetPasswordSendCaptcha(@Field("user_type") user_type: String, @Field("cellphone") password: String): ApiResult<Boolean>
    /***
     * @Description 忘记密码验证手机验证码
     */
    @POST("/rpc/user_account/ddb6430e-5bd9-4083-8b4f-d68a04791594/ForgetPasswordController-forgetPasswordCaptchaVerify")
    @FormUrlEncoded
    suspend fun forgetPasswordCaptchaVerify(@Field("user_type") user_type: String, @Field("cellphone") cellphone: String, @Field("captcha") captcha: String): ApiResult<String>
    /***
     * @Description 重置密码接口
     */
    @POST("/rpc/user_account/2da3b341-e069-40c2-a9d6-19c8e8b94fef/ForgetPasswordController-resetPassword")
    @FormUrlEncoded
    suspend fun resetPassword(@Field("user_type") user_type: String, @Field("temporary_token") temporary_token: String, @Field("password") password: String): ApiResult<LoginUserVO>

    /***
     * @Description 设置密码
     */
    @POST("/rpc/user_account/7ffa0552-86d2-4c56-be2b-cc6c104c5147/BindPasswordController-bindPassword")
    @FormUrlEncoded
    suspend fun bindPassword(@Field("password") password: String): ApiResult<LoginUserVO>

    /***
     * @Description 发送绑定手机号验证码
     */
    @POST("/rpc/user_account/dac44bc7-72d5-415b-b5ea-1d861916d434/BindCellphoneController-bindCellphoneSendCaptcha")
    @FormUrlEncoded
    suspend fun bindCellphoneSendCaptcha(
        @Field("cellphone") password: String
    ): ApiResult<Boolean>

    /***
     * @Description 绑定手机号
     */
    @POST("/rpc/user_account/7c94015c-4d64-489d-b38a-dc68ee121eac/BindCellphoneController-bindCellphoneCaptchaVerify")
    @FormUrlEncoded
    suspend fun bindCellphoneCaptchaVerify(
        @Field("cellphone") cellphone: String, @Field("captcha") captcha: String
    ): ApiResult<LoginUserVO>

    /***
     * @Description 手机号密码登录
     */
    @POST("/rpc/user_account/cc111cf9-bd4c-4a1f-8392-d4ab4c4a9f7e/PhonePasswordLoginController-phonePasswordLogin")
    @FormUrlEncoded
    suspend fun phonePasswordLogin(
        @Field("user_type") user_type: String, @Field("cellphone") cellphone: String, @Field("password") captcha: String
    ): ApiResult<LoginUserVO>

    /***
     * @Description 微信授权登录
     */
    @POST("/rpc/user_account/f335dd47-5eac-4737-bfb6-0bae9aa8faac/WechatLoginController-wechatLogin")
    @FormUrlEncoded
    suspend fun wechatLogin(
        @Field("user_type") user_type: String, @Field("code") code: String
    ): ApiResult<LoginUserVO>
}
