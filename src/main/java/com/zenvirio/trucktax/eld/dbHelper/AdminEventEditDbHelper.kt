/*
 * Keeps administrator edits of a driver's event log in the admin_event_edit SQLite table and
 * applies decided edits to the st_event_log_el event table. An incoming payload goes through
 * saveNotification, separateEvent and insertEvent. These store each edited event, and each
 * original event flagged is_org_log, as a row with sync_status "pending". Readers return pending
 * rows as AdminEditBean objects filled with their original's values. getPushData and
 * updateSyncStatus hand approved or rejected rows to a sync step and, on success, apply them
 * through insertOrUpdate, addNewLog and updateExisting. Many methods answer a SQLiteException by
 * creating admin_event_edit if it is absent.
 */
package com.zenvirio.trucktax.eld.dbHelper

import android.annotation.SuppressLint
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.database.sqlite.SQLiteOpenHelper
import android.util.Log
import com.zenvirio.trucktax.eld.AppController
import com.zenvirio.trucktax.eld.bean.AdminEditBean
import com.zenvirio.trucktax.eld.common.Calculation
import com.zenvirio.trucktax.eld.common.Common
import com.zenvirio.trucktax.eld.common.ErrorLog
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

/**
 * The "Range" suppression lets getColumnIndex results go straight into the cursor getters. The
 * helper opens the database "truckTaxEld" at version 38. Because onCreate and onUpgrade are empty,
 * this class relies on the CREATE TABLE IF NOT EXISTS statements in its catch blocks to create
 * admin_event_edit.
 */
