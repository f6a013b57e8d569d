/*
 * Adds shared parameters to every outgoing OkHttp request before passing it down the chain.
 * intercept first appends the configured headers and header lines, then adds query parameters to
 * the URL. For POST requests only, it merges paramsMap plus a fresh timestamp into a JSON object
 * sent as the "data" field, either of a rebuilt form body or of the matching multipart part.
 * Builder returns the same instance it fills, and the maps are read on each call, so entries added
 * after build still apply to later requests.
 */
package com.elnerel.rrnovel.data.network

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
import java.io.IOException

/**
 * 拦截器，处理统一参数，header等
 */
class BasicParamsInterceptor : Interceptor {
    /**
     * Each entry is appended as a URL query parameter, after any existing parameters of the same
     * name rather than replacing them.
     */
    internal var queryParamsMap: MutableMap<String, String> = mutableMapOf()
    /**
     * Pairs merged into the JSON "data" payload of POST bodies; a null or empty map leaves the
     * body untouched.
     */
    internal var paramsMap: MutableMap<String, String>? = mutableMapOf()
    internal var headerParamsMap: MutableMap<String, String> = mutableMapOf()
    /**
     * Whole "Name: value" header lines, each parsed by Headers.Builder.add(String).
     */
    internal var headerLinesList: MutableList<String> = mutableListOf()


    /**
     * request包含四部分：
     * （1）HTTP请求方法、URL
     * （2）请求头部（request header）：与服务器所需的参数、客户端信息等
     * （3）空行
     * （4）请求包体（request body）：可有可无
     *
     * response包含四个部分与请求相似
     *
     */
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request: Request? = chain.request()
        // The builder starts as a copy of the original request; headers, URL and body are swapped
        // into it step by step, and request is reassigned whenever a rebuilt version exists.
        val requestBuilder = request!!.newBuilder()
        try {
            //处理请求头部
            val headersBuilder = request.headers().newBuilder()
            if (headerParamsMap.size > 0) {
                for ((key, value) in headerParamsMap) {
                    // add keeps existing headers with the same name, so duplicates are sent
                    // alongside them, not overwritten.
                    headersBuilder.add(key, value)
                }
            }
            //添加头部信息
            if (headerLinesList.size > 0) {
                for (headerLine in headerLinesList) {
                    headersBuilder.add(headerLine)
                }
            }
            requestBuilder.headers(headersBuilder.build())
            if (queryParamsMap.size > 0) {
                val httpUrlBuilder = request.url().newBuilder()
                // Non-null here because the map was checked non-empty; later body steps build from
                // the same requestBuilder, so the new URL and headers carry over into the rebuilt
                // POST request.
                request = injectParamsIntoUrl(httpUrlBuilder, requestBuilder, queryParamsMap)
            }
            if (paramsMap != null && paramsMap!!.size > 0) {
                if(request!!.method()=="POST"){
                    if (request.body() is FormBody) {
                        val formBodyBuilder = FormBody.Builder()
                        val oldFormBody = request.body() as FormBody?
                        var jsonStr:String=""
                        // Only the last field's value survives this loop, so a body with fields
                        // a=1 and b={"k":2} yields jsonStr {"k":2}; the other fields and all field
                        // names are dropped.
                        var size = oldFormBody!!.size()
                        if (size > 0) {
                            for (i in 0 until size) {
                                jsonStr = oldFormBody.value(i)
                            }
                        }
                        // A null parse result falls back to an empty JSONObject.
                        val jsonObject = JSON.parseObject(jsonStr) ?: JSONObject()
                        for ((key, value) in paramsMap!!) {
                            jsonObject.put(key,value)
                        }
                        // timestamp is put after the paramsMap entries, so it replaces any
                        // paramsMap entry named timestamp; the value is epoch milliseconds as
                        // text.
                        jsonObject.put("timestamp" ,System.currentTimeMillis().toString())

                        // The new form body has exactly one field, named "data".
                        formBodyBuilder.add("data",jsonObject.toString())
                        requestBuilder.post(formBodyBuilder.build())
                        request = requestBuilder.build()
                    }else if(request.body() is MultipartBody){
                        val multipartBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
                        val parts = (request.body() as MultipartBody).parts()
                        // Set when a part has a header containing name="data", and reset after
                        // that part is rewritten, so each matching part is handled once.
                        var addHeader= false
                        if (parts != null && parts.size > 0) {
                            var size = parts.size
                            for (i in 0 until size) {
                                var part = parts.get(i)
                                val headers = part.headers()
                                if(headers != null && headers.size()>0){
                                    var headerSize = headers.size()
                                    for (j in 0 until headerSize ) {
                                        var value = headers.value(j)
                                        if(value.contains("name=\"data\"")){
                                            addHeader=true
                                            break;
                                        }
                                    }
                                }
                                if(addHeader){
                                    // The part's body is read into memory as UTF-8 text and parsed
                                    // as JSON; the rebuilt part is a plain text form field named
                                    // "data", so other headers of the original part are not
                                    // copied.
                                    var jsonObject = JSONObject.parseObject(bodyToString(part.body())) ?: JSONObject()
                                    for ((key, value) in paramsMap!!) {
                                        jsonObject.put(key,value)
                                    }
                                    jsonObject.put("timestamp" ,System.currentTimeMillis().toString())
                                    multipartBuilder.addFormDataPart("data",jsonObject.toString())
                                    addHeader=false
                                }else{
                                    // Parts without a name="data" header are copied unchanged, in
                                    // their original order.
                                    multipartBuilder.addPart(part)
                                }
                            }
                        }
                        requestBuilder.post(multipartBuilder.build())
                        request = requestBuilder.build()
                    }
                }
            }
        } catch (e: OutOfMemoryError) {
            // Rethrowing as IOException sends the failure to callers through OkHttp's normal error
            // path, which the Interceptor signature declares.
            throw IOException("outOfMemoryError")
        }
        return chain.proceed(request!!)
    }

    /**
     * Serializes the body into an Okio buffer and decodes it as UTF-8; on IOException it returns a
     * fixed message string instead.
     */
    private fun bodyToString(request:RequestBody): String {
        try {
            val buffer = Buffer()
            request.writeTo(buffer)
            return buffer.readUtf8()
        } catch (e:IOException) {
            return "did not work"
        }

    }

    /**
     * 注入公共的请求参数
     */
    private fun injectParamsIntoUrl(httpUrlBuilder: HttpUrl.Builder, requestBuilder: Request.Builder, queryParamsMap: Map<String, String>): Request? {
        if (queryParamsMap.size > 0) {
            for ((key, value) in queryParamsMap) {
                httpUrlBuilder.addQueryParameter(key, value)
            }

            requestBuilder.url(httpUrlBuilder.build())
            return requestBuilder.build()
        }
        return null
    }

    /**
     * build returns the very instance this builder configures, so no copy is made.
     */
    class Builder {
        internal var interceptor = BasicParamsInterceptor()

        fun  addHeaderParam(key:String, value:String ):Builder {
            // Stores the pair in paramsMap, so it ends up in the POST "data" JSON rather than in
            // the request headers.
            interceptor.paramsMap!!.put(key, value)
            return this
        }

        fun  build():BasicParamsInterceptor {
            return interceptor
        }
    }
}
