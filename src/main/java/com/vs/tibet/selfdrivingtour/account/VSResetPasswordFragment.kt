/*
 * Runs the reset-password step of the forget-password flow. The button checks that a new password
 * was entered and typed the same way twice. It then asks the shared view model to reset the
 * password, using the earlier captcha verification result held in that same view model. observer
 * watches the reset outcome: a failure shows the server message, or the response itself when the
 * message is blank. Success shows a confirmation and sends the host activity to the main screen.
 * The toolbar's back arrow returns to the forget-password fragment.
 */
package com.vs.tibet.selfdrivingtour.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils
import com.vs.android.vs_common.account.login.viewmodel.LoginViewModel
import com.vs.android.vs_common.framework.ktxmvvm.easyObserve
import com.vs.android.vs_common.ui.VSButton
import com.vs.android.vs_common.ui.VSToolbar
import com.vs.tibet.selfdrivingtour.R
import com.vs.tibet.selfdrivingtour.databinding.FragmentSetPasswordBinding

class VSResetPasswordFragment : LoginFragment() {
    private var _binding: FragmentSetPasswordBinding? = null
    private val binding get() = _binding!!
    private val mToolbar: VSToolbar by lazy {
        binding.root.findViewById(R.id.toolbar)
    }
    /**
     * Read inside initView, so it must stay after the assignment of _binding there, since the
     * lookup goes through binding.
     */
    private val mBtnLogin: VSButton by lazy {
        binding.root.findViewById(R.id.btn_login)
    }

    override fun initView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSetPasswordBinding.inflate(inflater!!, container, false)
        val view = binding.root

        val passwordET = view.findViewById<EditText>(R.id.ed_getPasswordEditText)
        val repeatPasswordET = view.findViewById<EditText>(R.id.ed_getPasswordEditText2)
        mBtnLogin.setOnClickListener {
            val password = passwordET.text.toString()
            val repeatPassword = repeatPasswordET.text.toString()
            // The empty check runs first: if both fields are empty the user sees the
            // enter-password toast, not the mismatch one. Values are compared untrimmed, so "abc"
            // and "abc " count as different and no request is sent.
            if (password.isEmpty()) {
                ToastUtils.show("请输入密码")
                return@setOnClickListener
            }
            if (password != repeatPassword) {
                ToastUtils.show("两次密码不一致")
                return@setOnClickListener
            }
            // The code comes from the stored forget-password captcha verification, so this screen
            // expects that step to have succeeded before the button is pressed.
            val code = mViewModel.mForgetPasswordCaptchaVerifyData.value!!.data!!
            mViewModel.resetPassword("LEADER", code, password)
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ImmersionBar.with(this)
            .fitsSystemWindows(true) //解决状态栏和布局重叠问题，任选其一，默认为false，当为true时一定要指定statusBarColor(),不然状态栏为透明色，建议使用app主题颜色
            .statusBarColor(R.color.white)
            .titleBar(mToolbar)
            .navigationBarColor(R.color.white) //导航栏颜色，不写默认黑色
            .autoNavigationBarDarkModeEnable(true) //自动导航栏颜色
            .statusBarDarkFont(true)
            .init()

        mToolbar.title = "重置密码"
        val appCompatActivity = requireActivity() as AppCompatActivity
        appCompatActivity.setSupportActionBar(mToolbar)
        // This screen offers no options menu even though the toolbar becomes the action bar.
        setHasOptionsMenu(false)
        mToolbar.setNavigationOnClickListener {
            (requireActivity() as VSLoginActivity).switchPreviousFragment(
                this,
                loginActivity.mVSForgetPasswordFragment,
                false
            )
        }
    }

    override fun initViewModel(): LoginViewModel {
        return ViewModelProvider(requireActivity()).get(LoginViewModel::class.java)
    }

    override fun observer() {
        mViewModel.mResetPasswordSuccess.easyObserve(
            this,
            onFail = { rsp ->
                rsp.message.apply {
                    if (!this.isNullOrEmpty()) {
                        ToastUtils.show(this)
                    } else {
                        ToastUtils.show(rsp)
                    }
                }
            },
            onRemoteData = {
                ToastUtils.show(com.garvaren.tripleader.R.string.setPasswordLoginSuc)
                (requireActivity() as VSLoginActivity).gotoMain()
            }
        )
    }
}
