/*
 * Supplies a converter only for response types declared exactly as ApiResult<JSONObject>,
 * returning a JsonObjectConverter built with this factory's decoder. Every other type gets null,
 * so later factories handle it.
 */
package com.vs.android.vs_common.network.retrofit.converter

import com.vs.android.vs_common.network.retrofit.encrpty.IEncryptDecoder
import com.vs.android.vs_common.network.retrofit.encrpty.NoEncryptDecoder
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Json转换器
 * 对于后台返回给了我们一个字符串的json，可以使用此JsonConverter进行转换
 */
class JsonConverterFactory(var decoder: IEncryptDecoder = NoEncryptDecoder(),val handler: ErrorCodeHandler) :
    Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        // A bare ApiResult without type arguments is not a ParameterizedType, so it is rejected
        // here before the raw type is compared.
        if (type !is ParameterizedType) return null
        if (type.rawType == com.vs.android.vs_common.network.retrofit.ApiResult::class.java && type.actualTypeArguments.size == 1) {
            if (type.actualTypeArguments[0] == JSONObject::class.java) return JsonObjectConverter(decoder)
        }
        return null
    }
}
