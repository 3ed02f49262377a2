/*
 * Passes the VIN chosen in ChooseVinDialog on to the SettingsActivity through updateVinDetails.
 */
package com.zenvirio.trucktax.eld.activity

import com.zenvirio.trucktax.eld.common.dialog.ChooseVinDialog

class VinPreferenceCallBack(val activity: SettingsActivity) : ChooseVinDialog.CallBack {
    override fun updateVinPreference(selectedVinNumber: String) {
        activity.updateVinDetails(selectedVinNumber)
    }
}
