/*
 * Route-building constants: BASE holds the URI scheme and host, PATH the route names, and PARAM
 * the query keys.
 */
package com.vs.tibet.selfdrivingtour.router

interface RouterConst {

    @Suppress("unused")
    object BASE {
        const val VS_SCHEME = "czapp"
        const val VS_HOST = "czhost"
    }

    @Suppress("unused")
    object PATH {
        const val WEBVIEW_ACTIVITY_WITH_PATH = "/openWebView"
        const val WEBVIEW_ACTIVITY = "openWebView"
        const val SPLASH = "splash" // 启动页

        // main
        const val MAIN = "main" // main
        const val HOME = "home" // 首页
        const val MAP = "map" // 看地图
        const val COMMUNITY = "community" // 玩社区
        const val ACCOUNT_ME = "me" // 入我的
        const val DEV_TOOL_ACTIVITY = "dev" // 开发者工具
        const val HELP = "help" // 帮助

        const val LOGIN = "login" // 自驾圈登陆
        /**
         * Expands to "login?enter_from=VISITOR"; goLogin passes it to getUri as a single path
         * segment, query text included.
         */
        const val LOGIN_VISITOR = LOGIN + "?" + PARAM.LOGIN_ENTER_FROM + "=" + "VISITOR" // 自驾圈游客态
    }

    @Suppress("unused")
    object PARAM {
        const val LOGIN_ENTER_FROM = "enter_from"
    }

}
