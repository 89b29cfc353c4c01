/*
 * Retrofit converter factory that sends every response type to MyGsonResponseBodyConverter and
 * every request type to MyGsonRequestBodyConverter, both sharing the one Gson instance passed to
 * create.
 */
package com.dradarix.couponeleven.data.remote.gson

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.Retrofit

class MyGsonConverterFactory private constructor(
    // 用于创建反序列化的 GsonResponseBodyConverter 和序列化的 GsonRequestBodyConverter
    private val gson: Gson?
) : Converter.Factory() {

    init {
        // Guards against a null Gson even though create always passes one.
        if (gson == null) throw NullPointerException("gson == null")
    }

    /**
     * 覆写父类中responseBodyConverter方法，用来获取ResponseBody的转换器
     */
    override fun responseBodyConverter(
        type: Type?,
        annotations: Array<Annotation>?,
        retrofit: Retrofit?
    ): Converter<ResponseBody, *> {
        // No type is declined: every response, whatever its declared type, goes through the
        // code-checking converter.
        return MyGsonResponseBodyConverter<Any>(gson!!, type!!)
    }

    /**
     * 覆写父类中requestBodyConverter方法，用来获取RequestBody
     */
    override fun requestBodyConverter(
        type: Type?,
        parameterAnnotations: Array<Annotation>?,
        methodAnnotations: Array<Annotation>?,
        retrofit: Retrofit?
    ): Converter<*, RequestBody> {
        // Looks up Gson's adapter for the declared parameter type; the unchecked cast lets the
        // request converter accept any value.
        val adapter = gson!!.getAdapter(TypeToken.get(type!!))
        return MyGsonRequestBodyConverter.create(
            gson,
            adapter as TypeAdapter<Any>
        )
    }

    companion object {

        /**
         * 创建一个 Factory 使用默认的 Gson 实例.
         */
        @JvmOverloads
        fun create(gson: Gson = Gson()): MyGsonConverterFactory {
            return MyGsonConverterFactory(gson)
        }
    }

}
