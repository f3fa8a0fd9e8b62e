/*
 * Converts NotifyMsg to and from a JSON object with one required, non-null string key, "msg".
 * fromJson ignores any other key and throws if "msg" is JSON null or absent. toJson writes just
 * that key and rejects a null value.
 */
package com.vs.android.vs_common.webview.jsb.commonjsb

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NotifyMsgJsonAdapter(moshi: Moshi) : JsonAdapter<NotifyMsg>() {

  private val options: JsonReader.Options = JsonReader.Options.of("msg")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "msg")

  /**
   * 31 is the exact length of "GeneratedJsonAdapter(NotifyMsg)": 21 + 9 + 1.
   */
  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("NotifyMsg").append(')') }

  public override fun fromJson(reader: JsonReader): NotifyMsg {
    var msg: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> msg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msg", "msg", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty object {} reaches this point with msg still null and throws missingProperty; a
    // repeated "msg" keeps the last value read.
    return NotifyMsg(
        msg = msg ?: throw Util.missingProperty("msg", "msg", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NotifyMsg?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("msg")
    stringAdapter.toJson(writer, value_.msg)
    writer.endObject()
  }
}
