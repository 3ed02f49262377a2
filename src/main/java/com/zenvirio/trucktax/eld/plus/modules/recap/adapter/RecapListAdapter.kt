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
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecapViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = RecapListItemBinding.inflate(inflater, parent, false)
        return RecapViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecapViewHolder, position: Int) {
        holder.binding.p = recapList[position]
        // Only rows for today are recoloured, to the primary background with white text.
        recapList[position]?.let {
            if (it.isToday) {
                // A recycled holder that showed today keeps these colours when it is bound to
                // another day, because nothing here resets them.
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
            }
        }
    }

    override fun getItemCount(): Int {
        return recapList.size
    }
}
