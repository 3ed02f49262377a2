/*
 * Saves one driver-data record in a fixed order. It stores the record first to get its row ID.
 * When sync is on, it then sends the same record to Mixpanel as JSON and schedules an upload job
 * keyed by that ID.
 */
package com.zenvirio.trucktax.eld.plus.modules.extraevents.repository

import com.google.gson.Gson
import com.zenvirio.trucktax.eld.mixpanel.MixpanelEvents
import com.zenvirio.trucktax.eld.plus.modules.extraevents.data.DriverData
import com.zenvirio.trucktax.eld.plus.modules.extraevents.datasource.DriverEventDataSource
import org.json.JSONObject

/**
 * Saves driver data locally and, when mixpanelSync is on, logs it to Mixpanel and schedules its sync
 * */
class DriverDataRepository(
    private val dataSource: DriverEventDataSource,
    private val scheduleDriverDataEvent: ScheduleDriverDataEvent
) {
    /**
     * Starts as true. When false, records are only stored locally and no upload job is scheduled.
     */
    private var mixpanelSync = true
    suspend fun addDriverData(driverData: DriverData){
        val rowId= dataSource.add(driverData)
        if(mixpanelSync){
            MixpanelEvents.addDriverBehaviourEvent(
                JSONObject(
                    Gson().toJson(driverData)
                )
            )
            // A delay of 0 asks for the upload to run without waiting.
            scheduleDriverDataEvent.scheduleDriverEventTask(rowId, 0L)
        }
    }

    fun setMixpanelSync(mixpanelSync: Boolean) {
        this.mixpanelSync = mixpanelSync
    }
}
