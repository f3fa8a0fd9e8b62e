/*
 * Sends splash-flow messages on to the shared LaunchLogger.
 */
package com.vs.tibet.selfdrivingtour.splash

import com.vs.android.vs_common.framework.launcher.LaunchLogger

internal object SplashLogger {
    fun log(log: String) {
        LaunchLogger.log(log)
    }
}
