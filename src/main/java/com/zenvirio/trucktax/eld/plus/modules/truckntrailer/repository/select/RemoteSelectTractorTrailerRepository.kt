/*
 * Sends the chosen truck or trailer to the server and copies past selections for a date range into
 * the local database. Saving is a suspend call that returns the raw Retrofit response, which the
 * caller must check. Fetching runs in its own coroutine on the main dispatcher. It reports through
 * the callback only once every record is stored, or when the call fails on the network or returns
 * a non-success status.
 */
package com.zenvirio.trucktax.eld.plus.modules.truckntrailer.repository.select

import android.content.Context

import com.zenvirio.trucktax.eld.common.PrefManager
import com.zenvirio.trucktax.eld.plus.framework.constants.SyncStatus
import com.zenvirio.trucktax.eld.plus.framework.db.db.DatabaseService
import com.zenvirio.trucktax.eld.plus.framework.network.ApiHelper
import com.zenvirio.trucktax.eld.plus.framework.network.ApiResponseObj
import com.zenvirio.trucktax.eld.plus.framework.network.OnResponseCallback
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data.SelectTractorTrailerEntity
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data.TractorTrailerReq

import java.io.IOException
import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import retrofit2.Response

class RemoteSelectTractorTrailerRepository @Inject constructor(
    private val apiHelper: ApiHelper,
) {

    suspend fun saveSelectedTractorTrailer(
        body: TractorTrailerReq,
        isTrailer: Boolean
    ): Response<ApiResponseObj> {

        // The flag picks the endpoint; both endpoints take the same request body.
        return if (isTrailer) {
            apiHelper.saveSelectedTrailer(body)
        }else{
            apiHelper.saveSelectedTruck(body)
        }
    }

    fun getSelectedTruckTrailerByDates(
        context: Context,
        userId: Long,
        fromDate: Long,
        toDate: Long,
        onResponseCallback: OnResponseCallback
    ) {

        CoroutineScope(Dispatchers.Main).launch {

            // Only IOException is caught. It reports an error and returns from the launch, so
            // onResponse is never reached.
            val response = try {
                apiHelper.getSelectedTruckTrailerByDates(userId, fromDate, toDate)
            } catch (e: IOException) {
                onResponseCallback.onError()
                return@launch
            }

            if (response.isSuccessful) {

                val selectedTractorTrailers =
                    response.body()!!.data

                for (selectedTractorTrailer in selectedTractorTrailers) {

                    val selectedTractorTrailerDao =
                        DatabaseService.getInstance(context).selectedTractorTrailerDao()

                    // Server records are stamped with the current user and company from
                    // preferences and marked as already synced before they are stored.
                    selectedTractorTrailer.userId = PrefManager(context).getUserId()
                    selectedTractorTrailer.companyId = PrefManager(context).getCompanyId()
                    selectedTractorTrailer.isSync = SyncStatus.SUCCESS.value

                    // An end date of 0 is replaced with the current time. For example, a selection
                    // still open on the server is stored as ending at the moment of download.
                    if (selectedTractorTrailer.endDate == 0L){
                        selectedTractorTrailer.endDate = System.currentTimeMillis()
                    }

                    selectedTractorTrailerDao.addSelect(
                        SelectTractorTrailerEntity.fromSelectTractorTrailer(selectedTractorTrailer)
                    )
                }

                // Reached only after the loop has written all records.
                onResponseCallback.onResponse()

            } else {

                onResponseCallback.onError()
            }
        }
    }
}
