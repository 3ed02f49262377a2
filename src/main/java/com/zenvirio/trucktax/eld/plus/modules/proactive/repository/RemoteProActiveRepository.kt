/*
 * Thin wrapper that forwards a violation upload to the injected ApiHelper.
 */
package com.zenvirio.trucktax.eld.plus.modules.proactive.repository

import com.zenvirio.trucktax.eld.plus.framework.network.ApiHelper
import com.zenvirio.trucktax.eld.plus.legacyApi.response.SaveProactiveAlertNotification
import com.zenvirio.trucktax.eld.plus.modules.proactive.data.ProactiveViolation

import javax.inject.Inject

import retrofit2.Response

class RemoteProActiveRepository @Inject constructor(private val apiHelper: ApiHelper) {

    /**
     * Returns ApiHelper's Response unchanged, so handling the HTTP status and body is left to the
     * caller.
     */
    suspend fun saveProactiveAlertNotification(
        body: ProactiveViolation
    ): Response<SaveProactiveAlertNotification> = apiHelper.saveProactiveAlertNotification(
        body
    )
}
