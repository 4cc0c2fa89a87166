/*
 * Builds one OkHttp client and one Retrofit per process and hands out service proxies from them.
 * An interceptor reads the server address, header and token as each request is sent. Later changes
 * to HttpConfig or to the logged-in user therefore apply to the next requests without rebuilding
 * anything.
 */
package com.asjk.common.net

import account.AccountStore
import android.content.Context
import com.asjk.common.net.interceptor.HttpConfig
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The app's Retrofit. Every request is sent to the current [HttpConfig.baseUrl] (scheme, host and
 * port are rewritten per request) and carries the client header and the current user's token.
 */
class RetrofitClient private constructor() {

    private val serverInterceptor = Interceptor { chain ->
        val request = chain.request()
        // If baseUrl cannot be parsed, the request keeps its own address. Otherwise only the
        // scheme, host and port are replaced, so a request for /api/list keeps that path and query
        // but goes to the new server.
        val base = HttpUrl.parse(HttpConfig.baseUrl)
        val url = if (base == null) request.url() else request.url().newBuilder()
            .scheme(base.scheme())
            .host(base.host())
            .port(base.port())
            .build()
        val builder = request.newBuilder().url(url).header("User-Agent", HttpConfig.header)
        val token = AccountStore.token
        // The token header is left off when no user is stored or the token is empty.
        if (!token.isNullOrEmpty()) builder.header("token", token)
        chain.proceed(builder.build())
    }

    private val okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS)
        .addInterceptor(serverInterceptor)
        .build()

    /**
     * baseUrl is read only once here, so its path prefix stays fixed for all services. Only the
     * host part follows later changes, through the interceptor.
     */
    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(HttpConfig.baseUrl)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    /** The Retrofit proxy of [service]. */
    fun <T> getDefault(service: Class<T>): T = retrofit.create(service)

    companion object {
        @Volatile
        private var instance: RetrofitClient? = null

        // Double-checked locking on the volatile field yields a single instance even when the
        // first calls run concurrently. The context argument is not used.
        @JvmStatic
        fun getInstance(@Suppress("UNUSED_PARAMETER") context: Context): RetrofitClient =
            instance ?: synchronized(this) {
                instance ?: RetrofitClient().also { instance = it }
            }
    }
}
