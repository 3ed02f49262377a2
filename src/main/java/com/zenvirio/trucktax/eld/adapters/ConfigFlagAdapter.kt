/*
 * Presents configuration flags as rows of a label and a switch in a list view. At construction it
 * copies each flag from Configurations into list as a string, so later changes to Configurations
 * do not reach existing rows. Two entries, Check Violation and Use Violation Library, are always
 * shown as true. getView inflates or reuses a row, keeps its views in a ViewHolder stored as the
 * row's tag, and binds the label and switch state from that row's bean.
 */
package com.zenvirio.trucktax.eld.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CompoundButton
import android.widget.Switch
import android.widget.TextView
import com.zenvirio.trucktax.eld.R
import com.zenvirio.trucktax.eld.common.Common
import com.zenvirio.trucktax.eld.common.Configurations
import com.zenvirio.trucktax.eld.common.Constants

class ConfigFlagAdapter(context: Context) : BaseAdapter(), CompoundButton.OnCheckedChangeListener {

    private val className = javaClass.simpleName
    /**
     * Public and mutable: its rows come from init, and callers may add to it or clear it, while
     * getCount and getItem read it directly.
     */
    val list = ArrayList<ConfigFlagBean>()
    val context = context
    val inflater: LayoutInflater = LayoutInflater.from(context)

    init {
        // Takes a frame from the current thread's stack trace to name the enclosing call in the
        // enter and exit log lines.
        val methodName: String = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, "${Constants.LOG_ENTER} $className - $methodName")
        // Each value goes through toString here and is turned back with toBoolean in getView, so
        // only text equal to true, ignoring case, gives a checked switch; any other text, such as
        // a number, shows unchecked.
        list.add(ConfigFlagBean("Test Mode",Configurations.testMode.toString()))
        list.add(ConfigFlagBean("Connect To ELD",Configurations.connectToELD.toString()))
        list.add(ConfigFlagBean("Push Data",Configurations.pushData.toString()))
        list.add(ConfigFlagBean("Check Violation","true"))
        list.add(ConfigFlagBean("Auto Idle",Configurations.autoIdle.toString()))
        list.add(ConfigFlagBean("Flash BLE",Configurations.flashBle.toString()))
        list.add(ConfigFlagBean("Flash Available",Configurations.flashAvailable.toString()))
        list.add(ConfigFlagBean("Send Debug",Configurations.sendDebug.toString()))
        list.add(ConfigFlagBean("Show Location Toast",Configurations.showLocationToast.toString()))
        list.add(ConfigFlagBean("Show Event Pending",Configurations.showEventPending.toString()))
        list.add(ConfigFlagBean("Show Edit Pending",Configurations.showEditPending.toString()))
        list.add(ConfigFlagBean("Show Violation",Configurations.showViolation.toString()))
        list.add(ConfigFlagBean("Show 24hr Start Time",Configurations.show24HrStartTime.toString()))
        list.add(ConfigFlagBean("IFTA Available",Configurations.iftaAvailable.toString()))
        list.add(ConfigFlagBean("Check for GPS Prev Data",Configurations.checkForGPSPrevData.toString()))
        list.add(ConfigFlagBean("Test GPS Duration",Configurations.testGPSDuration.toString()))
        list.add(ConfigFlagBean("Uninterrupted GPS Sync",Configurations.uninterruptedGPSSync.toString()))
        list.add(ConfigFlagBean("Use Violation Library","true"))
        list.add(ConfigFlagBean("Allow Driving Edit",Configurations.allowDrivingEdit.toString()))
        list.add(ConfigFlagBean("Allow Violation Tap",Configurations.allowViolationClick.toString()))
        list.add(ConfigFlagBean("Track Settings",Configurations.trackSetting.toString()))
        list.add(ConfigFlagBean("Show Logcat for Stream",Configurations.SHOW_LOGCAT_STREAM.toString()))
        list.add(ConfigFlagBean("Show Logcat for GPS Sync",Configurations.SHOW_LOGCAT_GPS_SYNC.toString()))
        list.add(ConfigFlagBean("Show Logcat for Audit Sync",Configurations.SHOW_LOGCAT_AUDIT_SYNC.toString()))
        list.add(ConfigFlagBean("Need Dummy Data",Configurations.needDummyData.toString()))


        notifyDataSetChanged()
        Log.i(Common.LOG_TAG, "${Constants.LOG_EXIT} $className - $methodName")
    }

    /**
     * Throws IndexOutOfBoundsException for any position outside 0 until getCount().
     */
    override fun getItem(position: Int): ConfigFlagBean {
        return list[position]
    }

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var view = convertView
        if (view == null) {
            view = inflater.inflate(R.layout.config_flag_row, null) as View
        }

        val flag = getItem(position)
        // The holder is made only when freshly inflated; rows are bound on every call
        val holder: ViewHolder
        // Tests the parameter rather than view, because view has already been replaced when it was
        // null; a recycled row is assumed to carry the ViewHolder tag set in this branch.
        if (convertView == null) {
            holder = ViewHolder(view)
            view.setTag(holder)
        } else {
            holder = view.tag as ViewHolder
        }
        holder.also {
            it.flagText?.text = flag.flagText
            it.flagValue?.isChecked = flag.flagValue.toBoolean()
            it.flagValue?.setOnCheckedChangeListener(this)
        }

        return view
    }

    override fun getCount(): Int {
        return list.size
    }

    /**
     * Empties the rows and redraws the list; nothing in this class refills list afterwards.
     */
    fun clear() {
        list.clear()
        notifyDataSetChanged()
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {

    }

    /**
     * Looks up the label and switch once per inflated row; both are nullable and every use of them
     * is null-safe.
     */
    class ViewHolder(root: View) {
        val flagText: TextView? = root.findViewById(R.id.config_flag_text)
        val flagValue: Switch? = root.findViewById(R.id.config_flag_toggle)
    }
}
