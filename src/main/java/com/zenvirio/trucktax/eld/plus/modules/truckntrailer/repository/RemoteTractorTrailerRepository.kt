/*
 * Wraps ApiHelper for fleet data. Two suspend calls hand back the raw Retrofit Response for the
 * caller to inspect. The dates lookup runs on its own main-thread coroutine and reports only
 * success or failure through OnResponseCallback, never the data.
 */
package com.zenvirio.trucktax.eld.plus.modules.truckntrailer.repository

import android.content.Context
import com.zenvirio.trucktax.eld.plus.framework.network.ApiHelper
import com.zenvirio.trucktax.eld.plus.framework.network.ApiResponse
import com.zenvirio.trucktax.eld.plus.framework.network.ApiResponseObj
import com.zenvirio.trucktax.eld.plus.framework.network.OnResponseCallback
import com.zenvirio.trucktax.eld.plus.legacyApi.response.SelectedTruckTrailerDateResponse
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data.TractorTrailer
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Response

class RemoteTractorTrailerRepository  @Inject constructor(private val apiHelper: ApiHelper) {


     suspend fun getFleetList(companyId: String): Response<ApiResponse<TractorTrailer>> {
        return apiHelper.getFleetList(companyId)
    }

    suspend fun fleetInfoActions(tractorTrailer: TractorTrailer): Response<ApiResponseObj> {
        return apiHelper.fleetInfoActions(tractorTrailer)
    }

    fun getSelectedTruckTrailerByDates(
        context: Context,
        userId: Long,
        fromDate: Long,
        toDate: Long,
        onResponseCallback: OnResponseCallback) {
        // A new scope on Dispatchers.Main is not tied to any lifecycle, so nothing cancels this
        // coroutine and the callback always runs on the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            // Only IOException is caught here, and return@launch ends the coroutine after onError
            // so the success path never runs.
            val response = try {
                apiHelper.getSelectedTruckTrailerByDates(userId, fromDate, toDate)
            } catch (e: IOException) {
                onResponseCallback.onError()
                return@launch
            }
            if (response.isSuccessful) {
                // Each returned record is only printed to standard output, and onResponse carries
                // no payload.
                val selectedTruckTrailerDateResponse: SelectedTruckTrailerDateResponse = response.body()!!
                selectedTruckTrailerDateResponse.data.forEach {
                    println(it)
                }
                onResponseCallback.onResponse()
            } else {
                // An unsuccessful HTTP status reaches onError here; a thrown network exception
                // reaches it above.
                onResponseCallback.onError()
            }
        }
    }
}
