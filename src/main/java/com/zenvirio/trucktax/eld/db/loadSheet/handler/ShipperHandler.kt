/*
 * Keeps a local table of shipper records for one company and moves them through an offline sync
 * cycle. The company and user ids are read once when the handler is built; most queries filter on
 * that company id. A shipper created on the device is inserted as "pending" with a local id and a
 * reference code. getShipperSyncData then hands out the oldest pending row as JSON, and
 * updateSynStatus swaps in the server's id and the outcome. Records that come down from the server
 * are stored directly as "complete" by saveAPIForm.
 */
package com.zenvirio.trucktax.eld.db.loadSheet.handler

import android.util.Log
import com.cybenia.config.FlowManager
import com.cybenia.query.OperatorGroup
import com.cybenia.query.SQLite
import com.google.gson.Gson
import com.zenvirio.trucktax.eld.AppController
import com.zenvirio.trucktax.eld.common.Common
import com.zenvirio.trucktax.eld.common.Constants
import com.zenvirio.trucktax.eld.common.ErrorLog
import com.zenvirio.trucktax.eld.db.loadSheet.table.ShipperDetails
import com.zenvirio.trucktax.eld.db.loadSheet.table.ShipperDetails_Table
import org.json.JSONException
import org.json.JSONObject

class ShipperHandler(val appController: AppController?) {
    /**
     * Read once at construction, so a handler made before the driver details are loaded keeps 0
     * here, and every company-scoped query then matches only rows with company_id 0.
     */
    val companyId: Long = appController?.driverDetails?.getLong("companyId")?: 0
    /**
     * Written as modifiedBy on every local save, and used as createdBy for new rows, so it also
     * becomes the first half of their reference code.
     */
    val userId: Long = appController?.driverDetails?.getLong("userId")?: 0
    private val className = javaClass.simpleName

