/*
 * Shows a list of TractorTrailer entries as rows for an Android adapter view, each row reading
 * "truck / plate / VIN". Rows are recycled through a ViewHolder kept in the view's tag, so views
 * are inflated and looked up only once. setSelected flags one entry as selected, clears the entry
 * it flagged before, and refreshes the rows so getView shows the larger text for that entry.
 */
package com.zenvirio.trucktax.eld.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.zenvirio.trucktax.eld.R
import com.zenvirio.trucktax.eld.activity.BaseFullActivity
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data.TractorTrailer

class VinNumberAdapter(val context: BaseFullActivity, private val vinList: List<TractorTrailer>) : BaseAdapter() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Tracks only selections made through setSelected, so an entry already flagged isSelected in
     * the list is not cleared here.
     */
    private var previousSelected: TractorTrailer? = null

    override fun getCount(): Int {
        return vinList.size
    }

    override fun getItem(position: Int): TractorTrailer {
        return vinList[position]
    }

    override fun getItemId(position: Int): Long {
        return vinList[position].id.toLong()
    }

    override fun getView(position: Int, convertView: View?, viewGroup: ViewGroup): View {
        val holder: ViewHolder
        var view = convertView
        // Inflates a row only when there is no recycled view to reuse; a recycled view already
        // carries its holder in its tag.
        if (view == null) {
            holder = ViewHolder()
            view = inflater.inflate(R.layout.dialog_vin_number_spinner, viewGroup, false)
            holder.vehicleName = view?.findViewById(R.id.vin_truck_no)
            holder.vehicleNameBigger = view?.findViewById(R.id.vin_truck_no_bigger)
            view.tag = holder
        } else {
            holder = view.tag as ViewHolder
        }
        val tractorTrailer: TractorTrailer = getItem(position)
        // For example, truckNo "12", plate "AB1" and vin "X9" give "12 / AB1 / X9".
        val vinDetails = String.format("%s / %s / %s", tractorTrailer.truckNo, tractorTrailer.plateNumber, tractorTrailer.vin)
        holder.vehicleName?.text = vinDetails
        holder.vehicleNameBigger?.text = vinDetails
        // The selected entry is shown with the larger text view instead of the regular one
        if (tractorTrailer.isSelected) {
            holder.vehicleName?.visibility = View.GONE
            holder.vehicleNameBigger?.visibility = View.VISIBLE
        } else {
            holder.vehicleName?.visibility = View.VISIBLE
            // The larger view is made INVISIBLE, not GONE, so it keeps its layout space in
            // unselected rows.
            holder.vehicleNameBigger?.visibility = View.INVISIBLE
        }
        return view!!
    }

    class ViewHolder {
        var vehicleName: TextView? = null
        var vehicleNameBigger: TextView? = null
    }

    /**
     * The position must be within 0 until getCount, or getItem throws. The call redraws all rows
     * and returns the newly selected entry.
     */
    fun setSelected(position: Int): TractorTrailer {
        if(null!=previousSelected)
            previousSelected!!.isSelected = false

        previousSelected = getItem(position)
        previousSelected!!.isSelected = true
        notifyDataSetChanged()
        return previousSelected!!
    }
}
