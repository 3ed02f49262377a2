package com.zenvirio.trucktax.eld.service.retrofit.api

import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Only the MAC header is sent here, with no token or tenant id, and the reply comes back as a raw
 * ResponseBody for the caller to parse.
 */
interface LoginInterface {
    @POST("v6/checkUserExist")
    fun loginToMyAccount(
            @Header("User-MAC") mac: String,
            @Body loginDetails: JSONObject?
    ): Call<ResponseBody>
}
