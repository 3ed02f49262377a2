/*
 * Shows a non-cancelable confirm popup with the given heading and message. Confirming resets the
 * inactivity timer, closes the popup and finishes the activity, while cancelling only closes it.
 * All of this happens in the constructor, so creating the object is what shows the dialog.
 */
package com.zenvirio.trucktax.eld.common.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.eldmandate.eld.R
import com.zenvirio.trucktax.eld.activity.BaseFullActivity

class BackConfirmationDialog(activity: Activity, heading: String, title: String) {
	init {
		// The activity must be a BaseFullActivity; any other type makes this cast throw.
		val baseActivity = activity as BaseFullActivity
		val appController = baseActivity.appController
		val dialog = appController.common.createPopLayout("")
		dialog.findViewById<TextView>(R.id.pop_header_text).text = heading
		dialog.findViewById<ViewGroup>(R.id.pop_body).removeAllViews()
		val logOutView = LayoutInflater.from(activity)
				.inflate(com.zenvirio.trucktax.eld.R.layout.dialog_logout, null)
		val logTxt = logOutView.findViewById<TextView>(com.zenvirio.trucktax.eld.R.id.logout_text)
		logTxt.setText(title)
		logOutView.findViewById<View>(com.zenvirio.trucktax.eld.R.id.logout_ok)
				.setOnClickListener { v ->
					appController.resetInactivityTimer()
					dialog.dismiss()
					activity.finish()
				}
		logOutView.findViewById<View>(com.zenvirio.trucktax.eld.R.id.logout_cancel)
				.setOnClickListener { v -> dialog.dismiss() }
		dialog.setCancelable(false)
		dialog.findViewById<ViewGroup>(R.id.pop_body).addView(logOutView)
		// Showing is skipped when the activity is finishing or lacks window focus, and any error
		// from show is ignored.
		if (!baseActivity.isFinishing && activity.hasWindowFocus()) {
			try {
				dialog.show()
			} catch (_e: Exception) {
			}
		}
	}
}
