/*
 * Converts every Retrofit response body into the declared type with fastjson; no request converter
 * is supplied.
 */
package com.elnerel.rrnovel.data.network.converter

import com.alibaba.fastjson.JSON
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Reads the server's JSON answers into the declared HttpResponse types with fastjson.
 */
class AppConverterFactory : Converter.Factory() {
    override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *> =
        Converter<ResponseBody, Any> { body -> body.use { JSON.parseObject<Any>(it.string(), type) } }

    companion object {
        fun create(): AppConverterFactory = AppConverterFactory()
    }
}
