/*
 * Shows the drivers in a list, one row each with the full name, driverId and a check mark on the
 * flagged one. A tap clears isSelected on every Driver in the current list, sets it on the tapped
 * one, redraws all rows and passes that driver to onItemClick. DIFF_CALLBACK matches rows by id
 * and compares them by equality when a new list is submitted.
 */
package com.zenvirio.trucktax.eld.plus.modules.codriver.presenter.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zenvirio.trucktax.eld.databinding.RowCodriverBinding
import com.zenvirio.trucktax.eld.plus.modules.codriver.data.Driver

/**
 * Drivers a co-driver is chosen from. The current co-driver comes in marked isSelected; tapping a
 * row moves the mark to it and passes it to onItemClick (the screen saves it on Done).
 */
class DriversAdapter(
    val context: Context,
    private val onItemClick: (Driver) -> Unit
) : ListAdapter<Driver, DriversAdapter.DriverViewHolder>(DIFF_CALLBACK) {

    inner class DriverViewHolder(val binding: RowCodriverBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DriverViewHolder {
        val binding = RowCodriverBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DriverViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DriverViewHolder, position: Int) {
        val driver = getItem(position)
        // trim drops the joining space when one part is empty, so first name "Ann" with last name
        // "" shows "Ann".
        holder.binding.tvName.text = "${driver.driverFirstName} ${driver.driverLastName}".trim()
        holder.binding.tvStatus.text = driver.driverId
        // INVISIBLE keeps the icon's space so names line up whether or not the row is marked.
        holder.binding.ivSelected.visibility = if (driver.isSelected) View.VISIBLE else View.INVISIBLE
        holder.binding.cvCodriver.setOnClickListener {
            // The flags are changed on the listed objects themselves, so DiffUtil sees no
            // difference and only notifyDataSetChanged redraws.
            currentList.forEach { it.isSelected = false }
            driver.isSelected = true
            // The previously marked row changes too, so every row is rebound.
            notifyDataSetChanged()
            onItemClick(driver)
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Driver>() {
            // id decides which rows are the same driver across list updates.
            override fun areItemsTheSame(oldItem: Driver, newItem: Driver) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: Driver, newItem: Driver) = oldItem == newItem
        }
    }
}
