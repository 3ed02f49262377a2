/*
 * Binds each TractorTrailer to a data-bound row, then sets the selection tick and the validation
 * status by hand once the binding has run. AsyncListDiffer works out the updates when the screen
 * submits a new list. It matches rows by id and vehicleType and compares their contents with
 * data-class equality. The selection lives in each item's own isSelected flag, which a click
 * changes in place.
 */
package com.zenvirio.trucktax.eld.plus.modules.truckntrailer.presenter.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zenvirio.trucktax.eld.bean.enums.VehicleType
import com.zenvirio.trucktax.eld.databinding.RowTruckntrailerBinding
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data.TractorTrailer

/**
 * Trucks or trailers of one tab. The list is handed in through [differ]; tapping a row makes it
 * the only selected one on screen and passes it to onItemClick, which saves nothing by itself.
 */
class TractorTrailerAdapter(
    val context: Context,
    private val onItemClick: (TractorTrailer) -> Unit
) : RecyclerView.Adapter<TractorTrailerAdapter.TractorTrailerViewHolder>() {

    inner class TractorTrailerViewHolder(val binding: RowTruckntrailerBinding) :
        RecyclerView.ViewHolder(binding.root)

    private val diffCallback = object : DiffUtil.ItemCallback<TractorTrailer>() {
        /**
         * Two items count as the same row only when both id and vehicleType match, so the same id
         * under another vehicle type is treated as a different item.
         */
        override fun areItemsTheSame(oldItem: TractorTrailer, newItem: TractorTrailer) =
            oldItem.id == newItem.id && oldItem.vehicleType == newItem.vehicleType

        /**
         * Data-class equality covers every field, including isSelected and validationStatus.
         */
        override fun areContentsTheSame(oldItem: TractorTrailer, newItem: TractorTrailer) =
            oldItem == newItem
    }

    /**
     * The screen hands lists in through differ.submitList. getItemCount and onBindViewHolder read
     * only differ.currentList.
     */
    val differ = AsyncListDiffer(this, diffCallback)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TractorTrailerViewHolder {
        val binding = RowTruckntrailerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TractorTrailerViewHolder(binding)
    }

    /**
     * Both branches are set on every bind, because recycled holders keep the look of the row they
     * last showed. The VIN validation status is shown for trucks only.
     */
    override fun onBindViewHolder(holder: TractorTrailerViewHolder, position: Int) {
        val tractorTrailer = differ.currentList[position]
        holder.binding.truckntrailer = tractorTrailer
        // Applies the bound values now, so they are in place before the direct view changes below.
        holder.binding.executePendingBindings()
        holder.binding.ivSelected.visibility = if (tractorTrailer.isSelected) View.VISIBLE else View.INVISIBLE
        if (tractorTrailer.vehicleType == VehicleType.Semi.name && tractorTrailer.validationStatus.isNotEmpty()) {
            holder.binding.tvStatus.text = tractorTrailer.validationStatus
            holder.binding.tvStatus.visibility = View.VISIBLE
        } else {
            holder.binding.tvStatus.visibility = View.GONE
        }
        holder.binding.card.setOnClickListener {
            // isSelected is changed on the listed objects themselves, so the differ sees no
            // difference between old and new and cannot produce this update on its own.
            differ.currentList.forEach { it.isSelected = false }
            tractorTrailer.isSelected = true
            // A full refresh is needed because the previously selected row also changes its look.
            notifyDataSetChanged()
            // The item is passed on only after the tick has moved to it.
            onItemClick(tractorTrailer)
        }
    }

    override fun getItemCount() = differ.currentList.size
}
