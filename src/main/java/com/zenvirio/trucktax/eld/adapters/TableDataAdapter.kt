/*
 * Shows comma-separated strings as table rows: each entry in dataSource becomes a LinearLayout
 * holding one TextView per field. Callers fill the public dataSource directly. This class never
 * calls notifyDataSetChanged itself, so callers must request the refresh after changing the data.
 */
package com.zenvirio.trucktax.eld.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.zenvirio.trucktax.eld.R
import com.zenvirio.trucktax.eld.common.Common

class TableDataAdapter(val context: AppCompatActivity): BaseAdapter() {
    val className = TableDataAdapter::class.java.simpleName
    var dataSource: ArrayList<String>
    var inflater: LayoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    init {
        dataSource = ArrayList()
    }

    override fun getView(index: Int, view: View?, viewGroup: ViewGroup?): View? {
        Log.i(Common.LOG_TAG, "Entering $className - getView")

        // A recycled row is reused as is; only a fresh one is inflated from spinner_linear_layout.
        val row: View? = view ?: inflater.inflate(R.layout.spinner_linear_layout, null)
        val linearLayout: LinearLayout = row as LinearLayout

        // splits string by separator "," and returns array of string
        val rowValues: List<String> = getItem(index).split(",")
        // Old cells are removed first because a recycled row still holds the previous entry's
        // TextViews.
        linearLayout.removeAllViews()

        // One cell per field: "A,B,C" gives three TextViews, and an empty string still gives one
        // empty cell because split returns a single empty element.
        for(value: String in rowValues) {
            val textView: TextView? = inflater.inflate(R.layout.spinner_single_text2, null) as TextView?
            textView?.text = value
            linearLayout.addView(textView)
        }

        return linearLayout
    }

    override fun getItem(index: Int): String {
        return dataSource[index]
    }

    override fun getCount(): Int {
        return dataSource.size
    }

    override fun getItemId(id: Int): Long {
        return id.toLong()
    }
}
