/*
 * Binds a list of FaultCode objects to expandable rows showing the code, FMI, description, source,
 * detection times, type and status. The expanded state lives in each FaultCode's expandable flag,
 * not in the adapter. A tap on a row flips that flag and asks RecyclerView to rebind the row. The
 * bind step then reads the flag to show or hide the details, swap the arrow icons and pick the
 * code's text colour.
 */
package com.zenvirio.trucktax.eld.plus.modules.recap.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zenvirio.trucktax.eld.R
import com.zenvirio.trucktax.eld.common.Common
import com.zenvirio.trucktax.eld.plus.modules.faultcode.data.FaultCode

class FaultCodeListAdapter(val modelList: List<FaultCode>) :
    RecyclerView.Adapter<FaultCodeListAdapter.AdapterVH>() {

    /**
     * Taken from the parent in onCreateViewHolder and read in onBindViewHolder to resolve theme
     * colours; RecyclerView creates a holder before it binds one, so this is set by the first
     * bind.
     */
    private lateinit var context: Context

    class AdapterVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imgupward: ImageView = itemView.findViewById(R.id.imgupward)
        var imgDownward: ImageView = itemView.findViewById(R.id.downward)
        var tvFaultCodeValue: TextView = itemView.findViewById(R.id.tvFaultCodeValue)
        var tvFmiValue: TextView = itemView.findViewById(R.id.txt_fmi_value)
        var tvDesc: TextView = itemView.findViewById(R.id.txt_desc_value)
        var tvSource: TextView = itemView.findViewById(R.id.txt_source_value)
        var tvFirstDetected: TextView = itemView.findViewById(R.id.txt_first_detected_value)
        var tvLastDetected: TextView = itemView.findViewById(R.id.txt_last_detected_value)
        var tvType: TextView = itemView.findViewById(R.id.txt_type_value)
        var tvStatus: TextView = itemView.findViewById(R.id.txt_status_value)
        var constraintLayout: ConstraintLayout = itemView.findViewById(R.id.constraintLayout)
        var expendableLayout: RelativeLayout = itemView.findViewById(R.id.expandable_layout)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdapterVH {
        val listItem: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.fault_code_list_item, parent, false)
        context = parent.context
        return AdapterVH(listItem)
    }

    override fun onBindViewHolder(holder: AdapterVH, position: Int) {
        val faultCode: FaultCode = modelList[position]
        holder.tvFaultCodeValue.text = faultCode.faultCodeId
        holder.tvFmiValue.text = faultCode.FMI.toString()
        holder.tvDesc.text = faultCode.description
        holder.tvSource.text = faultCode.source
        holder.tvFirstDetected.text = faultCode.firstDetected
        holder.tvLastDetected.text = faultCode.lastObserved
        holder.tvType.text = faultCode.type
        holder.tvStatus.text = faultCode.status
        // The flag drives three views together. With expandable true, the details panel and the
        // upward arrow are shown and the downward arrow is hidden. With false, the panel and the
        // upward arrow are GONE and only the downward arrow shows.
        val expandable = modelList[position].expandable
        holder.expendableLayout.visibility = if (expandable) View.VISIBLE else View.GONE
        holder.imgupward.visibility = if (expandable) View.VISIBLE else View.GONE
        holder.imgDownward.visibility = if (expandable) View.GONE else View.VISIBLE

        // The colours come from theme attributes, so the expanded and collapsed code colours
        // follow whichever theme is active.
        if (expandable) {
            holder.tvFaultCodeValue.setTextColor(
                Common.getColorFromAttr(
                    context, R.attr.textColorforFault
                )
            )
        } else {
            holder.tvFaultCodeValue.setTextColor(
                Common.getColorFromAttr(
                    context, R.attr.colorDefault
                )
            )
        }
        // The click changes the model object itself, then notifyItemChanged makes RecyclerView
        // call onBindViewHolder again for this row, which redraws it from the new flag. Because
        // the state is kept in the list, it survives scrolling and view recycling.
        holder.constraintLayout.setOnClickListener {
            modelList[position].expandable = !faultCode.expandable
            notifyItemChanged(position)
        }
    }

    override fun getItemCount(): Int {
        return modelList.size
    }
}
