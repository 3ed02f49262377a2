/*
 * Builds one label and value row per StreamData getter in code, with no layout file, and keeps
 * each value TextView paired with its getter in rows. While the fragment is resumed, a main-thread
 * Runnable reads the controller's streamBean, writes each getter's result into its TextView, and
 * posts itself again after 1000 ms. onPause removes it, so the loop runs only between onResume and
 * onPause.
 */
package com.zenvirio.trucktax.eld.activity.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zenvirio.trucktax.eld.AppController
import com.zenvirio.trucktax.eld.obd.StreamData

/**
 * The virtual dashboard of the debug report: the engine values of the connected ELD's stream,
 * read again every second while the fragment is in front.
 */
class TrackerViewTabEngineFragment : Fragment() {

    /**
     * Bound to the main looper, so refresh writes to the views on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val rows = ArrayList<Pair<TextView, (StreamData) -> Any?>>()

    private val refresh = object : Runnable {
        override fun run() {
            // Null once the fragment is detached, which makes every row read "-".
            val obdController = (activity?.application as AppController?)?.obdController
            val stream = obdController?.streamBean
            for ((text, value) in rows) {
                // "-" while no device streams, as the value has not been read.
                text.text = if (stream != null && obdController?.streaming == true) "${value(stream) ?: "-"}" else "-"
            }
            // The Runnable posts itself again even with no stream, so values appear within a
            // second of streaming starting.
            handler.postDelayed(this, 1000)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        val values = listOf<Pair<String, (StreamData) -> Any?>>(
            "Engine status" to StreamData::engineStatus,
            "RPM" to StreamData::rpm,
            "Speed" to StreamData::speed,
            "Odometer" to StreamData::odometer,
            "Engine hours" to StreamData::engineHours,
            "Trip distance" to StreamData::tripDistance,
            "Trip time" to StreamData::tripTime,
            "Voltage" to StreamData::volt,
            "VIN" to StreamData::vin
        )
        // onCreateView builds a new view each time it runs, so the pairs of an earlier view are
        // dropped first; otherwise refresh would also write into detached TextViews.
        rows.clear()
        for ((label, value) in values) {
            val row = LinearLayout(inflater.context)
            row.addView(TextView(inflater.context).apply { text = "$label: " })
            val text = TextView(inflater.context)
            row.addView(text)
            layout.addView(row)
            rows.add(text to value)
        }
        return layout
    }

    override fun onResume() {
        super.onResume()
        handler.post(refresh)
    }

    override fun onPause() {
        super.onPause()
        handler.removeCallbacks(refresh)
    }
}
