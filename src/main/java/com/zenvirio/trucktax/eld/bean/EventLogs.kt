/*
 * An event-log record that extends StEventDutyStatusEds. It fills itself from dashboard JSON and
 * OBD stream data and then saves itself through EventDbHandler. initEventEds captures the readings
 * before inserting, so the stored row carries the user and stream values.
 */
package com.zenvirio.trucktax.eld.bean

import android.util.Log
import com.zenvirio.trucktax.eld.AppController
import com.zenvirio.trucktax.eld.common.Common
import com.zenvirio.trucktax.eld.common.ErrorLog
import com.zenvirio.trucktax.eld.dbHelper.EventDbHandler
import com.zenvirio.trucktax.eld.obd.StreamData
import java.sql.Timestamp
import org.json.JSONException
import org.json.JSONObject

class EventLogs(val appController: AppController? = null) : StEventDutyStatusEds(appController) {
    var ssidU: String? = ""
    var vinU: String = ""

    init {
        // This runs after the parent constructor, so every EventLogs instance starts with
        // cacheData set to true.
        cacheData = true
    }

    override fun captureReadings(dashboardData: JSONObject?, streamData: StreamData?) {
        super.captureReadings(dashboardData, streamData)
        ssidU = streamData?.ssid
        vinU = streamData?.vin ?: ""

        // If the dashboard marks the user as "unidentified", the user becomes companyId followed
        // by "D0"; for example, companyId 12 gives "12D0". Otherwise the loginId from the
        // controller's driver details is used. Either way, createdBy and modifiedBy get the same
        // value.
        user = if (dashboardData != null && dashboardData.has("user") &&
            dashboardData.getString("user") == "unidentified"
        ) "${companyId}D0" else appController?.driverDetails?.getString("loginId")
        createdBy = user
        modifiedBy = user
    }


    fun initEventEds(readingDetails: JSONObject, streamData: StreamData) {
        captureReadings(readingDetails, streamData)
        val dbHandler = EventDbHandler(appController)
        try {
            Log.d(Common.LOG_TAG, "Other events")
            // Only a JSONException from the insert is caught, and it is logged through ErrorLog.
            dbHandler.insertEventDutyStatusEds(this)!!
        } catch (e: JSONException) {
            ErrorLog.mErrorLog(e)
        }
    }

    /**
     * These are thin public wrappers that forward Long timestamps to the parent's setters.
     */
    fun setEventTimestamp(eventDateTime: Long) {
        super.setEventDateTime(eventDateTime)
    }

    fun setHomeTerminalTimestamp(homeTerminalTime: Long) {
        super.setHomeTerminalTime(homeTerminalTime)
    }

    override fun toString(): String {
        return "EventLogs(user='$user', eventType='$eventType', evenCode='$eventCode', time='${Timestamp(homeTerminalTime)}')"
    }

}
