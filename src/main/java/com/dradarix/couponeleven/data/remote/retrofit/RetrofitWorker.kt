package com.dradarix.couponeleven.data.remote.retrofit

import com.dradarix.couponeleven.data.remote.gson.MyGsonConverterFactory
import com.dradarix.fuquan.data.remote.ChangeUrlInterceptor

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * Holds the one ApiService of the app, built with Retrofit, the RxJava2 call adapter, the app's
 * Gson converter and OkHttp with ChangeUrlInterceptor. Read it as RetrofitWorker.retrofitWorker or
 * RetrofitWorker.getRetrofitWorker().
 */
object RetrofitWorker {

    /**
     * The address the code implies: the host of the "remote" calls in ChangeUrlInterceptor.
     */
    const val DEFAULT_URL = "http://service-a.example/"

    /**
     * The one address setting: the base URL of every request. ChangeUrlInterceptor reads it as
     * well, and sends every host to it once it differs from DEFAULT_URL. A run or test points it
     * at its own server before the first request; a change builds a new ApiService on the next
     * access.
     */
    @JvmField
    var baseUrl: String = DEFAULT_URL

    private var apiService: ApiService? = null
    private var apiServiceUrl: String? = null

    val retrofitWorker: ApiService
        @JvmName("retrofitWorker")
        get() = getRetrofitWorker()

    @JvmStatic
    @Synchronized
    fun getRetrofitWorker(): ApiService {
        if (apiService == null || apiServiceUrl != baseUrl) {
            val client = OkHttpClient.Builder()
                .addInterceptor(ChangeUrlInterceptor())
                .build()
            apiService = Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(MyGsonConverterFactory.create())
                .build()
                .create(ApiService::class.java)
            apiServiceUrl = baseUrl
        }
        return apiService!!
    }
}
