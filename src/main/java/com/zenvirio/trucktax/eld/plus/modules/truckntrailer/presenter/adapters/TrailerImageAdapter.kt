/*
 * Shows trailer images as cards and keeps at most one marked by flipping the isSelected flag on
 * the shared TrailerImage objects. Binding reads that flag to style each card. A click rewrites
 * the flags and then redraws every row.
 */
package com.zenvirio.trucktax.eld.plus.modules.truckntrailer.presenter.adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvirio.trucktax.eld.databinding.RowTrailerImageBinding
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data.TrailerImage

class TrailerImageAdapter(
    val trailerImageList: List<TrailerImage>,
    val context: Context
) : RecyclerView.Adapter<TrailerImageAdapter.TrailerViewHolder>() {


    inner class TrailerViewHolder(val binding: RowTrailerImageBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrailerViewHolder {
        val inflater = RowTrailerImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return TrailerViewHolder(inflater)
    }

    override fun onBindViewHolder(holder: TrailerViewHolder, position: Int) {
        val trailerImage = trailerImageList[position]
        // Both branches set fill, elevation and padding, so a recycled view never keeps the other
        // state's style.
        if (trailerImage.isSelected) {
            holder.binding.cvInnercard.setCardBackgroundColor(Color.parseColor("#FFFFFF"))

            holder.binding.card.cardElevation = 20f
            holder.binding.card.setContentPadding(2, 2, 2, 2)
        } else {
            holder.binding.cvInnercard.setCardBackgroundColor(Color.parseColor("#EBF3F6"))
            holder.binding.card.cardElevation = 0f
            holder.binding.card.setContentPadding(0, 0, 0, 0)
        }
        holder.binding.card.setOnClickListener {
            trailerImageList.forEach(action = { t ->
                t.isSelected = false
            })
            // The loop above has already cleared this item, so the toggle always leaves it
            // selected, even when it was selected before. notifyDataSetChanged then rebinds every
            // row, which restyles the previous selection too.
            trailerImage.isSelected = trailerImage.isSelected.not()
            notifyDataSetChanged()
        }

    }

    override fun getItemCount() = trailerImageList.size


}
