package com.vs.android.vs_common.network.cookie;

/**
 * Names of the login cookies: the user cookie, and the guest cookie used when it is absent.
 */
public class CookieConst {
    /**
     * 1、Native调用获取登录CK接口。2、H5调用获取登录CK接口
     */
    public static final String LoginCookieName = "USER_U";

    /**
     * 3、Native和H5两个入口都获取不到登录的CK时，调用游客单签
     */
    public static final String LoginCookieAnonimousName = "USER_A";
}
