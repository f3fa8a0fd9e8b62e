/*
 * Launcher fragment that forwards every hook of CommonLauncherFragmentBase to an
 * IPermissionLogicHandler, which is supplied through the secondary constructor or set on mHandler
 * afterwards.
 */
package com.vs.android.vs_common.framework.launcher

/**
 * 外部传入权限申请逻辑处理器的方式实现。如果是使用继承方式的实现, 简单的重写[CommonLauncherFragmentBase]中的抽象方法完成即可
 */
class CommonLauncherDelegator(): CommonLauncherFragmentBase() {
    /**
     * With no handler set, every hook does nothing: isFirstOpen reports false and the getters
     * return null.
     */
    var mHandler: IPermissionLogicHandler? = null

    constructor(handler: IPermissionLogicHandler) : this() {
        mHandler = handler
    }

    override fun doAfterRequestPermission() {
        mHandler?.doAfterRequestPermission()
    }

    override fun isFirstOpen(): Boolean {
        return mHandler?.isFirstOpen() ?: false
    }

    override fun getDelayLoader(): IDelayLoader? {
        return mHandler?.getDelayLoader()
    }

    override fun getUIHelper(): CommonLauncherActivityUIHelperBase? {
        return mHandler?.getUIHelper()
    }

    override fun doAfterRequestPrivacy() {
        mHandler?.doAfterRequestPrivacy()
    }

    override fun getLaunchPermissions(): List<String>? {
        return mHandler?.getLaunchPermissions()
    }
}
