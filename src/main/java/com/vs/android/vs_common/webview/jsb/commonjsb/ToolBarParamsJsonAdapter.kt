/*
 * Converts between a JSON object and ToolBarParams, reading only the "color" key and skipping
 * every other key. fromJson records in a bit mask which keys it saw. When every key was present,
 * it calls the constructor directly. Otherwise it uses Kotlin's default-argument constructor,
 * which is looked up once by reflection and cached in constructorRef. toJson always writes the
 * "color" name through the same nullable string adapter.
 */
package com.vs.android.vs_common.webview.jsb.commonjsb

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ToolBarParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ToolBarParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("color")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "color")
    @Volatile
    private var constructorRef: Constructor<ToolBarParams>? = null
    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("ToolBarParams").append(')') }
    override fun fromJson(reader: JsonReader): ToolBarParams {
        var color: String? = null
        // All bits start set, and reading a key clears its bit; bits still set tell the default
        // constructor which parameters take their declared defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    color = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name is skipped before
                    // its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only bit 0 cleared means "color" was present, even as an explicit null: {"color":null}
        // gives 0xfffffffe and color = null, while {} keeps -1 and takes the else branch.
        if (mask0 == 0xfffffffe.toInt()) {
            return ToolBarParams(
                color = color)
        } else {
            val localConstructor: Constructor<ToolBarParams> = this.constructorRef ?:
                    ToolBarParams::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                color,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ToolBarParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("color")
        nullableStringAdapter.toJson(writer, value_.color)
        writer.endObject()
    }
}
