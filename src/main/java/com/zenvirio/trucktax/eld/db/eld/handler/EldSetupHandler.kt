/*
 * Loads and saves the per-user EldSetup row. Missing inputs are filled from the driver's details,
 * the OBD controller's connecting ssid and the stored preferences. saveSetupData loads the user's
 * row or creates a new one, overwrites its fields and saves it. It then returns the connection
 * rebuilt by the OBD controller.
 */
package com.zenvirio.trucktax.eld.db.eld.handler

import android.util.Log
import com.cybenia.config.FlowManager
import com.cybenia.query.SQLite
import com.zenvirio.trucktax.eld.AppController
import com.zenvirio.trucktax.eld.common.Configurations
import com.zenvirio.trucktax.eld.common.Constants.LOG_ENTER
import com.zenvirio.trucktax.eld.common.Constants.LOG_EXIT
import com.zenvirio.trucktax.eld.common.Constants.LOG_TAG
import com.zenvirio.trucktax.eld.db.eld.form.EldConnection
import com.zenvirio.trucktax.eld.db.eld.table.EldSetup
import com.zenvirio.trucktax.eld.db.eld.table.EldSetup_Table
import org.json.JSONException

class EldSetupHandler (val appController: AppController){

    private val className = javaClass.simpleName

    /**
     * A userId of 0 means the driver's own id is read from driverDetails, and that read is where
     * the declared JSONException can come from.
     */
    @Throws(JSONException::class)
    fun saveSetupData(userId: Long, ssid: String, fleetId: Long, deviceType: String): EldConnection {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(LOG_TAG, "$LOG_ENTER $className - $methodName")


        val id: Long = if(userId == 0L)
            appController.driverDetails.getLong("userId") else userId
        val eldSetup = getSetupDetails(id) ?: EldSetup(id)
        // An empty ssid falls back to the controller's connecting SSID. fleetId is always
        // overwritten, even with 0.
        if (ssid.isEmpty())
            eldSetup.ssid = appController.obdController.connectingSSID
        else
            eldSetup.ssid = ssid
        eldSetup.fleetId = fleetId
        // An empty deviceType falls back to the preferredEld preference, whose default is
        // DEFAULT_BLE as a string.
        val type = if (deviceType.isEmpty()) appController.prefManager.get("preferredEld", Configurations.DEFAULT_BLE.toString()) else deviceType
        eldSetup.deviceType = type
        Log.d(LOG_TAG, eldSetup.toString())
        eldSetup.save()
        Log.i(LOG_TAG, "$LOG_EXIT $className - $methodName")
        // !! throws if refreshEldConnection returns null, by which point the row has already been
        // saved.
        return appController.obdController.refreshEldConnection()!!
    }

    fun getSetupDetails(): EldSetup? {
        var eldSetup: EldSetup? = null
        // Checks that the key exists and is non-empty before getLong, so a missing or blank id
        // yields null.
        if(appController.driverDetails.has("userId") && appController.driverDetails.getString("userId").isNotEmpty()) {
            eldSetup = getSetupDetails(appController.driverDetails.getLong("userId"))
        }
        return eldSetup
    }
    fun getSetupDetails(userId: Long): EldSetup? {
        // querySingle returns one matching row or null, so the lookup expects at most one setup
        // per userId.
        val detail = SQLite.select()
            .from(EldSetup::class)
            .where(EldSetup_Table.userId.`is`(userId))
            .querySingle(FlowManager.getDatabaseForTable(EldSetup::class.java))
        return detail
    }
}
