/*
 * Turns an encrypted response body into text: decode reads all bytes, lets decodeData decode them
 * in place and return the valid length, then builds a string from that prefix in the body's
 * charset.
 */
package com.vs.android.vs_common.network.retrofit.encrpty

import com.vs.android.vs_common.network.CommonNetworkIOException
import java.nio.charset.Charset
import okhttp3.ResponseBody

interface IEncryptDecoder {
    fun decodeData(encryptData: ByteArray): Int
    fun decode(body: ResponseBody): String {
        body.use {
            val bytes = it.bytes()
            val charset = it.contentType()?.charset() ?: Charset.defaultCharset()
            val decodeSize = decodeData(bytes)
            // A negative size means decoding failed; use still closes the body.
            if (decodeSize < 0) {
                throw CommonNetworkIOException("deserialdata fail")
            }
            return String(bytes, 0, decodeSize, charset)
        }
    }
}
