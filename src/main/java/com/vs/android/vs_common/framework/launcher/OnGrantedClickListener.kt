/*
 * Single-method callback given to showPrivacyDialog and invoked through onClick.
 */
package com.vs.android.vs_common.framework.launcher

/**
 * 隐私协议点击接口
 */
interface OnGrantedClickListener {
    fun onClick()
}
