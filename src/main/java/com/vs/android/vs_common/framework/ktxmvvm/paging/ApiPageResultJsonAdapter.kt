/*
 * Reads and writes ApiPageResult<T> with Moshi. The adapter for T's list is built from the single
 * type argument passed in. fromJson tracks with a bitmask whether "page" was present. If it was,
 * the plain constructor runs. If not, a reflective defaults constructor supplies
 * ApiPage.default(). toJson writes page and records through the nested adapters.
 */
package com.vs.android.vs_common.framework.ktxmvvm.paging

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

internal class ApiPageResultJsonAdapter<T>(
  moshi: Moshi,
  types: Array<out Type>
) : JsonAdapter<ApiPageResult<T>>() {
  init {
    // Moshi passes the resolved type arguments of ApiPageResult here. Exactly one is needed
    // because types[0] builds the List<T> adapter below.
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("page", "records")

  private val apiPageAdapter: JsonAdapter<ApiPage> = moshi.adapter(ApiPage::class.java, emptySet(),
      "page")

  /**
   * Each record is decoded by whatever adapter Moshi resolves for types[0].
   */
  private val listOfTNullableAnyAdapter: JsonAdapter<List<T>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, types[0]), emptySet(), "records")

  @Volatile
  private var constructorRef: Constructor<ApiPageResult<T>>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ApiPageResult").append(')') }

  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): ApiPageResult<T> {
    var page: ApiPage? = null
    var records: List<T>? = null
    // Only bit 0, for page, can be cleared. records has no default, so its bit always stays set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            page = apiPageAdapter.fromJson(reader)
            // An explicit null page is rejected. A missing page key leaves bit 0 set and falls
            // back to the default.
            if (page == null) throw Util.unexpectedNull("page", "page", reader)
            mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
            records = listOfTNullableAnyAdapter.fromJson(reader)
            if (records == null) throw Util.unexpectedNull("records", "records", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When page was present, the mask is -1 with bit 0 cleared, which is 0xfffffffe.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ApiPageResult<T>(
          page = page!!,
          records = records ?: throw Util.missingProperty("records", "records", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          (ApiPageResult::class.java.getDeclaredConstructor(ApiPage::class.java, List::class.java,
          kotlin.Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          as Constructor<ApiPageResult<T>>).also {
        this.constructorRef = it
      }
      return localConstructor.newInstance(
          page,
          records ?: throw Util.missingProperty("records", "records", reader),
          mask0, // $mask
          null // DefaultConstructorMarker
      )
    }
  }

  /**
   * A null value throws. Both fields are always written, and page is written through
   * ApiPageJsonAdapter, so its recordCount is included.
   */
  override fun toJson(writer: JsonWriter, value_: ApiPageResult<T>?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("page")
    apiPageAdapter.toJson(writer, value_.page)
    writer.name("records")
    listOfTNullableAnyAdapter.toJson(writer, value_.records)
    writer.endObject()
  }
}
