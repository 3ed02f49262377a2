/*
 * Adds the Accept, Content-Type, User-MAC, Auth_Token and TENANT_ID headers to every request and
 * turns any exception from the rest of the chain into a synthetic response instead of letting it
 * propagate. The header values come from static companion fields shared by all instances, so
 * whatever those fields hold at send time is what gets sent.
 */
package com.zenvirio.trucktax.eld.plus.legacyApi

import android.util.Log

import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.internal.http2.ConnectionShutdownException

class HeaderInterceptor : Interceptor {
    val TAG = "HeaderInterceptor"
    companion object {
        /**
         * These are mutable process-wide values. Until they are set they stay empty strings and go
         * out as empty headers.
         */
        @JvmStatic
        var MAC: String = ""
        @JvmStatic
        var AUTH: String = ""
        @JvmStatic
        var TENANT_ID: String = ""
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // The log masks the token as *** when it is set and shows nothing when it is empty, while
        // MAC is logged in plain text.
        Log.d(TAG, "intercept: MAC $MAC, AUTH ${if (AUTH.isEmpty()) "" else "***"}")
        try {
            val original = chain.request()
            val request =
                original.newBuilder().addHeader("Accept", "*/*")
                    .addHeader("Content-Type", "Content-Type")
                    .addHeader("User-MAC", MAC)
                    .addHeader("Auth_Token", AUTH)
                    .addHeader("TENANT_ID", TENANT_ID)
                    .build()
            return chain.proceed(request)
        } catch (ex: Exception) {
            var message = ""
            // Known network exceptions get a user-facing message, while IllegalStateException and
            // all other exceptions use their own message, which becomes "null" when absent. The
            // body is the exception's text wrapped in braces, with no content type.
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
            // Network failures are turned into a synthetic response with code 999
            return Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(999)
                .message(message).body("{$ex}".toResponseBody(null)).build()
        }
    }
}
