package com.vs.tibet.selfdrivingtour.router

import android.net.Uri
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

object RouterHelper {

    fun getUri(pathes: List<String>): Uri {
        val builder = Uri.Builder().scheme(RouterConst.BASE.VS_SCHEME).authority(RouterConst.BASE.VS_HOST)
        for (path in pathes) {
            // 去掉前置的/，appendEncodedPath 会自行补上分隔符
            val realPath = if (path.startsWith("/")) path.replaceFirst("/", "") else path

            builder.appendEncodedPath(realPath)
        }
        return builder.build()
    }

    fun getUriWithParam(paths: List<String>, params: Map<String, String?>): Uri {
        val builder = Uri.Builder().scheme(RouterConst.BASE.VS_SCHEME).authority(RouterConst.BASE.VS_HOST)
        for (path in paths) {
            builder.appendEncodedPath(path)
        }
        for (param in params) {
            // Entries with a null value are left out of the query.
            param.value?.also {
                builder.appendQueryParameter(param.key, it)
            }
        }
        return builder.build()
    }

    fun getUri(vararg pathes: String): Uri {
        return getUri(pathes.toList())
    }

    fun getHostAndPath(path: String): String {
        // Escapes everything except unreserved characters and "/", so "a b/c" gives
        // "czhost/a%20b/c".
        return RouterConst.BASE.VS_HOST + "/" + Uri.encode(path, "/")
    }

    @Throws(UnsupportedEncodingException::class)
    fun tranHttpToRouteScheme(httpUrl: String): String {
        return "${RouterConst.PATH.WEBVIEW_ACTIVITY}?${"url" +  "=" + URLEncoder.encode(httpUrl, "UTF-8")}"
    }
}
