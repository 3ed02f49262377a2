/*
 * Receives Firebase Cloud Messaging messages for the app, registers the device token with the
 * backend and posts push-notification requests through Volley. An incoming message is first routed
 * by its "module" value to one of three handlers. If it also carries "slotValue" and "userId" for
 * the driver currently loaded, it is turned into one or two duty-status events on the controller's
 * event writer. Instances share the token and a first-created instance in the companion object,
 * and they reach the AppController through the constructor, getInstance, that shared instance or,
 * failing those, the Application. Notifications use one channel per sound resource.
 */
package com.zenvirio.trucktax.eld.cloudMessage

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat

import com.android.volley.Request
import com.android.volley.toolbox.JsonObjectRequest
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.zenvirio.trucktax.eld.AppController
import com.zenvirio.trucktax.eld.R
import com.zenvirio.trucktax.eld.activity.DashboardActivity
import com.zenvirio.trucktax.eld.bean.enums.EventType
import com.zenvirio.trucktax.eld.common.Common
import com.zenvirio.trucktax.eld.common.CommonKt
import com.zenvirio.trucktax.eld.common.Configurations
import com.zenvirio.trucktax.eld.common.Constants
import com.zenvirio.trucktax.eld.common.ErrorLog

import org.json.JSONException
import org.json.JSONObject

class MyFirebaseMessagingService : FirebaseMessagingService {
    /**
     * Prefix of the channel ID; createHighPriorityNotification appends the sound resource id, so
     * each sound gets its own channel.
     */
    val NOTIFICATIONS_CHANNEL_ID_HIGH_PRIORITY_NOTIFICATIONS = "001"
    /**
     * Prefix of the channel name, extended with the sound resource id in the same way as the ID.
     */
    val NOTIFICATIONS_CHANNEL_HIGH_PRIORITY_NOTIFICATIONS = "002"
    /**
     * Stays null until the secondary constructor, getInstance, the stored instance or the lazy
     * getApplication() lookup in onMessageReceived supplies it.
     */
    private var appController: AppController? = null

    /**
     * The first instance constructed is stored as mInstance. Later instances copy its
     * appController, which may itself still be null.
     */
    constructor() : super() {
        if (mInstance == null) {
            mInstance = this
        } else {
            appController = mInstance?.appController
        }
        // Runs for every instance, so automatic token generation is switched on whichever
        // constructor is used.
        enableFCMAutoEnable()
    }

    /**
     * this() runs the registration above first. When this instance becomes mInstance, nothing is
     * copied, so the controller must be assigned here.
     */
    constructor(appController: AppController) : this() {
        this.appController = appController
    }

