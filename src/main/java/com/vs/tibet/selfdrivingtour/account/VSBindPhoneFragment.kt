/*
 * Shows the phone-binding screen inside VSLoginActivity, where the user enters a phone number,
 * requests an SMS code, then submits both for verification. initView inflates the layout and wires
 * the buttons to calls on the activity-scoped LoginViewModel. observer turns the view model's two
 * results into toasts, or hands control back to the activity for the next screen.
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
import com.vs.android.vs_common.ui.VSButton
import com.vs.android.vs_common.ui.VSPhoneEditText
import com.vs.android.vs_common.ui.VSToolbar
import com.vs.android.vs_common.utils.pressStateScale
import com.vs.tibet.selfdrivingtour.R
import com.vs.tibet.selfdrivingtour.databinding.FragmentBindPhoneLoginBinding

class VSBindPhoneFragment : LoginFragment() {
    /**
     * Set only in initView; the binding getter throws if it is read before then.
     */
    private var _binding: FragmentBindPhoneLoginBinding? = null
    /**
     * Lazy, so the lookup runs on first access, which must come after inflation;
     * titleBar(mToolbar) in initView is the first use.
     */
    private val mToolbar: VSToolbar by lazy {
        binding.root.findViewById<VSToolbar>(R.id.toolbar)
    }
    private val binding get() = _binding!!

    override fun initViewModel(): LoginViewModel {
        // Scoped to the activity, so every caller fetching it from the same activity shares this
        // instance.
        return ViewModelProvider(requireActivity()).get(LoginViewModel::class.java)
    }

    override fun initView(
            inflater: LayoutInflater?,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        _binding = FragmentBindPhoneLoginBinding.inflate(inflater!!, container, false)

        val rootView = binding.root
        val mBtnSendCaptcha: SendSmsTimerTextview = rootView.findViewById(R.id.btn_getCaptcha)
        val mPhone = rootView.findViewById<VSPhoneEditText>(R.id.ed_mobile)
        mPhone.mBtn = mBtnSendCaptcha
        val mCaptcha = rootView.findViewById<EditText>(R.id.ed_getCaptcha)

        val mBtnLogin = rootView.findViewById<VSButton>(R.id.btn_login)
        pressStateScale(mBtnLogin)
        bindBtnAndEditText(mBtnLogin, mPhone, mCaptcha)

        // Sends the fixed role value and the current phone text; the result arrives through
        // mBindPhoneSendData.
        mBtnSendCaptcha.setOnClickListener {
            mViewModel.bindPhoneSendCaptcha("LEADER", mPhone.text.toString())
        }

        // Submits phone and code together; the outcome arrives through mBindPhoneSuccess in
        // observer.
        mBtnLogin.setOnClickListener {
            mViewModel.bindCellphoneCaptchaVerify(mPhone.text.toString(), mCaptcha.text.toString())
        }

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)     //状态栏颜色，不写默认透明色
                .navigationBarColor(R.color.white)
                .autoNavigationBarDarkModeEnable(true) // 自动导航栏深色模式，若代码指定为黑色模式，则底色为白色，否用用户指定的颜色为底色
                .titleBar(mToolbar)
                .statusBarDarkFont(true)
                .init()
        mToolbar.setTitle("验证手机号")
        (requireActivity() as AppCompatActivity).setSupportActionBar(mToolbar)
        mToolbar.setNavigationIcon(null)
        return rootView
    }

    override fun observer() {
        mViewModel.mBindPhoneSendData.easyObserve(this, onFail = {
            ToastUtils.show(com.garvaren.tripleader.R.string.code_send_fail)
        }, onRemoteData = {
            ToastUtils.show(com.garvaren.tripleader.R.string.code_send)
        })
        // On failure, toasts the error message, or the failure object itself when the message is
        // null.
        mViewModel.mBindPhoneSuccess.easyObserve(this, onFail = {
            ToastUtils.show(it.message ?: it)
        }) {
            // A bound account that still needs a password goes to the set-password screen;
            // otherwise login is finished and the app opens the main screen.
            if (it.needPassword()) {
                (requireActivity() as VSLoginActivity).showSetPasswordFragment()
            } else {
                ToastUtils.show(com.garvaren.tripleader.R.string.loginSuc)
                (requireActivity() as VSLoginActivity).gotoMain()
            }
        }
    }
}
