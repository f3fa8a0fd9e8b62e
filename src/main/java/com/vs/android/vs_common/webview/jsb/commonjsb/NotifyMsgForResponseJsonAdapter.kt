/*
 * Converts NotifyMsgForResponse to and from a JSON object with two required, non-null strings,
 * "msg" and "uuid". fromJson matches each key against the options table and reads matched values
 * through one shared String adapter. It skips unknown keys and checks that both keys were seen
 * only after the object closes. toJson writes both keys in a fixed order and rejects a null value.
 */
package com.vs.android.vs_common.webview.jsb.commonjsb

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NotifyMsgForResponseJsonAdapter(moshi: Moshi) : JsonAdapter<NotifyMsgForResponse>() {

  /**
   * Indexes 0 and 1 here are the branch numbers in fromJson, so the two must stay in the same
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("msg", "uuid")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "msg")

  /**
   * 42 is the exact length of "GeneratedJsonAdapter(NotifyMsgForResponse)": 21 + 20 + 1.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("NotifyMsgForResponse").append(')') }

  public override fun fromJson(reader: JsonReader): NotifyMsgForResponse {
    var msg: String? = null
    var uuid: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> msg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msg", "msg", reader)
        1 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Input {"msg":"a"} reaches this point with uuid still null and throws missingProperty; a
    // repeated key keeps its last value.
    return NotifyMsgForResponse(
        msg = msg ?: throw Util.missingProperty("msg", "msg", reader),
        uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NotifyMsgForResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("msg")
    stringAdapter.toJson(writer, value_.msg)
    writer.name("uuid")
    stringAdapter.toJson(writer, value_.uuid)
    writer.endObject()
  }
}
