/*
 * Builds the phone-and-captcha login screen and reacts to login results from a LoginViewModel
 * scoped to the activity. initView inflates the binding and wires the agreement text, the captcha
 * and login buttons and the toolbar. It also registers a broadcast receiver that passes a WeChat
 * auth code on to the view model, and onDestroyView unregisters that receiver. observer turns each
 * LiveData result into a toast and into navigation on the host, which is cast to VSLoginActivity.
 * Every login and captcha call passes the role "LEADER".
 */
package com.vs.tibet.selfdrivingtour.account

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils
import com.vs.android.vs_common.account.login.repo.LoginSession
import com.vs.android.vs_common.account.login.ui.SendSmsTimerTextview
import com.vs.android.vs_common.account.login.viewmodel.LoginViewModel
import com.vs.android.vs_common.framework.ktxmvvm.easyObserve
import com.vs.android.vs_common.ui.LocalLinkMovementMethod
import com.vs.android.vs_common.ui.VSButton
import com.vs.android.vs_common.ui.VSPhoneEditText
import com.vs.android.vs_common.ui.VSToolbar
import com.vs.android.vs_common.utils.pressStateScale
import com.vs.tibet.selfdrivingtour.R
import com.vs.tibet.selfdrivingtour.databinding.FragmentLoginBinding
import com.vs.tibet.selfdrivingtour.router.goH5

import timber.log.Timber

/**
 * Subclass of LoginFragment that supplies the view through initView, the view model through
 * initViewModel and the result handling through observer.
 */
class VSLoginFragment : LoginFragment() {

    init {
        Timber.d("VSLoginFragment Init")
    }

    /**
     * Set in initView; reading binding before then throws a NullPointerException from the !! in
     * its getter.
     */
    private var _binding: FragmentLoginBinding? = null
    /**
     * Looked up on first access, which must come after initView has set _binding.
     */
    private val mToolbar: VSToolbar by lazy {
        binding.root.findViewById(R.id.toolbar)
    }
    /**
     * Held in a field so that onDestroyView unregisters the same instance that was registered.
     */
    private var mWxAuthReceiver: BroadcastReceiver? = null

    private val binding
        get() = _binding!!

