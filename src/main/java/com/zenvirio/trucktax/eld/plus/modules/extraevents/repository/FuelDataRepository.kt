/*
 * Saves one fuel record in a fixed order. It stores the record first to get its row ID. When sync
 * is on, it then logs the record to Mixpanel and schedules its upload with that ID.
 */
package com.zenvirio.trucktax.eld.plus.modules.extraevents.repository

import com.google.gson.Gson
import com.zenvirio.trucktax.eld.mixpanel.MixpanelEvents
import com.zenvirio.trucktax.eld.plus.modules.extraevents.data.FuelData
import com.zenvirio.trucktax.eld.plus.modules.extraevents.datasource.FuelEventDataSource
import org.json.JSONObject

/**
 * Saves fuel data locally and, when mixpanelSync is on, logs it to Mixpanel and schedules its sync
 * */
class FuelDataRepository(
    private val dataSource: FuelEventDataSource,
    private val scheduleFuelEvent: ScheduleFuelEvent
) {
    /**
     * Starts as true. Turning it off leaves records stored locally with nothing logged or
     * scheduled.
     */
    private var mixpanelSync = true
    suspend fun addFuelData(fuelData: FuelData){
        val rowId= dataSource.add(fuelData)
        if(mixpanelSync){
            MixpanelEvents.addFuelEvent(
                JSONObject(
                    Gson().toJson(fuelData)
                )
            )
            // The job must follow the insert because it needs the row ID, and 0L requests no
            // delay.
            scheduleFuelEvent.scheduleFuelEventTask(rowId,0L)
        }
    }

    fun setMixpanelSync(mixpanelSync: Boolean) {
        this.mixpanelSync = mixpanelSync
    }
}
