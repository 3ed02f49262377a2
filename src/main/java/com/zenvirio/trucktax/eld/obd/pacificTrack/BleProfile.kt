package com.zenvirio.trucktax.eld.obd.pacificTrack

import android.os.IBinder

import no.nordicsemi.android.ble.observer.ConnectionObserver

/**
 * Abstract BLE profile class that holds the binder of its bound profile service.
 *
 * [BleProfileService]
 */
abstract class BleProfile<E : BleProfileService.LocalBinder> : ConnectionObserver {

    /**
     * Binder of the bound profile service.
     */
    var mService: E? = null

    /**
     * Class simple name, taken from the runtime subclass.
     */
    private val className: String = javaClass.simpleName

    /**
     * Called when service has connected
     * Must implement in the service implementation
     */
    protected abstract fun onServiceBound(service: E)

    /**
     * Called when the service has disconnected
     * Must implement in the service implementation
     */
    protected abstract fun onServiceUnbound()

    /**
     * Casts the given binder to the profile's binder type.
     */
    @Suppress("UNCHECKED_CAST")
    fun getService(service: IBinder?): E {
        // Unchecked cast: a binder of the wrong type fails only later, where E is used, and a null
        // binder gets through as null.
        return service as E
    }
}
