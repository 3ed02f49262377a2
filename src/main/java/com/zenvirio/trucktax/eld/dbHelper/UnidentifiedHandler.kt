/*
 * Reads and edits duty-event rows in st_event_log_el, mostly rows whose user is the company id
 * followed by "D0" (the unidentified records). getVinList collects the distinct VINs of those rows
 * and builds a FleetForm for each through FleetHandler. getRecordsForUI loads a window of days of
 * events plus the single event before the window, pulls that earlier event's times up to the
 * window start, and appends a current-time copy of the latest identified duty status. updateList
 * reassigns rows to the logged-in driver or inserts new rows, getDutyLogs lists one login's
 * duty-status rows, and getListFromCursor turns cursor rows into EventLogs for the read methods.
 * Database errors are logged rather than thrown.
 */
package com.zenvirio.trucktax.eld.dbHelper

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteException
import android.util.Log
import com.zenvirio.eld.violation.DutyLogList
import com.zenvirio.trucktax.eld.AppController
import com.zenvirio.trucktax.eld.bean.EventLogs
import com.zenvirio.trucktax.eld.common.Calculation
import com.zenvirio.trucktax.eld.common.Common
import com.zenvirio.trucktax.eld.common.Constants
import com.zenvirio.trucktax.eld.common.ErrorLog
import com.zenvirio.trucktax.eld.db.loadSheet.handler.FleetHandler
import com.zenvirio.trucktax.eld.form.FleetForm
import org.json.JSONException
import java.util.Calendar

