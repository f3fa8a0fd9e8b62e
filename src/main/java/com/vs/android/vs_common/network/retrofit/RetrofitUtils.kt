/*
 * Adds converter factories to the front of Retrofit's converter list, either on a built Retrofit
 * or on its Builder. The Retrofit variants copy into newBuilder() and return a fresh instance,
 * leaving the receiver as it was. The Builder variants change the builder in place and return it
 * for chaining.
 */
package com.vs.android.vs_common.network.retrofit

import com.squareup.moshi.Moshi
import com.vs.android.vs_common.network.retrofit.converter.AbsManualApiConverter
import com.vs.android.vs_common.network.retrofit.converter.AbsManualApiConverterFactory
import com.vs.android.vs_common.network.retrofit.converter.ErrorCodeHandler
import com.vs.android.vs_common.network.retrofit.converter.MoshiDecodeConverterFactory
import com.vs.android.vs_common.network.retrofit.encrpty.IEncryptDecoder

import java.lang.reflect.Type

import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.Retrofit

fun Retrofit.addCustomFactory(factory: Converter.Factory): Retrofit {
    return newBuilder().addCustomFactory(factory).build()
}

fun Retrofit.Builder.addCustomFactory(factory: Converter.Factory): Retrofit.Builder {
    return this.apply {
        // Index 0 puts this factory ahead of every factory added earlier, and each later call
        // takes the front place from it.
        converterFactories().add(0, factory)
    }
}

fun Retrofit.addMoshi(
    decoder: IEncryptDecoder,
    moshi: Moshi,
    handler: ErrorCodeHandler
): Retrofit {
    return newBuilder().addMoshi(decoder, moshi, handler).build()
}

fun Retrofit.Builder.addMoshi(
    decoder: IEncryptDecoder,
    moshi: Moshi,
    handler: ErrorCodeHandler
): Retrofit.Builder {
    return this.apply {
        converterFactories()
            .add(0, MoshiDecodeConverterFactory(decoder, moshi, handler))
    }
}

fun <T> Retrofit.addCustomApiConverter(
    converter: AbsManualApiConverter<T>
): Retrofit {
    return newBuilder().addCustomApiConverter(converter).build()
}

fun <T> Retrofit.Builder.addCustomApiConverter(
    converter: AbsManualApiConverter<T>
): Retrofit.Builder {
    return this.apply {
        converterFactories()
            .add(0, object : AbsManualApiConverterFactory<T>(converter.decoder) {
                override fun responseBodyConverter(
                    type: Type, annotations: Array<out Annotation>,
                    converterName: String,
                    retrofit: Retrofit
                ): Converter<ResponseBody, ApiResult<T>> {
                    // Only the name that the converter reports is served; any other name throws a
                    // RuntimeException rather than returning a converter.
                    if (converter.responseConvert() == converterName) {
                        return converter
                    }
                    throw RuntimeException("$converterName not equal $converter.responseConvert()")
                }
            })
    }
}
