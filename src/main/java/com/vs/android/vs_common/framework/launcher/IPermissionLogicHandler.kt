package com.vs.android.vs_common.framework.launcher

/**
 * 所有的顺序为
 * [isFirstOpen] ->
 *   (首次登录) [doAfterRequestPermission] || (非首次登录) [doAfterRequestPrivacy]
 *
 */
interface IPermissionLogicHandler {
    /**
     * 是否是首次打开App
     * 如果是，需要进行首次的隐私协议声明
     */
    fun isFirstOpen(): Boolean

    /**
     * 获取需要请求的权限列表
     * 默认不请求权限
     */
    fun getLaunchPermissions(): List<String>? = null

    /**
     * Null means there is no loader to run. CommonLauncherDelegator passes this value through
     * unchanged.
     */
    fun getDelayLoader(): IDelayLoader?

    /**
     * 显示隐私协议页面相关配置
     * 如果是自定义UI风格的隐私协议提示框，使用该辅助接口处理
     */
    fun getUIHelper(): CommonLauncherActivityUIHelperBase? = null

    /**
     * 首次进入App时的界面显示处理
     */
    fun doAfterRequestPrivacy() {}

    /**
     * 在申请完权限后的处理逻辑
     * 建议在此时调用[IDelayLoader.doLoad]加载器逻辑
     */
    fun doAfterRequestPermission()
}
