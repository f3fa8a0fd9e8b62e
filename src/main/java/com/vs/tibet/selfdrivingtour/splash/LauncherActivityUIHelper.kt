/*
 * Builds the launch-time dialogs: a privacy agreement dialog that cannot be cancelled, whose
 * message holds two clickable links to H5 agreement pages, and the first-run permission dialog.
 * showPrivacyDialog is the base-class hook and passes agreement to the supplied listener;
 * disagreeing opens an H5 page and finishes the activity. showPrivacyDialogFromJSB builds the same
 * text, but agreeing calls goStartPage, which stores consent, routes to the splash page and
 * finishes the activity; disagreeing there only dismisses the dialog. Every link page opens
 * through goH5, so each resource path is resolved against the API base URL.
 */
package com.vs.tibet.selfdrivingtour.splash

import android.app.Activity
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.vs.android.vs_common.framework.launcher.CommonLauncherActivityUIHelperBase
import com.vs.android.vs_common.framework.launcher.OnGrantedClickListener
import com.vs.android.vs_common.framework.launcher.PrivacyUtils
import com.vs.android.vs_common.ui.LocalLinkMovementMethod
import com.vs.android.vs_common.ui.TextViewFixTouchConsume
import com.vs.android.vs_common.ui.span.CommonClickableSpan
import com.vs.tibet.selfdrivingtour.R
import com.vs.tibet.selfdrivingtour.router.RouterConst
import com.vs.tibet.selfdrivingtour.router.goH5
import com.vs.tibet.selfdrivingtour.router.goPage

/**
 * Keeps the Activity for string lookups, hosting the dialog and finishing; the same instance is
 * also passed to the base class.
 */
class LauncherActivityUIHelper(private val activity: Activity) : CommonLauncherActivityUIHelperBase(activity) {


    /**
     * 展示 用户隐私协议弹窗
     */
    override fun showPrivacyDialog(listener: OnGrantedClickListener) {

        // These two strings serve both as format arguments and as search keys for the link ranges
        // in the formatted message.
        val textPrivacy = activity.getString(R.string.user_agreement_content_privacy)
        val textUser = activity.getString(R.string.user_agreement_content_user)

        val messageContent = activity.getString(
                R.string.user_agreement_content,
                activity.getString(R.string.app_name),
                textPrivacy,
                textUser
        )
        // substringBefore returns the text before the first match, so its length is the match
        // index: for "Read P and U" with P as the link text, startPrivacy is 5. If the link text
        // is absent, the whole message is returned and the span end runs past the text length.
        val startPrivacy = messageContent.substringBefore(textPrivacy).length
        val startUser = messageContent.substringBefore(textUser).length

        // EXCLUSIVE_EXCLUSIVE keeps any text inserted at either edge outside the link span.
        val content = SpannableString(messageContent).apply {

            // 用户隐私协议
            setSpan(object : CommonClickableSpan() {
                override fun onClick(tv: View) {
                    // The string resource holds a path that goH5 appends to the API base URL.
                    tv.context.goH5(
                            tv.context.getString(R.string.privacy_agreement)
                    )
                }
            }, startPrivacy, startPrivacy + textPrivacy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            // 用户使用协议
            setSpan(object : CommonClickableSpan() {
                override fun onClick(tv: View) {
                    tv.context.goH5(
                            tv.context.getString(R.string.user_agreement)
                    )
                }
            }, startUser, startUser + textUser.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        MaterialDialog(activity).show {
            title(R.string.user_agreement_title)
            customView(
                    view = TextViewFixTouchConsume(context).apply {
                        setTextColor(context.resources.getColor(R.color.text_color_Secondly))
                        text = content
                        textSize = 13f
                        // 使文中的协议链接可点击
                        movementMethod = LocalLinkMovementMethod
                    },
                    scrollable = true,
                    horizontalPadding = true
            )
            // The back key and outside touches do not close the dialog, so one of the two buttons
            // must decide.
            cancelable(false)
            positiveButton(
                    R.string.user_agreement_agree,
                    click = {
                        listener.onClick()
                    })
            // Disagreeing opens the page at NOT_AGREE_H5_PATH and finishes the launcher activity;
            // the listener is never called.
            negativeButton(
                    R.string.user_agreement_not_agree,
                    click = {
                        activity.goH5(NOT_AGREE_H5_PATH)
                        activity.finish()
                    }
            )
        }
    }

    /**
     * Same message and links as showPrivacyDialog but with no listener: agreeing goes straight to
     * goStartPage.
     */
    fun showPrivacyDialogFromJSB() {

        val textPrivacy = activity.getString(R.string.user_agreement_content_privacy)
        val textUser = activity.getString(R.string.user_agreement_content_user)

        val messageContent = activity.getString(
                R.string.user_agreement_content,
                activity.getString(R.string.app_name),
                textPrivacy,
                textUser
        )
        // Same index lookup as in showPrivacyDialog, so both link texts must appear in the
        // message.
        val startPrivacy = messageContent.substringBefore(textPrivacy).length
        val startUser = messageContent.substringBefore(textUser).length

        val content = SpannableString(messageContent).apply {

            // 用户隐私协议
            setSpan(object : CommonClickableSpan() {
                override fun onClick(tv: View) {
                    tv.context.goH5(
                            tv.context.getString(R.string.privacy_agreement)
                    )
                }
            }, startPrivacy, startPrivacy + textPrivacy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            // 用户使用协议
            setSpan(object : CommonClickableSpan() {
                override fun onClick(tv: View) {
                    tv.context.goH5(
                            tv.context.getString(R.string.user_agreement)
                    )
                }
            }, startUser, startUser + textUser.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        MaterialDialog(activity).show {
            title(R.string.user_agreement_title)
            customView(
                    view = TextViewFixTouchConsume(context).apply {
                        setTextColor(context.resources.getColor(R.color.text_color_Secondly))
                        text = content
                        textSize = 13f
                        // 使文中的协议链接可点击
                        movementMethod = LocalLinkMovementMethod
                    },
                    scrollable = true,
                    horizontalPadding = true
            )
            cancelable(false)
            positiveButton(
                    R.string.user_agreement_agree,
                    click = {
                        goStartPage()
                    }
            )
            // Here disagreeing only closes the dialog and leaves the current activity running.
            negativeButton(
                    R.string.user_agreement_not_agree,
                    click = {
                        it.dismiss()
                    }
            )
        }
    }


    /**
     * 首次展示权限弹窗
     */
    override fun showFirstLoadPermissionDialog(grantListener: View.OnClickListener, rejectListener: View.OnClickListener) {
        // Uses the base class's mActivity; "App" fills the format argument of the title.
        PermissionDialog.Builder()
                .context(mActivity)
                .title(mActivity.getString(R.string.permission_permissionRequestTitle, "App"))
                .subTitle(mActivity.getString(R.string.onFirstStartPermissionRationale))
                .permissionRejectText(R.string.permission_permissionReject)
                .onPermissionGrantListener(grantListener)
                .onPermissionRejectListener(rejectListener)
                .build()
                .show()
    }

    /**
     * Consent is stored before the splash route starts, and the activity then finishes so it
     * leaves the back stack.
     */
    fun goStartPage(){
        PrivacyUtils.setPrivacy(true)
        activity.goPage(RouterConst.PATH.SPLASH)
        activity.finish()
    }

    companion object {
        /**
         * Resource path that goH5 appends to the API base URL when the user disagrees.
         */
        private const val NOT_AGREE_H5_PATH =
                "/448e1d75a113faaf2a4151f62b9e3c0eb4cc480b/index.html?statusBarStyle=1&hideNavigationBar=true"
    }
}
