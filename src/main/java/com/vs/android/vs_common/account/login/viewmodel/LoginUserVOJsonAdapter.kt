/*
 * fromJson starts from a default LoginUserVO and replaces one field per known, non-null name
 * through copy, so the last occurrence of a repeated key wins. toJson always writes all five
 * names, with null for a null userType or phone.
 */
package com.vs.android.vs_common.account.login.viewmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** Moshi adapter for LoginUserVO (found by Moshi through its @JsonClass); absent or null fields keep their defaults. */
class LoginUserVOJsonAdapter(@Suppress("UNUSED_PARAMETER") moshi: Moshi) : JsonAdapter<LoginUserVO>() {
    /**
     * Option indexes 0 to 4 follow this order and drive the when below.
     */
    private val options = JsonReader.Options.of("id", "userType", "phone", "wechat", "hasPassword")

    override fun fromJson(reader: JsonReader): LoginUserVO {
        var vo = LoginUserVO()
        reader.beginObject()
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            // An unknown name needs skipName as well as skipValue, because selectName leaves it
            // unread; a known name with null needs only its value skipped.
            if (index == -1 || reader.peek() == JsonReader.Token.NULL) {
                if (index == -1) reader.skipName()
                reader.skipValue()
                continue
            }
            vo = when (index) {
                0 -> vo.copy(id = reader.nextString())
                1 -> vo.copy(userType = reader.nextString())
                2 -> vo.copy(phone = reader.nextString())
                // A wechat or hasPassword value that isn't true or false makes the reader throw.
                3 -> vo.copy(wechat = reader.nextBoolean())
                else -> vo.copy(hasPassword = reader.nextBoolean())
            }
        }
        reader.endObject()
        return vo
    }

    override fun toJson(writer: JsonWriter, value: LoginUserVO?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("id").value(value.id)
        writer.name("userType").value(value.userType)
        writer.name("phone").value(value.phone)
        writer.name("wechat").value(value.wechat)
        writer.name("hasPassword").value(value.hasPassword)
        writer.endObject()
    }
}
