/*
 * Runs the login flow in one activity by swapping fragments inside loginContainer and keeping the
 * visible one in mCurFragment. Each fragment field first looks up an instance registered under its
 * class-name tag and creates one only if none exists, so hide and show transactions and back
 * navigation work on the same instances. onCreate picks the first fragment from LoginSession
 * state, the show methods move forward with a fade, and onBackPressed maps each fragment to the
 * one it returns to. The top-level bindBtnAndEditText enables a button only while a phone field
 * holds a legal number and a second field is not empty.
 */
package com.vs.tibet.selfdrivingtour.account

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils
import com.vs.android.vs_common.account.login.repo.LoginSession
import com.vs.android.vs_common.account.login.viewmodel.LoginViewModel
import com.vs.android.vs_common.ui.VSButton
import com.vs.android.vs_common.ui.VSPhoneEditText
import com.vs.android.vs_common.utils.CommonDrawableFactory
import com.vs.tibet.selfdrivingtour.R
import com.vs.tibet.selfdrivingtour.base.VSCZXMVVMBaseActivity
import com.vs.tibet.selfdrivingtour.databinding.ActivityLoginBinding
import com.vs.tibet.selfdrivingtour.router.goMain

class VSLoginActivity : VSCZXMVVMBaseActivity<LoginViewModel>() {

    /**
     * Built directly with its constructor and handed to the base activity through initViewModel.
     */
    private val mLoginViewModel: LoginViewModel by lazy {
        LoginViewModel()
    }

    override fun initViewModel(): LoginViewModel {
        return mLoginViewModel
    }

    override fun observer() {
    }


    public val mLoginFragment: VSLoginFragment by lazy {
        // The tag lookup matters because every add in this class uses javaClass.name as the tag,
        // so after a restore this returns the re-attached instance and onBackPressed compares
        // against the fragment the FragmentManager really holds.
        supportFragmentManager.findFragmentByTag(VSLoginFragment::class.java.name) as? VSLoginFragment
            ?: VSLoginFragment()
    }

    public val mVSPasswordLoginFragment: VSPasswordLoginFragment by lazy {
        supportFragmentManager.findFragmentByTag(VSPasswordLoginFragment::class.java.name) as? VSPasswordLoginFragment
            ?: VSPasswordLoginFragment()
    }

    public val mVSSetPasswordFragment: VSSetPasswordFragment by lazy {
        supportFragmentManager.findFragmentByTag(VSSetPasswordFragment::class.java.name) as? VSSetPasswordFragment
            ?: VSSetPasswordFragment()
    }

    public val mVSForgetPasswordFragment: VSForgetPasswordFragment by lazy {
        supportFragmentManager.findFragmentByTag(VSForgetPasswordFragment::class.java.name) as? VSForgetPasswordFragment
            ?: VSForgetPasswordFragment()
    }

    public val mVSResetPasswordFragment: VSResetPasswordFragment by lazy {
        supportFragmentManager.findFragmentByTag(VSResetPasswordFragment::class.java.name) as? VSResetPasswordFragment
            ?: VSResetPasswordFragment()
    }

    //绑定手机号fragment
    public val mVSBindPhoneFragment: VSBindPhoneFragment by lazy {
        supportFragmentManager.findFragmentByTag(VSBindPhoneFragment::class.java.name) as? VSBindPhoneFragment
            ?: VSBindPhoneFragment()
    }

    //当前fragment
    var mCurFragment: LoginFragment? = null

    private val binding: ActivityLoginBinding by lazy {
        ActivityLoginBinding.inflate(layoutInflater)
    }

