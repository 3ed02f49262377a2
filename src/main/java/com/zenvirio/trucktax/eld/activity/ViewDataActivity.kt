/*
 * Displays rows from one of three local data sources as a plain grid of text views. showTableData
 * picks debug data, event logs or fleet information by the clicked view's id and clears both
 * containers. It then treats the first comma-separated string as the header and each later string
 * as one row. formRow turns each field into a text view. The lifecycle methods register this
 * screen as current and log entry and exit around their work.
 */
package com.zenvirio.trucktax.eld.activity

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.zenvirio.trucktax.eld.R
import com.zenvirio.trucktax.eld.common.Common
import com.zenvirio.trucktax.eld.common.Constants
import com.zenvirio.trucktax.eld.db.loadSheet.handler.FleetHandler
import com.zenvirio.trucktax.eld.dbHelper.DebugDbHelper
import com.zenvirio.trucktax.eld.dbHelper.EventDbHandler

class ViewDataActivity : BaseFullActivity() {
    /**
     * Simple name of the runtime class, used as the prefix in every log line here.
     */
    private val className = javaClass.simpleName
    override fun onCreate(savedInstanceState: Bundle?) {
        // Element 2 of the current stack trace is taken as the name of the running method for the
        // enter and exit log lines.
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_ENTER + " " + className + " - " + methodName)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_view_data)
        setTitle(R.string.title_activity_view_data)
        setCurrentActivity(this)
        mContentView = findViewById<TextView>(R.id.view_data_fullscreen_content)
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_EXIT + " " + className + " - " + methodName)
    }

    public override fun onRestart() {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_ENTER + className + " - " + methodName)
        super.onRestart()
        setCurrentActivity(this)
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_EXIT + className + " - " + methodName)
    }

    // Function that is called from the button click
    fun showTableData(view: View) {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodName)
        // The list starts empty, so a view id not matched below falls through to the no-records
        // hint.
        var tableData: ArrayList<String> =
            ArrayList<String>()
        when (view.id) {
            R.id.table_data_debug_data -> {
                val dbHelper =
                    DebugDbHelper(appController)
                tableData = dbHelper.debugDataForTableView
            }
            R.id.table_data_event_log -> {
                val db =
                    EventDbHandler(appController)
                tableData = db.allEventLogs
            }
            R.id.table_data_fleet_info -> {
                val dbHelper =
                    FleetHandler(appController)
                tableData = dbHelper.getFleetDataForTableView()
            }
        }
        val tableRows: LinearLayout = findViewById(R.id.table_data_list)
        // Both containers are cleared first, so each click replaces the previous table rather than
        // appending to it.
        tableRows.removeAllViews()
        val tableHeaderRows: LinearLayout = findViewById(R.id.table_data_header)
        tableHeaderRows.removeAllViews()
        Log.d(Common.LOG_TAG, "Table data size: " + tableData.size)
        // For example, ["id,name", "1,truck"] gives a header with cells id and name and one row
        // with cells 1 and truck. A field that itself contains a comma is split into two cells.
        if (tableData.size >= 1) {
            //Header Fields
            val headerList: List<String> = tableData[0].split(",")
            val tableHeader: LinearLayout = findViewById(R.id.table_data_header)
            formRow(headerList, tableHeader)

            //Table Data fields other than header
            var i = 1
            val rowCount: Int = tableData.size
            while (i < rowCount) {
                val rowList: List<String> = tableData[i].split(",")
                // A new LinearLayout is horizontal by default, so the cells of one row sit side by
                // side.
                val tableRow = LinearLayout(this)
                formRow(rowList, tableRow as ViewGroup)
                val tableList: LinearLayout = findViewById(R.id.table_data_list)
                tableList.addView(tableRow)
                i++
            }
        } else {
            val hint = LayoutInflater.from(this).inflate(
                R.layout.spinner_single_text3, null
            ) as TextView?
            hint?.text = "No Records found for the table."
            // The empty-state hint goes into the header container, which was cleared above, so it
            // takes the place of any earlier header.
            val tableHeader = findViewById<View>(R.id.table_data_header) as LinearLayout
            tableHeader.addView(hint)
        }
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodName)
    }

    private fun formRow(dataHeader: List<String>, view: ViewGroup) {
        // One cell is inflated per string, in the given order. Inflating with no parent means the
        // layout root's own layout parameters are not applied, so addView gives each cell the
        // container's default parameters.
        var inflater: LayoutInflater? = null
        inflater =
            getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        for (i in dataHeader) {
            val hint: TextView? = inflater.inflate(
                R.layout.spinner_single_text3, null
            ) as TextView?
            hint?.text = i
            view.addView(hint)
        }
    }
}
