/*
 * Saves a violation locally, then schedules its follow-up with no delay, using the row id the save
 * returned.
 */
package com.zenvirio.trucktax.eld.plus.modules.proactive.repository

import com.zenvirio.trucktax.eld.plus.modules.proactive.data.ProactiveViolation

import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ProActiveRepository constructor(private val dataSource: ProActiveDataSource,
private val scheduleProActiveDataSource: ScheduleProactiveViolation){

    @OptIn(DelicateCoroutinesApi::class)
    fun saveProactiveAlertNotification(proactiveViolation: ProactiveViolation) {
        // GlobalScope ties this work to no lifecycle, so the call returns at once and its caller
        // never sees a failure.
        GlobalScope.launch(Dispatchers.IO) {
            val rowId = dataSource.saveProactiveAlertNotification(proactiveViolation)
            scheduleProActiveDataSource.scheduleProactiveViolation(rowId,0)
        }
    }
}
