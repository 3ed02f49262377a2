/*
 * Keeps a local driver_details table in step with driver lists received as JSON and answers
 * lookups against it. The company id is read once from appController.driverDetails when the
 * handler is built and scopes most queries, so a handler created before driver details are loaded
 * keeps company id 0. Two updateList overloads accept two JSON shapes and save one DriverDetails
 * row per element; the readers then look drivers up by company, login or id, list co-drivers, and
 * report the newest modification time.
 */
package com.zenvirio.trucktax.eld.db.loadSheet.handler

import android.util.Log
import com.cybenia.config.FlowManager
import com.cybenia.query.SQLite
import com.zenvirio.trucktax.eld.AppController
import com.zenvirio.trucktax.eld.common.Common
import com.zenvirio.trucktax.eld.common.Constants
import com.zenvirio.trucktax.eld.db.loadSheet.table.DriverDetails
import com.zenvirio.trucktax.eld.db.loadSheet.table.DriverDetails_Table
import org.json.JSONArray
import org.json.JSONObject

class DriverHandler(val appController: AppController?) {
    private val className = javaClass.simpleName
    /**
     * Falls back to 0 when there is no controller or no driver details; 0 turns hasDrivers into a
     * check across all companies and makes the other company-scoped queries match company_id 0.
     */
    private val companyId: Long = appController?.driverDetails?.getLong("companyId") ?: 0


    fun hasDrivers(): Boolean {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, "${Constants.LOG_ENTER} $className - $methodName")
        // With a known company, true only if that company has a row; otherwise true if any row has
        // a positive company_id. Loads the full list just to compare its size with zero.
        val hasDrivers = (if (companyId > 0) {
            SQLite.select().from(DriverDetails::class.java)
                .where(DriverDetails_Table.company_id.`is`(companyId))
        } else {
            SQLite.select().from(DriverDetails::class.java)
                .where(DriverDetails_Table.company_id.greaterThan(0))
        })
            .queryList(FlowManager.getDatabaseForTable(DriverDetails::class.java)).size > 0
        Log.i(Common.LOG_TAG, "${Constants.LOG_EXIT} $className - $methodName")
        return hasDrivers
    }

    /**
     * Expects snake_case keys such as driver_id and active_status and takes the company and active
     * flag from each object. getLong, getBoolean and getString throw on a missing key, which stops
     * the loop with earlier drivers already saved.
     */
    fun updateList(driverList: ArrayList<JSONObject>) {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, "${Constants.LOG_ENTER} $className - $methodName")
        driverList.forEach {
            jsonToForm(it).save()
        }
        Log.i(Common.LOG_TAG, "${Constants.LOG_EXIT} $className - $methodName")
    }

    private fun jsonToForm(driverJson: JSONObject): DriverDetails {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, "${Constants.LOG_ENTER} $className - $methodName")
        return DriverDetails().also {
            it.driverId = driverJson.getLong("driver_id")
            it.active = driverJson.getBoolean("active_status")
            it.companyId = driverJson.getLong("company_id")
            it.driverLogin = driverJson.getString("driver_login")
            it.firstName = driverJson.getString("first_name")
            it.hosEmailMandatory = driverJson.getString("hos_email_mandate")
            it.lastName = driverJson.getString("last_name")
        }.also {
            Log.i(Common.LOG_TAG, "${Constants.LOG_EXIT} $className - $methodName")
        }
    }

    /**
     * Second feed shape with camelCase keys; it has no company or status fields, so every row is
     * stored as active under this handler's companyId. Each element is re-parsed from its string
     * form, so entries may be JSON objects or JSON text.
     */
    fun updateList(driverList: JSONArray) {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, "${Constants.LOG_ENTER} $className - $methodName")
        driverList.length().let { size ->
            (0 until size).forEach { index ->
                JSONObject(driverList.get(index).toString()).let { jsonObject ->
                    DriverDetails().also {
                        it.driverId = jsonObject.getLong("driverId")
                        it.active = true
                        it.companyId = companyId
                        it.driverLogin = jsonObject.getString("loginId")
                        it.firstName = jsonObject.getString("driverFirstName")
                        it.hosEmailMandatory = jsonObject.getString("hosNotificationEmailMandatory")
                        it.lastName = jsonObject.getString("driverLastName")
                    }.also {
                        it.save()
                    }
                }
            }
        }
        Log.i(Common.LOG_TAG, "${Constants.LOG_EXIT} $className - $methodName")

    }

    /**
     * Formats every other driver of the same company as fullName - driverLogin, skipping the row
     * whose driverId equals the logged-in userId; with no userId, 0 is compared instead.
     */
    fun getCoDriverNameList(): ArrayList<String> {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, "${Constants.LOG_ENTER} $className - $methodName")
        val coDriverList: ArrayList<String> = ArrayList()
        val userId: Long = (appController?.driverDetails?.getLong("userId") ?: 0)
        SQLite.select().from(DriverDetails::class.java)
            .where(DriverDetails_Table.company_id.`is`(companyId))
            .queryList(FlowManager.getDatabaseForTable(DriverDetails::class.java)).forEach {
                if (it.driverId != userId) coDriverList.add("${it.fullName} - ${it.driverLogin}")
            }
        Log.i(Common.LOG_TAG, "${Constants.LOG_EXIT} $className - $methodName")
        return coDriverList
    }

    /**
     * Returns 0 when no row has this login.
     */
    fun getDriverIdByLogin(loginId: String): Long {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, "${Constants.LOG_ENTER} $className - $methodName")
        val driverId = (SQLite.select().from(DriverDetails::class.java)
            .where(DriverDetails_Table.driver_login.`is`(loginId))
            .querySingle(FlowManager.getDatabaseForTable(DriverDetails::class.java))?.driverId ?: 0)
        Log.i(Common.LOG_TAG, "${Constants.LOG_EXIT} $className - $methodName")
        return driverId
    }

    fun getDriverById(driverId: Long): DriverDetails? {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, "${Constants.LOG_ENTER} $className - $methodName")
        val driverDetails = SQLite.select().from(DriverDetails::class.java)
            .where(DriverDetails_Table.driver_id.`is`(driverId))
            .querySingle(FlowManager.getDatabaseForTable(DriverDetails::class.java))
        Log.i(Common.LOG_TAG, "${Constants.LOG_EXIT} $className - $methodName")
        return driverDetails
    }

    /**
     * Non-null variant of getDriverById: a missing driver yields a new unsaved DriverDetails, and
     * the exit log is written in both cases.
     */
    fun getDriverByIdN(driverId: Long): DriverDetails {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, "${Constants.LOG_ENTER} $className - $methodName")
        return getDriverById(driverId).also {
            Log.i(Common.LOG_TAG, "${Constants.LOG_EXIT} $className - $methodName")
        } ?: DriverDetails()
    }

    /**
     * Newest modified_at among this company's active drivers, found by sorting descending and
     * taking one row; 0 when there are none.
     */
    fun getLatestModifiedTime(): Long {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, "${Constants.LOG_ENTER} $className - $methodName")
        return (SQLite.select().from(DriverDetails::class.java)
            .where(DriverDetails_Table.company_id.`is`(companyId))
            .and(DriverDetails_Table.active_status.`is`(true))
            .orderBy(DriverDetails_Table.modified_at.desc())
            .limit(1)
            .querySingle(FlowManager.getDatabaseForTable(DriverDetails::class.java))?.modifiedAt ?: 0).also {
            Log.i(Common.LOG_TAG, "${Constants.LOG_EXIT} $className - $methodName")
        }
    }
}