class UnidentifiedHandler(appController: AppController?) : EventDbHandlerKt(appController) {
    private val className = javaClass.simpleName
    fun getVinList(): ArrayList<FleetForm> {
        // The method name is used only to label the enter and exit log lines.
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodName)
        var fleetForms = ArrayList<FleetForm>()
        readableDatabase.use { db ->
            try {
                // Group-by on vin yields one row per distinct VIN among the unidentified rows. For
                // example, companyId 42 matches user '42D0', and a missing companyId matches
                // '0D0'.
                db.query(
                    "st_event_log_el",
                    arrayOf("vin"),
                    "user ='" + (appController?.driverDetails?.getLong("companyId") ?: 0L) + "D0'",
                    null,
                    "vin",
                    null,
                    "vin, createdAt"
                ).use { res ->
                    if (res.moveToFirst() && res.count > 0) {
                        fleetForms = ArrayList()
                        // One FleetHandler serves every VIN in the loop.
                        val fHandler = FleetHandler(appController)
                        do {
                            val fleetData =
                                fHandler.getFleetDataByVin(
                                    res.getString(
                                        res.getColumnIndex(
                                            "vin"
                                        )
                                    )
                                )
                            val fleetForm = FleetForm(fleetData)
                            // If the fleet lookup gives no VIN, the raw VIN from the row is kept,
                            // so each distinct VIN still produces a form.
                            if (fleetForm.vin.isEmpty()) fleetForm.vin =
                                res.getString(res.getColumnIndex("vin"))
                            fleetForms.add(fleetForm)
                        } while (res.moveToNext())
                    }
                }
            } catch (ex: SQLiteException) {
                // After an error the forms added so far are still returned, so the list can be
                // partial or empty.
                ErrorLog.sErrorLog(ex)
            } catch (e: Exception) {
                ErrorLog.mErrorLog(e)
            }
        }
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodName)
        return fleetForms
    }

    /**
     * Function to fetch records from event_log for UI.
     * This function will fetch unidentified records.
     *
     * @return List
     */
    fun getRecordsForUI(): ArrayList<EventLogs> {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodName)
        val mEventLogs = ArrayList<EventLogs>()
        readableDatabase.use { db ->
            try {
                val compId = appController?.driverDetails?.getLong("companyId") ?: 0L
                val loginIdD = appController?.driverDetails?.getString("loginId") ?: "0"
                // Week length comes from vc.ruleN when vc and its rule are set; otherwise it is 7.
                val weekDay = if (appController?.vc != null && appController.vc.rule != null)
                    appController.vc.ruleN.weekDays
                else 7;
                // Subtracting one makes today one of the days. With 7, the window starts 6 days
                // before today's start.
                val actualDays = weekDay - 1;
                val endTimePrev = System.currentTimeMillis()
                // Now is shifted into home-terminal time, cut to that day's start, then moved back
                // whole days. With 7 days the result is today's home-terminal midnight minus 6 ×
                // 86400000 ms.
                val startTimePrev =
                    Common.getDayStartTime(endTimePrev + Calculation.getHomeTerminalOffset(
                        appController, endTimePrev
                    )
                    ) - actualDays * 86400000L
                // eventDateTime is compared against the window bounds, so the home-terminal start
                // is shifted back by the offset in force at that moment.
                val startTimePrevHT =
                    startTimePrev - Calculation.getHomeTerminalOffset(appController, startTimePrev)
                // Selects active events in the window that belong to the unidentified user, plus
                // duty-status rows (eventType 1) of the logged-in driver. The left join replaces
                // eventCode with the one from a completed edit-history row when that code is
                // non-empty.
                val queryPrev =
                    ("SELECT a.eventSeqId as eventSeqId, a.eventType as eventType, case when b.eventCode is not null and b.eventCode <> '' then b.eventCode else a.eventCode end as eventCode"
                            + ", a.recordOrigin as recordOrigin, a.homeTerminalTime as homeTerminalTime, a.eventDateTime as eventDateTime, editType, a.ssid as ssid, a.vin as vin, a.latitude as latitude, a.longitude as longitude, a.user as user"
                            + ", a.syncStatus as eventSyncStatus, b.syncStatus as historySyncStatus FROM st_event_log_el a"
                            + " left join event_log_edit_history b on (a.eventSeqId"
                            + "=b.eventSeqId and b.syncStatus"
                            + "='complete')"
                            + " WHERE a.eventDateTime >=? and a.eventDateTime <? and (a.user =? or (a.user =? and a.eventType = 1)) and a.activeStatus=?"
                            + " order by eventDateTime")
                // The argument order must match the placeholders: start, end, unidentified user,
                // login id, active flag.
                val pArgsPrev = arrayOf(
                    startTimePrevHT.toString(),
                    endTimePrev.toString(),
                    compId.toString() + "D0",
                    loginIdD,
                    "1"
                )
                db.rawQuery(queryPrev, pArgsPrev).use { res ->
                    mEventLogs.addAll(getListFromCursor(res))
                }
                // Fetches the newest matching event before the window, so the status in force at
                // the window start is known.
                val queryBPrev =
                    ("SELECT a.eventSeqId as eventSeqId, a.eventType as eventType, case when b.eventCode is not null and b.eventCode <> '' then b.eventCode else a.eventCode end as eventCode"
                            + ", a.recordOrigin as recordOrigin, a.homeTerminalTime as homeTerminalTime, a.eventDateTime as eventDateTime, editType, a.ssid as ssid, a.vin as vin, a.latitude as latitude, a.longitude as longitude, a.user as user"
                            + ", a.syncStatus as eventSyncStatus, b.syncStatus as historySyncStatus FROM st_event_log_el a"
                            + " left join event_log_edit_history b on (a.eventSeqId"
                            + "=b.eventSeqId and b.syncStatus"
                            + "='complete')"
                            + " WHERE a.eventDateTime <? and (a.user =? or (a.user =? and a.eventType = 1)) and a.activeStatus=?"
                            + " order by eventDateTime DESC"
                            + " limit 1 ")
                val pArgsBPrev =
                    arrayOf(startTimePrevHT.toString(), compId.toString() + "D0", loginIdD, "1")
                // Reversing, appending and reversing again puts the earlier event first. For
                // example, [A, B] becomes [B, A], then [B, A, P], then [P, A, B]. Passing
                // startTimePrev pulls that event's times up to the window start.
                db.rawQuery(queryBPrev, pArgsBPrev).use { res ->
                    mEventLogs.reverse()
                    mEventLogs.addAll(getListFromCursor(res, startTimePrev))
                    mEventLogs.reverse()
                }
                var redrawBr: EventLogs? = null
                // The list is in time order, so the last eventType 1 row whose user lacks the "D0"
                // suffix is the latest identified duty status.
                for (i in mEventLogs) {
                    if (i.eventType == 1) {
                        if (!i.user.endsWith("D0")) {
                            redrawBr = i
                        }
                    }
                }
                if (redrawBr != null) {
                    // Repeat the last identified duty status at the current time
                    val label = EventLogs()
                    label.eventType = 1
                    label.eventCode = redrawBr.eventCode
                    label.setHomeTerminalTimestamp(Common.getCurrentHTTime(appController))
                    label.user = redrawBr.user
                    label.setEventTimestamp(System.currentTimeMillis())
                    label.recordOrigin = redrawBr.recordOrigin
                    mEventLogs.add(label)
                }
            } catch (ex: SQLiteException) {
                ErrorLog.sErrorLog(ex)
            } catch (e: Exception) {
                ErrorLog.mErrorLog(e)
            }
        }
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodName)
        return mEventLogs
    }

    /**
     * A startTime of 0 (the default) turns clamping off. An empty cursor gives an empty list,
     * never null.
     */
    private fun getListFromCursor(res: Cursor, startTime: Long = 0): ArrayList<EventLogs> {
        var mEventLogs: ArrayList<EventLogs>
        if (res.moveToFirst() && res.count > 0) {
            mEventLogs = ArrayList()
            do {
                val eventForm = EventLogs()
                eventForm.ssidU = res.getString(res.getColumnIndex("ssid"))
                eventForm.vinU = res.getString(res.getColumnIndex("vin"))
                eventForm.eventSeqId = res.getLong(res.getColumnIndex("eventSeqId"))
                var eventTimestamp = res.getLong(res.getColumnIndex("eventDateTime"))
                var homeTerminalTimestamp =
                    res.getLong(res.getColumnIndex("homeTerminalTime"))
                // A row starting before the window is moved to its start. With startTime 1000 and
                // home-terminal time 400, the home-terminal time becomes 1000 and the event time
                // becomes 1000 minus the current offset.
                if (startTime > 0 && homeTerminalTimestamp < startTime) {
                    eventTimestamp =
                        startTime - Calculation.getHomeTerminalOffset(appController)
                    homeTerminalTimestamp = startTime
                }
                eventForm.setEventTimestamp(eventTimestamp)
                eventForm.setHomeTerminalTimestamp(homeTerminalTimestamp)
                eventForm.eventCode = res.getInt(res.getColumnIndex("eventCode"))
                eventForm.eventType = res.getInt(res.getColumnIndex("eventType"))
                eventForm.latitude = res.getString(res.getColumnIndex("latitude"))
                eventForm.longitude = res.getString(res.getColumnIndex("longitude"))
                eventForm.user = res.getString(res.getColumnIndex("user"))
                eventForm.recordOrigin =
                    res.getLong(res.getColumnIndex("recordOrigin"))
                mEventLogs.add(eventForm)
            } while (res.moveToNext())
        } else {
            mEventLogs = ArrayList()
        }
        return mEventLogs
    }

    /**
     * Each DutyLog's extras are read by position. extras[4] is an eventSeqId, where "0" means
     * insert a new row. extras[6] names the row to copy, extras[1] and extras[2] give the type and
     * code, and extras[7] gives the home-terminal time.
     */
    fun updateList(eventList: ArrayList<DutyLogList.DutyLog>, comments: String) {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodName)
        var userId = ""
        try {
            // With no app controller, or when getString throws a JSONException, userId stays empty
            // and rows are written with an empty user.
            userId = appController?.driverDetails?.getString("loginId") ?: ""
        } catch (ignored: JSONException) {
        }

        // One Calendar read gives every row in this call the same modifiedAt.
        val cal = Calendar.getInstance()
        for (evl in eventList) {
            val eventValues = ContentValues()
            eventValues.put("syncStatus", "pending")
            eventValues.put("user", userId)
            eventValues.put("modifiedBy", userId)
            eventValues.put("modifiedAt", cal.timeInMillis)
            eventValues.put("eventComments", comments)
            eventValues.put("recordOrigin", 4)
            try {
                // A writable database is opened and closed by use for each list item.
                writableDatabase.use { db ->
                    if (evl.extras[4] != "0") {
                        val query = "eventSeqId=?"
                        val args = arrayOf(evl.extras[4])
                        val aff = db.update("st_event_log_el", eventValues, query, args)
                        Log.d(Common.LOG_TAG, "$className - $methodName : $aff")
                    } else {
                        // The insert branch copies the values of the event at extras[6] and
                        // overrides type, code, ownership and times. eventDateTime is extras[7]
                        // minus the current home-terminal offset: for example, 5000 with an offset
                        // of 1000 gives 4000.
                        val mInit = getEventByEventSeqId(evl.extras[6])
                        mInit.put("eventType", evl.extras[1])
                        mInit.put("eventCode", evl.extras[2])
                        mInit.put("syncStatus", "pending")
                        mInit.put("user", userId)
                        mInit.put("modifiedBy", userId)
                        mInit.put("recordOrigin", 4)
                        mInit.put("modifiedAt", cal.timeInMillis)
                        mInit.put("eventComments", comments)
                        mInit.put("homeTerminalTime", evl.extras[7])
                        mInit.put(
                            "eventDateTime",
                            evl.extras[7].toLong() - Calculation.getHomeTerminalOffset(appController)
                        )
                        // The new row is written through the inherited insertEventDutyStatusEds
                        // rather than the db opened here.
                        insertEventDutyStatusEds(mInit)
                        Log.d(Common.LOG_TAG, "$className - $methodName : ${Unit}")
                    }
                }
            } catch (e: InterruptedException) {
                ErrorLog.mErrorLog(e)
            } catch (ex: SQLiteException) {
                ErrorLog.sErrorLog(ex)
            } catch (e: Exception) {
                // Errors are caught per item, so a failure on one item, such as a non-numeric
                // extras[7], skips only that item and the loop goes on.
                ErrorLog.mErrorLog(e)
            }
        }
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodName)
    }

    /**
     * Returns all duty-status rows of loginId in creation order, with no activeStatus filter. The
     * result is null only after an SQLiteException and is an empty list when nothing matches.
     */
    fun getDutyLogs(loginId: String): ArrayList<EventLogs>? {
        var mEventLogs: ArrayList<EventLogs>? = null
        try {
            readableDatabase.use { db ->
                db.query(
                    "st_event_log_el", null,
                    "eventType = ? and user = ?",
                    arrayOf("1", loginId),
                    null, null,
                    "createdAt"
                ).use { res ->
                    mEventLogs = getListFromCursor(res)
                }
            }
        } catch (ex: SQLiteException) {
            ErrorLog.sErrorLog(ex)
        }
        return mEventLogs
    }
}
