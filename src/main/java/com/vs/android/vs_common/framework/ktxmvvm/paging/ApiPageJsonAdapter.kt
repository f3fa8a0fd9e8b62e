/*
 * Reads and writes ApiPage as a JSON object with Moshi. fromJson walks the object's keys and
 * tracks in a bitmask which defaulted constructor parameters were found. It then calls the plain
 * constructor or a reflectively found defaults constructor. recordCount is assigned after
 * construction. toJson writes all four fields.
 */
package com.vs.android.vs_common.framework.ktxmvvm.paging

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ApiPageJsonAdapter(moshi: Moshi) : JsonAdapter<ApiPage>() {
  /**
   * The order of these names fixes the indices that selectName returns in fromJson's when
   * branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("size", "cursor", "more",
      "recordCount")

  private val intAdapter: JsonAdapter<kotlin.Int> = moshi.adapter(kotlin.Int::class.java, emptySet(),
      "size")

  private val stringAdapter: JsonAdapter<kotlin.String> =
      moshi.adapter(kotlin.String::class.java, emptySet(), "cursor")

  private val booleanAdapter: JsonAdapter<kotlin.Boolean> =
      moshi.adapter(kotlin.Boolean::class.java, emptySet(), "more")

  private val nullableIntAdapter: JsonAdapter<kotlin.Int?> =
      moshi.adapter(kotlin.Int::class.javaObjectType, emptySet(), "recordCount")

  @Volatile
  private var constructorRef: Constructor<ApiPage>? = null

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("ApiPage").append(')') }

  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): ApiPage {
    // These starting values reach the defaults constructor only when their mask bit is cleared.
    // Otherwise that constructor substitutes the declared defaults.
    var size: kotlin.Int? = 0
    var cursor: kotlin.String? = null
    var more: kotlin.Boolean? = false
    var recordCount: kotlin.Int? = null
    // Every bit starts set, and a set bit means "use the default". Bit 0 is size and bit 2 is
    // more. Bit 1 is cursor, which has no default, so it is never cleared.
    var mask0 = -1
    var recordCountIsSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            size = intAdapter.fromJson(reader)
            // An explicit JSON null is rejected here. A missing key only keeps the mask bit set.
            if (size == null) throw Util.unexpectedNull("size", "size", reader)
            mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
            cursor = stringAdapter.fromJson(reader)
            if (cursor == null) throw Util.unexpectedNull("cursor", "cursor", reader)
        }
        2 -> {
            more = booleanAdapter.fromJson(reader)
            if (more == null) throw Util.unexpectedNull("more", "more", reader)
            mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
            recordCount = nullableIntAdapter.fromJson(reader)
            // The flag separates an absent key, which keeps the property's initial 0, from an
            // explicit null, which is stored as null.
            recordCountIsSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing bits 0 and 2 from -1 gives 0xfffffffa. If the JSON lacks "more", the mask is
    // 0xfffffffb, so this branch is skipped and the defaults constructor uses more = false.
    if (mask0 == 0xfffffffa.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ApiPage(
          size = size!!,
          cursor = cursor ?: throw Util.missingProperty("cursor", "cursor", reader),
          more = more!!
      ).also {
        // recordCount is not a constructor parameter, so it can only be applied after the object
        // is built.
        if (recordCountIsSet) it.recordCount = recordCount
      }
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          ApiPage::class.java.getDeclaredConstructor(kotlin.Int::class.javaPrimitiveType,
          kotlin.String::class.java, kotlin.Boolean::class.javaPrimitiveType,
          kotlin.Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // A missing cursor throws here on both paths, before any object is created.
      return localConstructor.newInstance(
          size,
          cursor ?: throw Util.missingProperty("cursor", "cursor", reader),
          more,
          mask0, // $mask
          null // DefaultConstructorMarker
      ).also {
        if (recordCountIsSet) it.recordCount = recordCount
      }
    }
  }

  /**
   * A null value throws, so callers must wrap the adapter with nullSafe() to write null. Unlike
   * ApiPage.toString, this writes recordCount.
   */
  override fun toJson(writer: JsonWriter, value_: ApiPage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("size")
    intAdapter.toJson(writer, value_.size)
    writer.name("cursor")
    stringAdapter.toJson(writer, value_.cursor)
    writer.name("more")
    booleanAdapter.toJson(writer, value_.more)
    writer.name("recordCount")
    nullableIntAdapter.toJson(writer, value_.recordCount)
    writer.endObject()
  }
}