    private fun registerReceiver() {
        mWxAuthReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val transation = intent.getStringExtra("auth_transaction")
                // A missing auth_code becomes an empty string, so missing and empty codes both end
                // in the toast with no login request.
                val code = intent.getStringExtra("auth_code") ?: ""
                if (code.isEmpty()) {
                    ToastUtils.show("微信登录异常")
                    return
                } else {
                    Timber.d("transation: $transation, code: $code")
                    println()
                    mViewModel.wechatLogin("LEADER", code)
                }
            }
        }
        // RECEIVER_NOT_EXPORTED lets only broadcasts from within this app reach the receiver. It
        // is registered on the activity, so onDestroyView unregisters it through the activity as
        // well.
        ContextCompat.registerReceiver(
            requireActivity(),
            mWxAuthReceiver,
            IntentFilter("com.garvaren.tripleader.action.WX_LOGIN"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun initView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentLoginBinding.inflate(inflater!!, container, false)
        val root: View = binding.root
        val getCaptchaView = root.findViewById<SendSmsTimerTextview>(R.id.btn_getCaptcha)
        val contractCheckBox = root.findViewById<AppCompatCheckBox>(R.id.text_contract_checkbox)
        // The result of this check is not used
        activity?.intent?.data?.getQueryParameter("enter_from")?.equals("VISITOR", true)
        root.findViewById<AppCompatImageView>(R.id.wechat_login).visibility = View.GONE
        root.findViewById<TextView>(R.id.activity_login_clause).visibility = View.GONE
        val contractTips = resources.getString(R.string.user_agreement_hint)
        val userAgreement = SpannableString(contractTips)
        val userAgreementText = resources.getString(R.string.user_agreement)
        // The offsets are character indices into the hint text. Characters 6 to 9 open the user
        // agreement and characters 11 to 14 open the privacy text. The hint must be at least 15
        // characters long, or setSpan throws.
        userAgreement.setSpan(createSpan(userAgreementText), 6, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val privacyAgreementText = resources.getString(R.string.privacy_agreement)
        userAgreement.setSpan(createSpan(privacyAgreementText), 11, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val contractTv = root.findViewById<TextView>(R.id.text_contract)
        // Without a link movement method, the ClickableSpans set above would not receive taps.
        contractTv.movementMethod = LocalLinkMovementMethod
        contractTv.text = userAgreement

        val mobileEdit = root.findViewById<VSPhoneEditText>(R.id.ed_mobile)
        mobileEdit.mBtn = getCaptchaView
        val codeEdit = root.findViewById<EditText>(R.id.ed_getCaptcha)
        val loginBtn = root.findViewById<VSButton>(R.id.btn_login)
        pressStateScale(loginBtn)

        bindBtnAndEditText(loginBtn, mobileEdit, codeEdit)

        // Sends the captcha whether or not the agreement checkbox is ticked; only the login button
        // checks it.
        getCaptchaView.setOnClickListener {
            mViewModel.loginSendCaptcha("LEADER", mobileEdit.text.toString(), LoginSession.isNotBindPhone())
        }

        loginBtn.setOnClickListener {
            // Login stops here with a toast until the agreement is accepted, so no verify request
            // is sent.
            if (!contractCheckBox.isChecked) {
                ToastUtils.show(R.string.agree_user_contract)
                return@setOnClickListener
            }
            mViewModel.loginCaptchaVerify("LEADER", mobileEdit.text.toString(), codeEdit.text.toString())
        }

        ImmersionBar.with(this).fitsSystemWindows(true)
            .navigationBarColor(R.color.white)
            .autoNavigationBarDarkModeEnable(true)
            .statusBarColor(R.color.white)
            .titleBar(mToolbar)
            .statusBarDarkFont(true)
            .init()
        mToolbar.setTitle(resources.getString(R.string.welcome_login_register))
        // The cast assumes the host is an AppCompatActivity. Clearing the icon after
        // setSupportActionBar leaves the toolbar without a navigation button.
        val parentActivity = requireActivity() as AppCompatActivity
        // 设置ToolBar
        parentActivity.setSupportActionBar(mToolbar)
        mToolbar.setNavigationIcon(null)
        setHasOptionsMenu(true)
        registerReceiver()
        return root
    }

    /**
     * Left empty, so no menu items are added even though setHasOptionsMenu(true) is called.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
    }

    override fun initViewModel(): LoginViewModel {
        // Scoped to the activity, so other fragments in that activity share this LoginViewModel
        // instance and its results.
        return ViewModelProvider(requireActivity()).get(LoginViewModel::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        requireActivity().unregisterReceiver(mWxAuthReceiver)
    }

    override fun observer() {
        // Only a toast is shown here; the captcha button's countdown is not touched.
        mViewModel.mSmsSendData.easyObserve(this, onFail = {
            ToastUtils.show(com.garvaren.tripleader.R.string.code_send_fail)
        }, onRemoteData = {
            ToastUtils.show(com.garvaren.tripleader.R.string.code_send)
        })

        // When the account still needs a password, the set-password screen is shown instead of the
        // main screen.
        mViewModel.mLoginSuccess.easyObserve(this, onFail = {
            ToastUtils.show(it.message ?: it)
        }, onRemoteData = { data ->
            if (data.needPassword()) {
                (requireActivity() as VSLoginActivity).showSetPasswordFragment()
            } else {
                ToastUtils.show(com.garvaren.tripleader.R.string.loginSuc)
                (requireActivity() as VSLoginActivity).gotoMain()
            }
        })

        mViewModel.mVisitorLoginSuccess.easyObserve(this, onFail = {
            ToastUtils.show(it.message ?: it)
        }, onRemoteData = {
            (requireActivity() as VSLoginActivity).gotoMain()
        })

        // If the result has no phone, the bind-phone screen comes first. Otherwise the same
        // password check as captcha login decides between set-password and main.
        mViewModel.mWechatLogin.easyObserve(this, onFail = {
            ToastUtils.show(it.message ?: it)
        }, onRemoteData = { data ->
            if (data.phone.isNullOrEmpty()) {
                ToastUtils.show(R.string.wechat_bind_success)
                (requireActivity() as VSLoginActivity).showBindPhoneFragment()
            } else {
                if (data.needPassword()) {
                    (requireActivity() as VSLoginActivity).showSetPasswordFragment()
                } else {
                    ToastUtils.show(com.garvaren.tripleader.R.string.loginSuc)
                    (requireActivity() as VSLoginActivity).gotoMain()
                }
            }
        })
    }

    /**
     * The url argument is the text of the string resource passed in. Tapping opens it through
     * goH5, but only while the fragment is attached to an activity.
     */
    private fun createSpan(url: String): ClickableSpan {
        return object : ClickableSpan() {
            override fun onClick(widget: View) {
                activity?.let {
                    it.goH5(url)
                }
            }
            /**
             * Keeps the base link colour from super, then drops the underline and draws the text
             * bold.
             */
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.typeface = Typeface.DEFAULT_BOLD
            }
        }
    }

}
