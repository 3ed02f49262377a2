/*
 * Shows admin-edit records as rows in a RecyclerView. Each row gives the edited log date, the
 * editor with their role, and the time of the edit. The adapter reads the list it is given
 * directly, so the row count and contents follow that list. Clicking a row passes that record's
 * date back to the activity through showLogEdit.
 */
package com.zenvirio.trucktax.eld.adapters.adminEdit

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zenvirio.trucktax.eld.R
import com.zenvirio.trucktax.eld.activity.NotificationsActivity
import com.zenvirio.trucktax.eld.bean.AdminEditBean
import com.zenvirio.trucktax.eld.common.Calculation
import com.zenvirio.trucktax.eld.common.Common
import android.view.View
import java.util.ArrayList

class NotificationsAdapter(private val notifications: ArrayList<AdminEditBean>, private val activity: NotificationsActivity) :
    RecyclerView.Adapter<NotificationsAdapter.NotificationViewHolder>() {

    /**
     * Holds one row's label and value text views and its root layout. They are looked up once when
     * the row is created, so binding only has to set text.
     */
    class NotificationViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvType: TextView = view.findViewById(R.id.tv_type)
        var tvTypeVal: TextView = view.findViewById(R.id.tv_type_val)
        var tvBy: TextView = view.findViewById(R.id.tv_by)
        var tvByVal: TextView = view.findViewById(R.id.tv_by_val)
        var tvOn: TextView = view.findViewById(R.id.tv_on)
        var tvOnVal: TextView = view.findViewById(R.id.tv_on_val)
        var clMain: ConstraintLayout = view.findViewById(R.id.cl_main)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        val view =
            LayoutInflater.from(activity).inflate(R.layout.cv_notifications, parent, false)
        return NotificationViewHolder(view)
    }

    override fun getItemCount(): Int {
        return notifications.size
    }

    override fun onBindViewHolder(viewHolder: NotificationViewHolder, position: Int) {
        val adminEditBean = notifications[position]
        // The stored date is reformatted for display. The raw date is kept separately because the
        // click handler passes both forms.
        val logDate = Common.reverseSqliteDateFormat(adminEditBean.date)
        viewHolder.tvTypeVal.text = logDate
        viewHolder.tvByVal.text = adminEditBean.editedBy + "/" + adminEditBean.editedByRole
        // editedAt is parsed as a Long and formatted as month-day-year with a 12-hour clock and
        // AM/PM. A null value throws on the assertion, and a non-numeric value throws
        // NumberFormatException.
        viewHolder.tvOnVal.text = Calculation.longToDate(adminEditBean.editedAt!!.toLong(), "MM-dd-yyyy hh:mm aa")

        // The labels are set from string resources on every bind, not only when the row is
        // created.
        viewHolder.tvType.text = activity.getString(R.string.edited_date)
        viewHolder.tvBy.text = activity.getString(R.string.by)
        viewHolder.tvOn.text = activity.getString(R.string.on)

        // The listener captures this row's bean, so a click always refers to the record bound
        // here. The !! on date throws at click time if date is null.
        viewHolder.clMain.setOnClickListener {
            activity.showLogEdit(logDate, adminEditBean.date!!)
        }
    }
}
