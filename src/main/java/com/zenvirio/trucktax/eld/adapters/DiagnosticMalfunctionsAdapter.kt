/*
 * Shows diagnostic and malfunction entries in a RecyclerView, one row per
 * DiagnosticMalfunctionModel in the list given at construction. onCreateViewHolder inflates a row
 * through view binding, and onBindViewHolder passes the model at that position to the holder,
 * which copies its code, description and date-time text into the row.
 */
package com.zenvirio.trucktax.eld.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvirio.trucktax.eld.activity.model.DiagnosticMalfunctionModel
import com.zenvirio.trucktax.eld.databinding.RowMalfunctionBinding

class DiagnosticMalfunctionsAdapter(private val dataList: List<DiagnosticMalfunctionModel>) :
    RecyclerView.Adapter<DiagnosticMalfunctionsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passes false for attaching to the parent because RecyclerView adds the row view itself.
        val binding = RowMalfunctionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(dataList[position])
    }

    inner class ViewHolder(private val binding: RowMalfunctionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: DiagnosticMalfunctionModel) {
            binding.apply {
                tvCode.text = data.code
                tvDesc.text = data.desc
                tvDateTime.text = data.dateTime
            }
        }
    }
}
