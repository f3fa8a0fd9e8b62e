/*
 * Builds HTTPS addresses from three domain fields: the current app domain, an optional root domain
 * and an API domain. Subclasses pick the environment in initDomain, which the base constructor
 * calls, so the fields are set before any getter is used. URL builders such as getApiUrl and
 * getHttpsDomain read mAppDomain on each call, so a later setDomain or changeDomain takes effect
 * in the next URL built. Host checks compare a given host against these fields or against the
 * subclass's root domain.
 */
package com.vs.android.vs_common.network.domain;

import android.text.TextUtils;
import android.util.Log;

import java.util.Collections;
import java.util.List;

/**
 * 域名管理抽象类
 *
 */

public abstract class AbsDomainConfig {
    
    private static final String TAG = "AbsDomainConfig";
    
    /**
     * 当前App域名
     */
    protected String mAppDomain;
    
    protected String mRootDomain;
    protected String mAPIDomain;
    
    /**
     * initDomain runs here, before the subclass's own field initializers and constructor body have
     * run, so it must not rely on subclass fields.
     */
    protected AbsDomainConfig() {
        initDomain();
    }
    
    /**
     * 子类实现决定该域名请求何种域名环境服务接口，子类可以参考已有方法实现
     */
    public abstract void initDomain();

    /**
     * 获取API 接口请求基础地址，调用此方法默认为API模块
     *
     * @param path 相对路径
     * @return baseUrl + api
     *
     */
    public String getApiUrl(String path) {
        String baseUrl = createApiUrl(path);
        log(baseUrl);
        return baseUrl;
    }

    protected String createApiUrl(String path) {
        return getApiScheme() + mAppDomain + "/" + getApiRootPath() + path;
    }

    public String getAppDomain() {
        return mAppDomain;
    }

    /**
     * 额外的域名地址
     */
    public List<String> getExtraAppDomain() {
        return Collections.emptyList();
    }
    
    /**
     * Falls back to the app domain when no root domain is set, whether it is null or empty.
     */
    public String getRootDomain() {
        if (TextUtils.isEmpty(mRootDomain)) {
            return mAppDomain;
        }
        
        return mRootDomain;
    }
    
    /**
     * Replaces only the app domain; the root and API domains keep their values.
     */
    public void setDomain(String domain) {
        mAppDomain = domain;
    }
    
    /**
     * 切换域名
     */
    public abstract void changeDomain(String domain);

    /**
     * 初始化的域名
     */
    public abstract String getAppReleaseDomain();

    /**
     * 是否是线上环境
     */
    public abstract boolean isOnlineDomain();

    /**
     * 主站的域名
     * <p>
     * eg:  "****.****.com"
     */
    public abstract String getAppRootDomain();

    /**
     * Goes through getAppDomain rather than the field, so a subclass override of that getter
     * changes this result too.
     */
    public String getHttpsDomain() {
        return getApiScheme() + getAppDomain();
    }
    
    
    private String getApiScheme() {
        return "https://";
    }
    
    private String getApiRootPath() {
        return "api";
    }
    
    public String getAPIDomain() {
        return mAPIDomain;
    }

    @Override
    public String toString() {
        // Calls the subclass's getAppReleaseDomain, so printing the object before the subclass is
        // ready can fail.
        return "AbsDomainConfig{\n" +
                "mReleaseDomain='" + getAppReleaseDomain() + '\n' +
                "mAppDomain='" + mAppDomain + '\n' +
                "mRootDomain='" + mRootDomain + '\n' +
                "mAPIDomain='" + mAPIDomain + '\n' +
                '}';
    }
    
    /**
     * 测试环境下获取地址
     */
    public String getTestRootDomain() {
        return getAppDomain();
    }

    
    protected void log(String msg) {
        Log.d(TAG, msg);
    }

    /**
     * 是否是当前app中的子域名
     * eg: app.com   ==>  other.app.com,
     */
    public boolean isSubDomainFromRoot(String tmpDomain) {
        if (TextUtils.isEmpty(tmpDomain)) {
            return false;
        }

        // With root "app.com", "app.com" and "other.app.com" match, but "myapp.com" does not,
        // since a dot boundary is required.
        String rootDomain = getAppRootDomain();
        return tmpDomain.equals(rootDomain) || tmpDomain.endsWith("." + rootDomain);
    }

    /**
     * The check ignores case, unlike isSubDomainFromRoot; both mAppDomain and mAPIDomain must be
     * non-null here, or a non-empty input throws.
     */
    public boolean isApiOrAppDomain(String domain) {
        if (TextUtils.isEmpty(domain)) {
            return false;
        }

        return mAppDomain.equalsIgnoreCase(domain) || mAPIDomain.equalsIgnoreCase(domain);
    }

    /**
     * 获取{@link #mAPIDomain}的有效baseUrl
     * @return APIDomain基于当前域名的baseUrl值
     */
    public String getApiBaseUrl() {
        return getApiScheme() + mAPIDomain;
    }
    
}
