/*
 * A JsModule whose only behavior is registering under the name requestNative.
 */
package com.vs.tibet.selfdrivingtour.vsjsb

import com.apkfuns.jsbridge.module.JsModule

class RequestNativeModule : JsModule() {

    override fun getModuleName(): String {
        return "requestNative";
    }

}
