/*
 * One lazily built instance serves every caller through getInstance. The host hands it a base
 * context through attachBaseContext; only the first call takes effect, since the base context is
 * set afterwards. Process and theme colour stay 1 and 0 until the host sets them.
 */
package com.vs.android.vs_common.common

import android.app.Application
import android.content.Context

/**
 * The library's view of the host app: a context over the host Application's base context (set by
 * the host in its attachBaseContext), with the process type and theme colour the host reports.
 */
class HostApplication private constructor() : Application() {

    private var mProcess: Int = 1
    private var mThemeColor: Int = 0

    public override fun attachBaseContext(base: Context) {
        if (baseContext == null) super.attachBaseContext(base)
    }

    fun setProcess(process: Int) {
        mProcess = process
    }

    fun getProcess(): Int = mProcess

    fun setThemeColor(color: Int) {
        mThemeColor = color
    }

    fun getThemeColor(): Int = mThemeColor

    companion object {
        private val INSTANCE by lazy { HostApplication() }

        @JvmStatic
        fun getInstance(): HostApplication = INSTANCE
    }
}
