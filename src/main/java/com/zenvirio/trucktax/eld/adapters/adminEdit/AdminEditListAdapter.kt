/*
 * Binds a list of admin-proposed log edits to RecyclerView rows, putting each original value
 * beside its edited value. For each row, onBindViewHolder first resets the holder by hiding every
 * panel. It then turns on one panel per flag set on the bean, or the new-log panel, or the delete
 * notice. The Deny and Accept buttons open an AdminEditDialog with the action string, the bean and
 * this adapter. removeItem has the owning activity rebuild its adapter instead of changing
 * eventList in place.
 */
package com.zenvirio.trucktax.eld.adapters.adminEdit

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zenvirio.trucktax.eld.AppController
import com.zenvirio.trucktax.eld.R
import com.zenvirio.trucktax.eld.activity.NotificationsActivity
import com.zenvirio.trucktax.eld.bean.AdminEditBean
import com.zenvirio.trucktax.eld.common.Calculation
import com.zenvirio.trucktax.eld.common.Common
import com.zenvirio.trucktax.eld.common.dialog.AdminEditDialog

/**
 * Rows are read from eventList by adapter position, so positions here match indexes in that list.
 */
class AdminEditListAdapter(
    private val appController: AppController,
    private val eventList: ArrayList<AdminEditBean>,
    private val activity: NotificationsActivity
) : RecyclerView.Adapter<AdminEditListAdapter.EditListViewHolder>() {

    /**
     * Used only as the class label in the entering and exiting log lines.
     */
    private val className: String = this.javaClass.simpleName

    /**
     * Every bean counts toward the size, including those whose row is collapsed to GONE in the
     * final else branch of onBindViewHolder.
     */
    override fun getItemCount(): Int {
        return eventList.size
    }

    override fun onBindViewHolder(holder: EditListViewHolder, position: Int) {
        val methodName =
            Thread.currentThread().stackTrace[2].methodName
        // Holders are recycled, so the steps below undo whatever a previous bean left visible.
        // clMain is shown again, and enableNewLog(false) hides every section panel and the new-log
        // panel. Hiding tvDelete afterwards cancels the delete notice that enableNewLog just
        // showed.
        val bean = eventList[position]
        holder.clMain.visibility = ConstraintLayout.VISIBLE
        enableNewLog(holder, false)
        holder.tvDelete.visibility = ConstraintLayout.GONE
        // Three cases: isMod with isModOrg shows the field comparison only; a clear isMod also
        // allows the new-log and delete layouts; isMod without isModOrg hides the row.
        if (bean.isMod && bean.isModOrg) {
            if (bean.isDutyStatus) {
                // Several flags can be true at once, and each one adds its own panel under the
                // same shared heading.
                enableDutyStatus(holder.inclHeading, holder.inclDutyStatus)
                holder.inclDutyStatus.findViewById<TextView>(R.id.tv_type_val).text =
                    activity.getString(R.string.duty_status)
                // Both columns are built the same way from a type and code pair: the original pair
                // for the current value and the event pair for the edited value.
                holder.inclDutyStatus.findViewById<TextView>(R.id.tv_current_val).text =
                    Common.getEvent(
                        bean.orgEventType.toString(), bean.orgEventCode.toString()
                    )
                holder.inclDutyStatus.findViewById<TextView>(R.id.tv_edited_val).text =
                    Common.getEvent(
                        bean.eventType.toString(), bean.eventCode.toString()
                    )
            }
            if (bean.isComments) {
                enableDutyStatus(holder.inclHeading, holder.inclComments)
                holder.inclComments.findViewById<TextView>(R.id.tv_type_val).text =
                    activity.getString(R.string.comment)
                holder.inclComments.findViewById<TextView>(R.id.tv_current_val).text =
                    bean.orgComments
                holder.inclComments.findViewById<TextView>(R.id.tv_edited_val).text =
                    bean.eventComments
            }
            if (bean.isLocation) {
                enableDutyStatus(holder.inclHeading, holder.inclLocation)
                holder.inclLocation.findViewById<TextView>(R.id.tv_type_val).text =
                    activity.getString(R.string.location)
                holder.inclLocation.findViewById<TextView>(R.id.tv_current_val).text =
                    bean.orgLocation
                holder.inclLocation.findViewById<TextView>(R.id.tv_edited_val).text =
                    bean.eventLocation
            }
            if (bean.isOdometer) {
                enableDutyStatus(holder.inclHeading, holder.inclOdometer)
                holder.inclOdometer.findViewById<TextView>(R.id.tv_type_val).text =
                    activity.getString(R.string.odo)
                holder.inclOdometer.findViewById<TextView>(R.id.tv_current_val).text =
                    bean.orgOdometer
                holder.inclOdometer.findViewById<TextView>(R.id.tv_edited_val).text =
                    bean.odometerReading
            }
            // With isTime set, homeTerminal must be non-null, because the !! below throws a
            // NullPointerException otherwise.
            if (bean.isTime) {
                enableDutyStatus(holder.inclHeading, holder.inclTime)
                holder.inclTime.findViewById<TextView>(R.id.tv_type_val).text =
                    activity.getString(R.string.tme)
                // The current time is written only when orgHomeTerminal is present, and only the
                // edited time is required.
                bean.orgHomeTerminal?.let {
                    holder.inclTime.findViewById<TextView>(R.id.tv_current_val).text =
                        Calculation.longToDate(
                            it.toLong(),
                            "hh:mm aa"
                        )
                }
                holder.inclTime.findViewById<TextView>(R.id.tv_edited_val).text =
                    Calculation.longToDate(
                        bean.homeTerminal!!.toLong(),
                        "hh:mm aa"
                    )
            }
            // Builds a summary of the original event, its label then " @ " then a date and time.
            // In SimpleDateFormat-style letters, the pattern is month-day-year with a 12-hour
            // clock and an AM/PM marker. With no original timestamp the line is hidden, so that a
            // recycled holder does not keep an earlier bean's text.
            if (bean.orgHomeTerminal != null) {
                val msg =
                    Common.getEvent(
                        bean.orgEventType.toString(),
                        bean.orgEventCode.toString()
                    ) + " @ " + Calculation
                        .longToDate(
                            bean.orgHomeTerminal!!.toLong(),
                            "MM-dd-yyyy hh:mm aa"
                        )
                holder.tvOriginal.visibility = TextView.VISIBLE
                holder.tvOriginal.text = msg
            } else {
                holder.tvOriginal.visibility = TextView.GONE
            }
            // The bean is fetched again when the button is clicked, using the position captured at
            // bind time. The dialog gets the action string "deny" or "accept" and this adapter.
            holder.btnDeny.setOnClickListener {
                val editBean = eventList[position]
                val dialog =
                    AdminEditDialog(activity, appController, "deny", editBean, this)
                dialog.showDialog()
            }
            holder.btnAccept.setOnClickListener {
                val editBean = eventList[position]
                val dialog =
                    AdminEditDialog(activity, appController, "accept", editBean, this)
                dialog.showDialog()
            }
        } else if (!bean.isMod) {
            if (bean.isDutyStatus) {
                enableDutyStatus(holder.inclHeading, holder.inclDutyStatus)
                holder.inclDutyStatus.findViewById<TextView>(R.id.tv_type_val).text =
                    activity.getString(R.string.duty_status)
                holder.inclDutyStatus.findViewById<TextView>(R.id.tv_current_val).text =
                    Common.getEvent(
                        bean.orgEventType.toString(), bean.orgEventCode.toString()
                    )
                holder.inclDutyStatus.findViewById<TextView>(R.id.tv_edited_val).text =
                    Common.getEvent(
                        bean.eventType.toString(), bean.eventCode.toString()
                    )
            }
            if (bean.isComments) {
                enableDutyStatus(holder.inclHeading, holder.inclComments)
                holder.inclComments.findViewById<TextView>(R.id.tv_type_val).text =
                    activity.getString(R.string.comment)
                holder.inclComments.findViewById<TextView>(R.id.tv_current_val).text =
                    bean.orgComments
                holder.inclComments.findViewById<TextView>(R.id.tv_edited_val).text =
                    bean.eventComments
            }
            if (bean.isLocation) {
                enableDutyStatus(holder.inclHeading, holder.inclLocation)
                holder.inclLocation.findViewById<TextView>(R.id.tv_type_val).text =
                    activity.getString(R.string.location)
                holder.inclLocation.findViewById<TextView>(R.id.tv_current_val).text =
                    bean.orgLocation
                holder.inclLocation.findViewById<TextView>(R.id.tv_edited_val).text =
                    bean.eventLocation
            }
            if (bean.isOdometer) {
                enableDutyStatus(holder.inclHeading, holder.inclOdometer)
                holder.inclOdometer.findViewById<TextView>(R.id.tv_type_val).text =
                    activity.getString(R.string.odo)
                holder.inclOdometer.findViewById<TextView>(R.id.tv_current_val).text =
                    bean.orgOdometer
                holder.inclOdometer.findViewById<TextView>(R.id.tv_edited_val).text =
                    bean.odometerReading
            }
            if (bean.isTime) {
                enableDutyStatus(holder.inclHeading, holder.inclTime)
                holder.inclTime.findViewById<TextView>(R.id.tv_type_val).text =
                    activity.getString(R.string.tme)
                bean.orgHomeTerminal?.let {
                    holder.inclTime.findViewById<TextView>(R.id.tv_current_val).text =
                        Calculation.longToDate(
                            it.toLong(),
                            "hh:mm aa"
                        )
                }
                holder.inclTime.findViewById<TextView>(R.id.tv_edited_val).text =
                    Calculation.longToDate(
                        bean.homeTerminal!!.toLong(),
                        "hh:mm aa"
                    )
            }
            // This check runs after the field panels, and enableNewLog(true) hides all of them. So
            // a new-log or split-hours bean shows only the new-log summary, even if field flags
            // are also set.
            if (bean.isNewLog || bean.isSplitHours) {
                enableNewLog(holder, true)
                holder.inclNew.findViewById<TextView>(R.id.tv_duty_status_val).text =
                    Common.getEvent(
                        bean.eventType.toString(), bean.eventCode.toString()
                    )
                holder.inclNew.findViewById<TextView>(R.id.tv_odometer_val).text =
                    bean.odometerReading
                holder.inclNew.findViewById<TextView>(R.id.tv_location_val).text =
                    bean.eventLocation
                holder.inclNew.findViewById<TextView>(R.id.tv_comments_val).text =
                    bean.eventComments
                // A new-log or split-hours bean must carry homeTerminal, or this !! throws.
                holder.inclNew.findViewById<TextView>(R.id.tv_time_val).text =
                    Calculation.longToDate(
                        bean.homeTerminal!!.toLong(),
                        "hh:mm aa"
                    )
            }
            // This runs after the new-log check, so a bean with both isDelete and isNewLog ends
            // with the new-log panel hidden and only the delete notice shown.
            if (bean.isDelete) {
                enableNewLog(holder, false)
            }
            if (bean.orgHomeTerminal != null) {
                val msg =
                    Common.getEvent(
                        bean.orgEventType.toString(),
                        bean.orgEventCode.toString()
                    ) + " @ " + Calculation
                        .longToDate(
                            bean.orgHomeTerminal!!.toLong(),
                            "MM-dd-yyyy hh:mm aa"
                        )
                holder.tvOriginal.visibility = TextView.VISIBLE
                holder.tvOriginal.text = msg
            } else {
                holder.tvOriginal.visibility = TextView.GONE
            }

            // These listeners are set again on every bind, replacing the ones a recycled holder
            // carried from its previous bean.
            holder.btnDeny.setOnClickListener {
                val editBean = eventList[position]
                val dialog =
                    AdminEditDialog(activity, appController, "deny", editBean, this)
                dialog.showDialog()
            }
            holder.btnAccept.setOnClickListener {
                val editBean = eventList[position]
                val dialog =
                    AdminEditDialog(activity, appController, "accept", editBean, this)
                dialog.showDialog()
            }

        } else {
            // Rows with isMod set but isModOrg clear are hidden entirely. clMain is made visible
            // again at the start of each bind, so a recycled holder shows later rows.
            holder.clMain.visibility = ConstraintLayout.GONE
        }
    }

    /**
     * Shows the shared heading and one section panel, and never hides anything. The panels are
     * hidden again only by enableNewLog, which onBindViewHolder calls before any section is turned
     * on.
     */
    private fun enableDutyStatus(heading: View, dutyStatusValue: View) {
        val methodName =
            Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, "Entering $className - $methodName")

        // The heading is shared by all section panels, so later calls in the same bind find it
        // already visible.
        if (heading.visibility != ConstraintLayout.VISIBLE) {
            heading.visibility = ConstraintLayout.VISIBLE
        }
        dutyStatusValue.visibility = ConstraintLayout.VISIBLE
        Log.i(Common.LOG_TAG, "Exiting $className - $methodName")
    }

    /**
     * Hides the heading and all five section panels, then shows exactly one of two things: the
     * new-log panel when enable is true, or the delete notice when it is false.
     */
    private fun enableNewLog(holder: EditListViewHolder, enable: Boolean) {
        val methodName =
            Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, "Entering $className - $methodName")

        holder.inclHeading.visibility = ConstraintLayout.GONE
        holder.inclDutyStatus.visibility = ConstraintLayout.GONE
        holder.inclComments.visibility = ConstraintLayout.GONE
        holder.inclLocation.visibility = ConstraintLayout.GONE
        holder.inclOdometer.visibility = ConstraintLayout.GONE
        holder.inclTime.visibility = ConstraintLayout.GONE
        holder.inclNew.visibility = if (enable) ConstraintLayout.VISIBLE else ConstraintLayout.GONE
        holder.tvDelete.visibility = if (!enable) ConstraintLayout.VISIBLE else ConstraintLayout.GONE
        Log.i(Common.LOG_TAG, "Exiting $className - $methodName")

    }

    /**
     * Nothing is removed from eventList here. The activity's setEditListAdapter is asked to
     * rebuild the list, and this adapter passes itself to each AdminEditDialog it opens.
     */
    fun removeItem() {
        val methodName =
            Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, "Entering $className - $methodName")

        activity.setEditListAdapter()
        Log.i(Common.LOG_TAG, "Exiting $className - $methodName")
    }

    /**
     * Looks up every child view once, when the holder is created. A layout without one of these
     * ids makes the matching !! throw during onCreateViewHolder rather than later, during a bind.
     */
    class EditListViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var inclHeading: View = view.findViewById<View>(R.id.incl_heading)!!
        var inclDutyStatus: View = view.findViewById<View>(R.id.incl_duty_status)!!
        var inclLocation: View = view.findViewById<View>(R.id.incl_location)!!
        var inclComments: View = view.findViewById<View>(R.id.incl_comments)!!
        var inclOdometer: View = view.findViewById<View>(R.id.incl_odometer)!!
        var inclTime: View = view.findViewById<View>(R.id.incl_time)!!
        var inclNew: View = view.findViewById<View>(R.id.incl_new_log)!!
        var tvDelete: TextView = view.findViewById<TextView>(R.id.tv_delete)!!
        var tvOriginal: TextView = view.findViewById<TextView>(R.id.tv_original)!!
        var btnDeny: Button = view.findViewById<Button>(R.id.btn_deny)!!
        var btnAccept: Button = view.findViewById<Button>(R.id.btn_accept)!!
        /**
         * Root container of the row. It is collapsed for hidden beans and shown again at the start
         * of each bind.
         */
        var clMain: ConstraintLayout = view.findViewById<ConstraintLayout>(R.id.cl_main)!!


    }

    /**
     * The layout is inflated against the parent with attachToRoot false, so it gets the parent's
     * layout params while RecyclerView itself attaches the view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EditListViewHolder {
        val view = LayoutInflater.from(activity)
            .inflate(R.layout.cv_admin_event_edit_logs, parent, false)
        return EditListViewHolder(view)
    }
}
