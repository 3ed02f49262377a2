/*
 * Shows a non-cancelable popup listing ELD device types and closes it once one is tapped. The
 * tapped position indexes Configurations.ELD_TYPES: the first element of that row is stored as the
 * "preferredEld" preference, then the SSID status is updated. Each showDialog call builds a new
 * popup and keeps no reference to it.
 */
package com.zenvirio.trucktax.eld.common.dialog

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import com.eldmandate.eld.R
import com.zenvirio.trucktax.eld.AppController
import com.zenvirio.trucktax.eld.adapters.DeviceTypeAdapter
import com.zenvirio.trucktax.eld.common.Configurations

class DeviceTypeDialog(private val appController: AppController) {

    fun showDialog() {
        val dialog = appController.common.createPopLayout("")

        dialog.setCancelable(false)
        // Cleared before inflating so the shared popup body holds only this layout.
        val popBody = dialog.findViewById<View>(R.id.pop_body) as ViewGroup
        popBody.removeAllViews()

        LayoutInflater.from(appController.currentActivity)
            .inflate(com.zenvirio.trucktax.eld.R.layout.dialog_device_type, dialog.findViewById<ViewGroup>(R.id.pop_body))
        defineViews(dialog)

        // Exceptions from show() are ignored, so a failed show leaves no popup and no error.
        try {
            dialog.show()
        } catch (ignored: Exception) {
        }
    }

    private fun defineViews(dialog: Dialog) {
        dialog.findViewById<TextView>(com.zenvirio.trucktax.eld.R.id.pop_header_text)?.setText(com.zenvirio.trucktax.eld.R.string.choose_device_type)
        val adapter = DeviceTypeAdapter(appController.currentActivity)

        dialog.findViewById<ListView>(com.zenvirio.trucktax.eld.R.id.dialog_device_type).adapter = adapter
        // The position is used directly as an index into Configurations.ELD_TYPES, so the
        // adapter's rows must follow that array's order; an out-of-range position throws.
        dialog.findViewById<ListView>(com.zenvirio.trucktax.eld.R.id.dialog_device_type).setOnItemClickListener { parent, view, position, id ->

            updateDeviceType(position)
            if (dialog.isShowing)
                dialog.dismiss()
        }
    }

    private fun updateDeviceType(typePos: Int) {
        appController.prefManager.update(
            "preferredEld",
            Configurations.ELD_TYPES[typePos][0].toString())
        appController.updateSSIDStatus(1,
            "On choosing device type")
    }
}
