package com.vs.android.vs_common.framework.launcher

/**
 * 当隐私协议授权后，Launcher就会加载该接口中的实现类，开始做初始化
 */
interface IDelayLoader {
    /**
     * 开始加载
     */
    fun doLoad()
}
