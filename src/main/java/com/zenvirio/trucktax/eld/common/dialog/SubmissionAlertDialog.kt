/*
 * Shows a non-cancelable alert about report submission, with the given description. An open-app
 * button is visible only when newAppAvailable is true. It dismisses the alert and opens newAppLink
 * with an ACTION_VIEW intent. The dialog is always built, but it is shown only when the activity
 * isn't finishing and has window focus.
 */
package com.zenvirio.trucktax.eld.common.dialog

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.zenvirio.trucktax.eld.R
import com.zenvirio.trucktax.eld.activity.BaseFullActivity

/**
 * SubmissionAlertDialog
 * Util class to show reports submission alert
 */

class SubmissionAlertDialog(activity:Activity,
                            newAppAvailable:Boolean,
                            desc:String,
                            newAppLink:String) {

    init {
        val mainActivity: BaseFullActivity = activity as BaseFullActivity
        val appController = mainActivity.appController

        val dialog = appController.common.createPopLayout("")
        val headerTextView = dialog.findViewById<TextView>(com.eldmandate.eld.R.id.pop_header_text)
        headerTextView.setText(R.string.dialog_submission_alert_header)

        val bodyRoot = dialog.findViewById<ViewGroup>(com.eldmandate.eld.R.id.pop_body)
        bodyRoot.removeAllViews()

        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_report_alert, null)
        val alertText = view.findViewById<TextView>(R.id.report_alert_text)
        // If the layout has no report_alert_text view, the description is simply not set.
        alertText?.apply {
            text = desc
        }

        view.findViewById<View>(R.id.cancel_button).setOnClickListener {
            dialog.dismiss()
        }

        view.findViewById<View>(R.id.open_app_btn).apply {
            visibility = if(newAppAvailable) View.VISIBLE else View.GONE
        }

        view.findViewById<View>(R.id.open_app_btn).setOnClickListener {
            // The alert is dismissed before the intent is launched, so it stays closed even when
            // no app can handle the link.
            dialog.dismiss()
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(newAppLink))
                activity.startActivity(intent)
            } catch(e: ActivityNotFoundException) {

            }
        }

        dialog.setCancelable(false)
        bodyRoot.addView(view)

        // When this check fails, the dialog is never shown; exceptions from show are discarded.
        if (!mainActivity.isFinishing && activity.hasWindowFocus()) {
            try {
                dialog.show()
            } catch (e:Exception) {

            }
        }
    }
}
