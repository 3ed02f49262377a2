/*
 * Shows the device position as text, either as coordinates or as a geocoded address, depending on
 * boolean XML attributes. The constructor reads those attributes, runs a first update and may
 * start a repeating timer on the application handler. Each update builds the text on a new thread,
 * then posts the text and a state callback to that handler. Detaching from the window stops the
 * timer from rescheduling and drops the callback.
 */
package com.zenvirio.trucktax.eld.customResources

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.util.AttributeSet
import android.util.Log
import androidx.appcompat.widget.AppCompatTextView
import com.zenvirio.trucktax.eld.AppController
import com.zenvirio.trucktax.eld.R
import com.zenvirio.trucktax.eld.common.Calculation
import com.zenvirio.trucktax.eld.common.Common
import com.zenvirio.trucktax.eld.common.FusedLatLongConnect
import java.util.Locale

class TextLocation : AppCompatTextView {

    private var callBack: CallBack? = null
    /**
     * Last geocoder result; it is kept across updates, so a failed lookup reuses the previous
     * address.
     */
    private var coder: Address? = null
    private var separator = ""
    private var decimalPlaces = 4
    private var location = ""

    val appController: AppController? = context.applicationContext as? AppController

    private var showLat = false
    private var showLon = false
    private var address = false
    private var doRefresh = false
    private var refreshRate = 0

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {

        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.TextLocation)
        try {
            // indices into R.styleable.TextLocation
            showLat = typeArray.getBoolean(3, false)
            showLon = typeArray.getBoolean(4, false)
            address = typeArray.getBoolean(0, false)
            if(showLat or showLon) {
                // An absent or empty separator attribute falls back to " , ".
                separator = typeArray.getString(6) ?: ""
                if(separator.isNullOrEmpty())  separator = " , "
                decimalPlaces = typeArray.getInt(1, 4)
            }
            if(showLat or showLon or address) {
                // The && short-circuits, so with refresh off refreshRate stays 0. With the default
                // of 10, the first tick fires after 10000 ms. The immediate updateLocation below
                // runs either way.
                if ((typeArray.getBoolean(2, true).also { doRefresh = it }) && (typeArray.getInteger(5, 10).also { refreshRate = it } > 0)) {
                    startDelay()
                }
                updateLocation()
            }
        } finally {
            typeArray.recycle()
        }
    }

    /**
     * Each tick reschedules itself while doRefresh and refreshRate allow, so clearing doRefresh
     * ends the chain after the tick already queued.
     */
    private fun startDelay() {
        appController?.handler?.postDelayed({
            updateLocation()
            if (doRefresh && refreshRate > 0)
                startDelay()
        }, refreshRate * 1000L)
    }

    private fun updateLocation() {
        Thread {
            var stateName: String? = ""
            // Coordinate mode takes precedence over address mode. With only showLat set, the text
            // is the latitude followed by the separator.
            if(showLat or showLon) {
                location = "${if(showLat) FusedLatLongConnect.getLatitude() else ""}$separator${if(showLon) FusedLatLongConnect.getLongitude() else ""}"
            } else if(Calculation.isDouble(FusedLatLongConnect.getLatitude()) && Calculation.isDouble(FusedLatLongConnect.getLongitude())) {
                // Lookup only runs when both coordinates parse as doubles; otherwise location
                // keeps its previous value.
                val geoCoder = Geocoder(context, Locale.getDefault())
                try {
                    coder =  geoCoder.getFromLocation(FusedLatLongConnect.getLatitude().toDouble(), FusedLatLongConnect.getLongitude().toDouble(), 1)?.get(0)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                location = coder?.getAddressLine(0) ?: ""
                stateName = coder?.adminArea
                // Address lines over 60 characters are replaced by a compact form.
                if (location.length > 60) {
                    location = coder?.featureName + ", " + coder?.locality + ", " + coder?.adminArea + " - " + coder?.postalCode + ", " + coder?.countryCode
                }
            }

            // The text and callback are applied on the application handler, not on the worker
            // thread.
            appController?.handler?.post {
                text = location
                if(Calculation.isDouble(FusedLatLongConnect.getLatitude()) && Calculation.isDouble(FusedLatLongConnect.getLongitude())) {
                    // The callback gets the geocoder's state, or an empty one when it has none.
                    callBack?.locationChanged(stateName ?: "")
                }
            }
        }.start()
        Log.d(Common.LOG_TAG, "Updating Location in TextLocation")
    }

    /**
     * Reads the field the worker thread writes, so this is false until an update has produced a
     * non-empty string.
     */
    fun hasLocation(): Boolean = location.isNullOrEmpty().not()

    fun setLocationCallBack(callBack: CallBack? = null) {
        this.callBack = callBack
    }

    override fun onDetachedFromWindow() {
        Log.d(Common.LOG_TAG, "onDetachedFromWindow in TextLocation")
        super.onDetachedFromWindow()
        callBack = null
        // This stops startDelay from rescheduling; a tick already posted still runs one last
        // update.
        doRefresh = false
    }

    interface CallBack {
        fun locationChanged(state: String)
    }
}
