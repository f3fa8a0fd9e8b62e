/*
 * Runs the password-login screen of the login flow. initView inflates the layout and sends the
 * forget-password link to the host activity. It ties the login button to the phone and password
 * fields and submits both through the view model on click. onViewCreated then styles the system
 * bars, installs the toolbar as the support action bar and turns on the options menu. The
 * toolbar's back arrow and the menu's captcha item both return to the activity's main login
 * fragment. The view model comes from the activity scope, so it is the same instance the other
 * login fragments get.
 */
package com.vs.tibet.selfdrivingtour.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import com.vs.android.vs_common.account.login.viewmodel.LoginViewModel
import com.vs.android.vs_common.ui.VSButton
import com.vs.android.vs_common.ui.VSPhoneEditText
import com.vs.android.vs_common.ui.VSToolbar
import com.vs.tibet.selfdrivingtour.R
import com.vs.tibet.selfdrivingtour.databinding.FragmentLoginPasswordBinding

class VSPasswordLoginFragment : LoginFragment() {
    private var _binding: FragmentLoginPasswordBinding? = null
    private val binding get() = _binding!!
    /**
     * The lookup goes through binding, so the first access must come after initView has set
     * _binding; onViewCreated meets that.
     */
    private val mToolbar: VSToolbar by lazy {
        binding.root.findViewById(R.id.toolbar)
    }

    override fun initView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLoginPasswordBinding.inflate(inflater!!, container, false)
        val view = binding.root
        view.findViewById<TextView>(R.id.btn_forget_password).apply {
            // The cast requires the host to be a VSLoginActivity; any other host activity throws
            // ClassCastException when the link is tapped.
            setOnClickListener {
                (requireActivity() as VSLoginActivity).showForgetPasswordLoginFragment()
            }
        }
        val mobileEst = view.findViewById<VSPhoneEditText>(R.id.ed_mobile)
        val passwordET = view.findViewById<EditText>(R.id.ed_getPasswordEditText)

        view.findViewById<VSButton>(R.id.btn_login).apply {
            bindBtnAndEditText(this, mobileEst, passwordET)
            setOnClickListener {
                // Field contents are read at click time, so the request carries whatever is typed
                // when the button is pressed.
                mViewModel.phonePasswordLogin(
                    "LEADER", mobileEst.text.toString(),
                    passwordET.text.toString()
                )
            }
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

        mToolbar.title = "密码登录"
        val appCompatActivity = requireActivity() as AppCompatActivity
        appCompatActivity.setSupportActionBar(mToolbar)
        // Without this call onCreateOptionsMenu and onPrepareOptionsMenu are not invoked, and the
        // captcha-login item never appears.
        setHasOptionsMenu(true)
        mToolbar.setNavigationOnClickListener {
            loginActivity.switchPreviousFragment(this, loginActivity.mLoginFragment, false)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.password_login_menu,menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        menu.findItem(R.id.loginByCpatcha).setOnMenuItemClickListener {
            (requireActivity() as VSLoginActivity).backToLoginFragment(this)
            loginActivity.switchPreviousFragment(this, loginActivity.mLoginFragment, false)
            true
        }
    }

    override fun initViewModel(): LoginViewModel {
        return ViewModelProvider(requireActivity()).get(LoginViewModel::class.java)
    }

    override fun observer() {

    }
}
