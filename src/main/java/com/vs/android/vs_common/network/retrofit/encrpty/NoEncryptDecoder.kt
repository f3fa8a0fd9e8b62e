/*
 * Pass-through decoder: decode reads the body as plain text, and decodeData reports every byte as
 * valid.
 */
package com.vs.android.vs_common.network.retrofit.encrpty

import okhttp3.ResponseBody

class NoEncryptDecoder : IEncryptDecoder {
    override fun decode(body: ResponseBody): String {
        return body.string()
    }

    override fun decodeData(encryptData: ByteArray): Int {
        return encryptData.size
    }
}
