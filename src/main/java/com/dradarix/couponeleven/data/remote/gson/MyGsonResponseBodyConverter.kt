/*
 * Turns a response body into the declared type only after checking a status field. The body is
 * read once into a string. Unless it contains cardext, it is first parsed into an envelope class
 * picked from the declared type's name, and that envelope's code or status decides between a
 * second, full parse and a thrown exception. Any type not named RemoteResultBean or TXResultBean
 * falls back to the ResultBean rules.
 */
package com.dradarix.couponeleven.data.remote.gson

import android.util.Log

import com.google.gson.Gson
import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.data.bean.ResultBean
import com.dradarix.couponeleven.data.bean.TXResultBean
import com.dradarix.couponeleven.data.remote.retrofit.exception.NoDataException
import com.dradarix.couponeleven.data.remote.retrofit.exception.OtherException
import com.dradarix.couponeleven.data.remote.retrofit.exception.ReLoginException
import com.dradarix.couponeleven.data.remote.retrofit.exception.TokenException
import com.dradarix.couponeleven.manage.Contacts

import java.io.IOException
import java.lang.reflect.Type

import okhttp3.ResponseBody

import retrofit2.Converter

/**
 * 用于将服务器返回的数据解析
 * Gson的解析过程，由于Java的泛型擦除机制，所以Gson framework无法直接获取到T的Class对象，而传入TypeToken，这样就可以拿到Type，最终解析成T
 *
 */
class MyGsonResponseBodyConverter<T> internal constructor(// 使用Gson解析实体类
    private val gson: Gson,
    // 用于解析具体实体类
    private val type: Type
) :
    Converter<ResponseBody, T> {

    @Throws(IOException::class)
    override fun convert(value: ResponseBody): T {
        // string() consumes the body, so this same text is reused for both parses below.
        val response = value.string()
        Log.d("rootData", response)

        // 包含cardext的数据不做校验，直接Gson解析
        if (response.contains("cardext")) {
            return gson.fromJson(response, type)
        }

        //解析其中的code字段
        if (type.toString().contains("RemoteResultBean")) {
            // 先使用默认解析RemoteResultBean.class 检查BaseResponse中code等信息
            val bean = gson.fromJson(response, RemoteResultBean::class.java)
            value.use {
                //不能为空
                if ("" == response || bean == null) {
                    // 告诉用户数据为空
                    throw NoDataException()
                }
                when (bean.code) {
                    200 -> return gson.fromJson(response, type)
                    else // 告诉用户 code 不等于200
                    -> throw OtherException(bean.code, bean.msg)
                }
            }
        }

        //解析其中的status字段
        if (type.toString().contains("TXResultBean")) {
            // 先使用默认解析TXResultBean.class 检查BaseResponse中status等信息
            val bean = gson.fromJson(response, TXResultBean::class.java)
            value.use {
                //不能为空
                if ("" == response || bean == null) {
                    // 告诉用户数据为空
                    throw NoDataException()
                }
                // TX responses succeed only on status 0; any other status is carried with the
                // message into OtherException.
                when (bean.status) {
                    0 -> return gson.fromJson(response, type)
                    else // 告诉用户 status 不等于0
                    -> throw OtherException(bean.status, bean.message)
                }
            }
        }

        // 先使用默认解析ResultBean.class 检查BaseResponse中code等信息
        val bean = gson.fromJson(response, ResultBean::class.java)
        value.use {
            //不能为空
            if ("" == response || bean == null) {
                // 告诉用户数据为空
                throw NoDataException()
            }
            when (bean.code) {
                1 -> return gson.fromJson(response, type)
                5 -> //需要强制用户重新登录
                    throw ReLoginException()
                10 -> {
                    // The flag is set before throwing so that code elsewhere can see a token
                    // refresh is needed.
                    Contacts.TOKEN_NEED_FRESH = true
                    throw TokenException()
                }
                else // 告诉用户 code 不等于1
                -> throw OtherException(bean.code, bean.message)
            }
        }
    }
}
