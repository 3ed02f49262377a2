package com.zenvirio.trucktax.eld.plus.modules.loadsheet.repository

import android.content.Context

import com.zenvirio.trucktax.eld.common.PrefManager
import com.zenvirio.trucktax.eld.plus.framework.constants.SyncStatus
import com.zenvirio.trucktax.eld.plus.framework.db.db.DatabaseService
import com.zenvirio.trucktax.eld.plus.framework.network.ApiHelper
import com.zenvirio.trucktax.eld.plus.framework.network.ApiResponseObj
import com.zenvirio.trucktax.eld.plus.framework.network.OnResponseCallback
import com.zenvirio.trucktax.eld.plus.legacyApi.response.LoadSheetResponse
import com.zenvirio.trucktax.eld.plus.modules.loadsheet.data.LoadSheet
import com.zenvirio.trucktax.eld.plus.modules.loadsheet.data.LoadSheetEntity

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import retrofit2.Response

/*
 * This class represents the manager for loadSheet remote loadSheet operation.
 */
class RemoteLoadSheetRepository @Inject constructor(private val apiHelper: ApiHelper) {

    /** Add loadSheet into Server.
     * @param loadSheet: Object to add loadSheet info.
     */
    suspend fun addLoadsheet(loadSheet: LoadSheet): Response<ApiResponseObj> {
        return apiHelper.addloadSheet(loadSheet)
    }


    /** Get loadSheet List from server and store it in the local database.
     * @param context: Application context
     * @param userId: Long represents user id.
     * @param fromDate: start date of the requested range
     * @param toDate: end date of the requested range
     * @param onResponseCallback: Callback to report success or failure of the request
     */
    fun getLoadSheetListByDate(
        context: Context,
        userId: Long,
        fromDate: Long,
        toDate: Long,
        onResponseCallback: OnResponseCallback
    ) {
        // Work is launched on the main dispatcher and the method returns before the request
        // finishes, so results arrive only through the callback.
        CoroutineScope(Dispatchers.Main).launch {
            val loadSheetList =
                try {
                    apiHelper.getLoadSheetListByDate(
                        userId,
                        fromDate,
                        toDate
                    )
                } catch (e: Exception) {
                    onResponseCallback.onError()
                    return@launch
                }
            if (loadSheetList.isSuccessful) {
                val mLoadSheetList = loadSheetList.body() as? LoadSheetResponse
                // A body with no data or no load sheet list is reported as an error.
                val loadSheetList = mLoadSheetList?.data?.loadSheet
                if (loadSheetList == null) {
                    onResponseCallback.onError()
                    return@launch
                }
                for (loadSheet in loadSheetList) {
                    // The DAO is fetched again on each pass of the loop.
                    val driverAccountDao =
                        DatabaseService.getInstance(context)
                            .loadSheetDao()
                    // Every stored row takes the user id saved in preferences, falling back to 0,
                    // not the userId argument passed in.
                    loadSheet.userId = PrefManager(context).get("user_id", 0L)
                    // Rows from the server are marked as already synced, so they are not sent back
                    // up.
                    loadSheet.isSynced = SyncStatus.SUCCESS.value
                    driverAccountDao.addLoadSheetEntity(LoadSheetEntity.fromLoadSheet(loadSheet))
                }
                // Success is reported only after every row has been written.
                onResponseCallback.onResponse()
            } else {
                onResponseCallback.onError()
            }
        }
    }
}
