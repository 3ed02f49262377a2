/*
 * Shows Recap rows through data binding and highlights the row whose isToday is set. Each holder
 * stores the background and text colours its views had when inflated. Every bind either paints
 * today's row with the primary colour and white text or restores those stored defaults.
 */
package com.zenvirio.trucktax.eld.plus.modules.recap.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zenvirio.trucktax.eld.R
import com.zenvirio.trucktax.eld.databinding.RecapListItemBinding
import com.zenvirio.trucktax.eld.plus.modules.recap.data.Recap

class RecapListAdapter(
    val context: Context,
    var recapList: ArrayList<Recap>
) : RecyclerView.Adapter<RecapListAdapter.RecapViewHolder>() {

    inner class RecapViewHolder(val binding: RecapListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Captured once in the constructor, before any bind has changed them, so a recycled holder
         * that last showed today's row can be put back to the layout's own look.
         */
        val defaultBackground = binding.lytItem.background
        val defaultDayColors = binding.txtDay.textColors
        val defaultDateColors = binding.txtDate.textColors
        val defaultHrsWorkedColors = binding.txtHrsWorked.textColors
        val defaultAvailableTimeColors = binding.txtAvailableTime.textColors
        val defaultRecapHrsColors = binding.txtRecapHrs.textColors
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecapViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = RecapListItemBinding.inflate(inflater, parent, false)
        return RecapViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecapViewHolder, position: Int) {
        // Sets the layout's data-binding variable p to this row's Recap item.
        holder.binding.p = recapList[position]
        recapList[position]?.let {
            // Both branches set the background and all five text colours because a holder may
            // arrive from a different row. Skipping either branch would leave white text or the
            // primary background on a row that is not today.
            if (it.isToday) {
                holder.binding.apply {
                    lytItem.setBackgroundColor(
                        ContextCompat.getColor(
                            root.context,
                            R.color.colorPrimary
                        )
                    )
                    txtDay.setTextColor(Color.WHITE)
                    txtDate.setTextColor(Color.WHITE)
                    txtHrsWorked.setTextColor(Color.WHITE)
                    txtAvailableTime.setTextColor(Color.WHITE)
                    txtRecapHrs.setTextColor(Color.WHITE)
                }
            } else {
                // Other days get back the colours the holder was created with.
                holder.binding.apply {
                    lytItem.background = holder.defaultBackground
                    txtDay.setTextColor(holder.defaultDayColors)
                    txtDate.setTextColor(holder.defaultDateColors)
                    txtHrsWorked.setTextColor(holder.defaultHrsWorkedColors)
                    txtAvailableTime.setTextColor(holder.defaultAvailableTimeColors)
                    txtRecapHrs.setTextColor(holder.defaultRecapHrsColors)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return recapList.size
    }
}
