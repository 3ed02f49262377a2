/*
 * Service whose companion flag records whether it is active, and which shuts the app down through
 * AppController when its task is removed from recents, then stops itself.
 */
package com.zenvirio.trucktax.eld.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.util.Log
import com.zenvirio.trucktax.eld.AppController

class DetectAppCloseService : Service() {

    override fun onBind(intent: Intent): IBinder? {
        // The flag is set on bind, not on start, and binding returns no interface.
        serviceStated = true
        return null
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        Log.d("ClearFromRecentService", "Service Started");
        // START_NOT_STICKY means the system will not recreate the service after killing its
        // process.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("ClearFromRecentService", "Service Destroyed");
        serviceStated = false
    }

    // Shuts the app down when its task is swiped away from recents
    override fun onTaskRemoved(rootIntent: Intent) {
        Log.e("ClearFromRecentService", "END");
        val app = applicationContext as AppController
        app.onDestroy("exitFromService")
        stopSelf()
        serviceStated = false
    }
    companion object {
        var serviceStated = false
    }
}
