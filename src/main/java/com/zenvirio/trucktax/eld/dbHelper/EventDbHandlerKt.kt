/*
 * Extends an event database helper with three operations on the st_event_log_el table. The first
 * checks whether the logged-in driver has any pending logs of eventType 1 or 5. The second moves
 * errored, active logs whose last request is over a day old back to pending. The third returns
 * active eventType 7 logs, newest first, as JSON objects. Each one closes the database handle when
 * it finishes, and reports SQLite and other exceptions through ErrorLog instead of throwing them.
 * It then returns its default: false, no further updates, or the rows read so far.
 */
package com.zenvirio.trucktax.eld.dbHelper

import android.content.ContentValues
import android.database.sqlite.SQLiteException
import android.util.Log
import com.zenvirio.trucktax.eld.AppController
import com.zenvirio.trucktax.eld.common.Common
import com.zenvirio.trucktax.eld.common.Constants
import com.zenvirio.trucktax.eld.common.ErrorLog
import org.json.JSONException
import org.json.JSONObject

open class EventDbHandlerKt(val appController: AppController?) : EventDbHandler(appController) {
    private val className = "EventDbHandlerKt"

    @Throws(JSONException::class)
    fun hasPendingLogsForExit(): Boolean {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName)

        // getString runs outside the try and throws JSONException when driverDetails lacks
        // loginId, so that error reaches the caller. A null appController or driverDetails instead
        // makes the query match user "0".
        val loginId = appController?.driverDetails?.getString("loginId") ?: "0"
        var hasPendingLogs = false
        try {
            // The limit "1" in the query means at most one row is read, which is enough to decide
            // whether any match exists.
            this.readableDatabase.use { db ->
                db.query(
                    "st_event_log_el",
                    null,
                    "syncStatus =? AND (eventType =? OR eventType =?) AND user =?",
                    arrayOf("pending", "1", "5", loginId),
                    null,
                    null,
                    null,
                    "1"
                ).use { cursor ->
                    if (cursor.moveToFirst()) {
                        // moveToFirst already returns true only when a row exists, so this count
                        // test never changes the outcome.
                        if (cursor.count > 0)
                            hasPendingLogs = true
                    }
                }
            }
        } catch (e: SQLiteException) {
            // After any caught exception the method returns false, the same as when no pending
            // rows exist.
            ErrorLog.sErrorLog(e)
        } catch (e: Exception) {
            ErrorLog.mErrorLog(e)
        }

        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName)
        return hasPendingLogs
    }

    open fun resetErrorLogs() {
        // The flag lives in the companion object and is shared by every instance, so a call that
        // finds it set returns at once without reading or updating anything.
        if (!updatingErrorLogs) {
            updatingErrorLogs = true
            try {
                this.writableDatabase.use { db ->
                    try {
                        db.query(
                            "st_event_log_el",
                            null,
                            "syncStatus =? and activeStatus =?",
                            arrayOf("error", "1"),
                            null,
                            null,
                            null,
                            null
                        ).use { cursor ->
                            var updated = 0
                            if (cursor.count > 0 && cursor.moveToFirst()) {
                                do {
                                    // reqTimestamp holds a ", " separated list, and only its last
                                    // entry is read, as epoch milliseconds. A null value or a
                                    // non-numeric last entry leaves that row as it is, and the
                                    // loop goes on with the next row.
                                    val timeParts =
                                        (cursor.getString(cursor.getColumnIndex("reqTimestamp")) ?: "")
                                            .split(", ".toRegex())
                                            .toTypedArray()
                                    if (timeParts.isNotEmpty() && timeParts.last().isNotEmpty()) {
                                        // For example, "1000, 2000" splits into ["1000", "2000"],
                                        // and timeStamp becomes 2000.
                                        val timeStamp = timeParts.last().toLongOrNull()
                                        // Errored logs whose last request is older than a day are queued again
                                        if (timeStamp != null && System.currentTimeMillis() - timeStamp > 24 * 60 * 60 * 1000) {
                                            val values = ContentValues()
                                            values.put("syncStatus", "pending")
                                            // Clearing reqTimestamp leaves a single empty entry
                                            // after splitting. If this row returns to error with
                                            // the field still empty, this loop skips it.
                                            values.put("reqTimestamp", "")
                                            // The eventSeqId value is concatenated into the where
                                            // clause, not bound as an argument, and every row
                                            // sharing that value is updated.
                                            db.update(
                                                "st_event_log_el",
                                                values,
                                                "eventSeqId=" + cursor.getString(cursor.getColumnIndex("eventSeqId")),
                                                null
                                            )
                                            // Counts update calls; the number of rows that
                                            // db.update reports as changed is not used.
                                            updated++
                                        }
                                    }
                                } while (cursor.moveToNext())
                            }
                            // With 5 errored rows of which 2 are requeued, this logs "Error logs
                            // updated 2 of 5".
                            Log.d(
                                Common.LOG_TAG,
                                "Error logs updated " + updated + " of " + cursor.count
                            )
                        }
                    } catch (e: SQLiteException) {
                        ErrorLog.sErrorLog(e)
                    } catch (e: Exception) {
                        ErrorLog.mErrorLog(e)
                    }
                }
            } catch (e: SQLiteException) {
                ErrorLog.sErrorLog(e)
            } catch (e: Exception) {
                ErrorLog.mErrorLog(e)
            }
            // The flag is cleared after both try blocks, so a caught exception cannot leave it set
            // and block later calls.
            updatingErrorLogs = false
        }
    }

    /**
     * Each access runs a new query, so results are never cached. The six columns are copied as
     * strings. A NULL column gives null, and JSONObject.put with a null value leaves that key out
     * of the object.
     */
    val malfunctionLogs: ArrayList<JSONObject>
        get() {
            val logsList = ArrayList<JSONObject>()
            try {
                this.writableDatabase.use { db ->
                    try {
                        db.query(
                            "st_event_log_el",
                            null,
                            "activeStatus =? and eventType =?",
                            arrayOf("1", "7"),
                            null,
                            null,
                            "eventDateTime DESC",
                            null
                        ).use { cursor ->
                            if (cursor.count > 0 && cursor.moveToFirst()) {
                                do {
                                    val logObj = JSONObject()
                                    logObj.put(
                                        "eventType",
                                        cursor.getString(cursor.getColumnIndex("eventType"))
                                    )
                                    logObj.put(
                                        "eventCode",
                                        cursor.getString(cursor.getColumnIndex("eventCode"))
                                    )
                                    logObj.put(
                                        "malFuncDesc",
                                        cursor.getString(cursor.getColumnIndex("malFuncDesc"))
                                    )
                                    logObj.put(
                                        "homeTerminalTime",
                                        cursor.getString(cursor.getColumnIndex("homeTerminalTime"))
                                    )
                                    logObj.put(
                                        "eventDateTime",
                                        cursor.getString(cursor.getColumnIndex("eventDateTime"))
                                    )
                                    logObj.put(
                                        "malFunctionDiagnoseStat",
                                        cursor.getString(cursor.getColumnIndex("malFunctionDiagnoseStat"))
                                    )
                                    logsList.add(logObj)
                                } while (cursor.moveToNext())
                            }
                        }
                    } catch (e: SQLiteException) {
                        ErrorLog.sErrorLog(e)
                    } catch (e: Exception) {
                        ErrorLog.mErrorLog(e)
                    }
                }
            } catch (e: SQLiteException) {
                ErrorLog.sErrorLog(e)
            } catch (e: Exception) {
                ErrorLog.mErrorLog(e)
            }
            // When an exception stops the loop partway, the list holds only the rows added before
            // it.
            return logsList
        }

    companion object {
        /**
         * Written only by resetErrorLogs, which sets it before its work and clears it afterwards.
         */
        var updatingErrorLogs = false
    }
}
