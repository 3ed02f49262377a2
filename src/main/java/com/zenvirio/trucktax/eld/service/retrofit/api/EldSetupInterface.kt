/*
 * Declares the two setup-details calls: a GET that reads them and a POST that sends a JSONObject
 * body. Both carry the MAC, token and tenant headers and return the raw ResponseBody.
 */
package com.zenvirio.trucktax.eld.service.retrofit.api

import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface EldSetupInterface {

    @GET(get)
    fun getDetails(
            @Header("User-MAC") mac: String,
            @Header("Auth_Token") token: String,
            @Header("TENANT_ID") tenantId: String
    ): Call<ResponseBody>

    @POST(save)
    fun saveDetails(
            @Header("User-MAC") mac: String,
            @Header("Auth_Token") token: String,
            @Header("TENANT_ID") tenantId: String,
            @Body log: JSONObject
    ): Call<ResponseBody>

    /**
     * These paths are relative, so they resolve against the base URL of the Retrofit instance that
     * creates this interface.
     */
    companion object {
        const val get = "v8/getEldSetupDetails"
        const val save = "v8/SaveSetupDetails"
    }
}
