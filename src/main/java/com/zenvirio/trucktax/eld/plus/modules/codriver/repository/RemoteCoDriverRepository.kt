/*
 * Fetches co-driver data from the remote API through ApiHelper. The two suspend methods hand the
 * raw Retrofit response back, so callers check it themselves. getCodriverByDate instead runs its
 * own main-dispatcher coroutine. It stores each fetched driver in the local co-driver table and
 * reports the outcome through OnResponseCallback rather than a return value.
 */
package com.zenvirio.trucktax.eld.plus.modules.codriver.repository

import android.content.Context
import com.zenvirio.trucktax.eld.common.PrefManager
import com.zenvirio.trucktax.eld.plus.framework.constants.SyncStatus
import com.zenvirio.trucktax.eld.plus.framework.db.db.DatabaseService
import com.zenvirio.trucktax.eld.plus.framework.network.ApiHelper
import com.zenvirio.trucktax.eld.plus.framework.network.ApiResponse
import com.zenvirio.trucktax.eld.plus.framework.network.ApiResponseObj
import com.zenvirio.trucktax.eld.plus.framework.network.OnResponseCallback
import com.zenvirio.trucktax.eld.plus.modules.codriver.data.CoDriver
import com.zenvirio.trucktax.eld.plus.modules.codriver.data.CoDriverEntity
import com.zenvirio.trucktax.eld.plus.modules.codriver.data.CoDriverReq
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Response

class RemoteCoDriverRepository @Inject constructor(private val apiHelper: ApiHelper) {

    /**
     * Passes the response through unchanged, so callers must check isSuccessful and body.
     */
    suspend fun getDriverList(companyId: String): Response<ApiResponse<CoDriver>> {
        return apiHelper.getDriverList(companyId)
    }

    suspend fun saveCodriver(body: CoDriverReq): Response<ApiResponseObj> {
        return apiHelper.saveCodriver(body)
    }

    /**
     * Returns at once, before the request finishes. The callback later gets onError if the call
     * throws, is unsuccessful or has no body; otherwise it gets onResponse once the loop has
     * stored every driver.
     */
    fun getCodriverByDate(
        context: Context,
        userId: Long,
        fromDate: Long,
        toDate: Long,
        onResponseCallback: OnResponseCallback
    ) {
        // A new scope is built per call and nothing cancels it, so the work is not tied to the
        // caller's lifecycle.
        CoroutineScope(Dispatchers.Main).launch {
            val response = try {
                apiHelper.getCodriverByDate(userId, fromDate, toDate)
            } catch (e: Exception) {
                onResponseCallback.onError()
                return@launch
            }
            if (!response.isSuccessful) {
                onResponseCallback.onError()
                return@launch
            }

            val codriverByDate = response.body()
            if (codriverByDate == null) {
                onResponseCallback.onError()
                return@launch
            }
            // Store each returned driver locally as a synced co-driver of the current user and company
            for (driver in codriverByDate.data) {
                val codriverDao = DatabaseService.getInstance(context).coDriverDao()
                // The server's userId identifies the co-driver, so it must be copied to codriverid
                // before the next line overwrites userId with the logged-in user's id.
                driver.codriverid = driver.userId
                driver.userId = PrefManager(context).userId.toInt()
                driver.companyId = PrefManager(context).companyId.toInt()

                // Rows that came from the server are marked with the SUCCESS sync status.
                driver.isSync = SyncStatus.SUCCESS.value

                val codriver = CoDriverEntity.fromCoDriver(driver)
                codriverDao.addCoDriver(codriver)
            }
            onResponseCallback.onResponse()
        }
    }
}
