/*
 * Drives the launch sequence of a launcher screen. Subclasses supply the first-open flag, the UI
 * helper, the permission list, the delay loader and the two after-step hooks, and the base calls
 * them in a fixed order. Control runs through the privacy step, then requestPermission, then
 * finishLaunch.
 */
package com.vs.android.vs_common.framework.launcher

import android.view.View
import androidx.fragment.app.Fragment
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

/**
 * The launch flow, run once when the fragment is added: on a first open without consent the
 * privacy dialog (agreeing saves consent, then [doAfterRequestPrivacy]); then, if a launch
 * permission is missing, the permission dialog (grant asks the system, reject goes on without);
 * then the delay loader's doLoad and [doAfterRequestPermission].
 */
abstract class CommonLauncherFragmentBase : Fragment() {

    abstract fun doAfterRequestPermission()
    abstract fun isFirstOpen(): Boolean
    abstract fun getDelayLoader(): IDelayLoader?
    abstract fun getUIHelper(): CommonLauncherActivityUIHelperBase?
    abstract fun doAfterRequestPrivacy()
    abstract fun getLaunchPermissions(): List<String>?

    private var started = false

    override fun onResume() {
        super.onResume()
        // onResume runs again when the user comes back from the system permission screen or
        // returns to the app, so started keeps the flow to one run per fragment instance.
        if (started) return
        started = true
        LaunchLogger.log("launcher start")
        val helper = getUIHelper()
        // The privacy dialog needs all three: a first open, no stored consent and a helper to show
        // it.
        if (isFirstOpen() && !PrivacyUtils.isPrivacy() && helper != null) {
            helper.showPrivacyDialog(object : OnGrantedClickListener {
                override fun onClick() {
                    PrivacyUtils.setPrivacy(true)
                    doAfterRequestPrivacy()
                    requestPermission(helper)
                }
            })
        } else {
            // Paths that skip the dialog still record consent, so isPrivacy reads true from here
            // on.
            PrivacyUtils.setPrivacy(true)
            requestPermission(helper)
        }
    }

    private fun requestPermission(helper: CommonLauncherActivityUIHelperBase?) {
        val permissions = getLaunchPermissions().orEmpty()
        // When no permissions are asked for, all are already granted, or there is no helper to
        // show the dialog, the launch finishes at once.
        if (permissions.isEmpty() || XXPermissions.isGranted(requireContext(), *permissions.toTypedArray()) || helper == null) {
            finishLaunch()
            return
        }
        helper.showFirstLoadPermissionDialog({
            XXPermissions.with(requireActivity()).permission(*permissions.toTypedArray())
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                        if (allGranted) finishLaunch()
                    }

                    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                        finishLaunch()
                    }
                })
        }, View.OnClickListener { finishLaunch() })
    }

    private fun finishLaunch() {
        LaunchLogger.log("launcher done")
        getDelayLoader()?.doLoad()
        doAfterRequestPermission()
    }
}
