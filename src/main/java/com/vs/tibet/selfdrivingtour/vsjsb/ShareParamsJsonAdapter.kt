/*
 * Reads and writes ShareParams as JSON with the keys title, content and urls. fromJson tracks in a
 * bit mask which keys it has seen. If all three were present, it calls the primary constructor.
 * Otherwise it uses a defaults-aware constructor, looked up by reflection and cached. toJson
 * always writes all three keys.
 */
package com.vs.tibet.selfdrivingtour.vsjsb

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ShareParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShareParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "content", "urls")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "urls")

  /**
   * Volatile so a constructor cached by one thread is seen by others; a race only repeats the
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ShareParams>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ShareParams").append(')') }

  override fun fromJson(reader: JsonReader): ShareParams? {
    var title: String? = null
    var content: String? = null
    var urls: List<String>? = null
    // Each of the low three bits stays set until its key is read: bit 0 for title, bit 1 for
    // content, bit 2 for urls.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for title or content throws rather than falling back to the default.
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
              "content", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // Unlike the strings, urls accepts a JSON null.
          urls = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // With all three keys read, bits 0 to 2 are clear, giving 0xfffffff8. If only title was read,
    // bit 0 alone is cleared and the mask is 0xfffffffe.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters present, invoke the constructor.
      return ShareParams(
          title = title!!,
          content = content!!,
          urls = urls
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ShareParams> = this.constructorRef ?:
          ShareParams::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The bits still set tell this constructor which arguments to replace with their declared
      // defaults.
      return localConstructor.newInstance(title, content, urls, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: ShareParams?) {
    if (value_ == null) {
      // A null value throws rather than writing a JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("content")
    stringAdapter.toJson(writer, value_.content)
    writer.name("urls")
    nullableListOfStringAdapter.toJson(writer, value_.urls)
    writer.endObject()
  }
}
