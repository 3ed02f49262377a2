/*
 * Supplies rows for an SSIDForm list to an Android adapter view, showing each SSID in one of two
 * text views depending on the item's selected flag. Row views are recycled through a ViewHolder
 * stored in the view's tag. setSelected moves the flag from the last marked item to a new one and
 * redraws. refreshList swaps new contents into the same backing list.
 */
package com.zenvirio.trucktax.eld.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.zenvirio.trucktax.eld.R
import com.zenvirio.trucktax.eld.activity.BaseFullActivity

class SSIDAdapter(val context: BaseFullActivity,
                  private val ssidList: ArrayList<SSIDForm>) : BaseAdapter() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Item marked by the last setSelected call, so its flag can be cleared without scanning the
     * list.
     */
    private var previousSelected: SSIDForm? = null

    override fun getCount(): Int {
        return ssidList.size
    }

    override fun getItem(i: Int): SSIDForm {
        return ssidList[i]
    }

    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    override fun getView(position: Int, convertView: View?, itemViewGroup: ViewGroup): View {
        val view: View
        val vh: ViewHolder
        if (convertView == null) {
            vh = ViewHolder()
            view = inflater.inflate(R.layout.dialog_vin_number_spinner, itemViewGroup, false)
            vh.vehicleName = view?.findViewById(R.id.vin_truck_no)
            vh.vehicleNameBigger = view?.findViewById(R.id.vin_truck_no_bigger)
            // The holder goes in the tag so a recycled row skips the findViewById lookups.
            view!!.tag = vh
        } else {
            view = convertView
            vh = view.tag as ViewHolder
        }

        val currentVehicle = getItem(position)
        val ssid = currentVehicle.ssid
        vh.vehicleName?.text = ssid
        vh.vehicleNameBigger?.text = ssid
        //set visibility based on marked object
        if(currentVehicle.selected){
            vh.vehicleName?.visibility = View.GONE
            vh.vehicleNameBigger?.visibility = View.VISIBLE
        } else {
            vh.vehicleName?.visibility = View.VISIBLE
            vh.vehicleNameBigger?.visibility = View.INVISIBLE
        }

        return view
    }

    /**
     * Highlight selected item and clear the previously selected one.
     * Returns the newly selected item.
     */
    fun setSelected(position: Int) : SSIDForm{
        // Clearing the previous flag first keeps at most one item marked through this method:
        // selecting 1 and then 3 leaves only item 3 selected.
        if (null != previousSelected)
            previousSelected!!.selected = false

        val objectToMark= getItem(position)
        previousSelected= objectToMark
        objectToMark.selected=true

        notifyDataSetChanged()
        return previousSelected as SSIDForm
    }

    /**
     * Replaces the list contents and refreshes the view
     */
    fun refreshList(list:ArrayList<SSIDForm>){
        // ssidList is the list handed to the constructor, so this clears and refills that same
        // object.
        ssidList.clear()
        ssidList.addAll(list)
        notifyDataSetChanged()
    }


    class SSIDForm{
        var ssid:String=""
        var selected:Boolean= false
        var strength=0
    }

    class ViewHolder {
        var vehicleName: TextView?= null
        var vehicleNameBigger: TextView? = null
    }

}
