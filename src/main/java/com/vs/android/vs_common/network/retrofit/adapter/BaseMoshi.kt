/*
 * Builds one shared Moshi, lazily on the first getBaseMoshi call, with an explicit adapter for
 * CommonNetworkIOException placed ahead of the reflective Kotlin factory.
 */
package com.vs.android.vs_common.network.retrofit.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.vs.android.vs_common.network.CommonNetworkIOException

/** A CommonNetworkIOException travels as its message. */
private object CommonNetworkIOExceptionAdapter : JsonAdapter<CommonNetworkIOException>() {
    override fun fromJson(reader: JsonReader): CommonNetworkIOException? =
        if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else CommonNetworkIOException(reader.nextString())

    override fun toJson(writer: JsonWriter, value: CommonNetworkIOException?) {
        if (value == null) writer.nullValue() else writer.value(value.message)
    }
}

private val BASE_MOSHI: Moshi by lazy {
    Moshi.Builder().add(CommonNetworkIOException::class.java, CommonNetworkIOExceptionAdapter)
        .addLast(KotlinJsonAdapterFactory()).build()
}

/**
 * The one Moshi of the app: the @JsonClass types through their committed *JsonAdapter classes,
 * plus CommonNetworkIOException; other Kotlin classes (JSBLocationInfo, BottomSheetDialogJSBData,
 * which has no committed adapter) by reflection.
 */
fun getBaseMoshi(): Moshi = BASE_MOSHI
