/*
 * Shows an info dialog with the location permission declaration text as soon as the class is
 * constructed. When the confirm button is pressed, it calls the supplied ClickHandler and then
 * dismisses the dialog.
 */
package com.zenvirio.trucktax.eld.activity.dialog

import android.app.Activity
import android.app.AlertDialog
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.zenvirio.trucktax.eld.R

class LocationPermissionDeclarationDialog(
    val activity: Activity, val clickListener: ClickHandler
) {
    init {
        val layoutInflater = activity.layoutInflater
        val dialogView = layoutInflater.inflate(R.layout.dialog_common_info, null)
        val builder = AlertDialog.Builder(activity)
        builder.setView(dialogView)
        val dialog = builder.create()
        // Back presses and outside taps don't close the dialog, so the confirm button is the way
        // out, and onYesClicked runs when it is used.
        dialog.setCancelable(false)
        dialog.show()

        val title = dialogView.findViewById<TextView>(R.id.common_info_tv)
        title.setText(R.string.location_permission_declaration)

        val dialogYes = dialogView.findViewById<View>(R.id.common_info_ok) as Button
        dialogYes.setOnClickListener {
            clickListener.onYesClicked()
            dialog.dismiss()
        }
    }
}
