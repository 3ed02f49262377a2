/*
 * Replays stored device cache records in order, turns power, engine and motion records into
 * unidentified driving events, and deletes each record once it is handled. analise starts from the
 * last duty status and mode of driving in the database. It carries running state from record to
 * record: the last engine record, the drive timestamp and the idle start. From that state it picks
 * event types and writes them through insertingLog. Registered CacheCallback listeners are told
 * about each record, the progress count, each new event, and the start and end of a run through
 * the inProgress setter.
 */
package com.zenvirio.trucktax.eld.obd.cacheData

import android.util.Log
import com.zenvirio.trucktax.eld.AppController
import com.zenvirio.trucktax.eld.bean.EventLogs
import com.zenvirio.trucktax.eld.bean.enums.EventType
import com.zenvirio.trucktax.eld.common.Common
import com.zenvirio.trucktax.eld.common.Configurations
import com.zenvirio.trucktax.eld.common.Constants
import com.zenvirio.trucktax.eld.db.eld.handler.CacheRecordHandler
import com.zenvirio.trucktax.eld.db.eld.table.CacheRecords
import com.zenvirio.trucktax.eld.dbHelper.EventDbHandler
import com.zenvirio.trucktax.eld.obd.StreamData
import com.zenvirio.trucktax.eld.obd.enums.CacheTypes
import org.json.JSONObject

object CacheAnalyser {

    private val className = "CacheAnalyser"
    /**
     * One-based count of records handled in the current or last run; it is kept after the run so
     * addCallback can report it to late listeners.
     */
    private var curIndex = 0
    /**
     * Assigned at the start of analise; insertingLog reads this field, so it must not run before
     * analise has set it.
     */
    private lateinit var eventDbHandler: EventDbHandler

    interface CacheCallback {
        fun analyzing(record: CacheRecords)
        fun onUpdate(count: Int)
        fun newUnidentified()
        fun inProgress(started: Boolean)
    }

    private val callBackQueue: MutableList<CacheCallback> = ArrayList()

    /**
     * Every assignment notifies all registered callbacks, even when the value does not change.
     */
    var inProgress = false
        set(value) {
            field = value
            for (callback in callBackQueue)
                callback.inProgress(field)
        }

    fun analise(appController: AppController) {
        val methodName = object {}.javaClass.enclosingMethod.name
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName)

        // Sets the object field used by insertingLog; the local declared below shadows it for the
        // rest of analise.
        eventDbHandler = EventDbHandler(appController)

        inProgress = true
        val cacheRecordHandler = CacheRecordHandler(appController)
        val cacheRecords = cacheRecordHandler.getCacheRecords()

        val eventLogs = EventLogs(appController)
        val eventDbHandler = EventDbHandler(appController)

