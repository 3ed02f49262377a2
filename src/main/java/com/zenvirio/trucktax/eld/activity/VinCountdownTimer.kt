/*
 * Polls the OBD controller for a VIN on each countdown tick during step 3 of ELD setup. Once a 17
 * or 18 character VIN appears, it looks up the fleet record, updates the activity's vehicle or
 * vin, calls the activity's stopTimer, disconnects the ELD and updates the step-3 views. If the
 * countdown ends first, onFinish also calls stopTimer and disconnects. It then keeps the current
 * vehicle only when its SSID equals the selected device's SSID, and otherwise asks the user to
 * pick a VIN from the fleet list. The timer and the activity share the vehicle, vin and ssidForm
 * fields.
 */
package com.zenvirio.trucktax.eld.activity

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.view.View

import com.cybenia.StringUtils
import com.zenvirio.trucktax.eld.R
import com.zenvirio.trucktax.eld.common.Common
import com.zenvirio.trucktax.eld.db.loadSheet.handler.FleetHandler
import com.zenvirio.trucktax.eld.form.FleetForm

class VinCountdownTimer(private val activity: EldSetupActivity, millisInFuture: Long,
                         countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {

    @SuppressLint("SetTextI18n")
    override fun onTick(millisUntilFinished: Long) {

        // The status shows the whole seconds remaining, truncated by integer division; for
        // example, 4999 ms left displays "Fetching VIN 4".
        activity.runOnUiThread {
            activity.cBinding.eldSetupStep3VinStatus
                    .setTextColor(Common.getColorFromAttr(activity, R.attr.infoTextColor))
            activity.cBinding.eldSetupStep3VinStatus
                    .text = "Fetching VIN ${millisUntilFinished / 1000}"
        }

        // Each tick reads the VIN the OBD controller currently holds, and an empty or wrong-length
        // value leaves the countdown running.
        val vin = activity.appController.obdController.vin
        if (StringUtils.isNotNullOrEmpty(vin)) {
            // Only accept a complete VIN
            if (vin.length in 17..18) {
                val fleetHandler = FleetHandler(activity.appController)
                val fleetForm = FleetForm(fleetHandler.getFleetDataByVin(vin))

                val fleetId = fleetForm.fleetId
                // When the looked-up fleetId equals the current vehicle's, the vehicle is kept and
                // only vin is recorded; otherwise the lookup result replaces the vehicle.
                if (activity.vehicle != null && fleetId == activity.vehicle!!.fleetId) {
                    activity.vin = vin
                } else {
                    activity.vehicle = fleetForm
                }
                // After a VIN is accepted, polling ends: the activity's stopTimer is called and
                // the ELD connection is closed before the views are updated.
                activity.stopTimer()
                activity.appController.obdController.disconnectELD()
                activity.cBinding.eldSetupStep3Progress.visibility = View.GONE
                activity.cBinding.eldSetupStep3VinStatus.visibility = View.GONE
                with(activity.cBinding.eldSetupStep3VinFound) {
                    visibility = View.VISIBLE
                    text = (activity.vehicle?.show("Found")
                            ?: "${activity.vin} found, but doesn't match with the Fleet information.")
                }

                if (activity.vehicle == null) {
                    activity.cBinding.eldSetupStep3VinFilter.visibility = View.VISIBLE
                    activity.cBinding.eldSetupStep3VinList.apply {
                        activity.showVinList(this,
                                activity.cBinding.eldSetupStep3VinFilter)
                    }
                } else {
                    activity.cBinding.eldSetupStep3VinList.visibility = View.GONE
                    activity.cBinding.eldSetupStep3VinFilter.visibility = View.GONE
                    activity.cBinding.eldSetupStep3ActionNext.isEnabled = true
                }
                // Previous is re-enabled whichever way the VIN lookup turned out.
                activity.cBinding.eldSetupStep3ActionPrevious.isEnabled = true
            }
        }
    }

    /**
     * CountDownTimer calls this when the full duration elapses, the path taken when no complete
     * VIN was accepted during the ticks.
     */
    override fun onFinish() {
        activity.stopTimer()
        activity.appController.obdController.disconnectELD()
        activity.cBinding.eldSetupStep3Progress.visibility = View.GONE
        with(activity.cBinding.eldSetupStep3VinScanned) {
            visibility = View.VISIBLE
            activity.cBinding.eldSetupStep3VinStatus.visibility = View.GONE
            // Keep the vehicle only when its SSID matches the selected device
            if (activity.vehicle?.ssid.isNullOrEmpty()
                    || activity.vehicle?.ssid != activity.ssidForm?.ssid) {
                // A null vehicle, an empty vehicle SSID or any mismatch, such as vehicle SSID "A"
                // against selected "B", clears the vehicle here.
                activity.vehicle = null
            }
            // Without a vehicle, the user must choose from the filterable fleet VIN list, and Next
            // and Previous are left in their current state.
            if (activity.vehicle == null) {
                text = activity.getString(R.string.choose_vin_from_fleet)
                activity.cBinding.eldSetupStep3VinFilter.visibility = View.VISIBLE
                activity.cBinding.eldSetupStep3VinList.visibility = View.VISIBLE
                activity.cBinding.eldSetupStep3VinList.apply {
                    activity.showVinList(this,
                            activity.cBinding.eldSetupStep3VinFilter)
                }
            } else {
                activity.cBinding.eldSetupStep3VinList.visibility = View.GONE
                activity.cBinding.eldSetupStep3VinFilter.visibility = View.GONE
                // A kept vehicle enables both Next and Previous and shows its details with the "
                // Found" label.
                text = activity.getString(R.string.get_vin_from_fleet)
                activity.cBinding.eldSetupStep3ActionNext.isEnabled = true
                activity.cBinding.eldSetupStep3ActionPrevious.isEnabled = true
                with(activity.cBinding.eldSetupStep3VinFound) {
                    visibility = View.VISIBLE
                    text = activity.vehicle?.show(" Found")
                }
            }
        }
    }

}
