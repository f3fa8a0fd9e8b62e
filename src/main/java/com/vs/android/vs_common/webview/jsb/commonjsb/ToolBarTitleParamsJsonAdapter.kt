/*
 * Converts ToolBarTitleParams to and from JSON objects with "title" and "menuTitle" keys, ignoring
 * any other key. fromJson records in mask0 the keys it met and builds the object directly only
 * when both appeared. Otherwise it calls the Kotlin default-argument constructor, looked up once
 * by reflection and cached, so absent keys take the class's "" defaults. toJson writes both names,
 * and whether a null value is emitted follows the writer's serializeNulls setting.
 */
package com.vs.android.vs_common.webview.jsb.commonjsb

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ToolBarTitleParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ToolBarTitleParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "menuTitle")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "title")
    /**
     * Volatile so that a constructor cached by one thread is seen by others; two threads racing
     * here only repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ToolBarTitleParams>? = null
    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("ToolBarTitleParams").append(')') }
    override fun fromJson(reader: JsonReader): ToolBarTitleParams {
        var title: String? = null
        var menuTitle: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    menuTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc has bits 0 and 1 cleared, so both keys were read; {"title":"A"} leaves
        // 0xfffffffe and falls to the else branch.
        if (mask0 == 0xfffffffc.toInt()) {
            return ToolBarTitleParams(
                title = title,
                menuTitle = menuTitle)
        } else {
            val localConstructor: Constructor<ToolBarTitleParams> = this.constructorRef ?:
                    ToolBarTitleParams::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // With bit 1 still set, menuTitle takes its default "" while title keeps "A"; the
            // trailing null fills the marker parameter.
            return localConstructor.newInstance(
                title,
                menuTitle,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ToolBarTitleParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("menuTitle")
        nullableStringAdapter.toJson(writer, value_.menuTitle)
        writer.endObject()
    }
}
