/*
 * Turns app events into Mixpanel tracking calls through one shared MixpanelAPI held in the
 * companion object. initAPIObj must run first: until it has found the token, identifyUser and
 * every event method do nothing. Each public event method builds its properties, either the
 * caller's JSON or pairs turned into JSON by properties, and hands them to track, the single place
 * where the SDK is called and its errors are caught.
 */
package com.zenvirio.trucktax.eld.mixpanel

import android.content.Context
import android.content.res.Configuration
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.zenvirio.trucktax.eld.common.ErrorLog
import com.zenvirio.trucktax.eld.db.loadSheet.table.LoadSheet
import org.json.JSONObject

/**
 * The app's analytics events (names in MixpanelConstants), sent through the Mixpanel SDK. The
 * project token is the app's string resource "mixpanel_token"; without it no Mixpanel instance is
 * made and the events are dropped.
 */
class MixpanelEvents {

    companion object {

        /**
         * Shared by all callers for the life of the process; it stays null until initAPIObj finds
         * the token and is replaced if that runs again with a token.
         */
        private var mixpanelAPI: MixpanelAPI? = null

        @JvmStatic
        fun initAPIObj(context: Context) {
            // getIdentifier returns 0 when the app has no such string, which leaves mixpanelAPI as
            // it was.
            val tokenId = context.resources.getIdentifier("mixpanel_token", "string", context.packageName)
            if (tokenId != 0) {
                mixpanelAPI = MixpanelAPI.getInstance(context, context.getString(tokenId))
            }
        }

        private fun track(event: String, properties: JSONObject?) {
            // The safe call makes every event a no-op before initialisation, and exceptions are
            // logged rather than passed to the caller.
            try {
                mixpanelAPI?.track(event, properties)
            } catch (e: Exception) {
                ErrorLog.mErrorLog(e)
            }
        }

        private fun properties(vararg pairs: Pair<String, Any?>): JSONObject {
            val properties = JSONObject()
            for ((key, value) in pairs) {
                // With org.json, putting a null value removes the key, so null arguments are
                // simply missing from the event; e.g. a null status sends no "status" key.
                properties.put(key, value)
            }
            return properties
        }

        /**
         * Events after this carry the driver's id, and the driver's profile has the first name.
         */
        @JvmStatic
        fun identifyUser(context: Context, driverId: Any?, firstName: String?) {
            // Nothing is identified before initAPIObj has found the token.
            val api = mixpanelAPI ?: return
            // driverId goes through toString, so a null id is sent as the text "null"; the same id
            // serves the events and the people profile.
            api.identify(driverId.toString())
            api.people.identify(driverId.toString())
            // The backslash escapes Kotlin's string template, so the literal $first_name profile
            // property is set.
            api.people.set("\$first_name", firstName)
        }

        /**
         * The caller's JSON is sent unchanged and may be null.
         */
        @JvmStatic
        fun setSyncToServer(data: JSONObject?) = track(MixpanelConstants.SYNC_SERVER, data)

        @JvmStatic
        fun setAutomaticDutyStatusChange(reading: JSONObject?) =
            track(MixpanelConstants.AUTOMATIC_DUTY_STATUS_CHANGED, reading)

        @JvmStatic
        fun setManualDutyStatusChange(reading: JSONObject?) =
            track(MixpanelConstants.MANUAL_DUTY_STATUS_CHANGED, reading)

        /**
         * A status starting with "connected" is an ELD connection, any other (disconnected, link
         * loss, not found ...) a disconnection.
         */
        @JvmStatic
        fun setEldDisconnectedConnected(status: String?) = track(
            if (status?.startsWith("connected", true) == true) MixpanelConstants.ELD_CONNECTED else MixpanelConstants.ELD_DISCONNECTED,
            properties("status" to status)
        )

        @JvmStatic
        fun sendBluetoothStatus(status: String?) =
            track(MixpanelConstants.BLUETOOTH_STATUS, properties("status" to status))

        /**
         * autoRotate is the system's accelerometer rotation setting (1 on), orientation a
         * Configuration.ORIENTATION_ value.
         */
        @JvmStatic
        fun logOrientationEvent(autoRotate: Int, orientation: Int) = track(
            MixpanelConstants.SCREEN_ORIENTATION,
            properties(
                "autoRotate" to (autoRotate == 1),
                "orientation" to if (orientation == Configuration.ORIENTATION_LANDSCAPE) "landscape" else "portrait"
            )
        )

        /**
         * selection: MixpanelConstants.DUTY_OFF_LOGOUT_SELECTION or DUTY_OFF_SKIP_SELECTION.
         */
        @JvmStatic
        fun dutyOffLogoutEvent(selection: Int) = track(
            MixpanelConstants.DUTY_OFF_LOGOUT,
            properties("selection" to if (selection == MixpanelConstants.DUTY_OFF_LOGOUT_SELECTION) "logout" else "skip")
        )

        @JvmStatic
        fun createDVIRForm(formData: JSONObject) = track(MixpanelConstants.DVIR_FORM_CREATE, withoutSignature(formData))

        @JvmStatic
        fun updateDVIRForm(formData: JSONObject) = track(MixpanelConstants.DVIR_FORM_UPDATE, withoutSignature(formData))

        /**
         * The form without the signature image.
         */
        private fun withoutSignature(formData: JSONObject): JSONObject {
            // The round trip through toString gives a separate object, so removing the signature
            // leaves the caller's form unchanged.
            val copy = JSONObject(formData.toString())
            copy.remove("driverSignature")
            return copy
        }

        @JvmStatic
        fun sendIntermediateTimerEvent(count: Long, isStream: Boolean) = track(
            MixpanelConstants.INTERMEDIATE_TIMER_COUNTER,
            properties("count" to count, "streaming" to isStream)
        )

        @JvmStatic
        fun setDutyCycleChanged(context: Context?, oldRule: String?, newRule: String?) = track(
            MixpanelConstants.DUTY_CYCLE_CHANGED,
            properties("from" to oldRule, "to" to newRule)
        )

        @JvmStatic
        fun createLoadSheet(loadSheet: LoadSheet) = track(MixpanelConstants.LOAD_SHEET_CREATION, loadSheetProperties(loadSheet))

        @JvmStatic
        fun updateLoadSheet(loadSheet: LoadSheet) = track(MixpanelConstants.LOAD_SHEET_UPDATED, loadSheetProperties(loadSheet))

        /**
         * Only these four fields of the load sheet are sent, and properties leaves out any that
         * are null.
         */
        private fun loadSheetProperties(loadSheet: LoadSheet) = properties(
            "loadId" to loadSheet.loadId,
            "loadNumber" to loadSheet.loadNumber,
            "tripStatus" to loadSheet.tripStatus,
            "syncStatus" to loadSheet.syncStatus
        )

        @JvmStatic
        fun addDriverBehaviourEvent(data: JSONObject?) = track(MixpanelConstants.DRIVER_BEHAVIOUR, data)

        @JvmStatic
        fun addFuelEvent(data: JSONObject?) = track(MixpanelConstants.FUEL_DATA, data)

        @JvmStatic
        fun setSelfCertificationLogs(log: JSONObject?) = track(MixpanelConstants.SELF_CERTIFICATION, log)
    }
}
