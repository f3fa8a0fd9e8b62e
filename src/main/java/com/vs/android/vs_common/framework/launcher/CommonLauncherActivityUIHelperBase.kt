/*
 * Base class for launcher-screen dialogs: subclasses show the first-load permission prompt with
 * grant and reject listeners, and the privacy dialog that calls back through
 * OnGrantedClickListener.
 */
package com.vs.android.vs_common.framework.launcher

import android.app.Activity
import android.view.View

/**
 * <launch界面辅助>
 * 将Activity与UI解藕
 */
abstract class CommonLauncherActivityUIHelperBase(protected val mActivity: Activity) {

    /**
     * 首次加载显示权限提示框
     */
    abstract fun showFirstLoadPermissionDialog(
        grantListener: View.OnClickListener,
        rejectListener: View.OnClickListener
    )

    abstract fun showPrivacyDialog(listener: OnGrantedClickListener)
}
