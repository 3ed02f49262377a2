/*
 * Builds Retrofit instances that share one lazily created OkHttpClient, pointed at either the main
 * API path or the v11 path, with Gson conversion and callbacks delivered on the main thread.
 * Whichever builder runs first fixes the timeouts and the logging interceptor. Later calls reuse
 * that client, so a different timeout passed afterwards only shows up in the log.
 */
package com.zenvirio.trucktax.eld.service.retrofit

import android.content.Context
import android.util.Log
import androidx.core.content.ContextCompat
import com.zenvirio.trucktax.eld.common.Common
import com.zenvirio.trucktax.eld.common.Configurations
import com.zenvirio.trucktax.eld.plus.legacyApi.LogInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {

    /**
     * Created on the first getClient or getV11Client call and reused by every later one; because
     * it is a public var, setting it back to null makes the next call build a new client.
     */
    var okHttpClient: OkHttpClient? = null

    fun getClient(context: Context): Retrofit {
        // 30 * 1000 = 30000 ms, so connect, read and write each get 30 seconds.
        val timeout = 30 * 1000L
        return getClient(timeout, context)
    }

    @JvmStatic
    fun getClient(timeout: Long, context: Context): Retrofit {

        if (okHttpClient == null) {
            okHttpClient = OkHttpClient()
                .newBuilder()
                .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .addInterceptor(LogInterceptor(context))
                .readTimeout(timeout, TimeUnit.MILLISECONDS)
                .writeTimeout(timeout, TimeUnit.MILLISECONDS)
                .build()
        }
        Log.d(Common.LOG_TAG, "testVolley timeout: $timeout")
        return Retrofit.Builder()
            .baseUrl(Configurations.API_PATH)
            .client(okHttpClient!!)
            .callbackExecutor(ContextCompat.getMainExecutor(context))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    @JvmStatic
    fun getV11Client(timeout: Long, context: Context): Retrofit {

        if (okHttpClient == null) {
            okHttpClient = OkHttpClient()
                .newBuilder()
                .addInterceptor(LogInterceptor(context))
                .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .readTimeout(timeout, TimeUnit.MILLISECONDS)
                .writeTimeout(timeout, TimeUnit.MILLISECONDS)
                .build()
        }
        Log.d(Common.LOG_TAG, "testVolley timeout: $timeout")
        return Retrofit.Builder()
            .baseUrl(Configurations.API_V11_PATH)
            .client(okHttpClient!!)
            .callbackExecutor(ContextCompat.getMainExecutor(context))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

}
