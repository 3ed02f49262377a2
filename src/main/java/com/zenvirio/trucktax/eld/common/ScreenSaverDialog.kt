/*
 * Warns that the screen saver is about to start, then starts it unless the user opts out within
 * ten seconds. The constructor builds a non-cancelable popup from the app's shared pop layout,
 * fills its body with the logout layout, hides the cancel button, and relabels the other button.
 * It then starts a ten-second timer. showSaver is the only link between the button and the timer:
 * tapping clears it, and because the timer is never cancelled, its finish step checks that flag.
 */
package com.zenvirio.trucktax.eld.common

import android.app.Activity
import android.content.Intent
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import com.zenvirio.trucktax.eld.R
import com.zenvirio.trucktax.eld.activity.BaseFullActivity
import com.zenvirio.trucktax.eld.activity.ScreenSaverActivity

class ScreenSaverDialog(activity: Activity) {
    var showSaver: Boolean

    init {

        showSaver = true
        // The cast throws unless activity is a BaseFullActivity; once it succeeds, activity is
        // smart-cast, which lets the callbacks below reach appController.
        val appController = (activity as BaseFullActivity).appController
        val d = appController.common.createPopLayout("")
        val tvDialogHeader = d.findViewById(com.eldmandate.eld.R.id.pop_header_text) as TextView
        tvDialogHeader.setText(R.string.screen_saver_dialog_text)
        tvDialogHeader.gravity = Gravity.CENTER
        tvDialogHeader.setPadding(8, 0, 8, 0)
        val dialogBody = d.findViewById(com.eldmandate.eld.R.id.pop_body) as ViewGroup
        // The body is emptied so only the inflated logout view appears in it.
        dialogBody.removeAllViews()
        val inflaterLayout2 = LayoutInflater.from(appController.currentActivity)
        val dialogView = inflaterLayout2.inflate(R.layout.dialog_logout, null)

        val dialogViewMessage = dialogView.findViewById(R.id.logout_text) as TextView
        dialogViewMessage.setText(activity.getString(R.string.screen_saver_dialog_subtitle_text))


        val tvCancelButton = dialogView.findViewById(R.id.logout_cancel) as TextView
        tvCancelButton.visibility = View.GONE

        val tvOkButton = dialogView.findViewById(R.id.logout_ok) as TextView
        tvOkButton.setText(activity.getString(R.string.no_thanks_text))

        // Restarts the inactivity countdown and clears showSaver, so the still-running timer does
        // nothing when it finishes.
        dialogView.findViewById<View>(R.id.logout_ok).setOnClickListener {
            Toast.makeText(activity, activity.getString(R.string.screen_saver_canceled_text), Toast.LENGTH_SHORT).show()
            activity.appController.resetInactivityTimer()
            showSaver = false
            d.dismiss()
        }
        d.setCancelable(false)
        d.show()
        val dialog = d.findViewById(com.eldmandate.eld.R.id.pop_body) as ViewGroup
        dialog.addView(dialogView)
        // The popup is shown again only when the current activity has focus, and any exception
        // from that call is ignored.
        if (appController.currentActivity.hasWindowFocus()) {
            try {
                d.show()
            } catch (e: Exception) {
            }

        }


        object : CountDownTimer(10000, 1000) {

            override fun onTick(millisUntilFinished: Long) {

                val dialogViewMessage = dialogView.findViewById(R.id.logout_text) as TextView
                // Shows whole seconds left by integer division; for example, 9,400 ms remaining
                // shows 9.
                dialogViewMessage.text = activity.getString(R.string.screen_saver_msg_text).replace("$@#$", (millisUntilFinished / 1000).toString())
            }

            override fun onFinish() {
                // When the user has not opted out, the screen saver activity starts, the popup is
                // dismissed if still showing, and the inactivity timer is stopped.
                if (showSaver) {
                    showSaver = true
                    Toast.makeText(activity, activity.getString(R.string.screen_saver_started_text), Toast.LENGTH_SHORT).show()
                    val intent = Intent(activity, ScreenSaverActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent)
                    if (d.isShowing) {
                        try {
                            d.dismiss()
                        } catch (e: Exception) {
                        }

                    }
                    activity.appController.stopInactivityTimer()
                }


            }
        }.start()
    }
}
