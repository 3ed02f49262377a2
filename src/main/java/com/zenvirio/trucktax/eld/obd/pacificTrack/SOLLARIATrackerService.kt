/*
 * Runs as a lifecycle-aware foreground service that keeps an ongoing connection notification shown
 * and removes it when a shared disconnection flag turns true. On creation it subscribes to the
 * companion's isDiscoonectedLiveData and registers the notification channel. Then, on Android O
 * and later, it promotes itself to the foreground with a notification built for that channel. The
 * channel is created before startForeground, so the notification's channel exists when it is
 * posted.
 */
package com.zenvirio.trucktax.eld.obd.pacificTrack

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.MutableLiveData

import com.zenvirio.trucktax.eld.R
import com.zenvirio.trucktax.eld.activity.DashboardActivity

open class SOLLARIATrackerService : LifecycleService() {
    /**
     * The same id is passed to startForeground and to cancelNotifications, so the cancel targets
     * the posted notification.
     */
    private val CONNECTION_NOTI_ID = 151
    override fun onCreate() {
        super.onCreate()
        // The observer only receives values once the service's lifecycle is started. With the
        // initial false nothing happens, and a later true stops the foreground.
        observeisDiscoonectedLiveData()
        createNotificationChannel()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                // Any exception from the foreground start is printed and swallowed, so onCreate
                // still completes.
                startForegroundService()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Observer that observes whether [androidx.lifecycle.LiveData] for SOLLARIA is unavailable
     * Then call to stop foreground service
     */
    private fun observeisDiscoonectedLiveData() {
        isDiscoonectedLiveData.observe(this@SOLLARIATrackerService) { isDisconnected: Boolean ->
            if (isDisconnected) stopForegroundService()
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // START_NOT_STICKY tells the system not to recreate the service after killing it unless
        // new start intents are pending.
        return START_NOT_STICKY
    }

    /**
     * Method to stop livedata observers and stop foreground notification
     */
    override fun onDestroy() {
        isDiscoonectedLiveData.removeObservers(this)
        stopForegroundService()
        stopSelf()
        super.onDestroy()
    }

    /**
     * Method to stop foreground notification
     */
    private fun stopForegroundService() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // STOP_FOREGROUND_REMOVE also removes the notification; below O the notification is
            // cancelled directly by its id instead.
            stopForeground(STOP_FOREGROUND_REMOVE)
        } else {
            cancelNotifications()
        }
    }

    /**
     * Method to cancel notifications
     */
    private fun cancelNotifications() {
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(CONNECTION_NOTI_ID)
    }

    /**
     * Starts the service in the foreground with the connection notification.
     */
    private fun startForegroundService() {
        Log.i("App.TAG", "Entering  - " + Thread.currentThread().stackTrace[2].methodName)
        val notification = createNotification(R.string.foreground_location_description, 0)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(
                CONNECTION_NOTI_ID,
                notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION
            )
        } else {
            startForeground(CONNECTION_NOTI_ID, notification)
        }
    }

    /**
     * This method builds the Notification banner shown while SOLLARIA is connected
     *
     * @param messageId    Message Id to be shown in banner
     * @param notifDefault notification defaults flags
     */
    private fun createNotification(messageId: Int, notifDefault: Int): Notification {

        val className = Thread.currentThread().stackTrace[2].methodName

        val notificationIntent: Intent

        val notificationClass = DashboardActivity::class.java

        notificationIntent = Intent(this, notificationClass)
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // This channel id must match the one registered in createNotificationChannel, or the
        // notification has no channel on O and later.
        var builder = NotificationCompat.Builder(this, "connected_device_channel")
        builder.setContentTitle(getString(R.string.device_connected)).setContentText(getString(messageId))
        builder.setSmallIcon(R.drawable.eld_mandate_plus_new)
        // A zero notifDefault, as passed from startForegroundService, hides the timestamp and
        // applies no default sound, vibration or lights. setOngoing keeps the user from swiping
        // the notification away.
        builder.setShowWhen(notifDefault != 0).setDefaults(notifDefault)
            .setAutoCancel(true).setOngoing(true)
        return builder.build()
    }

    /**
     * This method is to create notification channel to show properties of notification
     */
    private fun createNotificationChannel() {
        // The manager is fetched only on M and later, and the !! below runs only on O and later,
        // inside the range where it was fetched.
        val notificationManager = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getSystemService(NotificationManager::class.java)
        } else null
        val name: CharSequence = getString(R.string.channel_connected_devices_title)
        val description = getString(R.string.channel_connected_devices_description)
        val importance = NotificationManager.IMPORTANCE_DEFAULT

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel =
                NotificationChannel("connected_device_channel", name, importance)
            channel.description = description
                notificationManager!!.createNotificationChannel(channel)
        }
    }

    companion object {
        /**
         * This flag is shared by every instance and by outside callers, and the service never
         * resets it. If it is still true when a new instance reaches the started state, that
         * instance's foreground notification is removed right away.
         */
        val isDiscoonectedLiveData = MutableLiveData(false)
    }
}
