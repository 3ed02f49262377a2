/*
 * Declares the single POST that sends vehicle latitude and longitude details as a JSONObject, with
 * the MAC, token and tenant headers, and returns the raw ResponseBody.
 */
package com.zenvirio.trucktax.eld.service.retrofit.api

import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface GPSPushInterface {
    @POST(saveVehicleLatLong)
    fun saveVehicleLatLongDetails(
            @Header("User-MAC") mac: String,
            @Header("Auth_Token") token: String,
            @Header("TENANT_ID") tenantId: String,
            @Body log: JSONObject?
    ): Call<ResponseBody>

    companion object {
        // Resolved against the base URL of the Retrofit instance that creates this interface.
        const val saveVehicleLatLong = "v5/saveVehicleLatLongDetails"
    }
}
