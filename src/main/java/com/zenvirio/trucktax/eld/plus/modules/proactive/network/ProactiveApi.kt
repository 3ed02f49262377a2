/*
 * Retrofit definition of the endpoint that uploads one proactive violation.
 */
package com.zenvirio.trucktax.eld.plus.modules.proactive.network

import com.zenvirio.trucktax.eld.plus.legacyApi.response.SaveProactiveAlertNotification
import com.zenvirio.trucktax.eld.plus.modules.proactive.data.ProactiveViolation

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ProactiveApi {

    /**
     * Non-2xx replies come back inside the Response instead of throwing, so callers must check its
     * status.
     */
    @POST("v11/ProactiveAlert/saveNotification")
    suspend fun saveProactiveAlertNotification(
        @Body proactiveViolation: ProactiveViolation
    ): Response<SaveProactiveAlertNotification>

}