@SuppressLint("Range")
@Suppress("SameParameterValue", "DuplicatedCode")
class AdminEventEditDbHelper(private val appController: AppController) : SQLiteOpenHelper(
    appController, "truckTaxEld", null, 38
) {

    /**
     * Simple class name, written into every entry and exit log line together with the method name
     * taken from the current stack.
     */
    private val className: String = this.javaClass.simpleName

    /**
     * Builds a sample payload in the shape saveNotification reads: an object whose "event" holds
     * "userId" and an "eventList" of day entries, each with "date", "originalLog" and "events".
     * Nothing here touches the database. Only one day entry is built, from the first date and log
     * set 0, so it carries one original and two edited events.
     */
    fun getStaticData(): JSONObject {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, "Entering $className - $methodName")

        // The action label and the module number sit beside the "event" object. saveNotification
        // reads only the "event" entry, so these two values do not affect what gets stored.
        val actionName = "editEvent"

        val mainObj = JSONObject()
        mainObj.put("module", 1)
        mainObj.put("action", actionName)

        // Candidate day keys. The one used becomes the "date" of an eventList entry, which
        // insertEvent stores in the date column and getEventsByDate later filters on. Only index 0
        // is read below.
        val eventDate = arrayOf(
            "2019-08-07",
            "2019-08-04",
            "2019-08-01",
            "2019-08-02",
            "2019-08-03",
            "2019-08-05",
            "2019-08-06",
            "2019-08-07",
            "2019-08-08",
            "2019-08-10"
        )

        val fullObj = JSONObject()
        val eventListArr = JSONArray()
        val eventListObj = JSONObject()
        eventListObj.put("date", eventDate[0]/*date*/)
        eventListObj.put("originalLog", getOriginalLog())
        // Log set 0 selects indices 0 and 1 of the sample arrays. This gives two edited events
        // whose eventId equals the eventId of the original built by getOriginalLog(), which links
        // them to it once stored.
        eventListObj.put("events", getEventJsonArray(0/*logSet*/))
        eventListArr.put(eventListObj)

        fullObj.put("eventList", eventListArr)
        // saveNotification reads this with getLong. It must be positive and known to UserDbHelper,
        // otherwise nothing in the payload is stored.
        fullObj.put("userId", 4521)

        mainObj.put("event", fullObj)

        Log.i(Common.LOG_TAG, "Exiting $className - $methodName")
        return mainObj
    }

    /**
     * Returns a one-element array that describes the original event the sample edits refer to.
     * After separateEvent adds isOrgLog, insertEvent stores this as a row with is_org_log "true".
     * getOriginalLogFromAdminTable later finds that row by org_event_id.
     */
    private fun getOriginalLog(): JSONArray {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, "Entering $className - $methodName")
        val jsonArray = JSONArray()
        val obj = JSONObject()
        obj.put("approvalStatus", "pending")
        // insertEvent stores JSON "eventId" in the org_event_id column. An edit row and this
        // original row share the value, which is how the original is looked up again.
        obj.put("eventId", 1698802)                 // org Seq
        obj.put("eventDateTime", "1565154000000")
        obj.put("odometer", "123456")
        obj.put("eventLocation", "Original location")
        // The original is not a new log. When separateEvent stores it, an isOrgLog value of true
        // is added beside these fields.
        obj.put("isNewLog", false)
        obj.put("eventType", "1")
        obj.put("userId", 4521) // org driver
        obj.put("editedBy", "SAMPLE HAULING CORP")
        obj.put("eventCode", "4")
        obj.put("homeTerminal", "1565136650000")
        // The flags here are JSON booleans, while the edited events carry them as strings.
        // insertEvent reads both with getString, so each ends up as the text "true" or "false" in
        // the table.
        obj.put("isMultipleEdit", false)
        obj.put("isLocation", "false")
        // JSON "id" is stored in the event_id column, so this original's row gets event_id 0.
        obj.put("id", 0)
        obj.put("isDutyStatus", "false")
        obj.put("isSplitHours", false)
        obj.put("eventComments", "Original Comments")
        obj.put("editedByRole", "Admin")
        obj.put("isDelete", false)
        obj.put("isComments", false)
        obj.put("isOdometer", false)
        jsonArray.put(obj)

        Log.i(Common.LOG_TAG, "Exiting $className - $methodName")
        return jsonArray
    }

    /**
     * Picks a slice of the parallel sample arrays by log set and builds one JSON event per index,
     * from "from" to "to" inclusive. For example, logSet 1 gives from 2 and to 3, so entries 2 and
     * 3 of every array become two event objects. Every index it reads must lie within all the
     * arrays at once.
     */
    private fun getEventJsonArray(logSet: Int): JSONArray {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, "Entering $className - $methodName")
        val from: Int
        val to: Int
        val jsonArray = JSONArray()

        // Each case chooses an inclusive index range into the arrays below. Any index used must
        // stay below 17, the length of the shortest array.
        when (logSet) {
            0 -> {
                from = 0
                to = 1
            }

            1 -> {
                from = 2
                to = 3
            }

            2 -> {
                from = 4
                to = 5
            }

            3 -> {
                from = 6
                to = 7
            }

            4 -> {
                from = 8
                to = 9
            }

            // Set 5 is the only case that spans three indices, 10 through 12.
            5 -> {
                from = 10
                to = 12
            }

            // From set 6 onward "from" and "to" are equal, so the loop below produces exactly one
            // event.
            6 -> {
                from = 13
                to = from
            }

            7 -> {
                from = 14
                to = from
            }

            8 -> {
                from = 15
                to = from
            }

            9 -> {
                from = 16
                to = from
            }

            else -> {
                from = -1
                to = from
            }
        }

        // Sent as "eventId", which insertEvent stores as org_event_id. Consecutive entries repeat
        // a value, so several edits point at the same original event. Index 0 matches the original
        // from getOriginalLog().
        val eventId = arrayOf(
            "1698802",
            "1698802",
            "1698802",
            "1698802",
            "1698802",
            "1698802",
            "1631113",
            "1631113",
            "1631113",
            "1631113",
            "1631113",
            "1606162",
            "1610457",
            "1579184",
            "1571571",
            "1570743",
            "1570743",
            "1571603"
        )
        // Sent as "id", which insertEvent stores as event_id. addNewLog later writes that value as
        // eventSeqId when it inserts an edit into st_event_log_el.
        val dsSeq = arrayOf(
            "41",
            "43",
            "44",
            "45",
            "46",
            "47",
            "48",
            "52",
            "54",
            "58",
            "60",
            "61",
            "62",
            "63",
            "64",
            "65",
            "66"
        )
        // Codes are strings here. insertEvent stores them in the INTEGER event_code column, and
        // the readers get them back with getInt.
        val eventCode = arrayOf("2", "1", "4", "3", "1", "2", "3", "4", "4", "3", "2", "1", "1", "2", "3", "4", "1")
        val eventDateTime = arrayOf(
            "1565154000000",
            "1564894800000",
            "1564940759000",
            "1564808400000",
            "1564549200000",
            "1559451660000",
            "1546408800000",
            "1546322400000",
            "1546322400000",
            "1546322400000",
            "1546366823000",
            "1540875600000",
            "1540913460000",
            "1540702800000",
            "1540463820000",
            "1540443600000",
            "1540443600000"
        )
        // Stored as home_terminal_time. getEventsByDate and updateSyncStatus parse this value with
        // toLong and compare it against lastDay, so it must remain a numeric string.
        val homeTerminalTime = arrayOf(
            "1565136000000",
            "1564876800000",
            "1564922759000",
            "1564790400000",
            "1564531200000",
            "1559433660000",
            "1546387200000",
            "1546300800000",
            "1546300800000",
            "1546300800000",
            "1546345223000",
            "1540857600000",
            "1540895460000",
            "1540684800000",
            "1540445820000",
            "1540425600000",
            "1540425600000"
        )
        val eventLocation = arrayOf(
            "01 mi N IN Lake Station",
            "testing",
            "asdsa",
            "asdasf",
            "asfaf",
            "asfdf",
            "dfdfdf",
            "fgfgfg",
            "fgfgf",
            "fgf",
            "fgfg",
            "fgfg",
            "dsfdgf",
            "fgfgfg",
            "fgfgfg",
            "fgfgfdgdf",
            "rregerge"
        )
        val eventComment = arrayOf(
            "pt inspection",
            "dfdf",
            "sdfsg",
            "fgfg",
            "fgfgfdg",
            "fdgfdgdf",
            "dfgfgdfg",
            "dfgfdgdfg",
            "dfgfdgdf",
            "dfgfdgdf",
            "dfgfdgd",
            "dfgfdgd",
            "dfgfdgfd",
            "dfgfdgd",
            "dfgfdgdf",
            "dfgdgd",
            "dfgdfgdgd"
        )
        // Flags are string literals. They are stored as text, and the bean readers turn them back
        // into Boolean with toBoolean, where only "true" (ignoring case) reads as true.
        val isNewLog =
            arrayOf("false", "true", "true", "false", "false", "true", "false", "false", "false", "true", "false", "true", "true", "true", "false", "false", "false")
        val isLocation =
            arrayOf("true", "true", "false", "false", "false", "false", "true", "false", "false", "false", "false", "true", "true", "false", "false", "false", "false")
        val isComments =
            arrayOf("true", "false", "false", "true", "false", "false", "false", "false", "false", "false", "false", "true", "false", "false", "false", "false", "false")
        val isOdometer =
            arrayOf("true", "false", "false", "false", "true", "false", "false", "false", "false", "false", "true", "false", "false", "false", "false", "true", "false")
        val isDutyStatus =
            arrayOf("true", "false", "false", "false", "true", "false", "false", "true", "false", "false", "false", "false", "false", "false", "true", "false", "false")

        // The range is inclusive. With from 2 and to 3 the body runs twice, and each pass appends
        // one object, so the array length is to - from + 1.
        for (e in from..to) {
            val obj = JSONObject()
            obj.put("approvalStatus", "pending")
            // Index e reads the same position in every parallel array, so each object combines one
            // column of sample values.
            obj.put("eventId", eventId[e])                  // org seq
            obj.put("eventDateTime", eventDateTime[e])
            // Every sample edit carries an odometer of "0". The original carries its own value.
            obj.put("odometer", "0")
            obj.put("eventLocation", eventLocation[e])
            obj.put("isNewLog", isNewLog[e])
            obj.put("eventType", "1")
            obj.put("userId", 4521) // org driver
            obj.put("editedBy", "SAMPLE HAULING CORP")
            obj.put("eventCode", eventCode[e])
            obj.put("homeTerminal", homeTerminalTime[e])
            obj.put("isMultipleEdit", false)
            obj.put("isLocation", isLocation[e])
            // The event's "id" comes from dsSeq, not from eventId. The two arrays index different
            // identifiers for the same position.
            obj.put("id", dsSeq[e])
            obj.put("isDutyStatus", isDutyStatus[e])
            obj.put("isSplitHours", false)
            obj.put("eventComments", eventComment[e])
            obj.put("editedByRole", "Admin")
            obj.put("isDelete", false)
            obj.put("isComments", isComments[e])
            obj.put("isOdometer", isOdometer[e])
            jsonArray.put(obj)
        }

        Log.i(Common.LOG_TAG, "Exiting $className - $methodName")
        return jsonArray
    }

    /**
     * Entry point for an incoming push map. It parses the "event" value as JSON and acts only when
     * its userId is positive and UserDbHelper knows that user. In that case it looks up the user's
     * loginId and companyId and passes each day entry of eventList to separateEvent. A malformed
     * JSON payload raises JSONException to the caller, as the annotation declares.
     */
    @Throws(JSONException::class)
    fun saveNotification(receivedData: Map<String, String>) {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, "Entering $className - $methodName")

        // The map must contain an "event" entry; without it data is null and the non-null
        // assertion on the next line throws.
        val data: JSONObject? = if (receivedData.containsKey("event")) JSONObject(receivedData["event"]) else null
        val userId = data!!.getLong("userId")
        if (userId > 0) {
            // UserDbHelper is built on the same AppController, so the user check and the detail
            // lookups read the same application database context.
            val userDbHelper = UserDbHelper(appController)
            if (userDbHelper.hasUser(userId)) {
                // driverId is the user's "loginId" value and companyId is the user's "companyId"
                // value, both looked up by the numeric userId. They are stamped onto every row
                // that this payload inserts.
                val driverId = userDbHelper.getUserDetails("loginId", "$userId")
                val companyId = userDbHelper.getUserDetails("companyId", "$userId")

                val eventList = data.getJSONArray("eventList")
                // An empty eventList inserts nothing. Each entry is read as a string and parsed
                // again, so it must be a JSON object.
                if (eventList.length() > 0) {
                    for (s in 0 until eventList.length()) {
                        separateEvent(JSONObject(eventList.getString(s)), driverId, companyId)
                    }
                }
            }
        }

        Log.i(Common.LOG_TAG, "Exiting $className - $methodName")
    }

    /**
     * Stores one day of a payload. All edited events are inserted first, then each original event
     * with isOrgLog forced to true, so originals become rows with is_org_log "true". Each insert
     * result is only logged, so a row that fails to insert does not stop the remaining ones. A
     * JSON error, however, propagates and ends the loop.
     */
    @Throws(JSONException::class)
    fun separateEvent(event: JSONObject, driverId: String, companyId: String) {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, "Entering $className - $methodName")

        // "date", "events" and "originalLog" are all required. A missing key throws JSONException
        // before any row is inserted.
        val date = event.getString("date")
        val editedEvents = event.getJSONArray("events")
        val orgEvents = event.getJSONArray("originalLog")

        // edited events...
        if (editedEvents.length() > 0) {
            // Each edited event is stored with the day's date and the caller's driverId and
            // companyId. is_org_log falls back to "false" because edited events carry no isOrgLog
            // key.
            for (s in 0 until editedEvents.length()) {
                val result = insertEvent(
                    date, JSONObject(editedEvents.getString(s)), driverId, companyId
                )
                Log.d(Common.LOG_TAG, "Separate Event Result: $result")
            }
        }

        // org events...
        if (orgEvents.length() > 0) {
            for (s in 0 until orgEvents.length()) {
                val orgEvent = JSONObject(orgEvents.getString(s))
                // This put changes only the freshly parsed copy, not the payload. insertEvent
                // reads the boolean with getString and stores "true".
                orgEvent.put("isOrgLog", true)

                val result = insertEvent(date, orgEvent, driverId, companyId)
                Log.d(Common.LOG_TAG, "Separate Event Original Log Result: $result")
            }
        }

        Log.i(Common.LOG_TAG, "Exiting $className - $methodName")
    }

    /**
     * Maps one event JSON object to a row of admin_event_edit and returns whether the insert
     * produced a positive row id. JSON "eventId" goes to org_event_id and JSON "id" goes to
     * event_id. A missing text field is stored as null and a missing flag as the string "false".
     * active_status always starts as "true" and sync_status as "pending", the state the pending
     * queries below filter on.
     */
    @Throws(JSONException::class)
    private fun insertEvent(date: String, event: JSONObject, driverId: String, companyId: String): Boolean {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, "Entering $className - $methodName")

        val cv = ContentValues()
        // The original event's identifier becomes org_event_id. getOriginalLog and
        // getOriginalLogFromAdminTable join on this value.
        cv.put("org_event_id", if (event.has("eventId")) event.getString("eventId") else null)
        cv.put("event_id", if (event.has("id")) event.getString("id") else null)
        // user_id comes from the event itself, while driver_id and company_id come from the
        // caller's user lookup.
        cv.put("user_id", if (event.has("userId")) event.getString("userId") else null)
        cv.put("driver_id", driverId)
        cv.put("company_id", companyId)
        cv.put("date", date)
        cv.put("event_type", if (event.has("eventType")) event.getString("eventType") else null)
        cv.put("event_code", if (event.has("eventCode")) event.getString("eventCode") else null)
        cv.put(
            "event_date_time",
            if (event.has("eventDateTime")) event.getString("eventDateTime") else null
        )
        cv.put(
            "home_terminal_time",
            if (event.has("homeTerminal")) event.getString("homeTerminal") else null
        )
        cv.put("odometer", if (event.has("odometer")) event.getString("odometer") else null)
        cv.put(
            "event_comments",
            if (event.has("eventComments")) event.getString("eventComments") else null
        )
        cv.put(
            "event_location",
            if (event.has("eventLocation")) event.getString("eventLocation") else null
        )
        // Flags default to the text "false" rather than null, so the readers' toBoolean calls
        // always receive a string for rows stored here.
        cv.put("is_new_log", if (event.has("isNewLog")) event.getString("isNewLog") else "false")
        cv.put("is_location", if (event.has("isLocation")) event.getString("isLocation") else "false")
        cv.put("is_comments", if (event.has("isComments")) event.getString("isComments") else "false")
        cv.put("is_odometer", if (event.has("isOdometer")) event.getString("isOdometer") else "false")
        cv.put("is_duty_status", if (event.has("isDutyStatus")) event.getString("isDutyStatus") else "false")
        cv.put("is_split_hours", if (event.has("isSplitHours")) event.getString("isSplitHours") else "false")
        cv.put("is_multiple_edit", if (event.has("isMultipleEdit")) event.getString("isMultipleEdit") else "false")
        cv.put("is_delete", if (event.has("isDelete")) event.getString("isDelete") else "false")
        cv.put("is_time", if (event.has("isTime")) event.getString("isTime") else "false")
        cv.put("is_mod", if (event.has("isMod")) event.getString("isMod") else "false")
        cv.put("is_mod_org", if (event.has("isModOrg")) event.getString("isModOrg") else "false")
        cv.put("edited_by", if (event.has("editedBy")) event.getString("editedBy") else null)
        cv.put("edited_by_role", if (event.has("editedByRole")) event.getString("editedByRole") else null)
        cv.put("edited_at", if (event.has("editedAt")) event.getString("editedAt") else null)
        cv.put("approved_by", if (event.has("approvedBy")) event.getString("approvedBy") else null)
        cv.put("approved_at", if (event.has("approvedAt")) event.getString("approvedAt") else null)
        // active_status starts as "true" for every row. getNotifications and getEventsByDate only
        // return rows with this value.
        cv.put("active_status", "true")
        cv.put("is_org_log", if (event.has("isOrgLog")) event.getString("isOrgLog") else "false")
        // The status is lowercased with Locale.US, so a sender's "Approved" is stored as
        // "approved" and matches the lowercase literals used in every query. The fixed locale
        // keeps the result independent of the device language.
        cv.put(
            "approval_status",
            if (event.has("approvalStatus")) event.getString("approvalStatus")
                .toString().lowercase(Locale.US) else null
        )
        // Every new row starts unsynced. updateSyncStatus changes this after the server replies,
        // and delete removes a row only once it is "complete".
        cv.put("sync_status", "pending")

        // insertOrThrow reports a failure as an exception instead of returning -1. This lets a
        // missing table or column reach the catch below with SQLite's own message text.
        val result: Boolean = try {
            writableDatabase.use { db ->
                val id = db.insertOrThrow("admin_event_edit", null, cv)
                db.close()
                // A successful insert returns the new row id, so any positive id counts as
                // success.
                id > 0
            }
        } catch (e: SQLiteException) {
            ErrorLog.sErrorLog(e)
            val messageError = e.localizedMessage
            // When the message says the table is missing, the full admin_event_edit schema is
            // created. The same event is then inserted again by a recursive call with identical
            // arguments.
            if (messageError.contains("no such table: admin_event_edit")) {
                writableDatabase.use { db ->
                    val createQuery = "CREATE TABLE IF NOT EXISTS admin_event_edit(id INTEGER PRIMARY KEY AUTOINCREMENT, org_event_id INTEGER, event_id INTEGER, user_id INTEGER, driver_id TEXT, company_id INTEGER, date TEXT, event_type INTEGER, event_code INTEGER, event_date_time TEXT, home_terminal_time TEXT, odometer TEXT, event_comments TEXT, event_location TEXT, is_new_log TEXT, is_location TEXT, is_comments TEXT, is_odometer TEXT, is_duty_status TEXT, is_split_hours TEXT, is_multiple_edit TEXT, is_delete TEXT, is_time TEXT, is_mod TEXT, is_mod_org TEXT, edited_by TEXT, edited_by_role TEXT, edited_at TEXT, approved_by TEXT, approved_at TEXT, active_status TEXT, is_org_log TEXT, approval_status TEXT, sync_status TEXT);"
                    db.execSQL(createQuery)
                    db.close()
                    insertEvent(date, event, driverId, companyId)
                }
            }

            val err = e.localizedMessage
            // For a missing column, the message is split on whitespace and the pieces are checked
            // for whole tokens. A message containing "has no column named is_mod (code 1 ..."
            // yields the token "is_mod", so only that column is added. Because List.contains
            // compares whole tokens, "is_mod" does not match "is_mod_org".
            if (err.contains("no such column") || err.contains("no column named")) {
                // dropLastWhile drops empty pieces only at the end of the list, so trailing
                // whitespace does not produce an empty last token.
                val columnArray = err.split("\\s+".toRegex()).dropLastWhile { it.isEmpty() }
                // Adds is_mod as TEXT, then retries the same insert, which now has every column it
                // writes.
                if (columnArray.contains("is_mod")) {
                    writableDatabase.use { db ->
                        db.execSQL("ALTER TABLE admin_event_edit ADD COLUMN is_mod TEXT;")
                        db.close()
                        insertEvent(date, event, driverId, companyId)
                    }
                }
                // Checked separately from is_mod, so a message naming is_mod_org adds that column
                // and retries the insert.
                if (columnArray.contains("is_mod_org")) {
                    writableDatabase.use { db ->
                        db.execSQL("ALTER TABLE admin_event_edit ADD COLUMN is_mod_org TEXT;")
                        db.close()
                        insertEvent(date, event, driverId, companyId)
                    }
                }
            }

            // Any SQLiteException makes this call report false, whichever recovery branch ran.
            false
        }
        Log.i(Common.LOG_TAG, "insertEvent Result: $result")

        Log.i(Common.LOG_TAG, "Exiting $className - $methodName")
        return result
    }

    /**
     * Returns true when the current driver, taken from driverDetails "userId", has at least one
     * row that is approved or rejected but still has sync_status "pending". That is a decision
     * that has not yet been pushed. The limit "1" keeps the query to one row because only
     * existence matters. On a SQLiteException it creates the table and returns false.
     */
    fun hasEventEdit(): Boolean {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, "Entering $className - $methodName")

        val ret: Boolean = try {
            var edit = false
            readableDatabase.use { db ->
                val cursor = db.query("admin_event_edit", null, "user_id=? AND (" +
                        "approval_status=? OR approval_status=?) " +
                        "AND sync_status=?",
                    arrayOf(appController.driverDetails.getString("userId"), "approved", "rejected", "pending"),
                    null, null, null, "1")
                // With limit "1" the count is 0 or 1, so any row at all sets the result.
                if (cursor.count > 0) edit = true
                cursor.close()
                db.close()
            }
            edit
        } catch (e: SQLiteException) {
            ErrorLog.sErrorLog(e)
            // The table is created with CREATE TABLE IF NOT EXISTS, so running this after an
            // unrelated SQLite error leaves an existing table untouched.
            writableDatabase.use { db ->
                val createQuery = "CREATE TABLE IF NOT EXISTS admin_event_edit(id INTEGER PRIMARY KEY AUTOINCREMENT, org_event_id INTEGER, event_id INTEGER, user_id INTEGER, driver_id TEXT, company_id INTEGER, date TEXT, event_type INTEGER, event_code INTEGER, event_date_time TEXT, home_terminal_time TEXT, odometer TEXT, event_comments TEXT, event_location TEXT, is_new_log TEXT, is_location TEXT, is_comments TEXT, is_odometer TEXT, is_duty_status TEXT, is_split_hours TEXT, is_multiple_edit TEXT, is_delete TEXT, is_time TEXT, is_mod TEXT, is_mod_org TEXT, edited_by TEXT, edited_by_role TEXT, edited_at TEXT, approved_by TEXT, approved_at TEXT, active_status TEXT, is_org_log TEXT, approval_status TEXT, sync_status TEXT);"
                db.execSQL(createQuery)
                db.close()
            }
            false
        }
        Log.i(Common.LOG_TAG, "hasEventEdit Result: $ret")

        Log.i(Common.LOG_TAG, "Exiting $className - $methodName")
        return ret
    }

    /**
     * True when the current driver has at least one edited row still awaiting a decision:
     * approval_status and sync_status both "pending" and is_org_log "false". Original rows stored
     * by separateEvent are excluded. A SQLiteException creates the table and yields false.
     */
    fun hasEventEditPending(): Boolean {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, "Entering $className - $methodName")

        val ret: Boolean = try {
            var edit = false
            readableDatabase.use { db ->
                val cursor = db.query("admin_event_edit", null, "user_id=? AND " +
                        "approval_status=? AND sync_status=? AND " +
                        "is_org_log=?",
                    arrayOf(
                        appController.driverDetails.getString("userId"), "pending",
                        "pending", "false"
                    ), null, null, null, "1")
                if (cursor.count > 0) edit = true
                cursor.close()
            }
            edit
        } catch (e: SQLiteException) {
            ErrorLog.sErrorLog(e)
            writableDatabase.use { db ->
                val createQuery = "CREATE TABLE IF NOT EXISTS admin_event_edit(id INTEGER PRIMARY KEY AUTOINCREMENT, org_event_id INTEGER, event_id INTEGER, user_id INTEGER, driver_id TEXT, company_id INTEGER, date TEXT, event_type INTEGER, event_code INTEGER, event_date_time TEXT, home_terminal_time TEXT, odometer TEXT, event_comments TEXT, event_location TEXT, is_new_log TEXT, is_location TEXT, is_comments TEXT, is_odometer TEXT, is_duty_status TEXT, is_split_hours TEXT, is_multiple_edit TEXT, is_delete TEXT, is_time TEXT, is_mod TEXT, is_mod_org TEXT, edited_by TEXT, edited_by_role TEXT, edited_at TEXT, approved_by TEXT, approved_at TEXT, active_status TEXT, is_org_log TEXT, approval_status TEXT, sync_status TEXT);"
                db.execSQL(createQuery)
                db.close()
            }
            false
        }
        Log.i(Common.LOG_TAG, "hasEventEditPending Result: $ret")

        Log.i(Common.LOG_TAG, "Exiting $className - $methodName")
        return ret
    }

    /**
     * A broader check than the two above. Any row of the current driver with sync_status "pending"
     * counts, whatever its approval status and whether it is an original. So the original rows
     * inserted by separateEvent make this true as well. A SQLiteException creates the table and
     * yields false.
     */
    fun hasEventEditPendingTemp(): Boolean {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, "Entering $className - $methodName")

        val ret: Boolean = try {
            var edit = false
            readableDatabase.use { db ->
                val cursor = db.query("admin_event_edit", null, "user_id=? AND " +
                        "sync_status=?",
                    arrayOf(appController.driverDetails.getString("userId"), "pending"), null, null, null, "1")
                if (cursor.count > 0) edit = true
                cursor.close()
            }
            edit
        } catch (e: SQLiteException) {
            ErrorLog.sErrorLog(e)

            writableDatabase.use { db ->
                val createQuery = "CREATE TABLE IF NOT EXISTS admin_event_edit(id INTEGER PRIMARY KEY AUTOINCREMENT, org_event_id INTEGER, event_id INTEGER, user_id INTEGER, driver_id TEXT, company_id INTEGER, date TEXT, event_type INTEGER, event_code INTEGER, event_date_time TEXT, home_terminal_time TEXT, odometer TEXT, event_comments TEXT, event_location TEXT, is_new_log TEXT, is_location TEXT, is_comments TEXT, is_odometer TEXT, is_duty_status TEXT, is_split_hours TEXT, is_multiple_edit TEXT, is_delete TEXT, is_time TEXT, is_mod TEXT, is_mod_org TEXT, edited_by TEXT, edited_by_role TEXT, edited_at TEXT, approved_by TEXT, approved_at TEXT, active_status TEXT, is_org_log TEXT, approval_status TEXT, sync_status TEXT);"
                db.execSQL(createQuery)
                db.close()
            }
            false
        }
        Log.i(Common.LOG_TAG, "hasEventEditPending Result: $ret")

        Log.i(Common.LOG_TAG, "Exiting $className - $methodName")
        return ret
    }

    /**
     * Lists the current driver's pending, active, edited rows as AdminEditBean objects. "date" is
     * passed as the groupBy argument, so SQLite returns one row per distinct date rather than
     * every matching edit, and SQLite picks which row stands for each date. An error leaves the
     * list empty after the table is created.
     */
    fun getNotifications(): ArrayList<AdminEditBean> {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, "Entering $className - $methodName")

        val edits = ArrayList<AdminEditBean>()
        try {
            readableDatabase.use { db ->
                val cursor = db.query("admin_event_edit", null, "user_id=? AND " +
                        "approval_status=? AND sync_status=? AND " +
                        "active_status=? AND is_org_log=?",
                    arrayOf(
                        appController.driverDetails.getString("userId"),
                        "pending", "pending", "true", "false"
                    ), "date", null, null)
                // moveToFirst is false for an empty cursor, so no bean is built and an empty list
                // is returned.
                if (cursor.moveToFirst() && cursor.count > 0) {
                    do {
                        val edit = AdminEditBean()
                        edit.id = cursor.getInt(cursor.getColumnIndex("id"))
                        edit.orgEventId = cursor.getInt(cursor.getColumnIndex("org_event_id"))
                        edit.eventId = cursor.getInt(cursor.getColumnIndex("event_id"))
                        edit.userId = cursor.getInt(cursor.getColumnIndex("user_id"))
                        edit.driverId = cursor.getString(cursor.getColumnIndex("driver_id"))
                        edit.companyId = cursor.getInt(cursor.getColumnIndex("company_id"))
                        edit.date = cursor.getString(cursor.getColumnIndex("date"))
                        edit.eventType = cursor.getInt(cursor.getColumnIndex("event_type"))
                        edit.eventCode = cursor.getInt(cursor.getColumnIndex("event_code"))
                        edit.eventDateTime = cursor.getString(cursor.getColumnIndex("event_date_time"))
                        edit.homeTerminal = cursor.getString(cursor.getColumnIndex("home_terminal_time"))
                        edit.odometerReading = cursor.getString(cursor.getColumnIndex("odometer"))
                        edit.eventComments = cursor.getString(cursor.getColumnIndex("event_comments"))
                        edit.eventLocation = cursor.getString(cursor.getColumnIndex("event_location"))
                        // Flag columns hold text. toBoolean gives true only for "true", ignoring
                        // case, so the stored default "false" and any other text read as false.
                        edit.isNewLog = cursor.getString(cursor.getColumnIndex("is_new_log")).toBoolean()
                        edit.isLocation = cursor.getString(cursor.getColumnIndex("is_location")).toBoolean()
                        edit.isComments = cursor.getString(cursor.getColumnIndex("is_comments")).toBoolean()
                        edit.isOdometer = cursor.getString(cursor.getColumnIndex("is_odometer")).toBoolean()
                        edit.isDutyStatus = cursor.getString(cursor.getColumnIndex("is_duty_status")).toBoolean()
                        edit.isSplitHours = cursor.getString(cursor.getColumnIndex("is_split_hours")).toBoolean()
                        edit.isMultipleEdit = cursor.getString(cursor.getColumnIndex("is_multiple_edit")).toBoolean()
                        edit.isDelete = cursor.getString(cursor.getColumnIndex("is_delete")).toBoolean()
                        edit.isTime = cursor.getString(cursor.getColumnIndex("is_time")).toBoolean()
                        edit.isMod = cursor.getString(cursor.getColumnIndex("is_mod")).toBoolean()
                        edit.isModOrg = cursor.getString(cursor.getColumnIndex("is_mod_org")).toBoolean()
                        edit.editedBy = cursor.getString(cursor.getColumnIndex("edited_by"))
                        edit.editedByRole = cursor.getString(cursor.getColumnIndex("edited_by_role"))
                        edit.editedAt = cursor.getString(cursor.getColumnIndex("edited_at"))
                        edit.approvedBy = cursor.getString(cursor.getColumnIndex("approved_by"))
                        edit.approvedAt = cursor.getString(cursor.getColumnIndex("approved_at"))
                        // Always true for rows returned here, because the query requires
                        // active_status "true".
                        edit.isActiveStatus = cursor.getString(cursor.getColumnIndex("active_status")).toBoolean()
                        edit.isOrgLog = cursor.getString(cursor.getColumnIndex("is_org_log")).toBoolean()
                        edit.approvalStatus = cursor.getString(cursor.getColumnIndex("approval_status"))
                        edit.syncStatus = cursor.getString(cursor.getColumnIndex("sync_status"))
                        edits.add(edit)
                    } while (cursor.moveToNext())
                }
                // The cursor is closed before the database handle, and use closes the handle again
                // on leaving the block.
                if (cursor != null && !cursor.isClosed) cursor.close()
                db.close()
            }
        } catch (e: SQLiteException) {
            ErrorLog.sErrorLog(e)
            writableDatabase.use { db ->
                val createQuery = "CREATE TABLE IF NOT EXISTS admin_event_edit(id INTEGER PRIMARY KEY AUTOINCREMENT, org_event_id INTEGER, event_id INTEGER, user_id INTEGER, driver_id TEXT, company_id INTEGER, date TEXT, event_type INTEGER, event_code INTEGER, event_date_time TEXT, home_terminal_time TEXT, odometer TEXT, event_comments TEXT, event_location TEXT, is_new_log TEXT, is_location TEXT, is_comments TEXT, is_odometer TEXT, is_duty_status TEXT, is_split_hours TEXT, is_multiple_edit TEXT, is_delete TEXT, is_time TEXT, is_mod TEXT, is_mod_org TEXT, edited_by TEXT, edited_by_role TEXT, edited_at TEXT, approved_by TEXT, approved_at TEXT, active_status TEXT, is_org_log TEXT, approval_status TEXT, sync_status TEXT);"
                db.execSQL(createQuery)
                db.close()
            }
        }
        Log.i(Common.LOG_TAG, "getNotifications total size: " + edits.size)

        Log.i(Common.LOG_TAG, "Exiting $className - $methodName")
        return edits
    }

    /**
     * Uses the same filter as getNotifications plus an exact match on date, with no grouping, so
     * every matching edit is returned. Rows are ordered by home_terminal_time; that column is
     * TEXT, so the order is lexical, which matches numeric order while all values have the same
     * number of digits. Every edit that is not a new log also gets its original event's values
     * filled in.
     */
    fun getEventsByDate(date: String): ArrayList<AdminEditBean> {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, "Entering $className - $methodName")

        val edits = ArrayList<AdminEditBean>()
        try {
            // Read once before the query, so every row is compared against the same cutoff and the
            // getter's logging runs only once.
            val lastDay = lastDay
            readableDatabase.use { db ->
                val cursor = db.query("admin_event_edit", null, "user_id=? AND " +
                        "approval_status=? AND sync_status=? AND " +
                        "active_status=? AND is_org_log=? AND " +
                        "date=?",
                    arrayOf(
                        appController.driverDetails.getString("userId"),
                        "pending", "pending", "true", "false", date
                    ), null, null, "home_terminal_time", null)
                if (cursor.moveToFirst() && cursor.count > 0) {
                    do {
                        val edit = AdminEditBean()
                        edit.id = cursor.getInt(cursor.getColumnIndex("id"))
                        edit.orgEventId = cursor.getInt(cursor.getColumnIndex("org_event_id"))
                        edit.eventId = cursor.getInt(cursor.getColumnIndex("event_id"))
                        edit.userId = cursor.getInt(cursor.getColumnIndex("user_id"))
                        edit.driverId = cursor.getString(cursor.getColumnIndex("driver_id"))
                        edit.companyId = cursor.getInt(cursor.getColumnIndex("company_id"))
                        edit.date = cursor.getString(cursor.getColumnIndex("date"))
                        edit.eventType = cursor.getInt(cursor.getColumnIndex("event_type"))
                        edit.eventCode = cursor.getInt(cursor.getColumnIndex("event_code"))
                        edit.eventDateTime = cursor.getString(cursor.getColumnIndex("event_date_time"))
                        edit.homeTerminal = cursor.getString(cursor.getColumnIndex("home_terminal_time"))
                        edit.odometerReading = cursor.getString(cursor.getColumnIndex("odometer"))
                        edit.eventComments = cursor.getString(cursor.getColumnIndex("event_comments"))
                        edit.eventLocation = cursor.getString(cursor.getColumnIndex("event_location"))
                        edit.isNewLog = cursor.getString(cursor.getColumnIndex("is_new_log")).toBoolean()
                        edit.isLocation = cursor.getString(cursor.getColumnIndex("is_location")).toBoolean()
                        edit.isComments = cursor.getString(cursor.getColumnIndex("is_comments")).toBoolean()
                        edit.isOdometer = cursor.getString(cursor.getColumnIndex("is_odometer")).toBoolean()
                        edit.isDutyStatus = cursor.getString(cursor.getColumnIndex("is_duty_status")).toBoolean()
                        edit.isSplitHours = cursor.getString(cursor.getColumnIndex("is_split_hours")).toBoolean()
                        edit.isMultipleEdit = cursor.getString(cursor.getColumnIndex("is_multiple_edit")).toBoolean()
                        edit.isDelete = cursor.getString(cursor.getColumnIndex("is_delete")).toBoolean()
                        edit.isTime = cursor.getString(cursor.getColumnIndex("is_time")).toBoolean()
                        edit.isMod = cursor.getString(cursor.getColumnIndex("is_mod")).toBoolean()
                        edit.isModOrg = cursor.getString(cursor.getColumnIndex("is_mod_org")).toBoolean()
                        edit.editedBy = cursor.getString(cursor.getColumnIndex("edited_by"))
                        edit.editedByRole = cursor.getString(cursor.getColumnIndex("edited_by_role"))
                        edit.editedAt = cursor.getString(cursor.getColumnIndex("edited_at"))
                        edit.approvedBy = cursor.getString(cursor.getColumnIndex("approved_by"))
                        edit.approvedAt = cursor.getString(cursor.getColumnIndex("approved_at"))
                        edit.isActiveStatus = cursor.getString(cursor.getColumnIndex("active_status")).toBoolean()
                        edit.isOrgLog = cursor.getString(cursor.getColumnIndex("is_org_log")).toBoolean()
                        edit.approvalStatus = cursor.getString(cursor.getColumnIndex("approval_status"))
                        edit.syncStatus = cursor.getString(cursor.getColumnIndex("sync_status"))

                        // Example: with weekDays 7 and today's start at T, lastDay is T - 6 x
                        // 86,400,000. An edit whose home terminal time is below that reads its
                        // original from the admin_event_edit copy. A later one reads it from
                        // st_event_log_el. homeTerminal must be non-null numeric text.
                        if (edit.homeTerminal!!.toLong() < lastDay) {
                            if (!edit.isNewLog) getOriginalLogFromAdminTable(edit)
                        } else if (!edit.isNewLog) {
                            getOriginalLog(edit)
                        }
                        edits.add(edit)
                    } while (cursor.moveToNext())
                }
                if (cursor != null && !cursor.isClosed) cursor.close()
                db.close()
            }
        } catch (e: SQLiteException) {
            ErrorLog.sErrorLog(e)
            readableDatabase.use { db ->
                val createQuery = "CREATE TABLE IF NOT EXISTS admin_event_edit(id INTEGER PRIMARY KEY AUTOINCREMENT, org_event_id INTEGER, event_id INTEGER, user_id INTEGER, driver_id TEXT, company_id INTEGER, date TEXT, event_type INTEGER, event_code INTEGER, event_date_time TEXT, home_terminal_time TEXT, odometer TEXT, event_comments TEXT, event_location TEXT, is_new_log TEXT, is_location TEXT, is_comments TEXT, is_odometer TEXT, is_duty_status TEXT, is_split_hours TEXT, is_multiple_edit TEXT, is_delete TEXT, is_time TEXT, is_mod TEXT, is_mod_org TEXT, edited_by TEXT, edited_by_role TEXT, edited_at TEXT, approved_by TEXT, approved_at TEXT, active_status TEXT, is_org_log TEXT, approval_status TEXT, sync_status TEXT);"
                db.execSQL(createQuery)
                db.close()
            }
        }
        Log.i(Common.LOG_TAG, "getEventsByDate total size: " + edits.size)

        Log.i(Common.LOG_TAG, "Exiting $className - $methodName")
        return edits
    }

    /**
     * Fills the bean's org* fields from the st_event_log_el row whose user equals the edit's
     * driverId and whose eventSeqId equals its orgEventId. The bean is changed in place. When no
     * row matches, those fields keep whatever values they already had.
     */
    private fun getOriginalLog(edit: AdminEditBean) {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, "Entering $className - $methodName")

        try {
            readableDatabase.use { db ->
                val cursor = db.query("st_event_log_el", null, "user=? AND " +
                        "eventSeqId=?",
                    arrayOf(edit.driverId, "" + edit.orgEventId), null, null, null, "1")
                // Only the first matching row is read, and the limit "1" returns at most one
                // anyway.
                if (cursor.moveToFirst() && cursor.count > 0) {
                    edit.orgEventCode = cursor.getInt(cursor.getColumnIndex("eventCode"))
                    edit.orgEventType = cursor.getInt(cursor.getColumnIndex("eventType"))
                    edit.orgLocation = cursor.getString(cursor.getColumnIndex("locationDescription"))
                    edit.orgComments = cursor.getString(cursor.getColumnIndex("eventComments"))
                    edit.orgOdometer = cursor.getString(cursor.getColumnIndex("vehicleMiles"))
                    edit.orgHomeTerminal = cursor.getString(cursor.getColumnIndex("homeTerminalTime"))
                }
                if (cursor != null && !cursor.isClosed) cursor.close()
                db.close()
            }
        } catch (e: SQLiteException) {
            ErrorLog.sErrorLog(e)
            writableDatabase.use { db ->
                val createQuery = "CREATE TABLE IF NOT EXISTS admin_event_edit(id INTEGER PRIMARY KEY AUTOINCREMENT, org_event_id INTEGER, event_id INTEGER, user_id INTEGER, driver_id TEXT, company_id INTEGER, date TEXT, event_type INTEGER, event_code INTEGER, event_date_time TEXT, home_terminal_time TEXT, odometer TEXT, event_comments TEXT, event_location TEXT, is_new_log TEXT, is_location TEXT, is_comments TEXT, is_odometer TEXT, is_duty_status TEXT, is_split_hours TEXT, is_multiple_edit TEXT, is_delete TEXT, is_time TEXT, is_mod TEXT, is_mod_org TEXT, edited_by TEXT, edited_by_role TEXT, edited_at TEXT, approved_by TEXT, approved_at TEXT, active_status TEXT, is_org_log TEXT, approval_status TEXT, sync_status TEXT);"
                db.execSQL(createQuery)
            }
        }

        Log.i(Common.LOG_TAG, "Exiting $className - $methodName")
    }

    /**
     * Fills the bean's org* fields from the row that separateEvent stored as the original: the
     * current driver's user_id, the same org_event_id and is_org_log "true". getEventsByDate uses
     * this for edits older than lastDay. When no copy exists, the fields keep their earlier
     * values.
     */
    private fun getOriginalLogFromAdminTable(edit: AdminEditBean) {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, "Entering $className - $methodName")

        try {
            readableDatabase.use { db ->
                val cursor = db.query("admin_event_edit", null,
                    "user_id=? AND org_event_id=? AND is_org_log=?",
                    arrayOf(appController.driverDetails.getString("userId"), "" + edit.orgEventId, "true"),
                    null, null, null, "1")

                // The admin table's column names differ from st_event_log_el's. event_location
                // here corresponds to locationDescription there, and odometer to vehicleMiles.
                if (cursor.moveToFirst() && cursor.count > 0) {
                    edit.orgEventCode = cursor.getInt(cursor.getColumnIndex("event_code"))
                    edit.orgEventType = cursor.getInt(cursor.getColumnIndex("event_type"))
                    edit.orgLocation = cursor.getString(cursor.getColumnIndex("event_location"))
                    edit.orgComments = cursor.getString(cursor.getColumnIndex("event_comments"))
                    edit.orgOdometer = cursor.getString(cursor.getColumnIndex("odometer"))
                    edit.orgHomeTerminal = cursor.getString(cursor.getColumnIndex("home_terminal_time"))
                }

                if (cursor != null && !cursor.isClosed) cursor.close()
                db.close()
            }
        } catch (e: SQLiteException) {
            ErrorLog.sErrorLog(e)
            writableDatabase.use { db ->
                val createQuery = "CREATE TABLE IF NOT EXISTS admin_event_edit(id INTEGER PRIMARY KEY AUTOINCREMENT, org_event_id INTEGER, event_id INTEGER, user_id INTEGER, driver_id TEXT, company_id INTEGER, date TEXT, event_type INTEGER, event_code INTEGER, event_date_time TEXT, home_terminal_time TEXT, odometer TEXT, event_comments TEXT, event_location TEXT, is_new_log TEXT, is_location TEXT, is_comments TEXT, is_odometer TEXT, is_duty_status TEXT, is_split_hours TEXT, is_multiple_edit TEXT, is_delete TEXT, is_time TEXT, is_mod TEXT, is_mod_org TEXT, edited_by TEXT, edited_by_role TEXT, edited_at TEXT, approved_by TEXT, approved_at TEXT, active_status TEXT, is_org_log TEXT, approval_status TEXT, sync_status TEXT);"
                db.execSQL(createQuery)
                db.close()
            }
        }

        Log.i(Common.LOG_TAG, "Exiting $className - $methodName")
    }

    /**
     * Does the same lookup as getOriginalLog on st_event_log_el but returns the bean itself. This
     * lets updateSyncStatus pass the filled bean straight into insertOrUpdate, where
     * updateModDsEvent needs orgEventType, orgEventCode and orgHomeTerminal.
     */
    private fun getOriginalLog2(edit: AdminEditBean): AdminEditBean {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, "Entering $className - $methodName")

        try {
            readableDatabase.use { db ->
                val cursor = db.query("st_event_log_el", null, "user=? AND eventSeqId=?",
                    arrayOf(edit.driverId, "" + edit.orgEventId), null, null, null, "1")

                if (cursor.moveToFirst() && cursor.count > 0) {
                    edit.orgEventCode = cursor.getInt(cursor.getColumnIndex("eventCode"))
                    edit.orgEventType = cursor.getInt(cursor.getColumnIndex("eventType"))
                    edit.orgLocation = cursor.getString(cursor.getColumnIndex("locationDescription"))
                    edit.orgComments = cursor.getString(cursor.getColumnIndex("eventComments"))
                    edit.orgOdometer = cursor.getString(cursor.getColumnIndex("vehicleMiles"))
                    edit.orgHomeTerminal = cursor.getString(cursor.getColumnIndex("homeTerminalTime"))
                }

                if (cursor != null && !cursor.isClosed) cursor.close()
                db.close()
            }
        } catch (e: SQLiteException) {
            ErrorLog.sErrorLog(e)
            writableDatabase.use { db ->
                val createQuery = "CREATE TABLE IF NOT EXISTS admin_event_edit(id INTEGER PRIMARY KEY AUTOINCREMENT, org_event_id INTEGER, event_id INTEGER, user_id INTEGER, driver_id TEXT, company_id INTEGER, date TEXT, event_type INTEGER, event_code INTEGER, event_date_time TEXT, home_terminal_time TEXT, odometer TEXT, event_comments TEXT, event_location TEXT, is_new_log TEXT, is_location TEXT, is_comments TEXT, is_odometer TEXT, is_duty_status TEXT, is_split_hours TEXT, is_multiple_edit TEXT, is_delete TEXT, is_time TEXT, is_mod TEXT, is_mod_org TEXT, edited_by TEXT, edited_by_role TEXT, edited_at TEXT, approved_by TEXT, approved_at TEXT, active_status TEXT, is_org_log TEXT, approval_status TEXT, sync_status TEXT);"
                db.execSQL(createQuery)
            }
        }

        Log.i(Common.LOG_TAG, "Exiting $className - $methodName")
        return edit
    }

    /**
     * Records a decision. On every row whose chosen column equals id, it sets approval_status,
     * approved_by (the current driver's userId) and approved_at (Common.getCurrentHTTime). The
     * column name is placed into the where clause as text, so it must name a column of
     * admin_event_edit. Returns the number of rows changed, or 0 when SQLite fails.
     */
    fun updateApprovalStatus(id: Int, approvalStatus: String, column: String): Int {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, "Entering $className - $methodName")

        var updatedId = 0
        val cv = ContentValues()
        cv.put("approval_status", approvalStatus)
        cv.put("approved_by", appController.driverDetails.getString("userId"))
        // approved_at is stored as whatever getCurrentHTTime returns. getPushData later reads it
        // back with getLong.
        cv.put("approved_at", Common.getCurrentHTTime(appController))
        try {
            writableDatabase.use { db ->
                updatedId = db.update("admin_event_edit", cv, "$column=?", arrayOf("" + id))
                db.close()
            }
        } catch (e: SQLiteException) {
            ErrorLog.sErrorLog(e)
        }
        Log.i(Common.LOG_TAG, "updateApprovalStatus Result: $updatedId")

        Log.i(Common.LOG_TAG, "Exiting $className - $methodName")
        return updatedId
    }

    /**
     * Start of the oldest day in the rule's window: today's day start in the configured time zone
     * minus weekDays - 1 whole days. With weekDays 7 and a day start of T, the result is T -
     * 518,400,000 ms, so today and the six days before it lie inside the window.
     */
    private val lastDay: Long
        get() {
            val methodName = Thread.currentThread().stackTrace[2].methodName
            Log.i(Common.LOG_TAG, "Entering $className - $methodName")

            // Falls back to a seven-day window when vc or its rule is null.
            val weekDays: Int = appController.vc?.rule?.weekDays ?: 7
            val c = Calendar.getInstance(Calculation.getTimeZone(appController))
            c.timeInMillis = Calculation.getDayStartTime(appController)
            // Example: weekDays 8 gives 7 x 86,400,000 = 604,800,000 ms subtracted. The 1000L
            // literal makes the whole product a Long.
            val timeStamp = c.timeInMillis - (weekDays - 1) * (24 * 60 * 60 * 1000L)
            Log.i(Common.LOG_TAG, "getLastDay Result: $timeStamp")

            Log.i(Common.LOG_TAG, "Exiting $className - $methodName")
            return timeStamp
        }

    /**
     * Today's day start in the configured time zone, obtained through the same Calendar round trip
     * as lastDay but without any day offset.
     */
    private val currentDay: Long
        get() {
            val methodName = Thread.currentThread().stackTrace[2].methodName
            Log.i(Common.LOG_TAG, "Entering $className - $methodName")

            val c = Calendar.getInstance(Calculation.getTimeZone(appController))
            c.timeInMillis = Calculation.getDayStartTime(appController)

            Log.i(Common.LOG_TAG, "Exiting $className - $methodName")
            return c.timeInMillis
        }

    /**
     * Counts what is left to push for every user (user_id > 0): sync_status "pending", approval
     * "approved" or "rejected", and not an original. Because "date" is the groupBy, the result is
     * the number of distinct dates with such rows, not the number of rows. Three approved rows on
     * one day and one rejected row on another give 2.
     */
    fun getRemainingSyncCount(): Long {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, "Entering $className - $methodName")

        var count: Long = 0
        try {
            readableDatabase.use { db ->
                try {
                    db.query("admin_event_edit", null, "user_id>? AND " +
                            "sync_status=? AND (approval_status=? OR " +
                            "approval_status=?) AND is_org_log=?",
                        arrayOf("0", "pending", "approved", "rejected", "false"),
                        null, null, "date", null)
                        .use { cursor ->
                            if (cursor != null && cursor.moveToFirst()) count = cursor.count.toLong()
                            if (!cursor.isClosed) cursor.close()
                            db.close()
                        }
                } catch (e: SQLiteException) {
                    // Only a missing-table error leads to creating admin_event_edit. Every other
                    // failure is just logged, and the count stays 0.
                    if (e.message?.contains("no such table") == true) {
                        try {
                            writableDatabase.use { writableDb ->
                                val createQuery = "CREATE TABLE IF NOT EXISTS admin_event_edit(id INTEGER PRIMARY KEY AUTOINCREMENT, org_event_id INTEGER, event_id INTEGER, user_id INTEGER, driver_id TEXT, company_id INTEGER, date TEXT, event_type INTEGER, event_code INTEGER, event_date_time TEXT, home_terminal_time TEXT, odometer TEXT, event_comments TEXT, event_location TEXT, is_new_log TEXT, is_location TEXT, is_comments TEXT, is_odometer TEXT, is_duty_status TEXT, is_split_hours TEXT, is_multiple_edit TEXT, is_delete TEXT, is_time TEXT, is_mod TEXT, is_mod_org TEXT, edited_by TEXT, edited_by_role TEXT, edited_at TEXT, approved_by TEXT, approved_at TEXT, active_status TEXT, is_org_log TEXT, approval_status TEXT, sync_status TEXT);"
                                writableDb.execSQL(createQuery)
                                writableDb.close()
                            }
                        } catch (e1: Exception) {
                            ErrorLog.mErrorLog(e1)
                        }
                    }
                } catch (e: Exception) {
                    // Non-SQLite failures inside the query are logged with mErrorLog rather than
                    // sErrorLog and also leave the count at 0.
                    ErrorLog.mErrorLog(e)
                }
            }
        } catch (e: SQLiteException) {
            ErrorLog.sErrorLog(e)
        } catch (e: Exception) {
            ErrorLog.mErrorLog(e)
        }
        Log.i(Common.LOG_TAG, "$methodName Result: $count")

        Log.i(Common.LOG_TAG, "Exiting $className - $methodName")
        return count
    }

    /**
     * Returns the next decision to upload, for any user. It takes one row that is approved or
     * rejected, not an original and still sync_status "pending", with "date" as the grouping and a
     * limit of 1. localSeqId is the local row id that updateSyncStatus uses to find the row again.
     * When nothing qualifies, an empty JSONObject is returned.
     */
    fun getPushData(): JSONObject {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, "Entering $className - $methodName")

        val obj = JSONObject()
        try {
            readableDatabase.use { db ->
                val cursor = db.query("admin_event_edit", null,
                    "user_id>? AND (approval_status=? OR " +
                            "approval_status=?) AND is_org_log=? AND " +
                            "sync_status=?",
                    arrayOf("0", "approved", "rejected", "false", "pending"), null, null, "date", "1")
                if (cursor.moveToFirst() && cursor.count > 0) {
                    // editSeqId carries event_id, the value that updateSyncStatus may later
                    // replace with the server's eventSeqId.
                    obj.put("localSeqId", cursor.getInt(cursor.getColumnIndex("id")))
                    obj.put("editSeqId", cursor.getInt(cursor.getColumnIndex("event_id")))
                    // approved_at is read with getLong, so the value sent is whatever SQLite
                    // converts the stored text to as an integer.
                    obj.put("approvedAt", cursor.getLong(cursor.getColumnIndex("approved_at")))
                    obj.put("approvalStatus", cursor.getString(cursor.getColumnIndex("approval_status")))
                }
                if (cursor != null && !cursor.isClosed) cursor.close()
                db.close()
            }
        } catch (e: SQLiteException) {
            ErrorLog.sErrorLog(e)
        }
        Log.i(Common.LOG_TAG, "$methodName Result: $obj")

        Log.i(Common.LOG_TAG, "Exiting $className - $methodName")
        return obj
    }

    /**
     * Uses the same selection and output as getPushData, but only for rows with is_mod "true" and
     * event_type 1. An empty object means no such decision is waiting.
     */
    private fun getModPushData(): JSONObject {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, "Entering $className - $methodName")

        val obj = JSONObject()
        try {
            readableDatabase.use { db ->
                val cursor = db.query("admin_event_edit", null,
                    "user_id>? AND (approval_status=? OR " +
                            "approval_status=?) AND is_org_log=? AND " +
                            "sync_status=? AND is_mod=? AND " +
                            "event_type=?",
                    arrayOf("0", "approved", "rejected", "false", "pending", "true", "1"), null, null, "date", "1")
                if (cursor.moveToFirst() && cursor.count > 0) {
                    obj.put("localSeqId", cursor.getInt(cursor.getColumnIndex("id")))
                    obj.put("editSeqId", cursor.getInt(cursor.getColumnIndex("event_id")))
                    obj.put("approvedAt", cursor.getLong(cursor.getColumnIndex("approved_at")))
                    obj.put("approvalStatus", cursor.getString(cursor.getColumnIndex("approval_status")))
                }
                if (cursor != null && !cursor.isClosed) cursor.close()
                db.close()
            }
        } catch (e: SQLiteException) {
            ErrorLog.sErrorLog(e)
        }
        Log.i(Common.LOG_TAG, "$methodName Result: $obj")

        Log.i(Common.LOG_TAG, "Exiting $className - $methodName")
        return obj
    }

    /**
     * Applies the server's reply for one pushed row. sync_status is always set. event_id is
     * replaced only when the reply has a positive eventSeqId and the status is not "error". After
     * a successful non-error update the row is reloaded: an approved edit within the lastDay
     * window is applied through insertOrUpdate, and any other row is passed to delete.
     */
    @Throws(JSONException::class)
    fun updateSyncStatus(responseJson: JSONObject, syncStatus: String) {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, "Entering $className - $methodName")

        val cv = ContentValues()
        cv.put("sync_status", syncStatus)

        // eventSeqId is optional. When it is absent, zero or negative, or the status is "error",
        // the stored event_id stays unchanged.
        if (responseJson.has("eventSeqId")) {
            // update event detail seq id
            if (responseJson.getLong("eventSeqId") > 0 && syncStatus != "error") cv.put(
                "event_id", responseJson.getLong("eventSeqId")
            )
        }

        var updatedId = 0
        try {
            writableDatabase.use { db ->
                updatedId = db.update("admin_event_edit", cv, "id=?", arrayOf(responseJson.getString("localSeqId")))
                db.close()
            }

            // Nothing further runs when no row matched localSeqId or the status is "error", so a
            // failed sync leaves the edit in place to be pushed again.
            if (updatedId > 0 && syncStatus != "error") {
                val id = responseJson.getString("localSeqId")
                // The row is reloaded after the update, so the bean carries the new sync_status
                // and event_id into the later steps.
                val edit: AdminEditBean = getEvent(id)
                val homeTerminal = edit.homeTerminal!!.toLong()

                // Example: with lastDay L, an approved edit whose homeTerminal is L or later is
                // applied to st_event_log_el. A rejected edit, or one before L, goes to delete
                // instead.
                if (homeTerminal >= lastDay && edit.approvalStatus == "approved") {
                    // getOriginalLog2 fills the org* fields before insertOrUpdate runs, because
                    // updateModDsEvent filters on orgHomeTerminal and branches on orgEventType and
                    // orgEventCode.
                    insertOrUpdate(getOriginalLog2(edit))
                } else {
                    // delete removes the row only if its sync_status is now "complete"; with any
                    // other status the row stays.
                    delete(edit.id.toString())
                }
            }
        } catch (e: SQLiteException) {
            ErrorLog.sErrorLog(e)
        }
        Log.i(Common.LOG_TAG, "$methodName Result: $updatedId")

        Log.i(Common.LOG_TAG, "Exiting $className - $methodName")
    }

    /**
     * Removes the admin_event_edit row with this id only when its sync_status is "complete". For
     * any other status nothing is deleted, so a row whose sync has not finished stays in the
     * table. The number of deleted rows is only logged.
     */
    private fun delete(id: String) {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, "Entering $className - $methodName")

        var deletedId = 0
        try {
            writableDatabase.use { db ->
                deletedId = db.delete("admin_event_edit", "id=? AND sync_status=?", arrayOf(id, "complete"))
                db.close()
            }
        } catch (e: SQLiteException) {
            ErrorLog.sErrorLog(e)
        }
        Log.i(Common.LOG_TAG, "$methodName Result: $deletedId")

        Log.i(Common.LOG_TAG, "Exiting $className - $methodName")
    }

    /**
     * Drops the current driver's undecided rows: approval_status "pending" or null, together with
     * sync_status "pending". Rows already approved or rejected and waiting to sync are kept, as is
     * any row with a different approval status.
     */
    fun deleteAllPending() {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, "Entering $className - $methodName")

        var deletedId = 0
        try {
            writableDatabase.use { db ->
                deletedId = db.delete(
                    "admin_event_edit", "(approval_status=? OR approval_status IS NULL" +
                            ") AND sync_status=? AND user_id=?",
                    arrayOf("pending", "pending", appController.driverDetails.getString("userId"))
                )
                db.close()
            }
        } catch (e: SQLiteException) {
            ErrorLog.sErrorLog(e)
        }
        Log.i(Common.LOG_TAG, "$methodName Result: $deletedId")

        Log.i(Common.LOG_TAG, "Exiting $className - $methodName")
    }

    /**
     * Loads one row by its local id into a new bean. When no row matches or SQLite fails, the bean
     * comes back as freshly constructed, with none of the columns copied in.
     */
    private fun getEvent(id: String): AdminEditBean {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, "Entering $className - $methodName")

        val edit = AdminEditBean()
        try {
            readableDatabase.use { db ->
                val cursor = db.query("admin_event_edit", null, "id=?", arrayOf(id), null, null, null, "1")
                // At most one row can match because id is the table's primary key.
                if (cursor.moveToFirst() && cursor.count > 0) {
                    edit.id = cursor.getInt(cursor.getColumnIndex("id"))
                    edit.orgEventId = cursor.getInt(cursor.getColumnIndex("org_event_id"))
                    edit.eventId = cursor.getInt(cursor.getColumnIndex("event_id"))
                    edit.userId = cursor.getInt(cursor.getColumnIndex("user_id"))
                    edit.driverId = cursor.getString(cursor.getColumnIndex("driver_id"))
                    edit.companyId = cursor.getInt(cursor.getColumnIndex("company_id"))
                    edit.date = cursor.getString(cursor.getColumnIndex("date"))
                    edit.eventType = cursor.getInt(cursor.getColumnIndex("event_type"))
                    edit.eventCode = cursor.getInt(cursor.getColumnIndex("event_code"))
                    edit.eventDateTime = cursor.getString(cursor.getColumnIndex("event_date_time"))
                    edit.homeTerminal = cursor.getString(cursor.getColumnIndex("home_terminal_time"))
                    edit.odometerReading = cursor.getString(cursor.getColumnIndex("odometer"))
                    edit.eventComments = cursor.getString(cursor.getColumnIndex("event_comments"))
                    edit.eventLocation = cursor.getString(cursor.getColumnIndex("event_location"))
                    edit.isNewLog = cursor.getString(cursor.getColumnIndex("is_new_log")).toBoolean()
                    edit.isLocation = cursor.getString(cursor.getColumnIndex("is_location")).toBoolean()
                    edit.isComments = cursor.getString(cursor.getColumnIndex("is_comments")).toBoolean()
                    edit.isOdometer = cursor.getString(cursor.getColumnIndex("is_odometer")).toBoolean()
                    edit.isDutyStatus = cursor.getString(cursor.getColumnIndex("is_duty_status")).toBoolean()
                    edit.isSplitHours = cursor.getString(cursor.getColumnIndex("is_split_hours")).toBoolean()
                    edit.isMultipleEdit = cursor.getString(cursor.getColumnIndex("is_multiple_edit")).toBoolean()
                    edit.isDelete = cursor.getString(cursor.getColumnIndex("is_delete")).toBoolean()
                    edit.isTime = cursor.getString(cursor.getColumnIndex("is_time")).toBoolean()
                    edit.isMod = cursor.getString(cursor.getColumnIndex("is_mod")).toBoolean()
                    edit.isModOrg = cursor.getString(cursor.getColumnIndex("is_mod_org")).toBoolean()
                    edit.editedBy = cursor.getString(cursor.getColumnIndex("edited_by"))
                    edit.editedByRole = cursor.getString(cursor.getColumnIndex("edited_by_role"))
                    edit.editedAt = cursor.getString(cursor.getColumnIndex("edited_at"))
                    edit.approvedBy = cursor.getString(cursor.getColumnIndex("approved_by"))
                    edit.approvedAt = cursor.getString(cursor.getColumnIndex("approved_at"))
                    edit.isActiveStatus = cursor.getString(cursor.getColumnIndex("active_status")).toBoolean()
                    edit.isOrgLog = cursor.getString(cursor.getColumnIndex("is_org_log")).toBoolean()
                    edit.approvalStatus = cursor.getString(cursor.getColumnIndex("approval_status"))
                    edit.syncStatus = cursor.getString(cursor.getColumnIndex("sync_status"))
                }
                if (cursor != null && !cursor.isClosed) cursor.close()
                db.close()
            }
        } catch (e: SQLiteException) {
            ErrorLog.sErrorLog(e)
            return edit
        }

        Log.i(Common.LOG_TAG, "Exiting $className - $methodName")
        return edit
    }

    /**
     * Applies an approved edit to st_event_log_el. A mod edit deactivates the original event, runs
     * updateModDsEvent, then inserts the edit as a new event. Otherwise each flag is handled on
     * its own in the order shown, so one edit can lead to several separate updates of the
     * original. The bean stays in memory, so later steps still work after an earlier step removes
     * the local row.
     */
    private fun insertOrUpdate(edit: AdminEditBean) {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, "Entering $className - $methodName")

        // isMod takes precedence: when it is set, none of the other flags is consulted.
        if (edit.isMod) {
            // orgEventId selects the st_event_log_el row through its eventSeqId, and edit.id is
            // the local row that updateExisting may delete.
            updateExisting("activeStatus", "0", "${edit.orgEventId}", "${edit.id}")
            updateModDsEvent(edit)
            addNewLog(edit)
        } else {
            if (edit.isNewLog) addNewLog(edit)
            // The new code is written as text into eventCode. The other flag-driven updates below
            // do the same for their own columns.
            if (edit.isDutyStatus) updateExisting("eventCode", "${edit.eventCode}", "${edit.orgEventId}", "${edit.id}")
            // The non-null assertion means an edit with isComments set must carry eventComments.
            // The location, odometer and time updates require their values in the same way.
            if (edit.isComments) updateExisting("eventComments", edit.eventComments!!, "${edit.orgEventId}", "${edit.id}")
            if (edit.isLocation) updateExisting("locationDescription", edit.eventLocation!!, "${edit.orgEventId}", "${edit.id}")
            if (edit.isOdometer) updateExisting("vehicleMiles", edit.odometerReading!!, "${edit.orgEventId}", "${edit.id}")
            if (edit.isTime) updateExisting("homeTerminalTime", edit.homeTerminal!!, "${edit.orgEventId}", "${edit.id}")
            // Deleting does not remove the original; it sets its activeStatus to "0".
            if (edit.isDelete) updateExisting("activeStatus", "0", "${edit.orgEventId}", "${edit.id}")
            // A split-hours edit deactivates the original and then inserts the edit as a new
            // event, so one original is replaced by the edit's own row.
            if (edit.isSplitHours) {
                updateExisting("activeStatus", "0", "${edit.orgEventId}", "${edit.id}")
                addNewLog(edit)
            }
        }

        Log.i(Common.LOG_TAG, "Exiting $className - $methodName")
    }

    /**
     * For a mod edit whose original has event type 3, finds the driver's most recent type-1 event
     * after the original's home terminal time with a matching code, and deactivates it. Original
     * code 1 looks for code 1, and original code 2 looks for code 4. Any other pair queries code
     * "0", and even a match changes nothing because neither branch below applies.
     */
    private fun updateModDsEvent(edit: AdminEditBean) {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, "Entering $className - $methodName")

        try {
            readableDatabase.use { db ->
                val mod34 = if (edit.orgEventType == 3 && edit.orgEventCode == 1) "1"
                else if (edit.orgEventType == 3 && edit.orgEventCode == 2) "4"
                else "0"

                // Sorting by homeTerminalTime descending with limit "1" picks the latest
                // qualifying event, not the one immediately after the original.
                val cursor = db.query("st_event_log_el", arrayOf("eventSeqId", "eventCode"),
                    "user=? AND homeTerminalTime>? AND " +
                            "eventType=? AND eventCode=?",
                    arrayOf(edit.driverId, "" + edit.orgHomeTerminal, "1", mod34), null, null,
                    "homeTerminalTime DESC", "1")

                // The found row's code and id are logged before any change so the chosen event can
                // be traced.
                if (cursor.moveToFirst() && cursor.count > 0) {
                    Log.i(
                        Common.LOG_TAG, "adminEditBean.orgEventType: " + edit.orgEventType
                                + "; adminEditBean.orgEventCode: " + edit.orgEventCode
                                + "; eventCode: " + cursor.getInt(cursor.getColumnIndex("eventCode"))
                                + "; eventSeqId: " + cursor.getString(cursor.getColumnIndex("eventSeqId"))
                    )

                    // The code is checked again against the mapped value, so a deactivation
                    // happens only when the found event's code matches the expected code for the
                    // original's pair.
                    if (edit.orgEventType == 3 && edit.orgEventCode == 1) {
                        if (cursor.getInt(cursor.getColumnIndex("eventCode")) == 1)
                            updateExisting(
                                "activeStatus", "0",
                                cursor.getString(cursor.getColumnIndex("eventSeqId")), "-1"
                            )
                    }

                    // Original type 3 with code 2 expects a following type-1 event with code 4.
                    // localId "-1" tells updateExisting not to delete any admin row.
                    if (edit.orgEventType == 3 && edit.orgEventCode == 2) {
                        if (cursor.getInt(cursor.getColumnIndex("eventCode")) == 4)
                            updateExisting(
                                "activeStatus", "0",
                                cursor.getString(cursor.getColumnIndex("eventSeqId")), "-1"
                            )
                    }
                }

                if (cursor != null && !cursor.isClosed) cursor.close()
                db.close()
            }
        } catch (e: SQLiteException) {
            ErrorLog.sErrorLog(e)
            writableDatabase.use { db ->
                val createQuery = "CREATE TABLE IF NOT EXISTS admin_event_edit(id INTEGER PRIMARY KEY AUTOINCREMENT, org_event_id INTEGER, event_id INTEGER, user_id INTEGER, driver_id TEXT, company_id INTEGER, date TEXT, event_type INTEGER, event_code INTEGER, event_date_time TEXT, home_terminal_time TEXT, odometer TEXT, event_comments TEXT, event_location TEXT, is_new_log TEXT, is_location TEXT, is_comments TEXT, is_odometer TEXT, is_duty_status TEXT, is_split_hours TEXT, is_multiple_edit TEXT, is_delete TEXT, is_time TEXT, is_mod TEXT, is_mod_org TEXT, edited_by TEXT, edited_by_role TEXT, edited_at TEXT, approved_by TEXT, approved_at TEXT, active_status TEXT, is_org_log TEXT, approval_status TEXT, sync_status TEXT);"
                db.execSQL(createQuery)
            }
        }

        Log.i(Common.LOG_TAG, "Exiting $className - $methodName")
    }

    /**
     * Inserts the edit into st_event_log_el as a new active event, using its event_id as
     * eventSeqId and its driverId as user, creator and modifier. On a positive row id it calls
     * updateLogSetForViolation(-1L, null) and passes the local admin row to delete. That delete
     * succeeds only when the row's sync_status is "complete".
     */
    private fun addNewLog(edit: AdminEditBean) {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, "Entering $className - $methodName")

        val cv = ContentValues()
        // event_id is the value that updateSyncStatus may have replaced with the server's
        // eventSeqId, so the new event takes the server's sequence number when one was returned.
        cv.put("eventSeqId", edit.eventId)
        cv.put("user", edit.driverId)
        cv.put("companyId", edit.companyId)
        cv.put("eventCode", edit.eventCode)
        cv.put("eventType", edit.eventType)
        cv.put("eventDateTime", edit.eventDateTime)
        cv.put("homeTerminalTime", edit.homeTerminal)
        cv.put("vehicleMiles", edit.odometerReading)
        cv.put("eventComments", edit.eventComments)
        cv.put("locationDescription", edit.eventLocation)
        // The row is written as already synced ("complete") and active, with fixed record status
        // and origin values, so it is not queued for upload again.
        cv.put("recordStatus", "1")
        cv.put("recordOrigin", "2")
        cv.put("createdBy", edit.driverId)
        cv.put("modifiedBy", edit.driverId)
        cv.put("createdAt", System.currentTimeMillis())
        cv.put("modifiedAt", System.currentTimeMillis())
        cv.put("activeStatus", "1")
        cv.put("syncStatus", "complete")

        var result: Long = 0
        try {
            writableDatabase.use { db ->
                result = db.insertOrThrow("st_event_log_el", null, cv)
                db.close()

                // Follow-up work runs only when insertOrThrow returned a positive id. A failed
                // insert is logged, and result stays 0.
                if (result > 0) {
                    appController.updateLogSetForViolation(-1L, null)
                    delete(edit.id.toString())
                }
            }
        } catch (e: SQLiteException) {
            ErrorLog.sErrorLog(e)
        }
        Log.i(Common.LOG_TAG, "$methodName Result: $result")

        Log.i(Common.LOG_TAG, "Exiting $className - $methodName")
    }

    /**
     * Writes one column, given as a string, on every st_event_log_el row whose eventSeqId equals
     * orgSeqId. When at least one row changes, it calls updateLogSetForViolation(-1L, null) and,
     * unless localId is "-1", passes that admin_event_edit row to delete. localId must be an
     * integer string because toInt is applied to it.
     */
    private fun updateExisting(
        columnName: String, value: String, orgSeqId: String, localId: String
    ) {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, "Entering $className - $methodName")

        val cv = ContentValues()
        cv.put(columnName, value)
        var updatedId = 0
        try {
            // The update is not limited to a single row, so every event with that eventSeqId
            // receives the new value.
            writableDatabase.use { db ->
                updatedId = db.update("st_event_log_el", cv, "eventSeqId=?", arrayOf(orgSeqId))
                db.close()

                // When no row matched orgSeqId, nothing else happens: there is no controller call
                // and the local row is not deleted.
                if (updatedId > 0) {
                    appController.updateLogSetForViolation(-1L, null)
                    // "-1" is the marker used by updateModDsEvent for changes that belong to no
                    // admin_event_edit row.
                    if (localId.toInt() != -1) delete(localId)
                }
            }
        } catch (e: SQLiteException) {
            ErrorLog.sErrorLog(e)
        }
        Log.i(Common.LOG_TAG, "$methodName Result: $updatedId")

        Log.i(Common.LOG_TAG, "Exiting $className - $methodName")
    }

    /**
     * Creates nothing. admin_event_edit is made by the CREATE TABLE IF NOT EXISTS statements in
     * the catch blocks above.
     */
    override fun onCreate(db: SQLiteDatabase) {}

    /**
     * Performs no migration. is_mod and is_mod_org are added on demand by insertEvent's ALTER
     * TABLE statements when an insert reports them missing.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
}
