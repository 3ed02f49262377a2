package com.zenvirio.trucktax.eld.service.retrofit.api

import org.json.JSONObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Only the MAC header is sent here, with no token or tenant id, and the reply is typed as
 * JSONObject, not ResponseBody.
 */
interface LoginInterface {
    @POST("v6/checkUserExist")
    fun loginToMyAccount(
            @Header("User-MAC") mac: String,
            @Body loginDetails: JSONObject?
    ): Call<JSONObject>
}
