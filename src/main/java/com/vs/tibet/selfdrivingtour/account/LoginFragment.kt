/*
 * Base for login-flow fragments bound to LoginViewModel; loginActivity casts the host activity and
 * throws ClassCastException unless it is VSLoginActivity.
 */
package com.vs.tibet.selfdrivingtour.account

import com.vs.android.vs_common.account.login.viewmodel.LoginViewModel
import com.vs.android.vs_common.framework.ktxmvvm.ui.BaseVMFragment
import com.vs.android.vs_common.ui.LoadingDialog

abstract class LoginFragment : BaseVMFragment<LoginViewModel>() {

    protected var mloadingDilaog: LoadingDialog? = null

    val loginActivity: VSLoginActivity
        get() = requireActivity() as VSLoginActivity
}
