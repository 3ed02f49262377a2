/*
 * Logs each request and response when BuildConfig.isLogEnabled is set, and shows the token-expired
 * dialog on a 401 from any URL not containing "logout". Exceptions from the rest of the chain
 * become a synthetic 999 response. The response body is read fully into a string so it can be
 * logged and then reattached, so a response that gets through passes on with an in-memory body.
 */
package com.zenvirio.trucktax.eld.plus.legacyApi

import android.content.Context
import android.util.Log

import com.zenvirio.trucktax.eld.AppController
import com.zenvirio.trucktax.eld.BuildConfig
import com.zenvirio.trucktax.eld.common.CommonKt

import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.internal.http2.ConnectionShutdownException

import okio.Buffer

class LogInterceptor(val context: Context) : Interceptor {
    private val TAG = "V11APILogInterceptor"

    companion object {
        /**
         * Writes the request body into an okio Buffer and decodes it as UTF-8. A request without a
         * body yields an empty string, and an IOException yields "did not work".
         */
        private fun bodyToString(request: Request): String {
            return try {
                val copy = request.newBuilder().build()
                val buffer = Buffer()
                copy.body?.writeTo(buffer)
                buffer.readUtf8()
            } catch (e: IOException) {
                "did not work"
            }
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (BuildConfig.isLogEnabled) {
            Log.i(TAG, "intercept: URL: ${request.url}")
            Log.i(TAG, "request Body: ${bodyToString(request)}")
        }

        try {
            val response = chain.proceed(request)
            // The dialog is posted to the UI thread of the current activity, and it is skipped
            // when AppController has no current activity.
            if (!request.url.toString().contains("logout")
                && response.code == 401
            ) {
                // The application context must be an AppController. Otherwise the cast throws, and
                // the catch below returns the failure as a 999 response.
                val controller: AppController = context.applicationContext as AppController
                controller.currentActivity?.runOnUiThread {
                    CommonKt.showTokenExpiredDialog(
                        controller
                    )
                }
            }

            // Reading the body consumes it, so the response is rebuilt with a fresh copy
            val responseBody = response.body
            // A null body becomes an empty string, and the rebuilt body keeps the original content
            // type, which is null when there was no body.
            val resBody = response.body?.string() ?: ""
            val newResponse = response.newBuilder()
                .body(ResponseBody.create(responseBody?.contentType(), resBody.toByteArray(Charsets.UTF_8)))
                .build()

            if (BuildConfig.isLogEnabled) {
                Log.i(TAG, "intercept: response: url: ${response.request.url}")
                Log.i(TAG, "intercept: response body: $resBody")
            }
            return newResponse

        } catch (ex: Exception) {
            var message = ""
            // Uses the same message mapping as HeaderInterceptor, and the 999 response carries the
            // exception text in braces as its body.
            message = when (ex) {
                is SocketTimeoutException -> {
                    "Timeout - Please check your internet connection"
                }
                is UnknownHostException -> {
                    "Unable to make a connection. Please check your internet"
                }
                is ConnectionShutdownException -> {
                    "Connection shutdown. Please check your internet"
                }
                is IOException -> {
                    "Server is unreachable, please try again later."
                }
                is IllegalStateException -> {
                    ex.message.toString()
                }
                else -> {
                    ex.message.toString()
                }
            }
            return Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(999)
                .message(message).body("{$ex}".toResponseBody(null)).build()
        }
    }
}
