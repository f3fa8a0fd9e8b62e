/*
 * Sends launcher trace messages to Timber at debug level.
 */
package com.vs.android.vs_common.framework.launcher

import timber.log.Timber

object LaunchLogger {
    fun log(log: String) {
        Timber.d(log)
    }
}