    /**
     * Saving the token in the companion lets refreshToken skip its fetch and gives
     * sendRegistrationToServer a value to post.
     */
    override fun onNewToken(token: String) {
        Companion.token = token
        sendRegistrationToServer()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        var sSlotValue: String
        var userId: String
        val data: MutableMap<String, String> = remoteMessage.data
        val notification: RemoteMessage.Notification? = remoteMessage.notification
        Log.i(Common.LOG_TAG, "From: ${remoteMessage.from}")
        Log.i(Common.LOG_TAG, "Remote data: $data")
        Log.i(Common.LOG_TAG, "Remote notification: $notification")
        // The cast throws ClassCastException if the Application is not an AppController.
        if (appController == null) {
            appController = getApplication() as AppController
        }
        // Matches enum constant names against the "module" value, so "MODULE_EVENT_LOGS" selects
        // EventMessageHandler. A missing or unknown value gives null and falls to the empty else,
        // and the duty-status check below still runs.
        when (FirebaseModules.values().firstOrNull { it.name == data["module"] }) {
            FirebaseModules.MODULE_LOAD_SHEET -> {
                val loadSheetMessageHandler = LoadSheetMessageHandler(appController!!)
                loadSheetMessageHandler.handle(data)
            }
            FirebaseModules.MODULE_EVENT_LOGS -> {
                val eventMessageHandler = EventMessageHandler(appController!!)
                eventMessageHandler.handle(data)
            }
            FirebaseModules.MODULE_REQUEST_DB -> {
                val requestDbMessageHandler = RequestDbMessageHandler(appController!!)
                requestDbMessageHandler.handle(data)
            }
            else -> {}
        }

        // Both keys are needed for a duty-status change. A message without them has already been
        // handled by the module dispatch above.
        if (!data.containsKey("slotValue") || !data.containsKey("userId")) {
            return
        }

        sSlotValue = data["slotValue"].toString()
        userId = data["userId"].toString()
        Log.d(Common.LOG_TAG, "sSlotValue: $sSlotValue; userId: $userId")
        try {
            if (appController == null) {
                appController = getApplication() as AppController
            }
            // If no driver details are loaded, the safe call yields null, which never equals
            // userId, so the message is dropped.
            if (appController!!.getDriverDetails()?.optString("userId") != userId) {
                Log.i(Common.LOG_TAG, "Duty status message does not match the current driver")
                return
            }
            // Only these exact lowercase strings are recognised, and anything else leaves both
            // types null so nothing is recorded. "on duty" and "on duty not driving" both map to
            // OdNotDriving. "yard moves" and "personal use" also set a second, cycle status.
            val etEventType: EventType?
            val etCycleType: EventType?
            when (sSlotValue) {
                "driving" -> {
                    etCycleType = null
                    etEventType = EventType.Driving
                }
                "on duty not driving" -> {
                    etCycleType = null
                    etEventType = EventType.OdNotDriving
                }
                "default" -> {
                    etCycleType = null
                    etEventType = EventType.Default
                }
                "yard moves" -> {
                    etCycleType = EventType.OdNotDriving
                    etEventType = EventType.YardMoves
                }
                "sleeper berth" -> {
                    etCycleType = null
                    etEventType = EventType.SleeperBerth
                }
                "personal use" -> {
                    etCycleType = EventType.OffDuty
                    etEventType = EventType.PersonalUse
                }
                "off duty" -> {
                    etCycleType = null
                    etEventType = EventType.OffDuty
                }
                "on duty" -> {
                    etCycleType = null
                    etEventType = EventType.OdNotDriving
                }
                else -> {
                    etCycleType = null
                    etEventType = null
                }
            }
            if (null != etEventType) {
                val stEventDutyStatusEds = appController!!.stEventDutyStatusEds
                // Called once per message, before any event is set up.
                stEventDutyStatusEds.checkEngineUpOrShutDownEntry()
                // Parsing the string gives a separate JSONObject, so changes made to it stay out
                // of the controller's stored details. If the details were null here, parsing
                // "null" would throw a JSONException, which is caught below.
                val lastKnownCoordinates = JSONObject(appController!!.getDriverDetails().toString())
                Log.d(Common.LOG_TAG, "DriverDetails: $lastKnownCoordinates")
                stEventDutyStatusEds.setOtherReadings(lastKnownCoordinates, etEventType)
                stEventDutyStatusEds.initEventEds()

                // A second event is written after the first from the same coordinates. For
                // example, "yard moves" records YardMoves and then OdNotDriving.
                if (etCycleType != null) {
                    stEventDutyStatusEds.setOtherReadings(lastKnownCoordinates, etCycleType)
                    stEventDutyStatusEds.initEventEds()
                }

                // The log view is refreshed only when DashboardActivity is the current activity.
                if (appController?.currentActivity is DashboardActivity) {
                    val dashboardActivity = appController!!.currentActivity as DashboardActivity
                    dashboardActivity.refreshLogUI()
                }
            }
        } catch (e: JSONException) {
            ErrorLog.mErrorLog(e)
        }
    }

    /**
     * Posts {"to": to, "request": request} to savePushNotification. stackTrace[2] is the caller's
     * frame, and its name becomes the queue tag. appController must already be set, or the final
     * enqueue throws.
     */
    fun sendPushNotification(to: String, request: JSONObject) {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        val params = JSONObject()
        try {
            params.put("to", to)
            params.put("request", request)
        } catch (e: java.lang.Exception) {
            ErrorLog.mErrorLog(e)
        }
        val url = Configurations.API_PATH + "v5/savePushNotification"
        Log.d(Common.LOG_TAG, "v5/savePushNotification-Request->$url\n$params")

        val jsonObjReq: JsonObjectRequest = object : JsonObjectRequest(Request.Method.POST, url, params, { response ->
            Log.i(Common.LOG_TAG, "v5/savePushNotification -Firebase Request sent successfully-> $response")
        }, { error ->
            if (error?.networkResponse != null) {
                // A 401 shows the token-expired dialog only while an activity is in front. Every
                // error is logged either way.
                if (error.networkResponse.statusCode == 401) {
                    if (appController != null && appController!!.currentActivity != null) {
                        CommonKt.showTokenExpiredDialog(appController!!)
                    }
                }
            }

            Log.i(Common.LOG_TAG, "v5/savePushNotification -Error Response-> " + error.message)

            ErrorLog.mErrorLog(error)
        }) {
            // Headers are read from preferences when Volley sends the request, so a newer
            // authToken is picked up. Missing values are sent as empty strings.
            override fun getHeaders(): Map<String, String> {
                val headers = HashMap<String, String>()
                val sUUID: String = appController?.prefManager?.get("uuid", "") ?: ""
                val sAuthToken: String = appController?.prefManager?.get("authToken", "") ?: ""
                Log.d("Headers: ", "User-MAC: $sUUID")
                headers["User-MAC"] = sUUID
                headers["Auth_Token"] = sAuthToken
                headers["TENANT_ID"] = "YOUR_TENANT_ID"
                return headers
            }
        }

        appController!!.addToRequestQueue(jsonObjReq, methodName)
    }

