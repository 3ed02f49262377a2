/*
 * Builds and shows a non-cancelable alert as soon as the object is constructed. The shared popup's
 * header and separator are hidden, and the body holds a fixed message with one OK button. The
 * activity must be a BaseFullActivity, because the cast used to reach appController throws
 * otherwise. OK reports through onYesClicked and then closes the popup.
 */
package com.zenvirio.trucktax.eld.common.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.eldmandate.eld.R
import com.zenvirio.trucktax.eld.activity.BaseFullActivity

class UnidentifiedFoundAlertDialog(
    val activity: Activity,
    val clickListener: UnidentifiedFoundAlertListener
) {

    init {
        val dialog =
            (activity as BaseFullActivity).appController.common.createPopLayout("")
        dialog.findViewById<TextView>(R.id.pop_header_text).visibility = View.GONE
        (dialog.findViewById<View>(com.zenvirio.trucktax.eld.R.id.pop_header) as ViewGroup).visibility = View.GONE
        dialog.findViewById<View>(com.zenvirio.trucktax.eld.R.id.pop_separator).visibility = View.GONE
        val layout = dialog.findViewById<View>(R.id.pop_body) as ViewGroup
        layout.removeAllViews()
        // The view is inflated with no parent, so it stays detached until it is added to pop_body
        // after the first show.
        val inflatedView = LayoutInflater.from(activity).inflate(com.zenvirio.trucktax.eld.R.layout.dialog_unidentified_found, null)
        (inflatedView.findViewById<View>(com.zenvirio.trucktax.eld.R.id.bodyText) as TextView)
            .setText(com.zenvirio.trucktax.eld.R.string.dialog_unidentified_found_alert_header)
        inflatedView.findViewById<Button>(com.zenvirio.trucktax.eld.R.id.ok_button).setOnClickListener {
            clickListener.onYesClicked()
            dialog.dismiss()
        }
        dialog.setCancelable(false)
        dialog.show()
        (dialog.findViewById<View>(R.id.pop_body) as ViewGroup).addView(inflatedView)
        if (activity.hasWindowFocus()) {
            try {
                dialog.show()

            } catch (e: Exception) {
                //ignore
            }
        }
    }
}
