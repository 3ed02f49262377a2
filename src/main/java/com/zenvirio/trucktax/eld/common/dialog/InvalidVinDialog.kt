/*
 * Builds and immediately shows a non-cancellable alert from the invalid VIN layout as soon as the
 * class is constructed. OK dismisses the alert. The call-support text passes the open dialog to
 * the listener's clickOnCall, so the listener decides whether to close it.
 */
package com.zenvirio.trucktax.eld.common.dialog

import android.app.Activity
import android.app.AlertDialog
import android.widget.Button
import android.widget.TextView
import com.zenvirio.trucktax.eld.R

class InvalidVinDialog(val activity: Activity, val listener: DialogClickListener) {

    init {
        val layoutInflater = activity.layoutInflater
        val view = layoutInflater.inflate(R.layout.dialog_invalid_vin, null)
        val builder = AlertDialog.Builder(activity)
        builder.setView(view)

        val dialog = builder.create()
        dialog.setCancelable(false)
        dialog.show()
        val okBtn = view.findViewById<Button>(R.id.ok_button)
        val callSupportBtn = view.findViewById<TextView>(R.id.callSupportTV)

        okBtn.setOnClickListener { dialog.dismiss() }
        callSupportBtn.setOnClickListener { listener.clickOnCall(dialog) }

    }
}
