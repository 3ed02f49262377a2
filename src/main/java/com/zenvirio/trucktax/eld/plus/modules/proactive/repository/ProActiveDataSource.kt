/*
 * Storage contract that persists one violation and returns its new row id.
 */
package com.zenvirio.trucktax.eld.plus.modules.proactive.repository

import com.zenvirio.trucktax.eld.plus.modules.proactive.data.ProactiveViolation

interface ProActiveDataSource {
    suspend fun saveProactiveAlertNotification(proactiveViolation: ProactiveViolation) : Long
}
