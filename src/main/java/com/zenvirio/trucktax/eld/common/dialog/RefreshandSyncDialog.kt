/*
 * Shows a non-cancelable popup with a heading, a body text and Refresh, Sync and Cancel buttons.
 * The standard header bar is hidden, and the heading is shown through a text view inside the
 * inflated layout instead. Refresh and Sync call the matching callback method and then dismiss;
 * Cancel only dismisses. Everything runs in init, so creating the object shows the dialog.
 */
package com.zenvirio.trucktax.eld.common.dialog

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import com.eldmandate.eld.R
import com.zenvirio.trucktax.eld.activity.BaseFullActivity

class RefreshandSyncDialog(val activity: Activity, val heading: String, val title: String, clickListener: RefreshandSyncCallBack) {

    init {
        val appController = (activity as BaseFullActivity).appController
        val dialog = appController.common.createPopLayout("")

        val headerTextView = dialog.findViewById<TextView>(R.id.pop_header_text)
        val headerBar = dialog.findViewById<View>(com.zenvirio.trucktax.eld.R.id.pop_header) as ViewGroup
        // Both the header bar and its text are hidden, so the text and padding set on them below
        // aren't visible.
        headerTextView.visibility = View.GONE
        headerBar.visibility = View.GONE

        headerTextView.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        headerTextView.text = heading
        headerTextView.setPadding(8, 0, 8, 0)
        headerBar.setPadding(0,0,0,0)
        dialog.findViewById<View>(com.zenvirio.trucktax.eld.R.id.pop_separator).visibility = View.GONE
        val bodyRoot = dialog.findViewById<ViewGroup>(R.id.pop_body)
        bodyRoot.removeAllViews()



        val view = LayoutInflater.from(activity).inflate(com.zenvirio.trucktax.eld.R.layout.dialog_refresh_sync, null)
        val mlfailText = view.findViewById<TextView>(com.zenvirio.trucktax.eld.R.id.bodyText)
        mlfailText.text = title

        // This lookup is inside the inflated body view, not in the dialog's own header.
        val msgText = view.findViewById<TextView>(R.id.pop_header_text)
        msgText.text = heading


        val refresh: Button = view.findViewById(com.zenvirio.trucktax.eld.R.id.refresh_button)
        val sync: Button = view.findViewById(com.zenvirio.trucktax.eld.R.id.sync_button)
        val cancel: Button = view.findViewById(com.zenvirio.trucktax.eld.R.id.cancel_button)

        refresh.setOnClickListener {
            // The callback runs while the dialog is still showing; it is dismissed afterwards.
            clickListener.onRefreshClick()
            dialog.dismiss()
        }
        sync.setOnClickListener {
            clickListener.onSyncClick()
            dialog.dismiss()
        }
        cancel.setOnClickListener {
            dialog.dismiss()
        }

        dialog.setCancelable(false)
        // The dialog is shown before its body view is added.
        dialog.show()
        bodyRoot.addView(view)

        // A further show runs only while the activity window has focus, and any exception from it
        // is discarded.
        if (activity.hasWindowFocus()) {
            try {
                dialog.show()
            } catch(e: Exception) {

            }
        }
    }
}
