/*
 * Runs the set-password step of the login flow. initView checks that the two password fields match
 * before asking the LoginViewModel to bind the password. observer handles the result: it shows a
 * toast and, on success, asks the host VSLoginActivity to go to the main screen. The view model
 * comes from the activity, and the toolbar and button are lazy lookups on the binding root, so
 * they only work once initView has set _binding.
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

open class VSSetPasswordFragment : LoginFragment() {

    private var _binding: FragmentSetPasswordBinding? = null

    /**
     * Throws a NullPointerException if read before initView assigns _binding.
     */
    private val binding get() = _binding!!
    override fun initView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSetPasswordBinding.inflate(inflater!!, container, false)
        val view = binding.root

        val mGetPasswordEditText = view.findViewById<EditText>(R.id.ed_getPasswordEditText)
        val mGetPasswordEditText2 = view.findViewById<EditText>(R.id.ed_getPasswordEditText2)

        // This is the first access to the lazy mBtnLogin, and it is safe because _binding was
        // assigned just above.
        mBtnLogin.setOnClickListener {
            val p1 = mGetPasswordEditText.text.toString()
            val p2 = mGetPasswordEditText2.text.toString()
            val p = p1
            // Emptiness is checked before equality. Two empty fields get the enter-password toast,
            // while "abc" and "abd" get the mismatch toast.
            if (p.isEmpty()) {
                ToastUtils.show("请输入密码")
                return@setOnClickListener
            }
            if (p1 != p2) {
                ToastUtils.show("两次密码不一致")
                return@setOnClickListener
            }

            // The result comes back through mBindPasswordSuccess and is handled in observer.
            mViewModel.bindPassword(p)
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white)
            .titleBar(mToolbar).navigationBarColor(R.color.white).autoNavigationBarDarkModeEnable(true)
            .statusBarDarkFont(true)
            .init()

        mToolbar.title = "设置密码"

        // The back icon is cleared before the toolbar becomes the action bar, and the options menu
        // is off, so this screen offers no way back from the toolbar.
        mToolbar.navigationIcon = null
        (requireActivity() as AppCompatActivity).setSupportActionBar(mToolbar)
        setHasOptionsMenu(false)

        ToastUtils.show(R.string.setPasswordHint)
    }

    override fun initViewModel(): LoginViewModel {
        // Scoping to the activity means every fragment of this activity that asks for
        // LoginViewModel gets the same instance and state.
        return ViewModelProvider(requireActivity()).get(LoginViewModel::class.java)

    }

    /**
     * Found once on first access and cached after that, so it keeps pointing at the view from the
     * binding in use at that time.
     */
    private val mToolbar: VSToolbar by lazy {
        binding.root.findViewById(R.id.toolbar)
    }

    private val mBtnLogin: VSButton by lazy {
        binding.root.findViewById(R.id.btn_login)
    }

    override fun observer() {
        // On failure, the error message is shown when it is non-empty; otherwise the failure
        // object itself is passed to the toast.
        mViewModel.mBindPasswordSuccess.easyObserve(this, onFail = {
            if (!it.message.isNullOrEmpty()) {
                ToastUtils.show(it.message)
            } else ToastUtils.show(it)
        }) {
            // The cast needs the host to be VSLoginActivity; any other host throws a
            // ClassCastException.
            ToastUtils.show(com.garvaren.tripleader.R.string.setPasswordLoginSuc)
            (requireActivity() as VSLoginActivity).gotoMain()
        }

    }

}
