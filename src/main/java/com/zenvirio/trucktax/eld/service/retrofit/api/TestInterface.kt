/*
 * Declares one POST of a JSONObject body to requestCheck1, sent with no headers and returning the
 * raw body.
 */
package com.zenvirio.trucktax.eld.service.retrofit.api

import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface TestInterface {
    @POST("requestCheck1")
    fun requestCheck1(
            @Body request: JSONObject?
    ): Call<ResponseBody>
}
