/*
 * Runs the forgot-password step of the login flow, where the user enters a phone number, requests
 * an SMS code and submits the code for verification. initView wires the views so that both buttons
 * call the shared LoginViewModel, and observer turns the view model's two results into toasts, a
 * loading dialog and navigation. The view model is scoped to the activity, so it is shared with
 * the other login fragments. A successful verification moves on to the reset-password fragment,
 * and the toolbar's back arrow returns to the password login fragment.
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
import com.vs.android.vs_common.account.login.ui.SendSmsTimerTextview
import com.vs.android.vs_common.account.login.viewmodel.LoginViewModel
import com.vs.android.vs_common.framework.ktxmvvm.easyObserve
import com.vs.android.vs_common.ui.LoadingDialog
import com.vs.android.vs_common.ui.VSButton
import com.vs.android.vs_common.ui.VSPhoneEditText
import com.vs.android.vs_common.ui.VSToolbar
import com.vs.tibet.selfdrivingtour.R
import com.vs.tibet.selfdrivingtour.databinding.FragmentForgetPasswordBinding

import timber.log.Timber

class VSForgetPasswordFragment : LoginFragment() {

    private var _binding: FragmentForgetPasswordBinding? = null
    /**
     * Non-null view of _binding, which initView assigns; reading it before that throws.
     */
    private val binding get() = _binding!!

    override fun initView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Every lookup below goes through binding, so the binding has to be created first.
        _binding = FragmentForgetPasswordBinding.inflate(inflater!!, container, false)
        val btn_getCaptcha: SendSmsTimerTextview = binding.root.findViewById(R.id.btn_getCaptcha)
        //发送验证码的按钮对应的手机号码输入框
        val ed_mobile: VSPhoneEditText = binding.root.findViewById(R.id.ed_mobile)
        //有个逻辑:必须输入完手机号码才可以点击"获取验证码"这个按钮
        ed_mobile.mBtn = btn_getCaptcha
        //发送验证码后会填入到这个控件中
        val ed_getCaptcha: EditText = binding.root.findViewById(R.id.ed_getCaptcha)
        //点击发送验证码的按钮以后，发送验证码的短信到目标手机
        btn_getCaptcha.setOnClickListener {
            // The fixed "LEADER" value is sent along with the phone number, and the outcome
            // arrives through mForgetPasswordSmsSendData in observer.
            mViewModel.forgetPasswordSendCaptcha(
                "LEADER", ed_mobile.text.toString()
            )
        }
        //下一步按钮
        val btn_login: VSButton = binding.root.findViewById(R.id.btn_login)
        //下一步按钮尝试绑定ed_mobile和ed_getCaptcha
        bindBtnAndEditText(btn_login, ed_mobile, ed_getCaptcha)
        btn_login.setOnClickListener {
            // The outcome of this call arrives through mForgetPasswordCaptchaVerifyData, which
            // observer handles.
            mViewModel.forgetPasswordCaptchaVerify(
                "LEADER", ed_mobile.text.toString(),
                ed_getCaptcha.text.toString()
            )
        }
        return binding.root
    }

    /**
     * Lazy, so the lookup first runs in onViewCreated, after initView has set the binding.
     */
    private val mToolbar: VSToolbar by lazy {
        binding.root.findViewById(R.id.toolbar)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .navigationBarColor(R.color.white)
            .autoNavigationBarDarkModeEnable(true)
            .statusBarColor(R.color.white)
            .titleBar(mToolbar) //解决状态栏和布局重叠问题
            .statusBarDarkFont(true)
            .init()

        // The title string comes from the com.garvaren.tripleader resource package, not this module's
        // R.
        mToolbar.setTitle(getString(com.garvaren.tripleader.R.string.forgetPassword))
        (requireActivity() as AppCompatActivity).setSupportActionBar(mToolbar)
        setHasOptionsMenu(false)
        // Back navigation goes to the password login fragment rather than popping a back stack.
        mToolbar.setNavigationOnClickListener {
            (requireActivity() as VSLoginActivity).switchPreviousFragment(
                this,
                loginActivity.mVSPasswordLoginFragment,
                false
            )
        }
    }

    /**
     * Using requireActivity() as the owner returns the same LoginViewModel instance that the
     * activity's other fragments get.
     */
    override fun initViewModel(): LoginViewModel =
        ViewModelProvider(requireActivity()).get(LoginViewModel::class.java)

    override fun observer() {
        mViewModel.mForgetPasswordSmsSendData.easyObserve(this, onRemoteData = {
            ToastUtils.show(com.garvaren.tripleader.R.string.code_send)
        }, onFail = {
            ToastUtils.show(com.garvaren.tripleader.R.string.code_send_fail)
        })
        // Each loading callback creates a new dialog, and the fail and success callbacks dismiss
        // the current one.
        mViewModel.mForgetPasswordCaptchaVerifyData.easyObserve(this,
            onLoading = {
                mloadingDilaog = LoadingDialog(requireContext(), "校验中...")
                mloadingDilaog?.show()
            },
            onFail = {
                mloadingDilaog?.dismiss()
                if (it.message.isNullOrEmpty()) {
                    // Falls back to a generic "incorrect code" message when the failure has no
                    // message text.
                    ToastUtils.show(com.garvaren.tripleader.R.string.code_incorrect)
                } else {
                    // Shows the failure's own message when it has one.
                    ToastUtils.show(it.message)
                }
            },
            onRemoteData = {
                mloadingDilaog?.dismiss()
                Timber.d("reset token：$it")
                val loginActivity = loginActivity
                loginActivity.switchNextFragment(
                    this,
                    loginActivity.mVSResetPasswordFragment
                )
            })
    }
}
