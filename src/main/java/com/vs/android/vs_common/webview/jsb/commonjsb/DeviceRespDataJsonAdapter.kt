/*
 * Converts between DeviceRespData and a JSON object with eight fixed keys, using one Int adapter
 * and one String adapter from the given Moshi. fromJson matches each key by its index in options,
 * throws on an explicit null, skips unknown keys, and after the object closes throws for any key
 * that never appeared. toJson refuses a null value and always writes all eight keys in the same
 * order as options.
 */
package com.vs.android.vs_common.webview.jsb.commonjsb

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeviceRespDataJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceRespData>() {
  /**
   * The index of each name here is the branch number in fromJson's when, so reordering this list
   * means reordering those branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("width", "height",
      "model", "osver", "statusBarHeight", "navigatorBarHeight", "appVersion", "appBuild")

  /**
   * Shared by all five Int properties, while stringAdapter serves the three String properties.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "width")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "model")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("DeviceRespData").append(')') }

  override fun fromJson(reader: JsonReader): DeviceRespData {
    // Each local starts null so that "key absent" can be detected after the loop; if a key appears
    // twice, the later value overwrites the earlier one.
    var width: Int? = null
    var height: Int? = null
    var model: String? = null
    var osver: String? = null
    var statusBarHeight: Int? = null
    var navigatorBarHeight: Int? = null
    var appVersion: String? = null
    var appBuild: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A present key with a JSON null value fails here with unexpectedNull rather than being
        // left unset.
        0 -> width = intAdapter.fromJson(reader)  ?: throw Util.unexpectedNull("width", "width",
            reader)
        1 -> height = intAdapter.fromJson(reader)  ?: throw Util.unexpectedNull("height", "height",
            reader)
        2 -> model = stringAdapter.fromJson(reader)  ?: throw Util.unexpectedNull("model", "model",
            reader)
        3 -> osver = stringAdapter.fromJson(reader)  ?: throw Util.unexpectedNull("osver", "osver",
            reader)
        4 -> statusBarHeight = intAdapter.fromJson(reader)  ?:
            throw Util.unexpectedNull("statusBarHeight", "statusBarHeight", reader)
        5 -> navigatorBarHeight = intAdapter.fromJson(reader)  ?:
            throw Util.unexpectedNull("navigatorBarHeight", "navigatorBarHeight", reader)
        6 -> appVersion = stringAdapter.fromJson(reader)  ?:
            throw Util.unexpectedNull("appVersion", "appVersion", reader)
        7 -> appBuild = intAdapter.fromJson(reader)  ?: throw Util.unexpectedNull("appBuild",
            "appBuild", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The missing-key checks run only after the whole object has been consumed.
    reader.endObject()
    // Arguments are evaluated in the order written, so for input {"width":1} the first check to
    // throw is missingProperty for "height".
    return DeviceRespData(
        width = width ?: throw Util.missingProperty("width", "width", reader),
        height = height ?: throw Util.missingProperty("height", "height", reader),
        model = model ?: throw Util.missingProperty("model", "model", reader),
        osver = osver ?: throw Util.missingProperty("osver", "osver", reader),
        statusBarHeight = statusBarHeight ?: throw Util.missingProperty("statusBarHeight",
            "statusBarHeight", reader),
        navigatorBarHeight = navigatorBarHeight ?: throw Util.missingProperty("navigatorBarHeight",
            "navigatorBarHeight", reader),
        appVersion = appVersion ?: throw Util.missingProperty("appVersion", "appVersion", reader),
        appBuild = appBuild ?: throw Util.missingProperty("appBuild", "appBuild", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DeviceRespData?) {
    if (value_ == null) {
      // Nullable values must go through the nullSafe wrapper instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("width")
    intAdapter.toJson(writer, value_.width)
    writer.name("height")
    intAdapter.toJson(writer, value_.height)
    writer.name("model")
    stringAdapter.toJson(writer, value_.model)
    writer.name("osver")
    stringAdapter.toJson(writer, value_.osver)
    writer.name("statusBarHeight")
    intAdapter.toJson(writer, value_.statusBarHeight)
    writer.name("navigatorBarHeight")
    intAdapter.toJson(writer, value_.navigatorBarHeight)
    writer.name("appVersion")
    stringAdapter.toJson(writer, value_.appVersion)
    writer.name("appBuild")
    intAdapter.toJson(writer, value_.appBuild)
    writer.endObject()
  }
}
