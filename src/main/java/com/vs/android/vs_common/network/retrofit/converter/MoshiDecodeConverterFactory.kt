/*
 * Builds Retrofit converters that pass each response body through the decoder before Moshi parses
 * it. Request bodies go unchanged to a stock MoshiConverterFactory that shares the same Moshi. A
 * parsed ApiResult whose code is not 200 goes to the handler's onProcessCode, together with the
 * decoded JSON text, when the handler lists that code.
 */
package com.vs.android.vs_common.network.retrofit.converter

import android.util.Log
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.vs.android.vs_common.network.CommonNetworkIOException
import com.vs.android.vs_common.network.retrofit.ApiResult
import com.vs.android.vs_common.network.retrofit.adapter.getBaseMoshi
import com.vs.android.vs_common.network.retrofit.encrpty.IEncryptDecoder
import com.vs.android.vs_common.network.retrofit.encrpty.NoEncryptDecoder
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okio.ByteString.Companion.decodeHex
import okio.buffer
import okio.source
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.io.IOException
import java.lang.reflect.Type

class MoshiDecodeConverterFactory(
    var decoder: IEncryptDecoder = NoEncryptDecoder(),
    val moshi: Moshi = getBaseMoshi(),
    val handler: ErrorCodeHandler?
) : Converter.Factory() {

    val factory: MoshiConverterFactory = MoshiConverterFactory.create(moshi)
    /**
     * Unlike the other factories here, this one never returns null, so it claims every response
     * type and no factory registered after it is consulted for responses.
     */
    override fun responseBodyConverter(
        type: Type?,
        annotations: Array<out Annotation>?,
        retrofit: Retrofit?
    ): Converter<ResponseBody, Any> {
        // Because decoder is a var, a converter already built keeps whichever decoder was set when
        // it was created.
        val adapter: JsonAdapter<Any> = moshi.adapter(type!!, Util.jsonAnnotations(annotations!!))
        return MoshiDecoderConverter(adapter, decoder)

    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        return factory.requestBodyConverter(type,parameterAnnotations,methodAnnotations,retrofit)
    }

    inner class MoshiDecoderConverter(
        private val adapter: JsonAdapter<Any>,
        private val decoder: IEncryptDecoder
    ) : Converter<ResponseBody, Any> {
        @Throws(IOException::class)
        override fun convert(value: ResponseBody): Any {
            val json = decoder.decode(value)
            return convertResponse(json,value)
        }

        @Throws(IOException::class)
        fun convertResponse(json: String,value: ResponseBody): Any {
            val source = json.toByteArray().inputStream().source().buffer()
            // use closes the original response body once parsing ends, whether it succeeds or
            // throws.
            return value.use {
                if (source.rangeEquals(0, UTF8_BOM)) {
                    source.skip(UTF8_BOM.size.toLong())
                }
                val reader = JsonReader.of(source)
                val result = adapter.fromJson(reader)
                // For a body such as {"a":1} {"b":2}, the adapter stops after the first object, so
                // this check throws.
                if (reader.peek() != JsonReader.Token.END_DOCUMENT) {
                    throw CommonNetworkIOException(JsonDataException("JSON document was not fully consumed."))
                }
                if (result == null) {
                    throw CommonNetworkIOException(JsonDataException("JSON DATA NULL"))
                }
                if (result is ApiResult<*>) {
                    if (result.code != 200) {
                        if(handler != null) {
                            // Only non-200 results reach this check. For example, code 301
                            // triggers onProcessCode only if myCareErrorCode contains 301.
                            if (handler.myCareErrorCode().contains(result.code))
                                handler.onProcessCode(result, json)
                        }
                    }
                }
                Log.d("DecoderConverter",result.toString())
                result
            }
        }

        private val UTF8_BOM = "EFBBBF".decodeHex()
    }
}
