/*
 * Keeps a local table of consignment rows for loads and moves them through a sync lifecycle that
 * is encoded in the sync_status string. saveForm writes a row as "pending", or as "processing"
 * while its shipper is not yet synced, and prefixes "update`" when the row already has an id.
 * updateShipperReference and refreshSyncStatus later move "processing" rows on once the shipper's
 * own status is known. isAllReadyToSync reports whether a load still has waiting rows,
 * getConsignmentForSync turns a load's rows into JSON, and updateConsignmentLoadId and
 * updateFromAPI record the server's answer. The adapter getters read the same company-filtered
 * rows to build distinct value lists.
 */
package com.zenvirio.trucktax.eld.db.loadSheet.handler

import android.util.Log
import com.cybenia.config.FlowManager
import com.cybenia.database.SQLiteException
import com.cybenia.query.SQLite
import com.zenvirio.trucktax.eld.AppController
import com.zenvirio.trucktax.eld.common.Common
import com.zenvirio.trucktax.eld.common.Constants
import com.zenvirio.trucktax.eld.common.ErrorLog
import com.zenvirio.trucktax.eld.common.ModelBase64
import com.zenvirio.trucktax.eld.db.loadSheet.table.ConsignmentDetails
import com.zenvirio.trucktax.eld.db.loadSheet.table.ConsignmentDetails_Table
import com.zenvirio.trucktax.eld.db.loadSheet.table.ShipperDetails
import com.zenvirio.trucktax.eld.form.ConsignmentForm
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ConsignmentHandler(val appController: AppController?) {
    private val TAG = javaClass.simpleName
    /**
     * Read once when the handler is built and falls back to 0 when there is no controller or
     * driver details. Every company-filtered query in this class uses this cached value.
     */
    private val companyId = appController?.driverDetails?.getLong("companyId") ?: 0L

    /**
     * Returns every row whose company_id equals the cached companyId, from any load and with any
     * sync status or active flag. Each adapter getter below calls it again, so each getter runs
     * its own query.
     */
    private fun getCompanyConsignment(): MutableList<ConsignmentDetails> {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + TAG + " - " + methodName)

        val consignmentDetails = SQLite.select()
            .from(ConsignmentDetails::class.java)
            .where(ConsignmentDetails_Table.company_id.`is`(companyId))
            .queryList(FlowManager.getDatabaseForTable(ConsignmentDetails::class.java))

        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + TAG + " - " + methodName)

        return consignmentDetails
    }

    /**
     * Builds the distinct, non-null bill-of-lading values in first-seen order. For example, rows
     * holding "B1", null, "B1" and "B2" give ["B1", "B2"]. The contains check is a linear scan, so
     * the cost grows with the square of the row count.
     */
    fun getBilOfLadingForAdapter(): ArrayList<String?> {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + TAG + " - " + methodName)

        val bolList = ArrayList<String?>()

        for (bolData in getCompanyConsignment()) {
            if (!bolList.contains(bolData.billOfLading)) {
                bolData.billOfLading?.let { bolList.add(it) }
            }
        }

        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + TAG + " - " + methodName)

        return bolList
    }

    /**
     * Gives the distinct, non-null PO numbers in the same first-seen order as the bill-of-lading
     * list.
     */
    fun getPoNumberForAdapter(): ArrayList<String?> {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + TAG + " - " + methodName)

        val poNumberList = ArrayList<String?>()

        for (poData in getCompanyConsignment()) {
            if (!poNumberList.contains(poData.poNumber)) {
                poData.poNumber?.let { poNumberList.add(it) }
            }
        }

        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + TAG + " - " + methodName)

        return poNumberList
    }

    /**
     * Gives the distinct, non-null commodity values drawn from the company's rows.
     */
    fun getCommodityForAdapter(): ArrayList<String?> {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + TAG + " - " + methodName)

        val commodityList = ArrayList<String?>()

        for (commodityData in getCompanyConsignment()) {
            if (!commodityList.contains(commodityData.commodity)) {
                commodityData.commodity?.let { commodityList.add(it) }
            }
        }

        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + TAG + " - " + methodName)

        return commodityList
    }

    /**
     * Gives the distinct, non-null delivery notes, with the same duplicate and null handling as
     * the other adapter getters.
     */
    fun getDeliveryNotesForAdapter(): ArrayList<String?> {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + TAG + " - " + methodName)

        val deliveryNotesList = ArrayList<String?>()

        for (data in getCompanyConsignment()) {
            if (!deliveryNotesList.contains(data.deliveryNotes)) {
                data.deliveryNotes?.let { deliveryNotesList.add(it) }
            }
        }

        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + TAG + " - " + methodName)

        return deliveryNotesList
    }

    /**
     * Gives the distinct, non-null consignee names from the company's rows.
     */
    fun getConsigneeForAdapter(): ArrayList<String?> {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + TAG + " - " + methodName)

        val consigneeList = ArrayList<String?>()

        for (con in getCompanyConsignment()) {
            if (!consigneeList.contains(con.consigneeName)) {
                con.consigneeName?.let { consigneeList.add(it) }
            }
        }

        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + TAG + " - " + methodName)

        return consigneeList
    }

    /**
     * Gives the distinct, non-null street addresses from the company's rows.
     */
    fun getAddressForAdapter(): ArrayList<String?> {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + TAG + " - " + methodName)

        val addressList = ArrayList<String?>()

        for (add in getCompanyConsignment()) {
            if (!addressList.contains(add.address)) {
                add.address?.let { addressList.add(it) }
            }
        }

        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + TAG + " - " + methodName)

        return addressList
    }

    /**
     * Gives the distinct, non-null city values from the company's rows.
     */
    fun getCityForAdapter(): ArrayList<String?> {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + TAG + " - " + methodName)

        val cityList = ArrayList<String?>()

        for (city in getCompanyConsignment()) {
            if (!cityList.contains(city.city)) {
                city.city?.let { cityList.add(it) }
            }
        }

        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + TAG + " - " + methodName)

        return cityList
    }

    /**
     * Gives the distinct, non-null zip codes from the company's rows.
     */
    fun getZipCodeForAdapter(): ArrayList<String?> {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + TAG + " - " + methodName)

        val zipCodeList = ArrayList<String?>()

        for (zipCode in getCompanyConsignment()) {
            if (!zipCodeList.contains(zipCode.zipCode)) {
                zipCode.zipCode?.let { zipCodeList.add(it) }
            }
        }

        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + TAG + " - " + methodName)

        return zipCodeList
    }

    @Throws(JSONException::class)
    fun saveForm(consignmentForm: ConsignmentForm, id: Long): Long {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + TAG + " - " + methodName)

        val consignmentDetails = ConsignmentDetails()
        // The form's consigneeId value becomes the row's key, and a value of 0 marks the row as
        // new further down.
        consignmentDetails.consignmentId = consignmentForm.consigneeId
        consignmentDetails.loadId = id

        var syncStatus = "pending"

        // A form with no photo path is a data row. A form with a photo path stores only the photo
        // path on top of the common fields below.
        if (consignmentForm.photoPath == null) {
            consignmentDetails.consignmentDate = consignmentForm.consignmentDate
            consignmentDetails.country = consignmentForm.country
            consignmentDetails.state = consignmentForm.state
            consignmentDetails.zipCode = consignmentForm.zipCode
            consignmentDetails.city = consignmentForm.city
            consignmentDetails.address = consignmentForm.address
            consignmentDetails.consigneeName = consignmentForm.consigneeName
            consignmentDetails.deliveryNotes = consignmentForm.deliveryNotes
            consignmentDetails.weight = consignmentForm.weight
            consignmentDetails.weightType = if (consignmentForm.weightInKg) 1 else 0
            consignmentDetails.quantity = consignmentForm.quantity
            consignmentDetails.packingType = consignmentForm.packingType
            consignmentDetails.commodity = consignmentForm.commodity
            consignmentDetails.poNumber = consignmentForm.poNumber
            consignmentDetails.billOfLading = consignmentForm.bilOfLading
            consignmentDetails.shipperRef = consignmentForm.shipperRef

            // Wait for the shipper to be synced before this consignment can be synced
            val shipperHandler = ShipperHandler(appController)
            // shipperRef must be non-null here, or the !! throws before anything is written. If
            // the shipper with that reference is not yet synced, the row is parked as "processing"
            // until updateShipperReference or refreshSyncStatus moves it on.
            val isSync = shipperHandler.isShipperSyncByRef(consignmentDetails.shipperRef!!)
            if (!isSync) {
                syncStatus = "processing"
            }
        } else {
            consignmentDetails.photoPath = consignmentForm.photoPath
            syncStatus = "pending"
        }

        // Read from the driver details at save time rather than from the cached companyId field.
        consignmentDetails.companyId = appController?.driverDetails?.getLong("companyId")
            ?: 0

        consignmentDetails.active = true
        consignmentDetails.modifiedAt = System.currentTimeMillis()
        consignmentDetails.modifiedBy =
            appController?.driverDetails?.getLong("userId") ?: 0

        // New rows get their created fields copied from the modified fields. Existing rows keep
        // their created fields and get the "update`" prefix, so "processing" becomes
        // "update`processing".
        if (consignmentDetails.consignmentId == 0L) {
            consignmentDetails.createdAt = consignmentDetails.modifiedAt
            consignmentDetails.createdBy = consignmentDetails.modifiedBy
        } else {
            syncStatus = "update`" + syncStatus
        }

        consignmentDetails.syncStatus = syncStatus

        val result: Long = if (consignmentDetails.consignmentId == 0L) {
            consignmentDetails.insert()
        } else {
            consignmentDetails.save()
            consignmentDetails.consignmentId
        }

        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + TAG + " - " + methodName)

        return result
    }

    /**
     * Returns a fixed list whose first entry is a prompt rather than a package type. None of the
     * entries comes from the database.
     */
    fun getPackageTypeForAdapter(): ArrayList<String?> {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + TAG + " - " + methodName)

        val packageTypeList = ArrayList<String?>()
        packageTypeList.add("Select Package Type")
        packageTypeList.add("*Pallet 48x40x72 tall")
        packageTypeList.add("*Pallet 48x40x60 tall")
        packageTypeList.add("*Pallet 48x40x48 tall")
        packageTypeList.add("Non-Standard Pallet")
        packageTypeList.add("*IBC Tote 275 Gal")
        packageTypeList.add("*IBC Tote 330 Gal")
        packageTypeList.add("Bag")
        packageTypeList.add("Bale")
        packageTypeList.add("Barrel")
        packageTypeList.add("Box")
        packageTypeList.add("Bundle")
        packageTypeList.add("Bunches")
        packageTypeList.add("Carpet")
        packageTypeList.add("Coil")
        packageTypeList.add("Crate")
        packageTypeList.add("Cylinder")
        packageTypeList.add("Drum")
        packageTypeList.add("*Drum 30 Gal")
        packageTypeList.add("*Drum 55 Gal")
        packageTypeList.add("*Gaylord 36'' tall")
        packageTypeList.add("Gaylord 24'' tall")
        packageTypeList.add("Loose")
        packageTypeList.add("Pails")
        packageTypeList.add("Reel")
        packageTypeList.add("Roll")
        packageTypeList.add("Tubes/Pipes")
        packageTypeList.add("*Van Pack")

        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + TAG + " - " + methodName)

        return packageTypeList
    }

    /**
     * Runs once a shipper's status is known. It moves every row that references this shipper and
     * whose status ends in "processing" to a new status. It returns the distinct load ids of rows
     * that were actually changed.
     */
    fun updateShipperReference(shipperDetails: ShipperDetails): ArrayList<Long> {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + TAG + " - " + methodName)

        val loadIdList = ArrayList<Long>()

        try {
            // Selects only the id, load id and status columns, so other fields of these row
            // objects are not filled.
            val cons = SQLite.select(
                ConsignmentDetails_Table.consignment_id,
                ConsignmentDetails_Table.load_id,
                ConsignmentDetails_Table.sync_status
            )
                .from(ConsignmentDetails::class.java)
                .where(ConsignmentDetails_Table.shipper_ref.`is`(shipperDetails.referenceCode))
                .queryList(FlowManager.getDatabaseForTable(ConsignmentDetails::class.java))

            for (data in cons) {
                // Skips rows that are not waiting on the shipper. A null status also counts as not
                // waiting.
                if (data.syncStatus?.endsWith("processing") != true) continue
                // Carries the update marker forward: with a "complete" shipper,
                // "update`processing" becomes "update`pending" and "processing" becomes "pending".
                // Any shipper status other than "complete" turns the row into "error".
                val prefix = if (data.syncStatus?.startsWith("update") == true) "update`" else ""
                val updateResult = SQLite.update(ConsignmentDetails::class.java)
                    .set(
                        ConsignmentDetails_Table.sync_status.eq(
                            if (shipperDetails.syncStatus == "complete") prefix + "pending" else "error"
                        )
                    )
                    .where(ConsignmentDetails_Table.consignment_id.`is`(data.consignmentId))
                    .executeUpdateDelete(FlowManager.getDatabaseForTable(ConsignmentDetails::class.java))

                if (updateResult > 0) {
                    // loadId must be non-null for a changed row, or the !! throws. That exception
                    // is not a SQLiteException, so the catch below does not handle it.
                    if (!loadIdList.contains(data.loadId!!))
                        loadIdList.add(data.loadId!!)
                }
            }
        } catch (ex: SQLiteException) {
            // A database error stops the loop, and the load ids collected so far are still
            // returned.
            ErrorLog.sErrorLog(ex)
        }

        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + TAG + " - " + methodName)

        return loadIdList
    }

    /**
     * Returns false if any row of this load has a status ending in "processing", which covers
     * "update`processing". A load with no rows returns true. The query is not filtered by company.
     */
    fun isAllReadyToSync(id: Long): Boolean {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + TAG + " - " + methodName)

        var result = true

        val consignmentDetailsList = SQLite.select()
            .from(ConsignmentDetails::class.java)
            .where(ConsignmentDetails_Table.load_id.`is`(id))
            .queryList(FlowManager.getDatabaseForTable(ConsignmentDetails::class.java))

        for (data in consignmentDetailsList) {
            if (data.syncStatus?.endsWith("processing") == true) {
                result = false
            }
        }

        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + TAG + " - " + methodName)

        return result
    }

    /**
     * Returns all rows with this load id, from any company, copied into a new ArrayList.
     */
    fun getConsignmentByLoad(loadId: Long): ArrayList<ConsignmentDetails> {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + TAG + " - " + methodName)

        val consignmentDetailsList = SQLite.select()
            .from(ConsignmentDetails::class.java)
            .where(ConsignmentDetails_Table.load_id.`is`(loadId))
            .queryList(FlowManager.getDatabaseForTable(ConsignmentDetails::class.java))

        val cList = ArrayList<ConsignmentDetails>()
        cList.addAll(consignmentDetailsList)

        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + TAG + " - " + methodName)

        return cList
    }

    /**
     * Deletes rows. With a status, only active rows whose status equals it exactly are removed.
     * With null, every row whose active flag is true or false is removed. The before and after
     * checks only feed the debug log.
     */
    fun clear(status: String?) {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + TAG + " - " + methodName)

        var hasList = hasConsignmentList()
        Log.d(Common.LOG_TAG, "Has Load List: $hasList")

        val del = if (status != null) {
            ConsignmentDetails_Table.sync_status.`is`(status)
                .and(ConsignmentDetails_Table.active_status.`is`(true))
        } else {
            ConsignmentDetails_Table.active_status.`is`(true)
                .or(ConsignmentDetails_Table.active_status.`is`(false))
        }

        SQLite.delete().from(ConsignmentDetails::class.java)
            .where(del)
            .execute(FlowManager.getDatabaseForTable(ConsignmentDetails::class.java))

        hasList = hasConsignmentList()
        Log.d(Common.LOG_TAG, "Has Load List: $hasList")

        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + TAG + " - " + methodName)
    }

    /**
     * True when the company has at least one row in any load. It calls the count method without a
     * loadId, so the default of 0 applies.
     */
    private fun hasConsignmentList(): Boolean {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + TAG + " - " + methodName)

        val isHas = getConsignmentCountByLoad() > 0

        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + TAG + " - " + methodName)

        return isHas
    }

    // A loadId of 0 counts across all loads of the company
    private fun getConsignmentCountByLoad(loadId: Long = 0): Long {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + TAG + " - " + methodName)

        val count = SQLite.selectCountOf(ConsignmentDetails_Table.consignment_id)
            .from(ConsignmentDetails::class.java)
            .where(ConsignmentDetails_Table.company_id.`is`(companyId))
            .let {
                // Only a positive loadId narrows the count, so negative values also count across
                // all loads.
                if (loadId > 0) {
                    it.and(ConsignmentDetails_Table.load_id.`is`(loadId))
                } else it
            }
            .longValue(FlowManager.getDatabaseForTable(ConsignmentDetails::class.java))

        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + TAG + " - " + methodName)

        return count
    }

    @Throws(JSONException::class)
    fun getConsignmentForSync(loadId: Long): JSONArray {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + TAG + " - " + methodName)

        val consignmentDetailsList = getConsignmentByLoad(loadId)

        val array = JSONArray()

        for (data in consignmentDetailsList) {
            val consignmentDetails = JSONObject()

            // The local consignment id is sent both as comId and as tempId.
            consignmentDetails.put("comId", data.consignmentId)
            consignmentDetails.put("tempId", data.consignmentId)

            if (data.photoPath == null) {
                consignmentDetails.put("shippersReference", data.shipperRef)

                consignmentDetails.put("blNumber", data.billOfLading)
                consignmentDetails.put("blDate", data.consignmentDate)
                consignmentDetails.put("description", data.commodity)
                consignmentDetails.put("pkgType", data.packingType)
                consignmentDetails.put("quantity", data.quantity)
                // Turns the stored flag back into a unit name: 1 is sent as "kg" and anything else
                // as "lbs". This matches the encoding used by saveForm and updateFromAPI.
                consignmentDetails.put(
                    "weightType",
                    if (data.weightType == 1) "kg" else "lbs"
                )
                consignmentDetails.put("weight", data.weight)
                consignmentDetails.put("deliveryNotes", data.deliveryNotes)
                consignmentDetails.put("poNumber", data.poNumber)

                consignmentDetails.put("consignee", data.consigneeName)
                consignmentDetails.put("address", data.address)
                consignmentDetails.put(
                    "consigneeCountry",
                    data.country
                )
                consignmentDetails.put("consigneeState", data.state)
                consignmentDetails.put(
                    "consigneeZipCode",
                    data.zipCode
                )
                consignmentDetails.put("consigneeCity", data.city)

                consignmentDetails.put("tempId", data.consignmentId)
                consignmentDetails.put("userId", data.modifiedBy)

                consignmentDetails.put(
                    "consignmentOdometerReading",
                    data.odometer
                )
            } else {
                if (appController != null) {
                    data.photoPath?.let {
                        consignmentDetails.put(
                            "photoPath",
                            ModelBase64(appController).convertFileToString(
                                appController, it, "/Consignment"
                            )
                        )
                    }
                }
            }

            array.put(consignmentDetails)
        }

        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + TAG + " - " + methodName)

        return array
    }

    /**
     * Moves every row filed under the temporary load id to the saved id. The rows become
     * "complete" when status is "success" and "error" for any other value. Returns true if at
     * least one row changed, so false means no row had tempId.
     */
    fun updateConsignmentLoadId(tempId: Long, savedId: Long, status: String): Boolean {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + TAG + " - " + methodName)

        val result = SQLite.update(ConsignmentDetails::class.java)
            .set(
                ConsignmentDetails_Table.load_id.eq(savedId),
                ConsignmentDetails_Table.sync_status.eq(if (status == "success") "complete" else "error")
            )
            .where(ConsignmentDetails_Table.load_id.`is`(tempId))
            .executeUpdateDelete(FlowManager.getDatabaseForTable(ConsignmentDetails::class.java)) > 0
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + TAG + " - " + methodName)

        return result
    }

    /**
     * Retries the shipper check for every company row whose status is exactly "processing" or
     * "update`processing". When the shipper is "complete" or "error", the row's status is
     * rewritten. When the shipper has any other status, result is null, nothing is run, and null
     * is logged.
     */
    fun refreshSyncStatus() {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + TAG + " - " + methodName)

        val consigDetails = SQLite.select()
            .from(ConsignmentDetails::class.java)
            .where(ConsignmentDetails_Table.company_id.`is`(companyId))
            .and(
                ConsignmentDetails_Table.sync_status.`is`("processing")
                    .or(ConsignmentDetails_Table.sync_status.`is`("update`processing"))
            )
            .queryList(FlowManager.getDatabaseForTable(ConsignmentDetails::class.java))

        val handler = ShipperHandler(appController)

        for (cd in consigDetails) {
            // shipperRef must be non-null for every waiting row, or the !! throws and ends the
            // whole pass.
            val sd = handler.getShipperDetailsByRefN(cd.shipperRef!!)
            val update = SQLite.update(ConsignmentDetails::class.java)

            val result = if (sd.syncStatus == "complete") {
                update.set(
                    ConsignmentDetails_Table.sync_status.eq(
                        if (cd.syncStatus?.startsWith("update") == true)
                            "update`" else "pending"
                    )
                )
            } else if (sd.syncStatus == "error") {
                update.set(ConsignmentDetails_Table.sync_status.eq("error"))
            } else null

            val res = result?.where(
                ConsignmentDetails_Table.consignment_id.`is`(cd.consignmentId)
            )?.executeUpdateDelete(FlowManager.getDatabaseForTable(ConsignmentDetails::class.java))

            Log.d(Common.LOG_TAG, "Result: $res")
        }

        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + TAG + " - " + methodName)
    }

    /**
     * Returns the single row with this consignment id, or null when none exists.
     */
    private fun getConsignmentById(id: Long): ConsignmentDetails? {
        return SQLite.select()
            .from(ConsignmentDetails::class.java)
            .where(ConsignmentDetails_Table.consignment_id.`is`(id))
            .querySingle(FlowManager.getDatabaseForTable(ConsignmentDetails::class.java))
    }

    @Throws(JSONException::class)
    fun updateFromAPI(loadId: Long, list: JSONArray) {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + TAG + " - " + methodName)

        val shipperHandler = ShipperHandler(appController)

        SQLite.delete(ConsignmentDetails::class.java)
            .where(ConsignmentDetails_Table.load_id.`is`(loadId))
            .executeUpdateDelete(FlowManager.getDatabaseForTable(ConsignmentDetails::class.java))

        for (i in 0 until list.length()) {
            // Each element is parsed again from its string form, so the element must serialise to
            // a JSON object.
            val consignmentObject = JSONObject(list.get(i).toString())

            // The server's consignmentIdSeq becomes the local key, so later updates and sync calls
            // use the server id.
            val consignmentDetails =
                ConsignmentDetails(consignmentObject.getLong("consignmentIdSeq"))

            consignmentDetails.loadId = loadId

            // Elements that contain photoPath are stored as photo rows with no consignment fields.
            if (!consignmentObject.has("photoPath")) {
                consignmentDetails.billOfLading = consignmentObject.getString("blNumber")
                consignmentDetails.quantity = consignmentObject.getString("quantity")
                consignmentDetails.consigneeName =
                    consignmentObject.getString("consignee")
                consignmentDetails.packingType = consignmentObject.getString("pkgType")
                consignmentDetails.commodity =
                    consignmentObject.getString("description")
                consignmentDetails.weight = consignmentObject.getDouble("weight")
                consignmentDetails.deliveryNotes =
                    consignmentObject.getString("deliveryNotes")
                consignmentDetails.zipCode =
                    consignmentObject.getString("consigneeZipCode")
                consignmentDetails.state = consignmentObject.getString("consigneeState")
                consignmentDetails.consignmentDate =
                    consignmentObject.getString("blDate")
                consignmentDetails.poNumber = consignmentObject.getString("poNumber")
                consignmentDetails.address =
                    consignmentObject.getString("consigneeAddress")
                consignmentDetails.city = consignmentObject.getString("consigneeCity")
                if (consignmentObject.has("shipperRef")) {
                    consignmentDetails.shipperRef = consignmentObject.getString("shipperRef")
                } else {
                    // Falls back to looking up the reference through the shipper id. Any failure,
                    // including a missing shipperId, is ignored, and shipperRef stays unset.
                    try {
                        consignmentDetails.shipperRef =
                            shipperHandler.getShipperRefById(consignmentObject.getLong("shipperId"))
                    } catch (ex: Exception) {
                    }
                }

                consignmentDetails.country =
                    if (consignmentObject.has("country")) {
                        consignmentObject.getString("country")
                    } else ""
                // Stores 1 only when weightType is present and equals "kg". A missing or different
                // value stores 0, matching the encoding used by saveForm.
                consignmentDetails.weightType =
                    if (consignmentObject.has("weightType")
                        && consignmentObject.getString("weightType") == "kg"
                    ) {
                        1
                    } else {
                        0
                    }
            } else {
                consignmentDetails.photoPath = consignmentObject.getString("photoPath")
            }

            consignmentDetails.companyId = appController?.driverDetails?.getLong("companyId")
                ?: 0
            consignmentDetails.active = true
            consignmentDetails.modifiedAt = consignmentObject.getLong("modifiedAt")
            consignmentDetails.modifiedBy = consignmentObject.getLong("modifiedBy")
            // Rows that come from the server are marked "complete", so the pending and processing
            // logic skips them.
            consignmentDetails.syncStatus = "complete"

            // A failed insert is logged and the loop goes on with the next element.
            try {
                val id = consignmentDetails.insert()
                Log.d(Common.LOG_TAG, "Synced Con Id: $id")
            } catch (e: Exception) {
                ErrorLog.mErrorLog(e)
            }
        }

        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + TAG + " - " + methodName)
    }

}
