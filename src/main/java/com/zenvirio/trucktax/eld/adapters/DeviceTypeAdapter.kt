/*
 * Shows each ELD type from Configurations.ELD_TYPES as a row with an image and a name, and tracks
 * one selected entry. At construction refreshList turns every ELD_TYPES entry into an unselected
 * DeviceTypeForm. setSelected clears the previous form, marks the new one and redraws, and getView
 * then shows the larger name label for the selected row and the normal label for the others. Rows
 * are reused through a ViewHolder kept in each view's tag.
 */
package com.zenvirio.trucktax.eld.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zenvirio.trucktax.eld.R
import com.zenvirio.trucktax.eld.common.Common
import com.zenvirio.trucktax.eld.common.Configurations
import com.zenvirio.trucktax.eld.obd.enums.ELDTypes

class DeviceTypeAdapter(context: Context) : BaseAdapter() {
    val context = context
    val inflater: LayoutInflater = LayoutInflater.from(context)
    private val deviceTypeList = ArrayList<DeviceTypeForm>()
    /**
     * Null until the first setSelected, then the single form marked selected.
     */
    private var previousSelected: DeviceTypeForm? = null
    init {
        refreshList()
    }

    private fun refreshList() {
        deviceTypeList.clear()
        // Each entry must hold an ELDTypes at index 0 and a drawable resource id at index 1, or
        // the casts throw ClassCastException.
        for (os in Configurations.ELD_TYPES) {
            val deviceTypeForm = DeviceTypeForm()
            deviceTypeForm.eldType = os[0] as ELDTypes
            deviceTypeForm.imageId = os[1] as Int
            deviceTypeForm.selected = false
            deviceTypeList.add(deviceTypeForm)
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var viewHolder: ViewHolder?
        var convertView: View? = convertView
        Log.d(Common.LOG_TAG, "Get View at $position ${convertView?.tag}")
        if (convertView == null) {
            viewHolder = ViewHolder()
            convertView = inflater.inflate(R.layout.device_type_item_row, null)
            viewHolder.deviceImage = convertView?.findViewById(R.id.iv_device_image)
            viewHolder.deviceName = convertView?.findViewById(R.id.tv_device_name)
            viewHolder.deviceNameBigger = convertView?.findViewById(R.id.tv_device_name_bigger)
            convertView.setTag(viewHolder)
        } else {
            viewHolder = convertView.getTag() as ViewHolder
        }
        val deviceForm = getItem(position)
        viewHolder?.deviceName?.text = deviceForm.eldType.name
        viewHolder?.deviceNameBigger?.text = deviceForm.eldType.name
        viewHolder?.deviceImage?.setImageDrawable(ContextCompat.getDrawable(context, deviceForm.imageId))
        // A selected row hides the small label and shows the bigger one; an unselected row makes
        // the bigger label INVISIBLE rather than GONE, so it keeps its space.
        if (deviceForm.selected) {
            viewHolder?.deviceName?.visibility = View.GONE
            viewHolder?.deviceNameBigger?.visibility = View.VISIBLE

        } else {
            viewHolder?.deviceName?.visibility = View.VISIBLE
            viewHolder?.deviceNameBigger?.visibility = View.INVISIBLE
        }
        return convertView!!

    }

    override fun getItem(position: Int): DeviceTypeForm {
        return deviceTypeList[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        // Equals deviceTypeList.size, since refreshList adds one form for each entry.
        return Configurations.ELD_TYPES.size

    }

    /**
     * Leaves one form selected at a time: selecting 2 and then 0 clears form 2 and marks form 0,
     * which is returned.
     */
    fun setSelected(position: Int): DeviceTypeForm {
        previousSelected?.selected = false
        previousSelected = getItem(position)
        previousSelected!!.selected = true
        notifyDataSetChanged()
        return previousSelected!!
    }

    class ViewHolder {
        var deviceName: TextView? = null
        var deviceNameBigger: TextView? = null
        var deviceImage: ImageView? = null

    }

}