    /**
     * No ordering is applied, so the adapter lists built from this are in whatever order the query
     * returns rows.
     */
    private fun getCompanyShipper(): List<ShipperDetails> {

        //used to log the method name which is called
        val methodname = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodname)
        val list = SQLite.select().from(ShipperDetails::class.java).where((ShipperDetails_Table.company_id.`is`(companyId)))
            .queryList(FlowManager.getDatabaseForTable(ShipperDetails::class.java))

        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodname)
        return list
    }

    /**
     * Duplicate names are dropped while order is kept, so this list can be shorter than the city,
     * zip and address lists and its positions then no longer line up with theirs.
     */
    fun getShipperNamesForAdapter(): ArrayList<String> {

        //used to log the method name which is called
        val methodname = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodname)
        val mShipperList = getCompanyShipper()
        val names = ArrayList<String>()
        for (details in mShipperList) {
            if(!names.contains(details.shipperName))
                names.add(details.shipperName)
        }
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodname)
        return names
    }

    fun getShipperCityForAdapter(): ArrayList<String> {

        //used to log the method name which is called
        val methodname = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodname)
        val mShipperList = getCompanyShipper()
        val city = ArrayList<String>()
        for (details in mShipperList) {
            // A null city becomes an empty string so the list holds one entry per row, matching
            // the zip and address lists.
            city.add(details.city ?: "")
        }
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodname)
        return city
    }

    fun getShipperZipCodeForAdapter(): ArrayList<String> {

        //used to log the method name which is called
        val methodname = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodname)
        val mShipperList = getCompanyShipper()
        val zipCodes = ArrayList<String>()
        for (details in mShipperList) {
            zipCodes.add(details.zipCode)
        }
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodname)
        return zipCodes
    }

    fun getShipperAddressForAdapter(): ArrayList<String> {

        //used to log the method name which is called
        val methodname = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodname)
        val mShipperList = getCompanyShipper()
        val address = ArrayList<String>()
        for (details in mShipperList) {
            address.add(details.address)
        }
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodname)
        return address
    }

    /**
     * Stamps company, active flag and modification time and user on the record, then inserts or
     * updates it. Returns the insert result for a new row, the existing id after a successful
     * update, and 0 if the update fails.
     */
    fun saveForm(shipperDetails: ShipperDetails): Long
    {

        //used to log the method name which is called
        val methodname = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodname)
        var result: Long = 0
        shipperDetails.companyId = companyId
        shipperDetails.isActive = true
        shipperDetails.modifiedAt = System.currentTimeMillis()
        shipperDetails.modifiedBy = userId

        //checks if shipper details already saved. If not it will save else it will update

        if ((shipperDetails.shipperId == 0L)) {
            shipperDetails.syncStatus = "pending"
            shipperDetails.createdAt = shipperDetails.modifiedAt
            shipperDetails.createdBy = shipperDetails.modifiedBy
            // Builds the reference from creator and creation time; for example user 7 saving at
            // time 1500 gives "7_1500", the form getShipperDetailsByRef splits back apart.
            shipperDetails.referenceCode = "${shipperDetails.createdBy}_${shipperDetails.createdAt}"
            result = shipperDetails.insert()

        } else if (shipperDetails.save()) {
            result = shipperDetails.shipperId
        }

        //After save or update shipper details, shipper list will be refresh and return the id

        appController?.pushNextShipperList()
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodname)

        return result
    }

    fun getShipperDetailsByName(shipperName: String): ShipperDetails? {
        //used to log the method name which is called
        val methodname = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodname)
        val result = SQLite.select().from(ShipperDetails::class.java)
            .where((ShipperDetails_Table.company_id.`is`(companyId)))
            .and(ShipperDetails_Table.shipper_name.`is`(shipperName))
            .querySingle(FlowManager.getDatabaseForTable(ShipperDetails::class.java))

        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodname)

        return result
    }

    /**
     * Throws a NullPointerException when no shipper of this company has that name.
     */
    fun getShipperDetailsByNameN(shipperName: String): ShipperDetails {
        //used to log the method name which is called
        val methodname = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodname)
        val result = getShipperDetailsByName(shipperName)

        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodname)

        return result!!
    }

    fun getShipperSyncStatsById(shipperId: Long): Boolean {
        //used to log the method name which is called
        val methodname = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodname)
        val shipperDetails = getShipperDetailsById(shipperId)
        // Elvis binds tighter than ==, so a missing row and a null status both become "" and give
        // false; only a stored "complete" gives true.
        val result = shipperDetails?.syncStatus ?: ""=="complete"

        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodname)

        return result
    }

    fun getShipperDetailsById(shipperId: Long): ShipperDetails? {
        //used to log the method name which is called
        val methodname = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodname)

        val result = SQLite.select().from(ShipperDetails::class.java)
            .where((ShipperDetails_Table.company_id.`is`(companyId)))
            .and(ShipperDetails_Table.shipper_id.`is`(shipperId))
            .querySingle(FlowManager.getDatabaseForTable(ShipperDetails::class.java))
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodname)

        return result
    }

    /**
     * Throws a NullPointerException when no row in this company has that id.
     */
    fun getShipperDetailsByIdN(shipperId: Long): ShipperDetails {
        //used to log the method name which is called
        val methodname = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodname)
        val result = getShipperDetailsById(shipperId)

        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodname)

        return result!!
    }

    /**
     * Returns the newest modified_at among the company's active shippers, or 0 when it has none.
     */
    fun getLatestModifiedTime(): Long {
        //used to log the method name which is called
        val methodname = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodname)

        val details = SQLite.select().from(ShipperDetails::class.java)
            .where(ShipperDetails_Table.company_id.`is`(companyId))
            .and(ShipperDetails_Table.active_status.`is`(true))
            .orderBy(ShipperDetails_Table.modified_at.desc())
            .limit(1)
            .querySingle(FlowManager.getDatabaseForTable(ShipperDetails::class.java))

        val result = details?.modifiedAt ?: 0

        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodname)

        return result
    }

    /**
     * Stores a shipper received from the server. The JSON is mapped onto the record by Gson, and
     * the creation fields copy the modification ones, since the payload's userId and modifiedAt
     * are used for both.
     */
    fun saveAPIForm(shipperJson: JSONObject) {

        //used to log the method name which is called
        val methodname = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodname)
        try {
            val shipperDetails = Gson().fromJson(shipperJson.toString(), ShipperDetails::class.java)
            shipperDetails.createdAt = shipperDetails.modifiedAt
            // Throws JSONException when the payload has no numeric userId; the catch below logs it
            // and nothing is saved.
            shipperDetails.modifiedBy = shipperJson.getLong("userId")
            shipperDetails.createdBy = shipperDetails.modifiedBy
            // Marking it complete keeps the row out of the pending queue, so it is never sent back
            // up.
            shipperDetails.syncStatus = "complete"
            shipperDetails.companyId = companyId
            shipperDetails.isActive = true
            shipperDetails.save()
        } catch (e: JSONException) {
            ErrorLog.jErrorLog(e)
        }
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodname)
    }

    /**
     * Counts this company's rows still waiting to be uploaded.
     */
    fun getRemainingSyncCount(): Long {
        //used to log the method name which is called
        val methodname = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodname)

        // Only a query is built here; it runs in longValue at the return, after the exit log line.
        val count = SQLite.selectCountOf(ShipperDetails_Table.shipper_id).from(ShipperDetails::class.java)
            .where(ShipperDetails_Table.company_id.`is`(companyId))
            .and(ShipperDetails_Table.sync_status.`is`("pending"))
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodname)

        return count.longValue(FlowManager.getDatabaseForTable(ShipperDetails::class.java))

    }

    /**
     * Returns the single oldest pending shipper by created_at as an upload payload, or null when
     * nothing is pending, so callers can loop until null.
     */
    fun getShipperSyncData(): JSONObject? {
        //used to log the method name which is called
        val methodname = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodname)
        val mShipperJson = JSONObject()
        val details = SQLite.select().from(ShipperDetails::class.java)
            .where(ShipperDetails_Table.company_id.`is`(companyId))
            .and(ShipperDetails_Table.sync_status.`is`("pending"))
            .orderBy(ShipperDetails_Table.created_at.asc())
            .limit(1)
            .querySingle(FlowManager.getDatabaseForTable(ShipperDetails::class.java))
        if (details != null) {
            mShipperJson.put("companyId", details.companyId)
            mShipperJson.put("shipperName", details.shipperName)
            mShipperJson.put("shipperAddress", details.address)
            mShipperJson.put("shipperCity", details.city)
            mShipperJson.put("shipperZipCode", details.zipCode)
            // The server id is sent as 0 and the local id goes out as tempId, which is the key
            // updateSynStatus later matches on.
            mShipperJson.put("shipperId", 0)
            mShipperJson.put("userId", details.createdBy)
            mShipperJson.put("shipperState", details.state)
            mShipperJson.put("tempId", details.shipperId)
            mShipperJson.put("shipperCountry", details.country)
            mShipperJson.put("shippersReference", details.referenceCode)
            // A row stored with an empty reference gets one built from createdBy and createdAt,
            // for example "7_1500", and it is saved back so later uploads and lookups see the same
            // value.
            if(mShipperJson.getString("shippersReference")=="") {
                details.referenceCode = "${details.createdBy}_${details.createdAt}"
                mShipperJson.put("shippersReference", details.referenceCode)
                details.save()
            }

        } else {
            Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodname)
            return null
        }
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodname)

        return mShipperJson
    }

    /**
     * Applies the server's answer to one uploaded row. The local tempId is replaced by the
     * server's shipperId, "success" maps to "complete", and any other status maps to "error". Only
     * rows of this company still pending with that tempId are touched, so a repeated call changes
     * nothing and returns false.
     */
    fun updateSynStatus(tempId: Long, shipperId: Long, status: String): Boolean {

        //used to log the method name which is called
        val methodname = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodname)
        val result = SQLite.update(ShipperDetails::class.java)
            .set(ShipperDetails_Table.shipper_id.eq(shipperId),
                ShipperDetails_Table.sync_status.eq(if(status=="success") "complete" else "error"))
            .where(ShipperDetails_Table.company_id.`is`(companyId))
            .and(ShipperDetails_Table.sync_status.`is`("pending"))
            .and(ShipperDetails_Table.shipper_id.`is`(tempId))
            .executeUpdateDelete(FlowManager.getDatabaseForTable(ShipperDetails::class.java))
        getCompanyShipper()
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodname)

        return result > 0
    }

    /**
     * Throws a NullPointerException through getShipperDetailsByRefN when no row matches the
     * reference.
     */
    fun isShipperSyncByRef(shipperRef: String): Boolean {
        //used to log the method name which is called
        val methodname = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodname)
        val result = getShipperDetailsByRefN(shipperRef).syncStatus=="complete"

        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodname)

        return result
    }

    fun getShipperDetailsByRefN(shipperRef: String): ShipperDetails {
        //used to log the method name which is called
        val methodname = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodname)
        val result = getShipperDetailsByRef(shipperRef)

        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodname)

        return result!!
    }

    /**
     * Unlike most lookups here, this one has no company filter.
     */
    private fun getShipperDetailsByRef(shipperRef: String): ShipperDetails? {
        //used to log the method name which is called
        val methodname = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodname)

        // a reference has the form "<createdBy>_<createdAt>"
        val splitRef = shipperRef.split("_")

        val testShipper = SQLite.select().from(ShipperDetails::class.java)
            .where(ShipperDetails_Table.ref_code.`is`(shipperRef)).run {
                // A reference that splits into exactly two parts also matches by creator and
                // creation time. For example "7_1500" finds a row whose ref_code is "7_1500" or
                // whose created_by is 7 and created_at is 1500. Any other shape matches on
                // ref_code alone.
                if(splitRef.size==2) {
                    // toLong throws NumberFormatException if either part is not a whole number.
                    or(OperatorGroup.clause().and(ShipperDetails_Table.created_by.`is`(splitRef[0].toLong()))
                        .and(ShipperDetails_Table.created_at.`is`(splitRef[1].toLong())))
                }else
                    this
            }.querySingle(FlowManager.getDatabaseForTable(ShipperDetails::class.java))

        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodname)

        return testShipper
    }

    fun getShipperRefById(shipperId: Long): String? {
        //used to log the method name which is called
        val methodname = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodname)


            // Matches on shipper_id alone, without the company filter, and returns null when no
            // row has that id.
            val shipperNames = SQLite.select().from(ShipperDetails::class.java)
                .where((ShipperDetails_Table.shipper_id.`is`(shipperId)))
                .querySingle(FlowManager.getDatabaseForTable(ShipperDetails::class.java))

        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodname)

        return shipperNames?.referenceCode
    }

    /**
     * A true result means this company already has a shipper with exactly this name.
     */
    fun hasShipperName(shipperName: String): Boolean {
        //used to log the method name which is called
        val methodname = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodname)
        val shipperDetails = getShipperDetailsByName(shipperName)

        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodname)

        return shipperDetails!=null
    }

}
