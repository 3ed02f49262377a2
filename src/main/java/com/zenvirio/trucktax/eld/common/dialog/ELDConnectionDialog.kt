/*
 * Does all of its work in the constructor: it builds a non-cancelable popup showing desc, which
 * only the cancel_dialog button closes. No reference to the popup is kept, so callers cannot
 * dismiss it later.
 */
package com.zenvirio.trucktax.eld.common.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zenvirio.trucktax.eld.R
import com.zenvirio.trucktax.eld.activity.BaseFullActivity

class ELDConnectionDialog (activity: Activity, desc:String) {

    init {
        // The activity must be a BaseFullActivity; any other Activity makes this cast throw.
        val baseFullActivity = activity as BaseFullActivity
        val dialog = baseFullActivity.appController.common.createPopLayout("")
        val headerTv = dialog.findViewById<TextView>(com.eldmandate.eld.R.id.pop_header_text)
        headerTv.setText(R.string.dialog_connect_to_eld_header)
        val body = dialog.findViewById<View>(com.eldmandate.eld.R.id.pop_body) as ViewGroup
        body.removeAllViews()
        // Inflated without a parent, then added to pop_body further down, after the body has been
        // cleared.
        val dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_connect_to_eld,null)
        val text = dialogView.findViewById<TextView>(R.id.dialog_text)
        text.setText(desc)
        dialogView.findViewById<View>(R.id.cancel_dialog).setOnClickListener { dialog.dismiss() }
        dialog.setCancelable(false)
        val content = dialog.findViewById<View>(com.eldmandate.eld.R.id.pop_body) as ViewGroup
        content.addView(dialogView)
        // The popup is shown only when the activity is not finishing and has window focus;
        // otherwise it is built but never shown.
        if (!(baseFullActivity.isFinishing || !activity.hasWindowFocus())) {
            try {
                dialog.show()
            } catch (ignored: Exception) {
            }
        }

    }
}
