/*
 * A base activity that, only in debug builds, binds its lifecycle to the SensorManagerHelper
 * singleton created from the host application. Release builds add nothing beyond VSBaseActivity.
 */
package com.vs.tibet.selfdrivingtour.base

import android.os.Bundle

import com.vs.android.vs_common.base.VSBaseActivity
import com.vs.android.vs_common.common.HostApplication
import com.vs.android.vs_common.utils.AppUtils
import com.vs.tibet.selfdrivingtour.debug.SensorManagerHelper

abstract class VSCZXBaseActivity : VSBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (AppUtils.isAppDebug()) {
            SensorManagerHelper.getInstance(HostApplication.getInstance())
                    .combindLifeCycleOwner(this)
        }
    }
}
