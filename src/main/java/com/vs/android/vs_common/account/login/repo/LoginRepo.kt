/*
 * Wraps each login, captcha, password and profile request to a remote data source in a LiveData of
 * DataSource, built through sourceLiveData from the BaseRepo framework. Every call goes through
 * the remote field, so that field must be set before any request runs. Requests that answer with a
 * LoginUserVO also pass saveCallResult, which hands the user to LoginSession through saveUser.
 * Requests that answer with a Boolean or String pass no saveCallResult, so nothing is stored for
 * them.
 */
package com.vs.android.vs_common.account.login.repo

import androidx.lifecycle.LiveData
import com.vs.android.vs_common.account.login.viewmodel.LoginUserVO
import com.vs.android.vs_common.framework.ktxmvvm.DataSource
import com.vs.android.vs_common.framework.ktxmvvm.repo.BaseRepo
import com.vs.android.vs_common.framework.ktxmvvm.sourceLiveData
import kotlinx.coroutines.CoroutineScope

/**
 * The primary constructor only passes the scope to BaseRepo and leaves remote unassigned.
 */
class LoginRepo(scope: CoroutineScope) : BaseRepo(scope) {

    /**
     * Being lateinit, reading this before it is assigned throws
     * UninitializedPropertyAccessException, and each networkCall lambda below reads it when the
     * lambda runs.
     */
    lateinit var remote: LoginRemoteDataSource

    /**
     * Delegates to the primary constructor first, then assigns remote, so the field is set before
     * the object is used.
     */
    constructor(scope: CoroutineScope, remoteDataSource: LoginRemoteDataSource) : this(scope) {
        remote = remoteDataSource
    }


    /**
     * With no saveCallResult, the Boolean reply reaches observers but nothing is saved.
     */
    fun loginSendCaptcha(user_type: String,cellphone: String): LiveData<DataSource<Boolean>>
            = sourceLiveData(networkCall = {remote.loginSendCaptcha(user_type,cellphone)})

    fun bindTelephone(user_type: String, cellphone: String): LiveData<DataSource<Boolean>>
            = sourceLiveData(networkCall = { remote.bindCellphoneSendCaptcha(user_type, cellphone) })

    fun bindCellphoneCaptchaVerify(cellphone: String, captcha: String): LiveData<DataSource<LoginUserVO>>
            = sourceLiveData (networkCall = {
        remote.bindCellphoneCaptchaVerify(cellphone,captcha)
    }, saveCallResult = {
        saveUser(it)
    })


    fun forgetPasswordSendCaptcha(user_type: String,cellphone: String): LiveData<DataSource<Boolean>>
            = sourceLiveData(networkCall = { remote.forgetPasswordSendCaptcha(user_type, cellphone) })

    /**
     * The returned String is not stored here, so the caller has to keep it for any later step.
     */
    fun forgetPasswordCaptchaVerify(user_type: String,cellphone: String,captcha:String): LiveData<DataSource<String>>
            = sourceLiveData(networkCall = { remote.forgetPasswordCaptchaVerify(user_type, cellphone, captcha) })



    /**
     * saveCallResult takes the LoginUserVO decoded by networkCall, the same way the other
     * user-returning methods below do.
     */
    fun loginCaptchaVerify(user_type: String,cellphone: String, captcha: String): LiveData<DataSource<LoginUserVO>>
            = sourceLiveData(networkCall = {
                remote.loginCaptchaVerify(user_type, cellphone, captcha)
            }, saveCallResult = {
                loginUserVO->
                saveUser(loginUserVO)
            })

    fun loginVisitor(user_type: String): LiveData<DataSource<LoginUserVO>>
            = sourceLiveData(networkCall = {
                remote.loginVisitor(user_type)
            }, saveCallResult = {
                loginUserVO->
                saveUser(loginUserVO)
            })


    fun bindPassword(rawPassword: String): LiveData<DataSource<LoginUserVO>>
            = sourceLiveData(networkCall = {
                remote.bindPassword(rawPassword)
            }, saveCallResult = {
                loginUserVO->
                saveUser(loginUserVO)
            })

    fun resetPassword(user_type: String,temporary_token: String,rawPassword: String): LiveData<DataSource<LoginUserVO>>
            = sourceLiveData(networkCall = {
                remote.resetPassword(user_type, temporary_token, rawPassword)
            }, saveCallResult = {
                loginUserVO->
                saveUser(loginUserVO)
            })



    fun phonePasswordLogin(user_type: String,cellphone: String,password:String):LiveData<DataSource<LoginUserVO>>
            = sourceLiveData (networkCall = {
                remote.phonePasswordLogin(user_type, cellphone, password)
            }, saveCallResult = {
                    loginUserVO->
                    saveUser(loginUserVO)
            })

    fun wechatLogin(user_type: String,code:String): LiveData<DataSource<LoginUserVO>>
            = sourceLiveData(networkCall = {
                remote.wechatLogin(user_type, code)
            }, saveCallResult = {
                loginUserVO->
                saveUser(loginUserVO)
            })


    fun getUserProfileVo():LiveData<DataSource<LoginUserVO>>
            = sourceLiveData(networkCall = {
                remote.getUserProfileVo()
            }, saveCallResult = {
                    loginUserVO->
                    saveUser(loginUserVO)
            })

    /**
     * All persisting of a user in this class goes through this one method, which passes the user
     * on to LoginSession.
     */
    private fun saveUser(loginUserVO: LoginUserVO){
        LoginSession.saveUser(loginUserVO)
    }


}
