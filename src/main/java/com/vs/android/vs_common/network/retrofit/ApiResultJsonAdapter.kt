/*
 * Reads and writes ApiResult as JSON through Moshi, using per-field adapters built once in the
 * constructor; the adapter for data comes from the single type argument. fromJson records in a
 * bitmask which of the five known keys appeared. When all five appear it calls the constructor
 * directly. Otherwise it calls the Kotlin defaults constructor by reflection, so any missing field
 * takes its declared default. toJson writes all five keys every time.
 */
package com.vs.android.vs_common.network.retrofit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.vs.android.vs_common.network.CommonNetworkIOException

import java.lang.reflect.Constructor
import java.lang.reflect.Type

class ApiResultJsonAdapter<Data>(
    moshi: Moshi,
    types: Array<Type>
) : JsonAdapter<ApiResult<Data>>() {
    init {
        // Exactly one type argument is accepted because types[0] supplies the data adapter, and
        // any other count fails while the adapter is being built.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type " +
                    "variables [Data], but received ${types.size}"
        }
    }

    /**
     * The index of each name here is the branch number used in fromJson: 0 code, 1 message, 2
     * exception, 3 httpCode, 4 data.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("code", "message", "exception", "httpCode", "data")
    /**
     * Shared by code and httpCode, and fromJson rejects a null result for either field.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")
    private val nullableCommonNetworkIOExceptionAdapter:
            JsonAdapter<CommonNetworkIOException?> =
        moshi.adapter(
            CommonNetworkIOException::class.java, emptySet(),
            "exception")
    private val nullableDataNullableAnyAdapter: JsonAdapter<Data?> =
        moshi.adapter(types[0], emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<ApiResult<Data>>? = null

    override fun fromJson(reader: JsonReader): ApiResult<Data>? {
        // Start values are placeholders. If a key never appears its mask bit stays set, and the
        // defaults constructor then uses the declared default instead.
        var code: Int? = 0
        reader.beginObject()

        // Each known key clears its own bit, from bit 0 for code to bit 4 for data, and any bit
        // left set marks a parameter to be defaulted.
        var mask1 = -1
        var message: String? = null
        var exception: CommonNetworkIOException? = null
        var httpCode: Int? = 0
        var data: Data? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra JSON fields
                    // never break parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    code = intAdapter.fromJson(reader)
                    if (code == null) {
                        throw Util.unexpectedNull("code", "code", reader)
                    }

                    // Clears bit 0. A repeated key overwrites the earlier value and leaves the
                    // mask as it was.
                    mask1 = mask1 and 0xFFFFFFFE.toInt()
                }

                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFFFFFFD.toInt()
                }

                2 -> {
                    exception = nullableCommonNetworkIOExceptionAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFFFFFFB.toInt()
                }

                3 -> {
                    httpCode = intAdapter.fromJson(reader)
                    if (httpCode == null) {
                        throw Util.unexpectedNull("httpCode", "httpCode", reader)
                    }

                    mask1 = mask1 and 0xFFFFFFF7.toInt()
                }

                4 -> {
                    data = nullableDataNullableAnyAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFFFFFEF.toInt()
                }
            }
        }
        reader.endObject()

        // Starting from -1 with all five low bits cleared gives 0xFFFFFFE0, so every argument was
        // read from the JSON.
        if (mask1 == 0xFFFFFFE0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ApiResult(
                code = code!!,
                message = message,
                exception = exception,
                httpCode = httpCode!!,
                data = data
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ApiResult<Data>> = this.constructorRef ?:
            (ApiResult::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType, String::class.java,
                CommonNetworkIOException::class.java, Int::class.javaPrimitiveType,
                Any::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ) as Constructor<ApiResult<Data>>).also { this.constructorRef = it }
            // Example: JSON holding only code and data leaves bits 1 to 3 set, so message and
            // exception become null and httpCode becomes 200.
            return localConstructor.newInstance(
                code,
                message,
                exception,
                httpCode,
                data,
                mask1,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ApiResult<Data>?) {
        // A null value is refused here rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in the same order as the options list, every key every time, even when
        // its value is null.
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value_.code)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("exception")
        nullableCommonNetworkIOExceptionAdapter.toJson(writer, value_.exception)
        writer.name("httpCode")
        intAdapter.toJson(writer, value_.httpCode)
        writer.name("data")
        nullableDataNullableAnyAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("ApiResult").append(')')
    }
}