        // The loop sets this to 3 when it emits DrivingAutomatic and to 4 when it emits
        // OdNotDrivingAutomatic; the checks below compare against those values.
        var lastDutyStatus = eventDbHandler.lastDutyStatus[0]
        // Integer.parseInt throws NumberFormatException if the stored mode is not numeric, which
        // ends the run before any record is handled.
        var lastModeOfDriving = Integer.parseInt(eventDbHandler.lastModeOfDriving)
        var lastEngOff: CacheRecords? = null
        var lastDriveTs: Long = 0
        var lastIdleTs: Long = 0
        for ((index, cacheRecord) in cacheRecords.withIndex()) {
            // Set before the callbacks so the first record reports 1.
            curIndex = index + 1
            for (callback in callBackQueue)
                callback.analyzing(cacheRecord)

            if (Configurations.ANALYZE_UNIDENTIFIED_LOGS) {
                // A cacheType name that is not a CacheTypes constant becomes Unknown, which falls
                // to the empty else branch; the record is still deleted.
                val type = try {
                    CacheTypes.valueOf(cacheRecord.cacheType)
                } catch (e: IllegalArgumentException) {
                    CacheTypes.Unknown
                }

                val streamData = StreamData(cacheRecord)
                // Only the engine-on branch changes this to 1.
                streamData.engineStatus = 0
                var addLogs = false

                val eventTypes = ArrayList<EventType>()
                when (type) {
                    CacheTypes.Poweron -> {
                        eventTypes.add(EventType.DevicePowerUpAutomatic)
                    }
                    CacheTypes.Poweroff -> {
                        eventTypes.add(EventType.DeviceShutdownAutomatic)
                    }
                    CacheTypes.Engineon, CacheTypes.Engineon2 -> {
                        streamData.engineStatus = 1
                        eventTypes.add(EventType.PowerUpConventionalLocation)

                        // lastEngOff holds the previous engine record, whether on or off; the
                        // cacheType check below limits the idle back-fill to a previous
                        // engine-off.
                        if (lastEngOff != null) {
                            Log.d(Common.LOG_TAG, "Cache Analyze: Mos So " + StreamData(lastEngOff) + " | "
                                    + lastIdleTs + "||" + streamData.utcDateTime + "||" + (streamData.utcDateTime - lastIdleTs))
                            // The back-fill needs all of these: mode 0, status not 4, autoIdle on,
                            // a previous engine-off, and an idle start followed by a gap over
                            // IDLE_INTERVAL before this engine-on. Then it writes
                            // OdNotDrivingAutomatic at the engine-off time and sets the status to
                            // 4.
                            if (lastModeOfDriving == 0 && lastDutyStatus != 4 && Configurations.autoIdle && (lastEngOff.cacheType == CacheTypes.Engineoff.toString() || lastEngOff.cacheType == CacheTypes.Engineoff2.toString()) && lastIdleTs > 0 && streamData.utcDateTime - lastIdleTs > Constants.IDLE_INTERVAL) {
                                // This changes the stored record object itself, so when both
                                // branches run the second event lands 2 below the original
                                // timestamp. These calls go straight to insertingLog, without the
                                // companyId and stampExist checks used below.
                                lastEngOff.timestamp = lastEngOff.timestamp - 1
                                insertingLog(EventType.OdNotDrivingAutomatic, StreamData(lastEngOff), eventLogs)
                                lastDriveTs = cacheRecord.timestamp
                                Log.d(Common.LOG_TAG, "Cache Insert : Mos So " + StreamData(lastEngOff))
                                lastDutyStatus = 4
                                lastIdleTs = 0
                            }
                            // Any nonzero mode of driving is closed with DefaultAutomatic at the
                            // previous engine record, and the mode is reset to 0.
                            if (lastModeOfDriving > 0) {
                                lastEngOff.timestamp = lastEngOff.timestamp - 1
                                insertingLog(EventType.DefaultAutomatic, StreamData(lastEngOff), eventLogs)
                                lastDriveTs = cacheRecord.timestamp
                                Log.d(Common.LOG_TAG, "Cache Insert : MoD De " + StreamData(lastEngOff))
                                lastModeOfDriving = 0
                            }

                        }

                        Log.d(Common.LOG_TAG, "Cache Insert : Eng On " + streamData)
                        lastEngOff = cacheRecord
                        addLogs = true
                    }
                    CacheTypes.Engineoff, CacheTypes.Engineoff2 -> {
                        streamData.engineStatus = 0
                        eventTypes.add(EventType.ShutDownConventionalLocation)
                        Log.d(Common.LOG_TAG, "Cache Insert : Eng Of " + streamData)

                        lastEngOff = cacheRecord

                        addLogs = true
                    }
                    CacheTypes.Motionstart -> {
                        // Driving is emitted only once per stretch: a second motion start while
                        // the status is already 3 is only logged.
                        if (lastModeOfDriving == 0 && lastDutyStatus != 3) {
                            eventTypes.add(EventType.DrivingAutomatic)
                            lastDriveTs = cacheRecord.timestamp
                            Log.d(Common.LOG_TAG, "Cache Insert : Mos Sa " + streamData)
                            lastDutyStatus = 3

                            addLogs = true
                        } else {
                            Log.d(Common.LOG_TAG, "Cache Reading: Mos Sa " + streamData)
                        }
                        // Motion clears any pending idle, so a later Periodic record will not
                        // treat the time since a stop as idle.
                        lastIdleTs = 0
                    }
                    CacheTypes.Periodic -> {
                        Log.d(Common.LOG_TAG, "Cache Reading: Per od " + streamData)

                        // Seeds the drive timestamp when the run starts with a stored driving
                        // status, so intermediate events can be timed from the first periodic
                        // record.
                        if (lastDutyStatus == 3 && lastDriveTs == 0L) {
                            lastDriveTs = cacheRecord.timestamp
                        }

                        // Either no idle is pending or the idle is still shorter than
                        // IDLE_INTERVAL, so only intermediate events are considered; otherwise the
                        // idle has run long enough and the driver is switched to not driving.
                        if (lastIdleTs <= 0 || streamData.utcDateTime - lastIdleTs < Constants.IDLE_INTERVAL) {
                            // The 5000 tolerance lets a record that comes slightly before the full
                            // INTERMEDIATE_INTERVAL still qualify, for example one that is exactly
                            // 5000 short.
                            if (lastDutyStatus == 3 && lastDriveTs > 0 && cacheRecord.timestamp - lastDriveTs >= Constants.INTERMEDIATE_INTERVAL - 5000) {
                                eventTypes.add(EventType.SpUnidentified)
                                lastDriveTs = cacheRecord.timestamp
                                Log.d(Common.LOG_TAG, "Cache Insert : Int Md " + streamData)

                                addLogs = true
                            }
                        } else {
                            eventTypes.add(EventType.OdNotDrivingAutomatic)
                            lastDriveTs = cacheRecord.timestamp
                            Log.d(Common.LOG_TAG, "Cache Insert : Mos So " + streamData)
                            lastIdleTs = 0

                            addLogs = true
                            lastDutyStatus = 4
                        }
                    }
                    CacheTypes.Motionstop -> {
                        // A stop only records when the idle began; a later Periodic or engine-on
                        // record decides whether it lasted long enough.
                        lastIdleTs = streamData.utcDateTime
                        Log.d(Common.LOG_TAG, "Cache Reading: Mos So " + streamData)
                    }
                    else -> {
                    }
                }

                // Events are written only when the driver details carry a companyId above 0;
                // otherwise the chosen types are dropped, and the record is still deleted below.
                if (addLogs) {
                    val driverDetails = appController.driverDetails
                    var companyId: Long = 0
                    if (driverDetails != null) {
                        companyId = driverDetails.getLong("companyId")
                    }
                    if (companyId > 0) {
                        for (eventType in eventTypes) {
                            // stampExist skips a type already stored for the same time and
                            // company. newUnidentified fires for every type that passes here, even
                            // if insertingLog then finds a duplicate.
                            if (!eventDbHandler.stampExist(streamData.utcDateTime, eventType, companyId)) {
                                insertingLog(eventType, streamData, eventLogs)
                                for (callback in callBackQueue)
                                    callback.newUnidentified()
                            }
                        }
                    }
                    eventTypes.clear()
                }
            }

            for (callback in callBackQueue)
                callback.onUpdate(curIndex)
            // Deleting after handling, whether or not an event was written, means each cache
            // record is analysed only once.
            cacheRecordHandler.deleteCacheRecord(cacheRecord.id)
        }
        // Reached only when the loop finishes; an exception thrown earlier leaves inProgress true.
        inProgress = false

        val currentActivity = appController.currentActivity
        currentActivity?.updateUnidentifiedIcon()

        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName)
    }


    /**
     * Adds an event only if checkDuplicateForCache finds none, and marks it unidentified in the
     * other readings. Both times here are milliseconds; a record 6 minutes old gives 360000 >
     * 300000, so user is also set to unidentified.
     */
    private fun insertingLog(eventType: EventType, streamData: StreamData, stEvents: EventLogs) {
        if (!eventDbHandler.checkDuplicateForCache(stEvents)) {
            val otherJson = JSONObject()
            otherJson.put("unidentified", true)
            if (System.currentTimeMillis() - streamData.utcDateTime > 5 * 60 * 1000) {
                otherJson.put("user", "unidentified")
            }
            val eventReadings = stEvents.setOtherReadings(otherJson, eventType)
            stEvents.initEventEds(eventReadings, streamData)
        }
    }

    fun addCallback(callback: CacheCallback) {
        callBackQueue.add(callback)
        // Reports the current count at once, so a listener added mid-run or after a run sees the
        // progress without waiting for the next record.
        callback.onUpdate(curIndex)
    }

    fun removeCallback(callback: CacheCallback) {
        callBackQueue.remove(callback)
    }
}
