/*
 * Shows the stored admin edit notifications and can switch to a preview of the edited log events
 * for one date. showNotifications hides the preview and fills rv_notifications from
 * AdminEventEditDbHelper, or shows a no-records message. showLogEdit stores the date, hides the
 * list, opens the preview with its chart sections hidden and wires the back button to
 * showNotifications. setEditListAdapter then queries events for that stored date, so it must only
 * run after showLogEdit has set it. showHOSChart and hideHOSChart switch the current and edited
 * log sections of the preview together.
 */
package com.zenvirio.trucktax.eld.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvirio.trucktax.eld.R
import com.zenvirio.trucktax.eld.adapters.adminEdit.AdminEditListAdapter
import com.zenvirio.trucktax.eld.adapters.adminEdit.NotificationsAdapter
import com.zenvirio.trucktax.eld.common.Common
import com.zenvirio.trucktax.eld.common.Constants
import com.zenvirio.trucktax.eld.dbHelper.AdminEventEditDbHelper
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class NotificationsActivity : BaseFullActivity() {
    /**
     * Used by the helper methods' entry and exit logs; the lifecycle methods declare their own
     * local copy instead.
     */
    private val className = javaClass.simpleName
    /**
     * Set only by showLogEdit; setEditListAdapter dereferences it with !!, so calling that first
     * throws.
     */
    private var queryDate: String? = null

    /**
     * set the content view
     *
     * @see [BaseFullActivity.onCreate]
     */
    override
    fun onCreate(savedInstanceState: Bundle?) {
        val className: String? = this.javaClass.simpleName
        val methodName: String = java.lang.Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_ENTER + className + " - " + methodName)

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notifications)
        setCurrentActivity(this)

        // Runs before the list is filled, so the three groups inside lyt_edited_hos start hidden;
        // nothing in this class shows them again.
        hideChartTv()
        // The activity opens on the notification list, with the preview hidden.
        showNotifications()

        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_EXIT + className + " - " + methodName)
    }

    private fun hideChartTv() {
        val methodName: String = java.lang.Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, "Entering $className - $methodName")
        val hosLayout = findViewById<View>(R.id.lyt_edited_hos)

        val syncRecord = hosLayout.findViewById<Group>(R.id.hos_log_sync)
        // Only these three groups are hidden; the rest of lyt_edited_hos keeps its visibility, and
        // the container as a whole is switched by hideHOSChart and showHOSChart.
        syncRecord.visibility = View.GONE

        val cmvEngineLogs = hosLayout.findViewById<Group>(R.id.hos_log_event)
        cmvEngineLogs.visibility = View.GONE

        val violationLogs = hosLayout.findViewById<Group>(R.id.hos_log_violation)
        violationLogs.visibility = View.GONE
        Log.i(Common.LOG_TAG, "Exiting $className - $methodName")
    }

    /**
     * Switches from the list to the preview for one date: displayDate is only shown as text, while
     * queryDate is what the database is searched with.
     */
    fun showLogEdit(displayDate: String, queryDate: String) {
        val methodName: String = java.lang.Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, "Entering $className - $methodName")
        // Stored before setEditListAdapter runs, since that method reads it.
        this.queryDate = queryDate
        findViewById<RecyclerView>(R.id.rv_notifications).visibility = View.GONE
        val layout = findViewById<View>(R.id.lyt_edit_preview)
        layout.visibility = View.VISIBLE

        layout.findViewById<TextView>(R.id.tv_date).text = displayDate
        // The preview always opens with both log headings and both chart layouts hidden, until
        // showHOSChart is called.
        hideHOSChart()

        // Going back re-queries the database and rebuilds the list adapter rather than restoring
        // the old one.
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { showNotifications() }
        setEditListAdapter()
        Log.i(Common.LOG_TAG, "Exiting $className - $methodName")
    }

    private fun hideHOSChart() {
        findViewById<View>(R.id.lyt_edit_preview).findViewById<TextView>(R.id.tv_current_log).visibility =
            View.GONE
        findViewById<View>(R.id.lyt_edit_preview).findViewById<TextView>(R.id.tv_edited_log).visibility =
            View.GONE
        findViewById<View>(R.id.lyt_edit_preview).findViewById<View>(R.id.lyt_current_hos).visibility =
            View.GONE
        findViewById<View>(R.id.lyt_edit_preview).findViewById<View>(R.id.lyt_edited_hos).visibility =
            View.GONE
    }

    /**
     * Shows all four views that hideHOSChart hides, so the two calls undo each other.
     */
    fun showHOSChart() {
        findViewById<View>(R.id.lyt_edit_preview).findViewById<TextView>(R.id.tv_current_log).visibility =
            View.VISIBLE
        findViewById<View>(R.id.lyt_edit_preview).findViewById<TextView>(R.id.tv_edited_log).visibility =
            View.VISIBLE
        findViewById<View>(R.id.lyt_edit_preview).findViewById<View>(R.id.lyt_current_hos).visibility =
            View.VISIBLE
        findViewById<View>(R.id.lyt_edit_preview).findViewById<View>(R.id.lyt_edited_hos).visibility =
            View.VISIBLE
    }

    /**
     * Public and bound to the stored queryDate, so calling it again re-queries the same date and
     * replaces the list's layout manager and adapter.
     */
    fun setEditListAdapter() {
        val methodName: String = java.lang.Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, "Entering $className - $methodName")
        updateNotificationIcon()
        val logEvents = AdminEventEditDbHelper(appController).getEventsByDate(this.queryDate!!)
        // With events found, the no-logs text is hidden and the scroll view, list and heading are
        // shown; the adapter gets this activity along with the events.
        if (logEvents.size > 0) {
            findViewById<View>(R.id.lyt_edit_preview).findViewById<TextView>(R.id.tv_no_logs).visibility =
                View.GONE
            findViewById<View>(R.id.lyt_edit_preview).findViewById<NestedScrollView>(R.id.nsv).visibility =
                View.VISIBLE
            findViewById<View>(R.id.lyt_edit_preview).findViewById<RecyclerView>(R.id.rv_edited_event_logs).visibility =
                View.VISIBLE
            findViewById<View>(R.id.lyt_edit_preview).findViewById<TextView>(R.id.tv_edited_event_log).visibility =
                View.VISIBLE
            findViewById<View>(R.id.lyt_edit_preview).findViewById<RecyclerView>(R.id.rv_edited_event_logs).layoutManager =
                LinearLayoutManager(this)
            findViewById<View>(R.id.lyt_edit_preview).findViewById<RecyclerView>(R.id.rv_edited_event_logs).adapter =
                AdminEditListAdapter(appController, logEvents, this)
        } else {
            findViewById<View>(R.id.lyt_edit_preview).findViewById<NestedScrollView>(R.id.nsv).visibility =
                View.VISIBLE
            findViewById<View>(R.id.lyt_edit_preview).findViewById<RecyclerView>(R.id.rv_edited_event_logs).visibility =
                View.GONE
            findViewById<View>(R.id.lyt_edit_preview).findViewById<TextView>(R.id.tv_edited_event_log).visibility =
                View.GONE
            findViewById<View>(R.id.lyt_edit_preview).findViewById<TextView>(R.id.tv_no_logs).visibility =
                View.VISIBLE
        }
        Log.i(Common.LOG_TAG, "Exiting $className - $methodName")
    }

    /**
     * Rebuilds the list from the database each time it runs and hides the preview.
     */
    private fun showNotifications() {
        val methodName: String = java.lang.Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, "Entering $className - $methodName")
        (findViewById<View>(R.id.lyt_edit_preview)).visibility = View.GONE
        val notifications = AdminEventEditDbHelper(appController).getNotifications()
        // In the empty case rv_notifications keeps whatever visibility it had, so after
        // showLogEdit hid it, it stays hidden and only the no-records text appears.
        if (notifications.size > 0) {
            findViewById<TextView>(R.id.tv_no_records).visibility = View.GONE
            findViewById<RecyclerView>(R.id.rv_notifications).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.rv_notifications).layoutManager = LinearLayoutManager(this)
            // A new layout manager and adapter are set on each call, with this activity passed to
            // the adapter.
            findViewById<RecyclerView>(R.id.rv_notifications).adapter = NotificationsAdapter(notifications, this)

        } else {
            (findViewById<TextView>(R.id.tv_no_records)).visibility = View.VISIBLE
        }
        Log.i(Common.LOG_TAG, "Exiting $className - $methodName")
    }

    override fun onRestart() {
        val className: String? = this.javaClass.simpleName
        val methodName: String = java.lang.Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_ENTER + className + " - " + methodName)

        super.onRestart()
        // Registered again here as well as in onCreate, so coming back to this activity makes it
        // current once more.
        setCurrentActivity(this)

        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_EXIT + className + " - " + methodName)
    }

    override fun onResume() {
        val className: String? = this.javaClass.simpleName
        val methodName: String = java.lang.Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_ENTER + className + " - " + methodName)

        super.onResume()

        // Marks an activity as running on each resume.
        appController.setCurrentActivityRunning(true)
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_EXIT + className + " - " + methodName)
    }

    private fun getNotification(): JSONArray {
        val notifications = JSONArray()
        for (index in 0..14) {
            try {
                val notification = JSONObject()
                if (index <= 5) {
                    notification.put(
                        "type",
                        "Log Edit - 06-01-2019"
                    )
                    notification.put("by", "Alex/Admin")
                    notification.put("date", "06-06-2019")
                }
                if (index > 5) {
                    notification.put(
                        "type",
                        "Co-Driver Request - 30-05-2019"
                    )
                    notification.put("by", "Sam/863D1")
                    notification.put("date", "06-04-2019")
                }
                notifications.put(notification)

            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }
        return notifications
    }
}
