/*
 * Declares the event calls: saving an event log (v5), updating an event (v8) and fetching one
 * event by id. Each sends the MAC, token and tenant headers and returns an unparsed ResponseBody
 * for the caller to read.
 */
package com.zenvirio.trucktax.eld.service.retrofit.api

import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface EventPushInterface {
    @POST("v5/saveEventLog")
    fun saveEventLogV5(
            @Header("User-MAC") mac: String,
            @Header("Auth_Token") token: String,
            @Header("TENANT_ID") tenantId: String,
            @Body loginDetails: JSONObject?
    ): Call<ResponseBody>

    @POST("v8/updateEvent")
    fun updateEventV8(
            @Header("User-MAC") mac: String,
            @Header("Auth_Token") token: String,
            @Header("TENANT_ID") tenantId: String,
            @Body logDetails: JSONObject?
    ): Call<ResponseBody>


    /**
     * Each entry of params becomes one query parameter, so an empty map sends none.
     */
    @GET("v8/getEventById")
    fun getEventById(
            @Header("User-MAC") mac: String,
            @Header("Auth_Token") token: String,
            @Header("TENANT_ID") tenantId: String,
            @QueryMap params: Map<String, String>
    ): Call<ResponseBody>
}
