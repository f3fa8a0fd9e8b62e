/*
 * Lets a converter factory serve only Retrofit methods marked with ApiConverter. The final lookup
 * scans the method's annotations and hands the first ApiConverter's responseConverter name to the
 * subclass, which picks the converter. Methods without that annotation get null, so Retrofit moves
 * on to the next registered factory.
 */
package com.vs.android.vs_common.network.retrofit.converter

import com.vs.android.vs_common.network.retrofit.ApiResult
import com.vs.android.vs_common.network.retrofit.annotation.ApiConverter
import com.vs.android.vs_common.network.retrofit.encrpty.IEncryptDecoder
import com.vs.android.vs_common.network.retrofit.encrpty.NoEncryptDecoder
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

abstract class AbsManualApiConverterFactory<T>(
    val decoder: IEncryptDecoder = NoEncryptDecoder()
) : Converter.Factory() {

    final override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, ApiResult<T>>? {
        for (annotation in annotations) {
            if (annotation is ApiConverter) {
                return responseBodyConverter(type, annotations, annotation.responseConverter,retrofit)
            }
        }
        return null
    }

    /**
     * This is called only with the name taken from the annotation, and returning null here also
     * passes the method on to later factories.
     */
    abstract fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        converterName: String,
        retrofit: Retrofit
    ): Converter<ResponseBody, ApiResult<T>>?
}
