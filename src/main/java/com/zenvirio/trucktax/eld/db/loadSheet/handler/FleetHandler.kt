/*
 * Stores and reads vehicle records for one company in the FleetDetails table, moving them between
 * server JSON, user forms and an upload queue. Server lists enter through updateList and are saved
 * with sync status "complete", while user edits enter through saveFleetInfo as "pending".
 * getFleetDataForSync hands out the oldest pending row as JSON, and once the server answers,
 * updateFleetSyncStatus stores the returned id and status and removes the pending row. Most
 * lookups keep only rows that are active and not in "error", and all company-scoped queries share
 * the companyId fixed at construction.
 */
package com.zenvirio.trucktax.eld.db.loadSheet.handler

import android.util.Log
import com.cybenia.config.FlowManager
import com.cybenia.query.OperatorGroup
import com.cybenia.query.SQLite
import com.cybenia.query.Where
import com.google.gson.Gson
import com.zenvirio.trucktax.eld.AppController
import com.zenvirio.trucktax.eld.common.Common
import com.zenvirio.trucktax.eld.common.Constants
import com.zenvirio.trucktax.eld.db.loadSheet.table.FleetDetails
import com.zenvirio.trucktax.eld.db.loadSheet.table.FleetDetails_Table
import com.zenvirio.trucktax.eld.form.FleetForm
import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale

class FleetHandler(private val appController: AppController?) {

    private val className: String = this.javaClass.simpleName

    /**
     * Read once when the handler is built, so later changes to driverDetails have no effect on
     * this instance. It is 0 when there is no controller, no "companyId" key or an empty value,
     * for example {"companyId":"42"} gives 42.
     */
    private val companyId: Long = if (appController!=null && appController.driverDetails?.has("companyId")==true && appController.driverDetails.getString("companyId").isNotEmpty()) {
        appController.driverDetails.getLong("companyId");
    } else {
        0L;
    }

    /**
     * Tells whether this company has any stored vehicle, by testing the query's long value for
     * being above zero.
     */
    fun hasFleetDetails():Boolean {
        val methodName = Thread.currentThread().stackTrace[2].methodName;
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodName);