    override fun initView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).fitsSystemWindows(true).navigationBarColor(R.color.white)
            .autoNavigationBarDarkModeEnable(true).statusBarColor(R.color.white)
            .statusBarDarkFont(true).init()

        // After a restore the FragmentManager re-attaches the fragments it saved, so adding them
        // again would stack duplicates in loginContainer; mCurFragment is taken from the visible
        // restored fragment instead.
        if(savedInstanceState !=null){
            mCurFragment = supportFragmentManager.fragments
                .filterIsInstance<LoginFragment>().lastOrNull { !it.isHidden }
            return
        }

        // Both outer branches show the login fragment, so set-password comes first only for a user
        // who is logged in, has a bound phone and has no password set.
        if(LoginSession.isLogined() && LoginSession.isNotBindPhone()){
            initLoginFragment()
        } else if(LoginSession.isLogined() && LoginSession.isNotSetPassword()){
            ToastUtils.show("首次登录，需设置密码")
            initSetPasswordFragment()
        } else {
            initLoginFragment()
        }

    }

    private fun initLoginFragment() {
        val ft = supportFragmentManager.beginTransaction()
        ft.add(R.id.loginContainer,mLoginFragment,mLoginFragment.javaClass.name)
        // commitAllowingStateLoss does not throw if state was already saved, and the commit runs
        // asynchronously, while mCurFragment is updated at once.
        ft.commitAllowingStateLoss()
        mCurFragment = mLoginFragment
    }

    private fun initSetPasswordFragment() {
        val ft = supportFragmentManager.beginTransaction()
        ft.add(R.id.loginContainer,mVSSetPasswordFragment,mVSSetPasswordFragment.javaClass.name)
        ft.commitAllowingStateLoss()
        mCurFragment = mVSSetPasswordFragment
    }

    override fun onBackPressed() {
        // The branches are evaluated in order with equality, so reaching a later branch first
        // initializes the earlier lazy fields, creating instances that are not added to the
        // container.
        when (mCurFragment) {
            // Back is blocked on set-password and only a hint is shown, while bind-phone, login
            // and any unmatched fragment fall through to the default back handling.
            mVSSetPasswordFragment->ToastUtils.show(R.string.setPasswordHint)
            mVSPasswordLoginFragment-> switchPreviousFragment(mVSPasswordLoginFragment, mLoginFragment)
            mVSResetPasswordFragment-> switchPreviousFragment(mVSResetPasswordFragment,mVSForgetPasswordFragment)
            // The back chain is reset to forget to password login to login, each step hiding the
            // current fragment and showing the one before it.
            mVSForgetPasswordFragment-> switchPreviousFragment(mVSForgetPasswordFragment,mVSPasswordLoginFragment)
            else -> super.onBackPressed()
        }
    }

    fun backToLoginFragment(hide: LoginFragment){
        switchPreviousFragment(hide, mLoginFragment)
    }

    fun showForgetPasswordLoginFragment(){
        // Requires a current fragment; after a state restore it is the visible restored fragment.
        switchNextFragment(mCurFragment!!,mVSForgetPasswordFragment)
    }

    fun showResetPasswordLoginFragment(){
        // The non-null assertion throws if mCurFragment is still null, for example when no visible
        // LoginFragment was found after a restore.
        switchNextFragment(mCurFragment!!,mVSResetPasswordFragment)
    }

    fun showSetPasswordFragment(){
        switchNextFragment(mCurFragment!!,mVSSetPasswordFragment)
    }

    fun showBindPhoneFragment(){
        switchNextFragment(mCurFragment!!,mVSBindPhoneFragment)
    }

    fun switchNextFragment(hide: LoginFragment, show: LoginFragment) {
        val ft = supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
            .hide(hide)
        // A fragment added earlier is only hidden when left, so it is shown again with its state
        // intact, and a new one is added under its class-name tag so later lookups find it.
        if (supportFragmentManager.findFragmentByTag(show.javaClass.name) != null) {
            ft.show(show)
        } else {
            ft.add(R.id.loginContainer, show, show.javaClass.name)
        }
        ft.commitAllowingStateLoss()
        mCurFragment = show
    }

    /**
     * With needRemove false the hidden fragment stays in the manager with its state, and true
     * removes it, and unlike switchNextFragment no animation is set.
     */
    fun switchPreviousFragment(hide: LoginFragment, show: LoginFragment, needRemove:Boolean = false) {
        val ft = supportFragmentManager
            .beginTransaction()
        if(needRemove){
            ft.remove(hide)
        } else {
            ft.hide(hide)
        }
        ft.show(show)
            .commitAllowingStateLoss()
        mCurFragment = show
    }


    fun gotoMain() {
        goMain()
        finish()
    }
}

fun bindBtnAndEditText(
    btn: VSButton,
    phone: VSPhoneEditText,
    other: EditText
) {
    // An alpha of 128 out of 255 gives the theme colour at about half opacity for the disabled
    // background.
    btn.setDisableBackgroundColor(
        ColorUtils.setAlphaComponent(
            ContextCompat.getColor(btn.context, R.color.app_theme_color), 128
        )
    )

    val normalColor: Int = ContextCompat.getColor(btn.context, R.color.white)
    // The half-transparent white and the opaque white are passed to createColorStateList so the
    // text colour follows the button's enabled state.
    val textColorSelector =
        CommonDrawableFactory.createColorStateList(
            ColorUtils.setAlphaComponent(
                normalColor,
                128
            ),
            normalColor
        )

    btn.setTextColor(textColorSelector)

    // The button starts disabled and is re-evaluated only when either field's text changes, so
    // text already present is not checked until an edit.
    btn.isEnabled = false
    phone.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable) {
            // Spaces are stripped before the check, so a formatted "123 4567 8901" is tested as
            // "12345678901", and the button is enabled only if that passes and the other field has
            // text.
            btn.isEnabled = phone.isChinaPhoneLegal(
                phone.text.toString().replace(" ", "").trim()
            ) && !other.text.isNullOrEmpty()
        }
    })
    // The same rule is repeated here so that editing either field recomputes the button state from
    // both fields.
    other.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable) {
            btn.isEnabled = phone.isChinaPhoneLegal(
                phone.text.toString().replace(" ", "").trim()
            ) && !other.text.isNullOrEmpty()
        }
    })
}
