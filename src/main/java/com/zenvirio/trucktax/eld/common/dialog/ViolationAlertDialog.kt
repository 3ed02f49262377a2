/*
 * Shows a pop-up alert for a driving violation. The app controller's shared pop layout gets a
 * violation-alert body, and a helper picks the title and message from the two violation types. All
 * text is fixed when the instance is built, and showDialog only decides whether to display it.
 */
package com.zenvirio.trucktax.eld.common.dialog

import android.app.Dialog
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.eldmandate.eld.R
import com.zenvirio.trucktax.eld.AppController
import com.zenvirio.trucktax.eld.common.CommonKt
import com.zenvirio.trucktax.eld.databinding.DialogViolationAlertBinding

class ViolationAlertDialog(val appController: AppController,
                           val proactiveViolationType: AppController.ProactiveViolationType,
                           val violationType: AppController.ViolationType) {

    private val context = appController.currentActivity
    /**
     * The empty header given here is replaced below by the chosen title.
     */
    private val dialog: Dialog = appController.common.createPopLayout("")

    init {
        val popBody = dialog.findViewById<ViewGroup>(R.id.pop_body)
        // The body is cleared first so the inflated layout replaces whatever the shared pop layout
        // put there.
        popBody.removeAllViews()
        val view = LayoutInflater.from(context)
                .inflate(com.zenvirio.trucktax.eld.R.layout.dialog_violation_alert, popBody, true)
        val dialogBodyBinding = DialogViolationAlertBinding.bind(view)
        // The first value becomes the header title and the second becomes the body text.
        val titleAndMessage =
                CommonKt.getVoilationAlertTitleAndMessage(context, violationType, proactiveViolationType)
        dialogBodyBinding.body.text = titleAndMessage.second
        dialog.findViewById<TextView>(R.id.pop_header_text).text = titleAndMessage.first
        dialogBodyBinding.connectButton.setOnClickListener {
            dialog.dismiss()
            dialogBodyBinding.connectButton.setOnClickListener {
                dialog.dismiss()
            }
        }
    }

    /**
     * The dialog is shown only when the activity is non-null, has window focus and the dialog is
     * not already showing. Any exception from show() is caught and dropped, and true is returned
     * in every case.
     */
    fun showDialog(activity: AppCompatActivity?): Boolean {
        if (activity != null && activity.hasWindowFocus()) {
            if (!dialog.isShowing)
                try {
                    dialog.show()
                } catch (ex: Exception) {}
        }
        return true
    }
}
