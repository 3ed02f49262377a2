/*
 * Applies the outcome of the step-4 save request to EldSetupActivity: it hides the progress
 * indicator and shows a tinted done or clear icon with the returned message. On success it stores
 * the selected SSID in preferences, saves the setup data through EldSetupHandler and shows a
 * button that restarts the app controller. On failure it shows a retry button.
 */
package com.zenvirio.trucktax.eld.activity

import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View

import androidx.core.content.ContextCompat

import com.zenvirio.trucktax.eld.R
import com.zenvirio.trucktax.eld.common.Common
import com.zenvirio.trucktax.eld.common.Constants
import com.zenvirio.trucktax.eld.db.eld.handler.EldSetupHandler
import com.zenvirio.trucktax.eld.service.EldSetupApi

class SaveResponseCallback(private val activity: EldSetupActivity) : EldSetupApi.ResponseCallback {

    override fun onResponse(success: Boolean, message: String, data: String?) {
        // methodName is read from the stack frame at index 2 and is used only to label the enter
        // and exit log lines.
        with(Thread.currentThread().stackTrace[2]) {
            Log.i(Constants.LOG_TAG, Constants.LOG_ENTER + " " + activity.className + " - " + methodName)
            var drawable: Drawable?
            activity.cBinding.eldSetupStep4Progress.visibility = View.GONE
            activity.cBinding.eldSetupStep4Success.visibility = View.VISIBLE
            // Each branch picks the icon and its tint colour attribute, and the icon is set on
            // eldSetupStep4Success after both branches.
            if (success) {
                drawable = ContextCompat.getDrawable(activity, R.drawable.ic_done_white_24dp)
                activity.cBinding.eldSetupStep4ConfirmRetry.apply {
                    visibility = View.GONE
                    isEnabled = false
                }
                drawable?.setTint(Common.getColorFromAttr(activity, R.attr.validationSuccessTextColor))
            } else {
                drawable = ContextCompat.getDrawable(activity, R.drawable.ic_clear_white_24dp)
                drawable?.setTint(Common.getColorFromAttr(activity, R.attr.errorTextColor))
                // On failure the retry button is shown, enabled and wired to re-run
                // activity.confirmDetails with the tapped view.
                activity.cBinding.eldSetupStep4ConfirmRetry.apply {
                    visibility = View.VISIBLE
                    isEnabled = true
                    setOnClickListener { activity.confirmDetails(it) }
                }
            }
            activity.cBinding.eldSetupStep4Success.setImageDrawable(drawable)
            activity.cBinding.eldSetupStep4ConfirmStatus.visibility = View.VISIBLE
            activity.cBinding.eldSetupStep4ConfirmStatus.text = message
            // Persisting happens only on success; ssidForm and vehicle are dereferenced with !!,
            // so both must be set by then or this throws.
            if (success) {
                activity.appController.prefManager.update("ssid", activity.ssidForm!!.ssid)
                val eldSetupHandler = EldSetupHandler(activity.appController)
                eldSetupHandler.saveSetupData(
                        activity.appController.driverDetails.getLong("userId"),
                        activity.ssidForm!!.ssid,
                        activity.vehicle!!.fleetId,
                        activity.deviceType.eldType.toString())
                activity.cBinding.eldSetupConfirmInfo.visibility = View.VISIBLE
                activity.cBinding.eldSetupConfirmInfoButton.visibility = View.VISIBLE
                activity.cBinding.eldSetupConfirmInfoButton.setOnClickListener { view ->
                    view.isEnabled = false
                    activity.appController.restart()
                }
            }
            Log.i(Constants.LOG_TAG, Constants.LOG_EXIT + " " + activity.className + " - " + methodName)
        }
    }

}
