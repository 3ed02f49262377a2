/*
 * Closes a load sheet: the converted sheet is held in currentLoadSheet, the end-date tile opens a
 * date picker that writes into that same object, and the confirm button stamps it and passes it to
 * onClick. The picker and the confirm handler talk through isDataSetCalled, which decides whether
 * the chosen date or the current time becomes toDate. Cancel only dismisses. The dialog is built
 * in init, but it appears only when showDialog is called.
 */
package com.zenvirio.trucktax.eld.common.dialog

import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.eldmandate.eld.R
import com.zenvirio.trucktax.eld.AppController
import com.zenvirio.trucktax.eld.activity.BaseFullActivity
import com.zenvirio.trucktax.eld.databinding.DialogMarkAsDoneBinding
import com.zenvirio.trucktax.eld.plus.framework.constants.SyncStatus
import com.zenvirio.trucktax.eld.plus.modules.loadsheet.data.LoadSheet
import com.zenvirio.trucktax.eld.plus.modules.loadsheet.data.LoadSheetEntity

import java.util.Calendar

/**
 * MarkAsDoneDialog
 * Dialog to close a load sheet, optionally picking its end date
 */
class MarkAsDoneDialog(val appController: AppController,
                       loadSheetEntity: LoadSheetEntity,
                       onClick: (loadSheet: LoadSheet) -> Unit) {

    private val context: BaseFullActivity
    /**
     * Replaced in init with the entity's converted LoadSheet before any listener is registered, so
     * the handlers never see these zero values.
     */
    private var currentLoadSheet = LoadSheet(0, 0L, "", false, 0L, 0L, 0L, 0L, "", "", "", "", 0, 0)
    private val dialog: Dialog
    /**
     * Set only when a date is actually picked; showDatePicker clears it each time it opens, so
     * opening and then dismissing the picker makes confirm fall back to the current time.
     */
    var isDataSetCalled = false

    init {
        context = appController.currentActivity
        dialog = appController.common.createPopLayout("")
        val bodyRoot = dialog.findViewById<ViewGroup>(R.id.pop_body)
        // The body container is emptied before the layout is inflated straight into it, because
        // inflate is called with attachToRoot set to true.
        bodyRoot.removeAllViews()
        val rootView = LayoutInflater.from(context)
                .inflate(com.zenvirio.trucktax.eld.R.layout.dialog_mark_as_done, bodyRoot, true)
        val headerTextView = dialog.findViewById<TextView>(R.id.pop_header_text)
        headerTextView.text = context.resources.getString(com.zenvirio.trucktax.eld.R.string.mark_done)
        headerTextView.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL

        val markAsDoneDialog = DialogMarkAsDoneBinding.bind(rootView)
        currentLoadSheet = loadSheetEntity.toLoadSheet()
        markAsDoneDialog.confirmButton.setOnClickListener {
            if (!isDataSetCalled) {
                // If no date was picked, the end date becomes the moment of confirmation.
                currentLoadSheet.toDate = System.currentTimeMillis()
            }
            currentLoadSheet.tripStatus = "closed"
            currentLoadSheet.modifiedAt = System.currentTimeMillis()
            // Flags the closed sheet for upload; the same mutated object is then handed to onClick
            // before the dialog closes.
            currentLoadSheet.isSynced = SyncStatus.NEW_ENTRY.value
            onClick(currentLoadSheet)
            dialog.dismiss()
        }
        markAsDoneDialog.cancelButton.setOnClickListener {
            dialog.dismiss()
        }
        markAsDoneDialog.endDate.setOnClickListener {
            // The picker gets currentLoadSheet by reference, so its writes land on the object that
            // confirm later sends.
            showDatePicker(currentLoadSheet, markAsDoneDialog.endDate, true)
        }
    }

    private fun showDatePicker(loadSheet: LoadSheet, tileView: ImageView, isToDate: Boolean) {
        isDataSetCalled = false
        val cal = Calendar.getInstance()
        /* Start the picker at the stored date when one is set */
        if (isToDate) {
            // For example, if toDate is 0 the calendar stays at today; if it is positive, the
            // picker opens on that stored day.
            if (loadSheet.toDate!! > 0L) {
                cal.timeInMillis = loadSheet.toDate ?: 0L
            }
        } else {
            if (loadSheet.fromDate!! > 0L) {
                cal.timeInMillis = loadSheet.fromDate ?: 0L
            }
        }

        val cYear = cal.get(Calendar.YEAR)
        val cMonth = cal.get(Calendar.MONTH)
        val cDayOfMonth = cal.get(Calendar.DAY_OF_MONTH)

        val datePickerDialog = android.app.DatePickerDialog(context, com.zenvirio.trucktax.eld.R.style.DateDialogTheme, { _, year, monthOfYear,
                                                                                               dayOfMonth ->
            isDataSetCalled = true
            val c = Calendar.getInstance()
            // set(year, month, day) leaves the hour, minute and second from getInstance in place,
            // so the stored date is the picked day at the current time of day; the month is
            // zero-based.
            c.set(year, monthOfYear, dayOfMonth)
            if (isToDate) {
                loadSheet.toDate = c.timeInMillis
            } else {
                loadSheet.fromDate = c.timeInMillis
            }
        }, cYear, cMonth, cDayOfMonth)
        // The end date can't be before the sheet's fromDate or after now.
        datePickerDialog.datePicker.minDate = loadSheet.fromDate!!
        datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
        datePickerDialog.show()

    }

    /**
     * To display the mark as done dialog
     */
    fun showDialog(activity: AppCompatActivity?): Boolean {
        // Shows the dialog only when the activity has window focus and the dialog isn't already
        // open; any exception from show is discarded.
        if (activity?.hasWindowFocus() == true && !dialog.isShowing) {
            try {
                dialog.show()
            } catch (e: Exception) {

            }
        }
        // Returns true whether or not the dialog was shown.
        return true
    }
}
