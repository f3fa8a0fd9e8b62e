/*
 * Converts ToastParams to and from JSON and lets absent keys fall back to the data class defaults.
 * fromJson records in a bit mask which keys it read. When both keys were read, it calls the normal
 * constructor. Otherwise it calls the synthetic defaults constructor, found once by reflection and
 * cached, which fills in defaults for every key whose bit is still set.
 */
package com.vs.android.vs_common.webview.jsb.commonjsb

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ToastParamsJsonAdapter(moshi: Moshi) : JsonAdapter<ToastParams>() {

  /**
   * Volatile so that a constructor cached by one thread is visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<ToastParams>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("type", "msg")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "type")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "msg")

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ToastParams").append(')') }

  public override fun fromJson(reader: JsonReader): ToastParams {
    var type: String? = null
    var msg: String? = null
    // Starts with all bits set; reading "type" clears bit 0 and reading "msg" clears bit 1, and a
    // bit still set means the default is used.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null is kept as null instead of being replaced by the "" default,
          // because the bit is still cleared.
          type = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          msg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msg", "msg", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is -1 with bits 0 and 1 cleared. For {"msg":"hi"}, mask0 is 0xfffffffe, so bit 0
    // stays set and type becomes "".
    return if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ToastParams(
          type = type,
          msg = msg as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ToastParams> = this.constructorRef ?:
          ToastParams::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      localConstructor.newInstance(
          type,
          msg,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: ToastParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("msg")
    stringAdapter.toJson(writer, value_.msg)
    writer.endObject()
  }
}
