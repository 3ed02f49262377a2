/*
 * Binds each LoadSheetEntity to a row_loadsheet binding and passes taps back through the two
 * callbacks the owner gives. Items come from ListAdapter's submitted list, and DIFF decides which
 * rows are rebound: rows match by id, and a row is redrawn only when modifiedAt, isSync or
 * tripStatus changed.
 */
package com.zenvirio.trucktax.eld.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zenvirio.trucktax.eld.AppController
import com.zenvirio.trucktax.eld.R
import com.zenvirio.trucktax.eld.databinding.RowLoadsheetBinding
import com.zenvirio.trucktax.eld.plus.framework.constants.Constants
import com.zenvirio.trucktax.eld.plus.framework.constants.SyncStatus
import com.zenvirio.trucktax.eld.plus.modules.loadsheet.data.LoadSheet
import com.zenvirio.trucktax.eld.plus.modules.loadsheet.data.LoadSheetEntity

/**
 * Lists the stored load sheets (row_loadsheet): BL, shipper, origin, destination, date range and
 * sync state colour. A row tap opens the sheet; "mark as done" closes an open trip.
 */
class LoadSheetListAdapterV2(
    context: Context?,
    private val onClick: (LoadSheetEntity) -> Unit,
    private val onDoneClick: (LoadSheet) -> Unit,
    private val appController: AppController
) : ListAdapter<LoadSheetEntity, LoadSheetListAdapterV2.LoadSheetVH>(DIFF) {

    /**
     * Falls back to the AppController when no context is given, so inflation still has a context.
     */
    private val inflater = LayoutInflater.from(context ?: appController)

    class LoadSheetVH(val binding: RowLoadsheetBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoadSheetVH {
        return LoadSheetVH(RowLoadsheetBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: LoadSheetVH, position: Int) {
        val sheet = getItem(position)
        with(holder.binding) {
            tvBl.text = sheet.consigmentBl
            tvShipper.text = sheet.shipperCommodity
            tvOrigin.text = sheet.sourceAddress
            tvDestination.text = sheet.destinationAddress
            // Empty text when a date is missing, so a recycled row never keeps an earlier sheet's
            // date.
            tvStartDate.text = sheet.fromDate?.let { Constants.formatDateList(it) } ?: ""
            tvEnddDate.text = sheet.toDate?.let { Constants.formatDateList(it) } ?: ""
            // Same colours as the older list: pending orange, synced green, failed dark red.
            val color = when (sheet.isSync) {
                SyncStatus.SUCCESS.value -> R.color.colorGreen
                SyncStatus.FAILED.value -> R.color.colorRedDark
                else -> R.color.colorOrange
            }
            // The colour is resolved through the AppController. Any isSync that is neither the
            // SUCCESS nor the FAILED value, null included, takes the else branch.
            syncIndicator.setBackgroundColor(ContextCompat.getColor(appController, color))
            // A closed trip has no action, as in the older list.
            markAsDone.visibility = if (sheet.tripStatus == "closed") View.GONE else View.VISIBLE
            // Both listeners are set again on every bind, so they always capture the sheet this
            // holder shows now. The done callback receives a LoadSheet converted from the entity,
            // not the entity itself.
            markAsDone.setOnClickListener { onDoneClick(sheet.toLoadSheet(sheet.tripStatus, null)) }
            root.setOnClickListener { onClick(sheet) }
        }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<LoadSheetEntity>() {
            override fun areItemsTheSame(oldItem: LoadSheetEntity, newItem: LoadSheetEntity) =
                oldItem.id == newItem.id

            // A change to any other field while modifiedAt, isSync and tripStatus stay equal
            // leaves the row as it was drawn, so an edit must move modifiedAt to show.
            override fun areContentsTheSame(oldItem: LoadSheetEntity, newItem: LoadSheetEntity) =
                oldItem.modifiedAt == newItem.modifiedAt && oldItem.isSync == newItem.isSync &&
                        oldItem.tripStatus == newItem.tripStatus
        }
    }
}