        val result = SQLite.select().from(FleetDetails::class.java)
            .where(FleetDetails_Table.company_id.`is`(companyId))
            .longValue(FlowManager.getDatabaseForTable(FleetDetails::class.java)) > 0L;

        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodName);
        return result;
    }

    /**
     * Saves each server object as a synced row. The caller's JSONObjects are changed in place by
     * jsonToForm, and a null list saves nothing.
     */
    fun updateList(fleetList:ArrayList<JSONObject>?) {
        val methodName = Thread.currentThread().stackTrace[2].methodName;
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodName);

        if(fleetList!=null) {
            for(fleet in fleetList) {
                jsonToForm(fleet).save();
            }
        }

        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodName);
    }

    /**
     * Maps one server object to a row. JSONObject.get throws when "createdBy" or "modifiedBy" is
     * absent, and an empty-string value is replaced by 0 before Gson parses it.
     */
    private fun jsonToForm(fleet:JSONObject):FleetDetails {
        val methodName = Thread.currentThread().stackTrace[2].methodName;
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodName);
        if (fleet.get("createdBy")=="") {
            fleet.put("createdBy", 0);
        }
        if (fleet.get("modifiedBy")=="") {
            fleet.put("modifiedBy", 0);
        }
        val fleetObject:FleetDetails = Gson().fromJson(fleet.toString(), FleetDetails::class.java);
        // Server data is forced to active, this company and "complete", so the remaining-count and
        // upload queries skip these rows.
        fleetObject.active = true;
        fleetObject.companyId = companyId;
        fleetObject.syncStatus= "complete";

        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodName);
        return fleetObject;
    }

    /**
     * Same as the list overload, but each element is copied through toString first, so the array's
     * own objects are not altered by jsonToForm.
     */
    fun updateList(fleetList:JSONArray) {
        Log.e("DEBUG", "updateList: "+fleetList.length())
        val methodName = Thread.currentThread().stackTrace[2].methodName;
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodName);
        for(i in 0 until fleetList.length()) {
            val fleet = JSONObject(fleetList.get(i).toString())
            val fleetDetailsObject = jsonToForm(fleet);
            Log.d(Common.LOG_TAG, "Fleet to insert: $fleetDetailsObject");
            fleetDetailsObject.save();
        }
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodName);
    }

    /**
     * Collects the truck numbers of active, non-error vehicles of one type for this company. It
     * returns an empty array when nothing matches.
     */
    fun getVehicleNoByType(type:String):Array<String> {
        var vehicleArray:Array<String> = arrayOf();
        val vehicleList:ArrayList<String> = ArrayList();

        for (f in SQLite.select()
            .from(FleetDetails::class.java)
            .where(FleetDetails_Table.company_id.`is`(companyId))
            .and(FleetDetails_Table.vehicle_type.`is`(type))
            .and(FleetDetails_Table.active_status.`is`(true))
            .and(FleetDetails_Table.sync_status.isNot("error"))
            .queryList(FlowManager.getDatabaseForTable(FleetDetails::class.java))) {
            // A matching row with a null truckNo throws here.
            vehicleList.add(f.truckNo!!)
        }

        if (vehicleList.size>0) {
            vehicleArray = vehicleList.toTypedArray();
        }
        return vehicleArray;
    }

    /**
     * Saves a user edit and queues it for upload by marking it "pending". A fleetId of 0 means a
     * new record: it is inserted and its created fields copy the modified ones. Any other id
     * updates through save. It returns true when the resulting id is positive.
     */
    fun saveFleetInfo(form:FleetForm):Boolean {
        val methodName = Thread.currentThread().stackTrace[2].methodName;
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodName);
        val fleetDetails = FleetDetails(form);
        fleetDetails.modifiedAt = System.currentTimeMillis();
        // org.json getLong throws if driverDetails has no "userId".
        fleetDetails.modifiedBy = if(appController!=null && appController.driverDetails!=null) {
            appController.driverDetails.getLong("userId");
        } else {
            0;
        }
        fleetDetails.companyId = companyId;
        fleetDetails.active = true;
        fleetDetails.syncStatus = "pending";
        val fleetId:Long;

        if (fleetDetails.fleetId==0L) {
            fleetDetails.createdAt = fleetDetails.modifiedAt;
            fleetDetails.createdBy = fleetDetails.modifiedBy;
            fleetId = fleetDetails.insert();
        } else {
            fleetDetails.save();
            fleetId = fleetDetails.fleetId;
        }

        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodName);
        return fleetId>0L;
    }

    /**
     * Counts this company's rows still waiting for upload. The count query runs in the return
     * statement, after the exit log line.
     */
    fun getRemainingSyncCount():Long {
        val methodName = Thread.currentThread().stackTrace[2].methodName;
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodName);

        val where = SQLite.selectCountOf()
            .from(FleetDetails::class.java)
            .where(FleetDetails_Table.company_id.`is`(companyId))
            .and(FleetDetails_Table.sync_status.`is`("pending"));

        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodName);
        return where.longValue(FlowManager.getDatabaseForTable(FleetDetails::class.java));
    }

    /**
     * Returns the pending row with the lowest fleet_id, so uploads go one record at a time in
     * local id order. It returns null only when nothing is pending. A row whose action is neither
     * save, update nor delete yields an empty object.
     */
    fun getFleetDataForSync():JSONObject? {

        var fleetDetails = SQLite.select().from(FleetDetails::class.java)
            .where(FleetDetails_Table.company_id.`is`(companyId))
            .and(FleetDetails_Table.sync_status.`is`("pending"))
            .orderBy(FleetDetails_Table.fleet_id.asc())
            .querySingle(FlowManager.getDatabaseForTable(FleetDetails::class.java));

        var retValue:JSONObject? = null;

        if (fleetDetails!=null) {
            retValue = JSONObject();
            val action = fleetDetails.action

            if (action!=null && action =="save" || action=="update") {
                // For "save" the server id is sent as "0" and the local id travels as seqNo, for
                // example local row 7 gives {"id":"0","seqNo":7,...,"type":"save"}. For "update"
                // the local id is sent as the id.
                retValue.put("id", if (action == "save") "0" else fleetDetails.fleetId)
                retValue.put("seqNo", fleetDetails.fleetId)
                retValue.put("vehicleType", fleetDetails.vehicleType)
                retValue.put("stateName", fleetDetails.stateName)
                retValue.put("vin", fleetDetails.vin)
                retValue.put("plateNo", fleetDetails.plateNo)
                retValue.put("truckNo", fleetDetails.truckNo)
                retValue.put("companyId", fleetDetails.companyId)
                retValue.put("createdBy", fleetDetails.createdBy)
                retValue.put("modifiedBy", fleetDetails.modifiedBy)
                retValue.put("createdAt", fleetDetails.createdAt)
                retValue.put("modifiedAt", fleetDetails.modifiedAt)
                retValue.put("type", fleetDetails.action)
            }

            // A delete sends only the id and who modified it.
            if (action!=null && action=="delete") {
                retValue.put("id", fleetDetails.fleetId)
                retValue.put("modifiedBy", fleetDetails.modifiedBy)
            }
        }


        return retValue;
    }

    /**
     * Applies a server reply. seqNo selects the local row, and fleetId and status are written into
     * it before save. With no row for seqNo nothing is saved or deleted and the result is false.
     */
    fun updateFleetSyncStatus(seqNo:Long, fleetId:Long, status:String): Boolean {
        var result = false;

        val fleetObj = SQLite.select().from(FleetDetails::class.java)
            .where(FleetDetails_Table.fleet_id.`is`(seqNo))
            .querySingle(FlowManager.getDatabaseForTable(FleetDetails::class.java));

        fleetObj?.fleetId = fleetId
        fleetObj?.syncStatus = status
        result = fleetObj?.save() ?: false

        if (result) {
            // After a successful save, any row still holding the old seqNo id with status
            // "pending" is removed. The outcome of that delete does not change the returned value.
            deleteFleetDetails(seqNo);
        }

        return result;
    }

    /**
     * Both conditions passed to where must hold, so a row that is no longer pending is kept.
     */
    private fun deleteFleetDetails(seqNo: Long):Boolean {
        val fleetObj = SQLite.select().from(FleetDetails::class.java)
            .where(FleetDetails_Table.fleet_id.`is`(seqNo), FleetDetails_Table.sync_status.`is`("pending"))
            .querySingle(FlowManager.getDatabaseForTable(FleetDetails::class.java));

        return fleetObj?.delete() ?: false;
    }

    /**
     * Looks up one row by id alone, without the company, active or sync-status filters used
     * elsewhere.
     */
    fun getFleetDataById(id:Long): FleetDetails? {
        val methodName = Thread.currentThread().stackTrace[2].methodName;
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodName);

        val fleetData = SQLite.select().from(FleetDetails::class.java)
            .where(FleetDetails_Table.fleet_id.`is`(id))
            .querySingle(FlowManager.getDatabaseForTable(FleetDetails::class.java));

        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodName);
        return fleetData;
    }

    /**
     * Non-null variant: throws a NullPointerException when no row has this id.
     */
    fun getFleetDataByIdN(id:Long): FleetDetails {
        val methodName = Thread.currentThread().stackTrace[2].methodName;
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodName);

        val fleetDetails = getFleetDataById(id);

        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodName);
        return fleetDetails!!;
    }

    /**
     * Returns the largest modified_at among this company's active rows, or 0 when there are none.
     */
    fun getLatestModifiedTime(): Long {
        val methodName = Thread.currentThread().stackTrace[2].methodName;
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodName);

        val modifiedTime:Long;

        val fleetDetails = SQLite.select().from(FleetDetails::class.java)
            .where(FleetDetails_Table.company_id.`is`(companyId))
            .and(FleetDetails_Table.active_status.`is`(true))
            .orderBy(FleetDetails_Table.modified_at.desc())
            .limit(1)
            .querySingle(FlowManager.getDatabaseForTable(FleetDetails::class.java));

        if(fleetDetails!=null) {
            modifiedTime = fleetDetails.modifiedAt;
        } else {
            modifiedTime = 0L;
        }

        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodName);
        return modifiedTime;
    }

    /**
     * The number is upper-cased with the default locale before the exact match, so only rows
     * stored in upper case can be found. If several rows match, querySingle returns one of them.
     */
    fun getFleetDataByNo(truckNo:String): FleetDetails? {
        val methodName = Thread.currentThread().stackTrace[2].methodName;
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodName);

        val fleetData = SQLite.select().from(FleetDetails::class.java)
            .where(FleetDetails_Table.truck_no.`is`(truckNo.uppercase(Locale.getDefault())))
            .and(FleetDetails_Table.company_id.`is`(companyId))
            .and(FleetDetails_Table.active_status.`is`(true))
            .and(FleetDetails_Table.sync_status.isNot("error"))
            .querySingle(FlowManager.getDatabaseForTable(FleetDetails::class.java));

        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodName);
        return fleetData;
    }

    /**
     * Never returns null. An unknown number yields a new FleetDetails built from it, which this
     * method does not save.
     */
    fun getFleetDataByNoN(vehicleNo:String):FleetDetails {
        val methodName = Thread.currentThread().stackTrace[2].methodName;
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodName);

        var fleetDetails = getFleetDataByNo(vehicleNo);
        if (fleetDetails==null) {
            fleetDetails = FleetDetails(vehicleNo);
        }

        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodName);
        return fleetDetails;
    }

    /**
     * Matches by VIN after cleaning the input. One leading "-" is dropped before trimming, so
     * "-1abc " becomes "1ABC", while " -1abc" keeps its dash.
     */
    fun getFleetDataByVin(vin:String): FleetDetails? {
        val methodName = Thread.currentThread().stackTrace[2].methodName;
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodName);
        var vinNo = vin;

        if(vinNo.startsWith("-")) {
            vinNo = vinNo.substring(1);
        }
        Log.i(Common.LOG_TAG, vinNo);

        val fleetData = SQLite.select().from(FleetDetails::class.java)
            .where(FleetDetails_Table.vin.`is`(vinNo.trim().toString().uppercase(Locale.getDefault())))
            .and(FleetDetails_Table.company_id.`is`(companyId))
            .and(FleetDetails_Table.active_status.`is`(true))
            .and(FleetDetails_Table.sync_status.isNot("error"))
            .querySingle(FlowManager.getDatabaseForTable(FleetDetails::class.java));

        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodName);
        return fleetData;
    }

    /**
     * Non-null variant: throws when no active, non-error row has this VIN.
     */
    fun getFleetDataByVinN(vin:String): FleetDetails {
        val methodName = Thread.currentThread().stackTrace[2].methodName;
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodName);

        val fleetDetails = getFleetDataByVin(vin);

        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodName);
        return fleetDetails!!;
    }

    /**
     * Builds the shared filter for list and count queries. The base filter keeps active, non-error
     * rows of this company, and an empty type array adds no type condition. Types are ORed and the
     * text filter is ANDed, so ["Truck","Trailer"] with "12" keeps rows of either type whose VIN,
     * truck number or plate contains 12.
     */
    private fun getWhereByType(type:Array<String>, filterText: String=""):Where<FleetDetails> {
        val methodName = Thread.currentThread().stackTrace[2].methodName;
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodName);

        val select = SQLite.select().from(FleetDetails::class.java)
            .where(FleetDetails_Table.active_status.`is`(true))
            .and(FleetDetails_Table.sync_status.isNot("error"))
            .and(FleetDetails_Table.company_id.`is`(companyId))

        if (type.size>0) {
            val groupClause = OperatorGroup.clause();

            for(vehicleType in type) {
                groupClause.or(FleetDetails_Table.vehicle_type.`is`(vehicleType))
            }

            select.and(groupClause)
        }

        if(filterText.isNotEmpty()) {
            // Filter Data
            select.and(
                OperatorGroup.clause()
                    .or(FleetDetails_Table.vin.like("%$filterText%"))
                    .or(FleetDetails_Table.truck_no.like("%$filterText%"))
                    .or(FleetDetails_Table.plate_no.like("%$filterText%"))
            )
        }

        return select;
    }

    /**
     * Loads every matching row and counts them in memory, without any text filter.
     */
    fun getCountByType(types:Array<String>): Int {
        val fleetList = getWhereByType(types)
            .queryList(FlowManager.getDatabaseForTable(FleetDetails::class.java));
        return fleetList.size;
    }

    /**
     * Wraps each matching row in a FleetForm and logs the generated SQL for the query.
     */
    fun getFleetListByType(types:Array<String>, value: String = ""):ArrayList<FleetForm> {
        val methodName = Thread.currentThread().stackTrace[2].methodName;
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodName);

        val fleetFormList: ArrayList<FleetForm> = ArrayList<FleetForm>();

        val where = getWhereByType(types, value);
        val fleetList = where.queryList(FlowManager.getDatabaseForTable(FleetDetails::class.java));
        Log.d(Common.LOG_TAG, where.query);
        for(fleet in fleetList) {
            val form = FleetForm(fleet)
            fleetFormList.add(form)
        }

        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodName);
        return fleetFormList;
    }

    /**
     * Passes a single empty type, which is non-empty as an array, so only rows whose vehicle_type
     * equals the empty string are listed as strings.
     */
    fun getFleetDataForTableView():ArrayList<String> {
        val methodName = Thread.currentThread().stackTrace[2].methodName;
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodName);

        val results = ArrayList<String>();

        val fleetList = getFleetListByType(arrayOf(""));
        for(fleet in fleetList) {
            results.add(fleet.toString())
        }

        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodName);
        return results;
    }


}
