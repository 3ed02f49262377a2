/*
 * Keeps the local load sheet table in step with the server and serves it to the load sheet
 * screens. Records come in through the two updateList overloads, which map snake_case or camelCase
 * JSON into LoadSheet rows, and through saveForm, which builds a row from a filled-in
 * LoadSheetForm and saves its consignments. The sync status string on each row moves from pending
 * or processing through getNextSyncData, which turns the oldest pending row into a request body,
 * to updateLoadSheet, which records the server's id and outcome. Shipper and consignment readiness
 * gate a row's move from processing to pending through updateSyncByIds. Read queries are scoped by
 * the driver's user id and company id, which are read once when the handler is built.
 */
package com.zenvirio.trucktax.eld.db.loadSheet.handler

import android.util.Log
import com.cybenia.config.FlowManager
import com.cybenia.query.OperatorGroup
import com.cybenia.query.SQLite
import com.cybenia.query.and
import com.cybenia.query.or
import com.zenvirio.trucktax.eld.AppController
import com.zenvirio.trucktax.eld.R
import com.zenvirio.trucktax.eld.common.Calculation
import com.zenvirio.trucktax.eld.common.Common
import com.zenvirio.trucktax.eld.common.Constants
import com.zenvirio.trucktax.eld.common.dialog.LoadSheetDialog
import com.zenvirio.trucktax.eld.common.listener.DataSyncTypes
import com.zenvirio.trucktax.eld.db.loadSheet.table.LoadSheet
import com.zenvirio.trucktax.eld.db.loadSheet.table.LoadSheet_Table
import com.zenvirio.trucktax.eld.form.LoadSheetForm
import com.zenvirio.trucktax.eld.mixpanel.MixpanelEvents
import com.zenvirio.trucktax.eld.service.LoadSheetApi
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class LoadSheetHandler(private val appController: AppController?) {

    private val className = javaClass.simpleName
    /**
     * Read once at construction and fixed for the handler's life; both fall back to 0 when there
     * is no controller or no driver details, so a handler built before login queries with id 0.
     */
    private val userId: Long = appController?.getDriverDetails()?.getLong("userId") ?: 0
    private val companyId: Long = appController?.getDriverDetails()?.getLong("companyId") ?: 0

    /**
     * Set by the owner of the load sheet dialog; notified with the old and new load id when a
     * row's id or sync status changes in updateLoadSheet or updateSyncByIds.
     */
    internal var callBack: LoadSheetDialog.CallBack? = null

    /*
    * Load sheet data
    * */
    private val companyLoadList: List<LoadSheet>
        get() {
            val methodName = Thread.currentThread().stackTrace[2].methodName
            Log.i(Common.LOG_TAG, "${Constants.LOG_ENTER} $className - $methodName")

            // Every company row, re-queried from the database on each access of this property, so
            // each adapter method below works on a fresh snapshot.
            val loadSheetDetailsList = SQLite.select()
                .from(LoadSheet::class.java)
                .where(LoadSheet_Table.company_id.`is`(companyId))
                .queryList(FlowManager.getDatabaseForTable(LoadSheet::class.java))

            Log.i(Common.LOG_TAG, "${Constants.LOG_EXIT} $className - $methodName")

            return loadSheetDetailsList
        }

    /*
    * Prepare data for load number array adapter
    * */
    fun getLoadNumberForAdapter(): ArrayList<String> {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, "${Constants.LOG_ENTER} $className - $methodName")

        // Keeps the first occurrence of each load number in query order; a row with a null load
        // number throws at the non-null assertion.
        val loadNumberList = ArrayList<String>()
        for (form in companyLoadList) {
            if (!loadNumberList.contains(form.loadNumber!!)) {
                loadNumberList.add(form.loadNumber!!)
            }
        }

        Log.i(Common.LOG_TAG, "${Constants.LOG_EXIT} $className - $methodName")

        return loadNumberList
    }

    fun getConsignmentForAdapter(): ArrayList<String> {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, "${Constants.LOG_ENTER} $className - $methodName")

        // Only rows with form type 0 contribute, because those store their single consignment id
        // directly on the load sheet; form type 1 keeps its consignments in the consignment table
        // instead.
        val consignmentList = ArrayList<String>()
        for (form in companyLoadList) {
            if (form.formType != null && form.formType == 0L && !consignmentList.contains(form.consignmentId!!)) {
                consignmentList.add(form.consignmentId!!)
            }
        }

        Log.i(Common.LOG_TAG, "${Constants.LOG_EXIT} $className - $methodName")

        return consignmentList
    }

    /*
    * Prepare data for city array adapter
    * */
    fun getCityList(): ArrayList<String> {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, "${Constants.LOG_ENTER} $className - $methodName")

        // Origin and destination cities go into one list with duplicates dropped, so a city seen
        // as both origin and destination appears once.
        val cityList = ArrayList<String>()
        for (loadSheet in companyLoadList) {
            if (!cityList.contains(loadSheet.originCity!!)) {
                cityList.add(loadSheet.originCity!!)
            }
            if (!cityList.contains(loadSheet.destinationCity!!)) {
                cityList.add(loadSheet.destinationCity!!)
            }
        }

        Log.i(Common.LOG_TAG, "${Constants.LOG_EXIT} $className - $methodName")

        return cityList
    }

    fun getUserLoadList(): ArrayList<LoadSheet> {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, "${Constants.LOG_ENTER} $className - $methodName")

        val loadSheetDetailsList = ArrayList<LoadSheet>()
        // Open loads only, meaning end date 0, newest pickup first. The LIKE match on the drivers
        // text is broad, so the filter below keeps only rows where the user id is a whole entry.
        val tempLoadSheetList = SQLite.select()
            .from(LoadSheet::class.java)
            .where((LoadSheet_Table.drivers.like("%$userId%")).and(LoadSheet_Table.end_date.`is`(0L)))
            .orderBy(LoadSheet_Table.pickup_time.desc())
            .queryList(FlowManager.getDatabaseForTable(LoadSheet::class.java))
        if (tempLoadSheetList.size > 0) {
            loadSheetDetailsList.addAll(tempLoadSheetList.filter { hasDriver(it.drivers, userId) })
        }

        Log.i(Common.LOG_TAG, "${Constants.LOG_EXIT} $className - $methodName")

        return loadSheetDetailsList
    }

    /**
     * Splits the drivers text on every run of non-digits and looks for an exact id match, e.g.
     * "112,5" gives ["112","5"], so id 12 is rejected although "%12%" matched it in SQL; null
     * drivers text yields false.
     */
    private fun hasDriver(drivers: String?, id: Long): Boolean =
        drivers?.split(Regex("\\D+"))?.contains(id.toString()) == true

    /*
    * Check if local table has load sheet data
    * */
    fun hasLoadSheet(userId: Long = 0): Boolean {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, "${Constants.LOG_ENTER} $className - $methodName")

        // A userId of 0, the default, means check the handler's own driver.
        val checkUserId = if (userId == 0L) this.userId else userId
        val result = SQLite.select()
            .from(LoadSheet::class.java)
            .where(LoadSheet_Table.drivers.like("%$checkUserId%"))
            .queryList(FlowManager.getDatabaseForTable(LoadSheet::class.java))
            .any { hasDriver(it.drivers, checkUserId) }

        Log.i(Common.LOG_TAG, "${Constants.LOG_EXIT} $className - $methodName")

        return result
    }

    /*
    * Update load sheet with full list sync
    * */
    fun updateList(loadSheetList: ArrayList<JSONObject>) {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, "${Constants.LOG_ENTER} $className - $methodName")

        // Each object is mapped with the snake_case reader jsonToForm; a missing required key
        // throws JSONException out of the loop, leaving earlier items saved.
        for (dataJson in loadSheetList) {
            val loadSheetForm = jsonToForm(dataJson)
            try {
                // A failed save goes to updateColumn, which retries only for the missing
                // trailer_number column; any other failure is dropped and the loop goes on.
                loadSheetForm.save()
            } catch (e: Exception) {
                updateColumn(e, loadSheetForm)
            }
        }

        Log.i(Common.LOG_TAG, "${Constants.LOG_EXIT} $className - $methodName")
    }

    @Throws(JSONException::class)
    fun updateList(loadSheetList: JSONArray): Boolean {
        for (i in 0 until loadSheetList.length()) {
            val dataJson = JSONObject(loadSheetList[i].toString())
            val loadSheetForm = jsonApiToForm(dataJson)
            try {
                loadSheetForm.save()
            } catch (e: Exception) {
                updateColumn(e, loadSheetForm)
            }
            // Consignments are saved after their load sheet so they can refer to its loadId; an
            // empty list is skipped.
            if (dataJson.has("consignmentList")) {
                val consignmentList = JSONArray(dataJson.getString("consignmentList"))
                if (consignmentList.length() > 0) {
                    val consignmentHandler = ConsignmentHandler(appController)
                    consignmentHandler.updateFromAPI(
                        loadSheetForm.loadId,
                        consignmentList
                    )
                }
            }
            // Sync listeners are notified once per imported record, not once per batch.
            appController?.updateDataSyncCallBacks(DataSyncTypes.LOAD_SHEET)
        }
        return true
    }

    /*
    * convert api data to form format
    * */
    private fun jsonToForm(dataJson: JSONObject): LoadSheet {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, "${Constants.LOG_ENTER} $className - $methodName")

        // Maps the snake_case payload; both countries are set to "US" and form type to 0, so rows
        // from this path always carry their consignment id on the load sheet itself.
        val loadSheetForm = LoadSheet()
        loadSheetForm.active = dataJson.getBoolean("active_status")
        loadSheetForm.companyId = dataJson.getLong("company_id")
        loadSheetForm.consignmentId = dataJson.getString("consignee_bl")
        loadSheetForm.createdAt = dataJson.getLong("created_at")
        loadSheetForm.createdBy = dataJson.getLong("created_by")
        loadSheetForm.modifiedAt = dataJson.getLong("modified_at")
        loadSheetForm.modifiedBy = dataJson.getLong("modified_by")
        loadSheetForm.destinationCity = dataJson.getString("destination_city")
        loadSheetForm.destinationState = dataJson.getString("destination_state")
        loadSheetForm.destinationCountry = "US"
        loadSheetForm.originCity = dataJson.getString("origin_city")
        loadSheetForm.originState = dataJson.getString("origin_state")
        loadSheetForm.originCountry = "US"
        loadSheetForm.drivers = dataJson.getString("co_drivers")
        loadSheetForm.endDate = if (dataJson.has("end_date")) dataJson.getLong("end_date") else 0
        loadSheetForm.startDate =
            if (dataJson.has("start_date")) dataJson.getLong("start_date") else 0
        loadSheetForm.formType = 0
        loadSheetForm.loadId = dataJson.getLong("load_id")
        loadSheetForm.loadNumber = dataJson.getString("load_no")
        loadSheetForm.odometer = dataJson.getDouble("odometer_reading")

        // Tries the short form first by putting a year in front, e.g. "03/15 08:30" becomes "2018
        // 03/15 08:30" under "yyyy MM/dd HH:mm"; if that yields null it tries "MM-dd-yyyy" such as
        // "03-15-2018", and if both fail the time is 0.
        val loadDate = Calculation.convertStringToDate(appController, "2018 " + dataJson.getString("load_date"), "yyyy MM/dd HH:mm")?.timeInMillis
            ?: Calculation.convertStringToDate(appController, dataJson.getString("load_date"), "MM-dd-yyyy")?.timeInMillis
            ?: 0

        // The home terminal offset is taken off the parsed time, so a load date of 0 still ends up
        // as minus the offset.
        loadSheetForm.pickupTime = loadDate - Calculation.getHomeTerminalOffset(appController)
        loadSheetForm.syncStatus = dataJson.getString("sync_status")
        // A non-numeric trailer number gives trailer id 0; this path never sets truckId from the
        // payload.
        loadSheetForm.trailerId =
            if (Calculation.isLong(dataJson.getString("trailer_no"))) dataJson.getLong("trailer_no") else 0
        loadSheetForm.truckId = 0

        // An explicit trip_status wins; otherwise the state comes from the dates, e.g. start 1000
        // and end 0 gives "start", start 1000 and end 2000 gives "closed", and start 0 gives an
        // empty state.
        loadSheetForm.tripState = if (dataJson.has("trip_status")) {
            dataJson.getString("trip_status")
        } else if ((loadSheetForm.startDate ?: 0) > 0 && (loadSheetForm.endDate ?: 0) == 0L) {
            "start"
        } else if ((loadSheetForm.startDate ?: 0) > 0) {
            "closed"
        } else {
            ""
        }

        Log.i(Common.LOG_TAG, "${Constants.LOG_EXIT} $className - $methodName")

        return loadSheetForm
    }

    /*
    * convert api data to form format
    * */
    @Throws(JSONException::class)
    private fun jsonApiToForm(dataJson: JSONObject): LoadSheet {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, "${Constants.LOG_ENTER} $className - $methodName")
        Log.d(Common.LOG_TAG, "Data: $dataJson")

        // Maps the camelCase API payload. Unlike jsonToForm, the company id comes from the
        // logged-in driver rather than the JSON, and sync status is set to complete because the
        // row came from the server.
        val loadSheetForm = LoadSheet()
        loadSheetForm.active = dataJson.getBoolean("activeFlag")
        loadSheetForm.companyId = companyId
        loadSheetForm.consignmentId = dataJson.getString("consignmentBl")
        loadSheetForm.createdAt = dataJson.getLong("createdAt")
        loadSheetForm.createdBy = dataJson.getLong("createdBy")
        loadSheetForm.modifiedAt = dataJson.getLong("modifiedAt")
        loadSheetForm.modifiedBy = dataJson.getLong("modifiedBy")
        loadSheetForm.destinationCity = dataJson.getString("destinationCity")
        loadSheetForm.destinationState = dataJson.getString("destination")
        loadSheetForm.destinationCountry = dataJson.getString("destinationCountry")
        loadSheetForm.originCity = dataJson.getString("originCity")
        loadSheetForm.originState = dataJson.getString("source")
        loadSheetForm.originCountry = dataJson.getString("sourceCountry")
        loadSheetForm.drivers = dataJson.getString("driversUserIdList")
        // Dates that are absent or not numeric become 0, which the trip state logic below reads as
        // not started or not ended.
        loadSheetForm.endDate =
            if (dataJson.has("tripEndDate") && Calculation.isLong(dataJson.getString("tripEndDate"))) dataJson.getLong(
                "tripEndDate"
            ) else 0
        loadSheetForm.startDate =
            if (dataJson.has("tripStartDate") && Calculation.isLong(dataJson.getString("tripStartDate"))) dataJson.getLong(
                "tripStartDate"
            ) else 0
        // Form type 1 marks a load sheet whose consignments are kept in the consignment table; a
        // missing key or the literal "[]" gives form type 0.
        loadSheetForm.formType =
            if (dataJson.has("consignmentList") && dataJson.getString("consignmentList") != "[]") 1 else 0
        loadSheetForm.loadId = dataJson.getLong("loadId")
        loadSheetForm.loadNumber = dataJson.getString("loadNumber")
        loadSheetForm.odometer =
            if (Calculation.isDouble(dataJson.getString("loadOdometerReading"))) dataJson.getDouble("loadOdometerReading") else 0.0
        loadSheetForm.pickupTime =
            if (Calculation.isLong(dataJson.getString("loadDate"))) dataJson.getLong("loadDate") else 0
        loadSheetForm.syncStatus = "complete"
        // When the trailer number matches a fleet record by id, the row stores that fleet id and
        // drops the text; otherwise the text stays and trailerId keeps its default. A non-numeric
        // or missing number is looked up as 0.
        loadSheetForm.trailerNumber = if (dataJson.has("trailerNumber")) dataJson.getString("trailerNumber") else ""
        val fleetHandler = FleetHandler(appController)
        fleetHandler.getFleetDataById(loadSheetForm.trailerNumber?.toLongOrNull() ?: 0L)?.let {
            loadSheetForm.trailerId = it.fleetId
            loadSheetForm.trailerNumber = null
        }
        loadSheetForm.truckId =
            if (dataJson.has("truckNo")) dataJson.getLong("truckNo") else 0

        loadSheetForm.tripState = if (dataJson.has("trip_status")) {
            dataJson.getString("trip_status")
        } else if ((loadSheetForm.startDate ?: 0) > 0 && (loadSheetForm.endDate ?: 0) == 0L) {
            "start"
        } else if ((loadSheetForm.startDate ?: 0) > 0) {
            "closed"
        } else {
            ""
        }

        Log.i(Common.LOG_TAG, "${Constants.LOG_EXIT} $className - $methodName")

        return loadSheetForm
    }

    fun checkExistTripClosed(): Boolean {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, "${Constants.LOG_ENTER} $className - $methodName")

        // True when the driver has a load with trip status "start", as found by getStartedTrip.
        val result = getStartedTrip() != null

        Log.i(Common.LOG_TAG, "${Constants.LOG_EXIT} $className - $methodName")

        return result
    }

    fun getStartedTrip(): LoadSheet? {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, "${Constants.LOG_ENTER} $className - $methodName")

        // First row, in query order, whose drivers list holds this user as a whole entry and whose
        // trip status is "start"; null when none matches.
        val loadSheetDetail = SQLite.select()
            .from(LoadSheet::class.java)
            .where(LoadSheet_Table.drivers.like("%${userId}%"))
            .and(LoadSheet_Table.trip_status.`is`("start"))
            .queryList(FlowManager.getDatabaseForTable(LoadSheet::class.java))
            .firstOrNull { hasDriver(it.drivers, userId) }

        Log.i(Common.LOG_TAG, "${Constants.LOG_EXIT} $className - $methodName")

        return loadSheetDetail
    }

    fun updateTripStatus(loadId: Long, status: String) {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, "${Constants.LOG_ENTER} $className - $methodName")

        // Works on the stored row, or on a blank LoadSheet when the id is not found.
        val loadSheetForm = getLoadSheetByIdN(loadId)
        loadSheetForm.tripState = status

        // Only "start" and "closed" stamp a date, using the current home terminal time; any other
        // status changes the state and nothing else.
        if (status == "start") {
            loadSheetForm.startDate = Common.getCurrentHTTime(appController)
        } else if (status == "closed") {
            loadSheetForm.endDate = Common.getCurrentHTTime(appController)
        }

        // A row the server already knows, with status "complete" or starting with "update", is
        // marked "update`pending" so getNextSyncData sends its real loadId; any other status
        // becomes plain "pending", e.g. "processing" becomes "pending".
        val syncStatus =
            if (loadSheetForm.syncStatus?.startsWith("update") == true || loadSheetForm.syncStatus?.startsWith(
                    "complete"
                ) == true
            ) "update`" else ""
        loadSheetForm.syncStatus = syncStatus + "pending"

        try {
            loadSheetForm.save()
        } catch (e: Exception) {
            updateColumn(e, loadSheetForm)
        }

        Log.i(Common.LOG_TAG, "${Constants.LOG_EXIT} $className - $methodName")
    }

    /*
    * Clear load sheet data
    * */
    fun clearAll() {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, "${Constants.LOG_ENTER} $className - $methodName")

        // The before and after checks only feed the debug log; the delete runs regardless.
        var result = hasLoadSheet()
        Log.d(Common.LOG_TAG, "Has Load List: $result")

        // Removes every load sheet row, not just this company's, and then clears all consignments
        // through clear(null).
        SQLite.delete()
            .from(LoadSheet::class.java)
            .execute(FlowManager.getDatabaseForTable(LoadSheet::class.java))

        val consignmentHandler = ConsignmentHandler(appController)
        consignmentHandler.clear(null)

        result = hasLoadSheet()
        Log.d(Common.LOG_TAG, "Has Load List: $result")

        Log.i(Common.LOG_TAG, "${Constants.LOG_EXIT} $className - $methodName")
    }

    fun getNextSyncData(): JSONObject? {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, "${Constants.LOG_ENTER} $className - $methodName")

        // Picks one row whose sync status contains "pending", the oldest by modified time first,
        // so rows sync one at a time in edit order.
        val loadSheetDetails = SQLite.select()
            .from(LoadSheet::class.java)
            .where(LoadSheet_Table.sync_status.like("%pending%"))
            .limit(1)
            .orderBy(LoadSheet_Table.modified_at.asc())
            .querySingle(FlowManager.getDatabaseForTable(LoadSheet::class.java))

        var object1: JSONObject? = null
        if (loadSheetDetails != null) {
            if ((loadSheetDetails.companyId
                    ?: 0) > 0
            ) {// records without a company id are deleted and skipped
                object1 = JSONObject()

                object1.put("companyId", loadSheetDetails.companyId)
                object1.put("loadNumber", loadSheetDetails.loadNumber)
                object1.put("pickupTime", loadSheetDetails.pickupTime)
                object1.put("dropTime", loadSheetDetails.dropTime)
                object1.put("activeFlag", loadSheetDetails.active)
                object1.put("createdAt", loadSheetDetails.createdAt)
                object1.put("createdBy", loadSheetDetails.createdBy)
                object1.put("modifiedAt", loadSheetDetails.modifiedAt)
                object1.put("modifiedBy", loadSheetDetails.modifiedBy)
                object1.put("sourceCountry", loadSheetDetails.originCountry)
                object1.put("sourceState", loadSheetDetails.originState)
                object1.put("originCity", loadSheetDetails.originCity)
                object1.put("destinationCountry", loadSheetDetails.destinationCountry)
                object1.put("destinationState", loadSheetDetails.destinationState)
                object1.put("destinationCity", loadSheetDetails.destinationCity)
                object1.put("trailerNumber", loadSheetDetails.trailerNumber)
                object1.put("truckNo", loadSheetDetails.truckId)
                object1.put("loadOdometerReading", loadSheetDetails.odometer)
                object1.put("consignmentBl", loadSheetDetails.consignmentId)
                object1.put("driversUserIdList", loadSheetDetails.drivers)
                object1.put("startDate", loadSheetDetails.startDate)
                object1.put("endDate", loadSheetDetails.endDate)
                // The local id always goes out as tempId, which lets the caller match the server's
                // reply back to this row in updateLoadSheet.
                object1.put("tempId", loadSheetDetails.loadId)

                // Only rows marked as updates send their real loadId; a row the server has not
                // confirmed yet sends 0, e.g. status "update`pending" with id 4021 sends 4021,
                // while "pending" sends 0.
                object1.put(
                    "loadId",
                    if (loadSheetDetails.syncStatus?.startsWith("update") == true) loadSheetDetails.loadId else 0L
                )

                // Consignments are attached only for form type 1; form type 0 rows carry their
                // single consignment in consignmentBl.
                if (loadSheetDetails.formType != null && loadSheetDetails.formType == 1L) {
                    val consignmentHandler = ConsignmentHandler(appController)
                    object1.putOpt(
                        "consignmentList",
                        consignmentHandler.getConsignmentForSync(loadSheetDetails.loadId)
                    )
                }

            } else {
                // Deletes the row and tries again, so a run of rows without a company id is
                // cleared one recursive call at a time until a usable row or none is left.
                deleteById(loadSheetDetails.loadId)
                object1 = getNextSyncData()
            }
        }

        Log.i(Common.LOG_TAG, "${Constants.LOG_EXIT} $className - $methodName")

        return object1
    }

    /*
    * Update single record current status
    * */
    fun updateLoadSheet(load_id: Long, savedId: Long, status: String): Boolean {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, "${Constants.LOG_ENTER} $className - $methodName")

        // Moves the row to the id the server assigned and sets the status, e.g. local id 17 saved
        // by the server as 4021 becomes row 4021 with status "complete"; any status other than
        // "success" gives "error".
        val result = SQLite.update(LoadSheet::class.java)
            .set(
                LoadSheet_Table.load_id.eq(savedId),
                LoadSheet_Table.sync_status.eq(if (status == "success") "complete" else "error")
            )
            .where(LoadSheet_Table.load_id.`is`(load_id))
            .executeUpdateDelete(FlowManager.getDatabaseForTable(LoadSheet::class.java)) > 0
        // The callback fires only when a row with the old id existed, passing both ids so the
        // listener can remap references.
        if (result) {
            callBack?.onLoadUpdated(load_id, savedId, null)
        }

        Log.i(Common.LOG_TAG, "${Constants.LOG_EXIT} $className - $methodName")

        return result
    }

    fun getRemainingSyncCount(): Long {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, "${Constants.LOG_ENTER} $className - $methodName")

        // Counts company rows still waiting: any status containing "pending", including
        // "update`pending", plus rows exactly "processing" that wait on shippers.
        val result = SQLite.selectCountOf(LoadSheet_Table.load_id)
            .from(LoadSheet::class.java)
            .where(LoadSheet_Table.company_id.`is`(companyId))
            .and(
                OperatorGroup.clause().and(
                    (LoadSheet_Table.sync_status.like("%pending%")).or(
                        LoadSheet_Table.sync_status.`is`(
                            "processing"
                        )
                    )
                )
            )

        Log.i(Common.LOG_TAG, "${Constants.LOG_EXIT} $className - $methodName")

        return result.longValue(FlowManager.getDatabaseForTable(LoadSheet::class.java))
    }

    /*
    * Return transaction sync count
    * */
    @Throws(JSONException::class)
    fun getSyncCount(): LongArray {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, "${Constants.LOG_ENTER} $className - $methodName")

        // Slot 0 holds complete rows, slot 1 rows still waiting, and slot 2 everything else in the
        // company.
        val result = LongArray(3)

        val remainingCount = getRemainingSyncCount()

        // The company id is read again from the driver details here rather than from the field set
        // at construction.
        val id: Long = appController?.getDriverDetails()?.getLong("companyId") ?: 0
        val completeCount = SQLite.selectCountOf(LoadSheet_Table.load_id)
            .from(LoadSheet::class.java)
            .where(LoadSheet_Table.sync_status.`is`("complete"))
            .and(LoadSheet_Table.company_id.`is`(id))
            .longValue(FlowManager.getDatabaseForTable(LoadSheet::class.java))

        val totalCount = SQLite.selectCountOf(LoadSheet_Table.load_id)
            .from(LoadSheet::class.java)
            .where(LoadSheet_Table.company_id.`is`(id))
            .longValue(FlowManager.getDatabaseForTable(LoadSheet::class.java))

        // Whatever is neither complete nor waiting, such as rows marked "error", e.g. 10 total
        // minus 3 waiting minus 6 complete leaves 1.
        val pendingCount = totalCount - remainingCount - completeCount

        result[0] = completeCount
        result[1] = remainingCount
        result[2] = pendingCount

        Log.i(Common.LOG_TAG, "${Constants.LOG_EXIT} $className - $methodName")

        return result
    }

    /*
    * save load sheet form and return the saved load id
    * */
    fun saveForm(loadForm: LoadSheetForm): Long {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, "${Constants.LOG_ENTER} $className - $methodName")

        // Edits the stored row when the form carries an existing id, or starts from a blank
        // LoadSheet; a loadId of 0 is treated as a new record below.
        val loadSheetDetails = getLoadSheetByIdN(loadForm.loadId)
        loadSheetDetails.formType = loadForm.formType?.toLong()
        loadSheetDetails.loadNumber = loadForm.loadNumber
        loadSheetDetails.consignmentId = loadForm.consignmentId
        loadSheetDetails.truckId = loadForm.truckDetails?.fleetId
        loadSheetDetails.trailerNumber = loadForm.trailerDetails?.truckNo
        loadSheetDetails.odometer = loadForm.odometer?.toDouble()
        loadSheetDetails.destinationCity = loadForm.destinationCity
        loadSheetDetails.destinationState = loadForm.destinationState
        loadSheetDetails.destinationCountry = loadForm.destinationCountry
        loadSheetDetails.originCity = loadForm.originCity
        loadSheetDetails.originState = loadForm.originState
        loadSheetDetails.originCountry = loadForm.originCountry
        loadSheetDetails.pickupTime = loadForm.pickupTime
        loadSheetDetails.dropTime = loadForm.dropTime
        // The drivers field is rebuilt from scratch on each save, starting with the logged-in
        // user's id.
        loadSheetDetails.drivers =
            (appController?.getDriverDetails()?.getLong("userId") ?: 0).toString()

        // The co-driver text must hold " - " with the login after it; a found id is appended, e.g.
        // user 12 and co-driver 34 give "12,34", and an id of 0 or less adds nothing.
        if (loadForm.coDriver != appController?.resources?.getString(R.string.default_co_driver_spinner)) {
            val driverHandler = DriverHandler(appController)
            val coDriverId = driverHandler.getDriverIdByLogin(
                loadForm.coDriver.split(" - ")[1]
            )
            if (coDriverId > 0) {
                loadSheetDetails.drivers = loadSheetDetails.drivers + "," + coDriverId
            }
        }

        // For form type 1, any consignment whose shipper has not finished syncing holds the load
        // sheet at "processing", so it waits until updateSyncByIds releases it.
        var syncStatus = "pending"
        if (loadSheetDetails.formType != null && loadSheetDetails.formType == 1L) {
            val shipperHandler =
                ShipperHandler(appController)
            for (consignment in loadForm.consignmentList) {
                if (consignment.shipper?.shipperName != null) {
                    val shipperDetails =
                        shipperHandler.getShipperDetailsByNameN(consignment.shipper!!.shipperName!!)
                    if (shipperDetails.syncStatus != "complete") {
                        syncStatus = "processing"
                        break
                    }
                }
            }
        }

        loadSheetDetails.companyId =
            appController?.getDriverDetails()?.getLong("companyId") ?: 0
        loadSheetDetails.active = true
        loadSheetDetails.modifiedAt = System.currentTimeMillis()
        loadSheetDetails.modifiedBy =
            appController?.getDriverDetails()?.getLong("userId") ?: 0

        // A new row gets its created fields from the modified fields; an existing row the server
        // already knows gets the update prefix, e.g. "complete" plus "pending" becomes
        // "update`pending".
        if (loadSheetDetails.loadId == 0L) {
            loadSheetDetails.createdAt = loadSheetDetails.modifiedAt
            loadSheetDetails.createdBy =
                loadSheetDetails.modifiedBy
        } else if (loadSheetDetails.syncStatus == "complete" || loadSheetDetails.syncStatus?.startsWith(
                "update"
            ) == true
        ) {
            syncStatus = "update`$syncStatus"
        }

        loadSheetDetails.syncStatus = syncStatus

        // The result is the load id, from the row for an update or from the insert for a new row,
        // and 0 when updateColumn could not recover a failed write; the analytics event fires
        // before the write either way.
        val result = if (loadSheetDetails.loadId > 0) {
            try {
                MixpanelEvents.updateLoadSheet(loadSheetDetails)
                loadSheetDetails.save()
                loadSheetDetails.loadId
            } catch (e: Exception) {
                updateColumn(e, loadSheetDetails)
            }
        } else {
            try {
                MixpanelEvents.createLoadSheet(loadSheetDetails)
                loadSheetDetails.insert()
            } catch (e: Exception) {
                updateColumn(e, loadSheetDetails)
            }
        }

        appController?.updateDataSyncCallBacks(DataSyncTypes.LOAD_SHEET)

        // Consignments are saved only after the load sheet has a positive id to link them to, so a
        // failed insert saves none of them.
        if (result > 0 && loadSheetDetails.formType != null && loadSheetDetails.formType == 1L) {
            val consignmentHandler = ConsignmentHandler(appController)

            for (consignment in loadForm.consignmentList) {
                consignmentHandler.saveForm(consignment, result)
            }
            loadSheetDetails.consignmentId = result.toString()
        }

        // Sync of the next pending load sheet is started a second later on the controller's
        // handler, and the log flag moves from "empty" to "true" first.
        appController?.handler?.postDelayed({
            if (Common.pushLoadSheetListLog == "empty") {
                Common.pushLoadSheetListLog = "true"
            }
            appController.pushNextLoadSheetList()
        }, 1000)

        Log.i(Common.LOG_TAG, "${Constants.LOG_EXIT} $className - $methodName")

        return result
    }

    /*
    * add the missing trailer_number column and save again; returns the load id or 0
    * */
    private fun updateColumn(e: Exception, loadSheetDetails: LoadSheet): Long {
        // Handles only the case where the load_sheet table lacks the trailer_number column: it
        // adds the column, saves the row again and returns its load id; any other exception
        // returns 0 and is dropped.
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, "${Constants.LOG_ENTER} $className - $methodName")

        var status = 0L

        if (e.cause?.message?.contains("table load_sheet has no column named trailer_number") == true) {
            val columnName = e.cause!!.message!!.split("no column named ")

            val columnNameText: String = if (columnName.size > 1) {
                val columnNameInfo = columnName[1].split(" ")
                if (columnNameInfo.isNotEmpty()) columnNameInfo[0] else "driver_info"
            } else {
                "driver_info"
            }

            // A failure while adding the column or saving again is only logged, and the load id is
            // still returned.
            try {
                FlowManager.getDatabase("loadSheet").writableDatabase
                    .execSQL("ALTER TABLE load_sheet ADD COLUMN trailer_number TEXT")
                loadSheetDetails.save(FlowManager.getDatabaseForTable(LoadSheet::class.java))
            } catch (ex: Exception) {
                Log.e(Common.LOG_TAG, "Error updating table: $ex")
                ex.printStackTrace()
            }

            status = loadSheetDetails.loadId
        }

        return status
    }

    fun updateShipperReference(shipperId: Long) {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, "${Constants.LOG_ENTER} $className - $methodName")

        val shipperHandler =
            ShipperHandler(appController)

        // Once a shipper is known, its consignments are pointed at it and the load sheets those
        // consignments belong to are rechecked for sync.
        val shipperDetail = shipperHandler.getShipperDetailsById(shipperId)

        if (shipperDetail != null) {
            val consignmentHandler = ConsignmentHandler(appController)
            val loadIds = consignmentHandler.updateShipperReference(shipperDetail)

            updateSyncByIds(loadIds)
        }

        Log.i(Common.LOG_TAG, "${Constants.LOG_EXIT} $className - $methodName")
    }

    /*
    * mark load sheets as pending sync once all their consignments are ready
    * */
    private fun updateSyncByIds(loadIds: ArrayList<Long>) {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, "${Constants.LOG_ENTER} $className - $methodName")

        var result: Long

        val consignmentHandler = ConsignmentHandler(appController)
        for (loadId in loadIds) {
            if (consignmentHandler.isAllReadyToSync(loadId)) {
                val loadSheetDetails = getLoadSheetByIdN(loadId)
                // The update prefix is kept when the stored status already starts with "update",
                // so "update`processing" becomes "update`pending" and "processing" becomes
                // "pending".
                result = SQLite.update(LoadSheet::class.java)
                    .set(
                        LoadSheet_Table.sync_status.eq(
                            (if (loadSheetDetails.syncStatus?.startsWith(
                                    "update"
                                ) == true
                            ) "update`" else "") + "pending"
                        )
                    )
                    .where(LoadSheet_Table.load_id.`is`(loadId))
                    .executeUpdateDelete(FlowManager.getDatabaseForTable(LoadSheet::class.java))

                if (result > 0) {
                    // Old and new id are the same here because only the status changed.
                    callBack?.onLoadUpdated(loadId, loadId, null)
                    appController?.updateDataSyncCallBacks(DataSyncTypes.LOAD_SHEET)
                }

                Log.d(Common.LOG_TAG, "$methodName Res: $result")

            }
        }

        Log.i(Common.LOG_TAG, "${Constants.LOG_EXIT} $className - $methodName")
    }

    fun refreshSyncStatus() {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, "${Constants.LOG_ENTER} $className - $methodName")

        // Consignments are refreshed first so the readiness checks in updateSyncByIds see their
        // latest status.
        val consignmentHandler = ConsignmentHandler(appController)
        consignmentHandler.refreshSyncStatus()

        // Only this company's rows still held in "processing" are rechecked.
        val loadSheetList = SQLite.select()
            .from(LoadSheet::class.java)
            .where(LoadSheet_Table.company_id.`is`(companyId))
            .and(LoadSheet_Table.sync_status.`is`("processing"))
            .queryList(FlowManager.getDatabaseForTable(LoadSheet::class.java))

        val loadIds = ArrayList<Long>()
        for (loadSheet in loadSheetList) {
            loadIds.add(loadSheet.loadId)
        }

        updateSyncByIds(loadIds)

        Log.i(Common.LOG_TAG, "${Constants.LOG_EXIT} $className - $methodName")
    }

    fun getLastModifiedTime(): Long {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, "${Constants.LOG_ENTER} $className - $methodName")

        // Newest modified time among this company's active rows, or 0 when there are none.
        val loadSheet = SQLite.select()
            .from(LoadSheet::class.java)
            .where(LoadSheet_Table.company_id.`is`(companyId))
            .and(LoadSheet_Table.active_status.`is`(true))
            .orderBy(LoadSheet_Table.modified_at.desc())
            .limit(1)
            .querySingle(FlowManager.getDatabaseForTable(LoadSheet::class.java))

        val result = loadSheet?.modifiedAt ?: 0

        Log.i(Common.LOG_TAG, "${Constants.LOG_EXIT} $className - $methodName")

        return result
    }

    private fun getLoadSheetById(loadId: Long): LoadSheet? {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, "${Constants.LOG_ENTER} $className - $methodName")

        val loadSheetDetail = SQLite.select()
            .from(LoadSheet::class.java)
            .where(LoadSheet_Table.load_id.`is`(loadId))
            .querySingle(FlowManager.getDatabaseForTable(LoadSheet::class.java))

        Log.i(Common.LOG_TAG, "${Constants.LOG_EXIT} $className - $methodName")

        return loadSheetDetail
    }

    /**
     * Never returns null: a missing id yields a fresh LoadSheet, which callers then fill in and
     * save.
     */
    fun getLoadSheetByIdN(loadId: Long): LoadSheet {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, "${Constants.LOG_ENTER} $className - $methodName")

        val loadSheetDetail = getLoadSheetById(loadId)

        Log.i(Common.LOG_TAG, "${Constants.LOG_EXIT} $className - $methodName")

        return loadSheetDetail ?: LoadSheet()
    }

    fun deleteById(loadId: Long) {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, "${Constants.LOG_ENTER} $className - $methodName")

        // Also notifies sync listeners, even when no row had that id.
        SQLite.delete()
            .from(LoadSheet::class.java)
            .where(LoadSheet_Table.load_id.`is`(loadId))
            .executeUpdateDelete(FlowManager.getDatabaseForTable(LoadSheet::class.java))

        appController?.updateDataSyncCallBacks(DataSyncTypes.LOAD_SHEET)

        Log.i(Common.LOG_TAG, "${Constants.LOG_EXIT} $className - $methodName")
    }

    fun deleteOldRecords(): Long {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, "${Constants.LOG_ENTER} $className - $methodName")

        // Removes this user's rows that have trip status "end" and are fully synced, and returns
        // how many were deleted.
        val deleted = SQLite.delete()
            .from(LoadSheet::class.java)
            .where(LoadSheet_Table.user_id.`is`(userId))
            .and(LoadSheet_Table.trip_status.`is`("end"))
            .and(LoadSheet_Table.sync_status.`is`("complete"))
            .executeUpdateDelete(FlowManager.getDatabaseForTable(LoadSheet::class.java))

        appController?.updateDataSyncCallBacks(DataSyncTypes.LOAD_SHEET)

        Log.i(Common.LOG_TAG, "${Constants.LOG_EXIT} $className - $methodName")

        return deleted
    }

    fun clearAndPullData() {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, "${Constants.LOG_ENTER} $className - $methodName")

        var result = hasLoadSheet()
        Log.d(Common.LOG_TAG, "Has Load List: $result")

        // Wipes every load sheet row and calls clear("complete") on the consignments before asking
        // the API for fresh data, so the pull refills an empty table.
        SQLite.delete()
            .from(LoadSheet::class.java)
            .execute(FlowManager.getDatabaseForTable(LoadSheet::class.java))

        appController?.updateDataSyncCallBacks(DataSyncTypes.LOAD_SHEET)

        val consignmentHandler = ConsignmentHandler(appController)
        consignmentHandler.clear("complete")

        result = hasLoadSheet()
        Log.d(Common.LOG_TAG, "Has Load List: $result")

        val loadSheetApi = LoadSheetApi(appController)
        loadSheetApi.getLatestLoadSheetDetails()

        Log.i(Common.LOG_TAG, "${Constants.LOG_EXIT} $className - $methodName")
    }
}
