/*
 * Moshi adapter that reads and writes BottomSheetDialogJSBCallback as an object with the keys
 * isCancel and index. The constructor builds a boolean adapter and an int adapter from the given
 * Moshi once, and fromJson and toJson pass each field's value through them. Reading accepts the
 * keys in any order and fails on a null or absent field.
 */
package com.vs.android.vs_common.webview.jsb.commonjsb

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BottomSheetDialogJSBCallbackJsonAdapter(moshi: Moshi) :
    JsonAdapter<BottomSheetDialogJSBCallback>() {
    /**
     * selectName returns the position of a key in this list: 0 for isCancel, 1 for index and -1
     * for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isCancel", "index")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isCancel")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "index")

    override fun toString(): String {
        val sb = StringBuilder(50)
        sb.append("GeneratedJsonAdapter(").append("BottomSheetDialogJSBCallback").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): BottomSheetDialogJSBCallback {
        var isCancel: Boolean? = null
        var index: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for this field throws instead of being stored.
                    isCancel =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "isCancel", "isCancel", reader
                        )
                }
                1 -> index = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "index", "index", reader
                )
            }
        }
        reader.endObject()
        // A key that never appeared throws a missing-property error. If a key appears twice, the
        // last value is kept.
        return BottomSheetDialogJSBCallback(
            isCancel = isCancel ?: throw Util.missingProperty("isCancel", "isCancel", reader),
            index = index ?: throw Util.missingProperty("index", "index", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BottomSheetDialogJSBCallback?) {
        // A null value throws here; callers that need null output must wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isCancel")
        booleanAdapter.toJson(writer, value_.isCancel)
        writer.name("index")
        intAdapter.toJson(writer, value_.index)
        writer.endObject()
    }
}