    companion object {
        var token: String? = null
        private const val className = "FCM Service"

        private var mInstance: MyFirebaseMessagingService? = null

        /**
         * Synchronized so concurrent callers share one instance. An existing appController is kept
         * even if a different one is passed in.
         */
        @Synchronized
        fun getInstance(appController: AppController): MyFirebaseMessagingService {
            if (mInstance == null) {
                mInstance = MyFirebaseMessagingService(appController)
            }
            if (mInstance?.appController == null) {
                mInstance?.appController = appController
            }
            return mInstance as MyFirebaseMessagingService
        }
    }
    /**
     * Fetches the token asynchronously, and only when none is stored. A failed task leaves it
     * null. The fetched value is saved but not posted to the server.
     */
    fun refreshToken() {
        if (token == null) {
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    return@addOnCompleteListener
                }
                token = task.result
            }
        }
    }

    /**
     * Posts userId, token and platform to saveMobileNotificationDetails, but only when driver
     * details exist. If token is still null, JSONObject.put drops the "appId" key.
     */
    fun sendRegistrationToServer() {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName)
        if (null != appController?.getDriverDetails()) {
            val params = JSONObject()

            try {
                val driverDetails = appController?.getDriverDetails()
                // getString throws if "userId" is absent. The exception is logged and the request
                // is still sent with the params set before the failure.
                params.put("userId", driverDetails!!.getString("userId"))
                params.put("appId", token)
                params.put("appType", "Android")
            } catch (e: java.lang.Exception) {
                ErrorLog.mErrorLog(e)
            }
            Log.d(Common.LOG_TAG, params.toString())

            val url = Configurations.API_PATH + "v5" + "/saveMobileNotificationDetails"
            val jsonObjReq: JsonObjectRequest = object : JsonObjectRequest(Request.Method.POST, url, params, { response ->
                Log.i(Common.LOG_TAG, "Firebase Token updated successfully: $response")
            }, { error ->
                if (error?.networkResponse != null) {
                    if (error.networkResponse.statusCode == 401) {
                        if (appController != null && appController!!.currentActivity != null) {
                            CommonKt.showTokenExpiredDialog(appController!!)
                        }
                    }
                }
                ErrorLog.vErrorLog(error)

                Log.i(Common.LOG_TAG, "Firebase Token update error")

                ErrorLog.mErrorLog(error)
            }) {
                // Same header set as in sendPushNotification, read at send time.
                override fun getHeaders(): Map<String, String> {
                    val headers = HashMap<String, String>()
                    val sUUID: String = appController?.prefManager?.get("uuid", "") ?: ""
                    val sAuthToken: String = appController?.prefManager?.get("authToken", "") ?: ""
                    Log.d("Headers: ", "User-MAC: $sUUID")
                    headers["User-MAC"] = sUUID
                    headers["Auth_Token"] = sAuthToken
                    headers["TENANT_ID"] = "YOUR_TENANT_ID"
                    return headers
                }
            }
            appController?.addToRequestQueue(jsonObjReq, methodName)
        }
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName)
    }

    /**
     * Called only from the constructor, with the default true.
     */
    private fun enableFCMAutoEnable(autoEnable: Boolean = true) {
        FirebaseMessaging.getInstance().isAutoInitEnabled = autoEnable
    }

    /**
     * Shows a high-priority notification that plays the given raw sound. For soundFileId 5 the
     * channel ID is "0015" and the name "0025". A null id yields "null" in the URI and channel
     * names.
     */
    fun createHighPriorityNotification(context: Context, title: String?, text: String?, soundFileId: Int?) {
        val soundPath: Uri = Uri.parse("android.resource://" + context.packageName + "/" + soundFileId)
        val notificationBuilder: NotificationCompat.Builder

        val mAudioAttr = AudioAttributes.Builder()
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
            .build()

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val nChannelID: String = NOTIFICATIONS_CHANNEL_ID_HIGH_PRIORITY_NOTIFICATIONS + soundFileId
        val nChannelName: String = NOTIFICATIONS_CHANNEL_HIGH_PRIORITY_NOTIFICATIONS + soundFileId

        // Android Oreo
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationBuilder = NotificationCompat.Builder(context, nChannelID)
                .setContentTitle(title)
                .setContentText(text)
                .setSmallIcon(R.drawable.eld_hos_new)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(NotificationCompat.CATEGORY_CALL)
                .setAutoCancel(false)
            // On Android O and later the sound and vibration belong to the channel. Re-creating a
            // channel with an existing ID does not change its sound, which is why the ID includes
            // the sound id.
            val notificationChannel = NotificationChannel(nChannelID, nChannelName, NotificationManager.IMPORTANCE_HIGH)
            notificationChannel.enableVibration(false)
            notificationChannel.vibrationPattern = null
            notificationChannel.setSound(soundPath, mAudioAttr)
            notificationManager.createNotificationChannel(notificationChannel)
        } else {
            // Before Android O there are no channels, so the sound is set directly on the builder.
            notificationBuilder = NotificationCompat.Builder(context)
                .setContentTitle(title)
                .setContentText(text)
                .setSmallIcon(R.drawable.eld_hos_new)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(NotificationCompat.CATEGORY_CALL)
                .setAutoCancel(false)
                .setSound(soundPath)
        }
        val notification = notificationBuilder.build()

        // Every call uses the same ID, so a new notification replaces the one already shown.
        notificationManager.notify(100100, notification)
    }
}
