/*
 * Builds an indeterminate spinner with a "Syncing..." label in code, puts it inside an
 * AlertDialog, shows it and keeps it in dialog so that dismissProgressDialog can close it later.
 * Every call to setProgressDialog creates and shows a new dialog and overwrites the stored
 * reference. An earlier dialog that is still open can then no longer be reached through
 * dismissProgressDialog.
 */
package com.zenvirio.trucktax.eld.common.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

class ProgressDialog {

    var dialog: AlertDialog? = null
        private set

    fun setProgressDialog(context: Context) {
        // Padding is given in pixels, because setPadding takes pixel values.
        val llPadding = 30
        val ll = LinearLayout(context)
        ll.orientation = LinearLayout.HORIZONTAL
        ll.setPadding(llPadding, llPadding, llPadding, llPadding)
        ll.gravity = Gravity.CENTER
        var llParam = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        llParam.gravity = Gravity.CENTER
        ll.layoutParams = llParam

        val progressBar = ProgressBar(context)
        progressBar.isIndeterminate = true
        // Right padding only, which puts the 30-pixel gap between the spinner and the label.
        progressBar.setPadding(0, 0, llPadding, 0)
        llParam = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        llParam.gravity = Gravity.CENTER
        progressBar.layoutParams = llParam

        llParam = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        llParam.gravity = Gravity.CENTER
        val tvText = TextView(context)
        tvText.text = "Syncing..."
        tvText.setTextColor(Color.BLACK)
        tvText.textSize = 20f
        tvText.layoutParams = llParam

        ll.addView(progressBar)
        ll.addView(tvText)

        val builder = AlertDialog.Builder(context)
        builder.setCancelable(true)
        builder.setView(ll)

        val dialog = builder.create()
        dialog.show()
        val window = dialog.window
        if (window != null) {
            val layoutParams = WindowManager.LayoutParams()
            // The window attributes are copied and changed after show, then resized so the window
            // wraps the content.
            layoutParams.copyFrom(window.attributes)
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = layoutParams
            // With FLAG_NOT_TOUCHABLE the dialog window takes no touch events; touches go to the
            // window behind it.
            window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        }
        this.dialog = dialog

    }

    /**
     * Does nothing if no dialog was ever created or if the stored one is already hidden.
     */
    fun dismissProgressDialog() {
         val dialog = this.dialog
         if(dialog!=null){
             if (dialog.isShowing) {
                 dialog.dismiss()
             }

         }
    }
}
