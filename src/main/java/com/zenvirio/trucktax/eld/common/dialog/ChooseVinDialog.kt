/*
 * Lets the driver pick a vehicle for the current session from tractor/trailer records stored in
 * the local DAO, shown in the app's shared popup. getVinList is the entry point: it loads the
 * "Semi" and "Passenger" records into vinList, builds the popup through createVinDialog, then
 * shows it. Typing in the search field reloads vinList from a DAO search. Tapping a row saves the
 * ELD setup when a device is connected, pushes the VIN to the controllers and the callback, then
 * closes the popup through dismissDialog.
 */
package com.zenvirio.trucktax.eld.common.dialog

import android.app.Dialog
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.textfield.TextInputLayout
import com.zenvirio.trucktax.eld.AppController
import com.zenvirio.trucktax.eld.R
import com.zenvirio.trucktax.eld.activity.SettingsActivity
import com.zenvirio.trucktax.eld.adapters.VinNumberAdapter
import com.zenvirio.trucktax.eld.common.Common
import com.zenvirio.trucktax.eld.db.eld.handler.EldSetupHandler
import com.zenvirio.trucktax.eld.obd.enums.ELDTypes
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data.TractorTrailer
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data.TractorTrailerEntity
import com.zenvirio.trucktax.eld.service.EldSetupApi

class ChooseVinDialog(val appController: AppController) {
    /**
     * Null until createVinDialog builds the popup; dismissDialog sets it back to null, so the next
     * createVinDialog starts a fresh popup.
     */
    private var dialog: android.app.Dialog? = null
    /**
     * Captured once in init; the adapter and the snackbar read appController.currentActivity live
     * instead.
     */
    private val activity: AppCompatActivity?
    private var selectedVinNumber = ""
    private var vinNumberAdapter: VinNumberAdapter? = null
    /**
     * A val that is cleared and refilled in place, so the same list object handed to
     * VinNumberAdapter is the one updated before notifyDataSetChanged.
     */
    private val vinList = ArrayList<TractorTrailer>()
    private var originalCount: Int = 0
    /**
     * Replaced on every getVinList call, including with null.
     */
    private var callBack: CallBack? = null

    init {
        activity = appController.currentActivity
    }

    /**
     * Returns true in every path; does nothing when the captured activity is null or lacks window
     * focus, or when no popup has been created, and swallows any exception from show().
     */
    fun showDialog(): Boolean {
        if (activity?.hasWindowFocus() != true)
            return true
        if (dialog != null)
            if (!dialog!!.isShowing()) {
                try {
                    dialog?.show()
                } catch (e: Exception) {
                }
            }
        return true
    }

    /**
     * Only a popup that is currently showing is dismissed and cleared; one that exists but is
     * hidden keeps its reference. Outside SettingsActivity, an indefinite snackbar anchored to
     * nav_view then stays until its OK action is tapped.
     */
    fun dismissDialog() {
        Log.d(Common.LOG_TAG, "dismissDialog")
        if (dialog != null)
            if (dialog!!.isShowing()) {
                dialog?.dismiss()
                dialog = null
                if (appController.currentActivity !is SettingsActivity) {
                    val snackBar =
                        com.google.android.material.snackbar.Snackbar.make(appController.currentActivity.findViewById(R.id.nav_view),
                            R.string.choose_vin_settings_text,
                            com.google.android.material.snackbar.Snackbar.LENGTH_INDEFINITE)
                    snackBar.setAction("OK") { snackBar.dismiss() }.show()
                }
            }
        Log.d(Common.LOG_TAG, "dismissDialog end")
    }

    /**
     * isMandatory true makes the popup non-cancelable; it always returns true.
     */
    private fun createVinDialog(isMandatory: Boolean): Boolean {
        Log.d(Common.LOG_TAG, "Create VinNumber Dialog")
        // Closes any open popup first, which also triggers the snackbar when that popup was
        // showing outside SettingsActivity.
        dismissDialog()
        if (dialog == null)
            dialog = appController.common.createPopLayout("")
        dialog!!.findViewById<TextView>(R.id.pop_header_text)?.setText(R.string.choose_vehicle)
        val popBody = dialog!!.findViewById<ConstraintLayout>(R.id.pop_body)
        // Clears the body so repeated calls don't stack layouts; inflate with popBody as root
        // attaches the layout and returns popBody.
        popBody?.removeAllViews()
        dialog?.setCancelable(!isMandatory)
        val dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_vin_number, popBody)
        val textSearch: TextInputLayout? = dialogView?.findViewById(R.id.truck_plate_search_l)
        // Search and list handlers are wired only when vinList has at least one record at open
        // time; with an empty load, only the no-record group is shown.
        if (vinList.size > 0) {
            dialogView.findViewById<View>(R.id.no_record_group).setVisibility(View.GONE)
            dialogView.findViewById<View>(R.id.has_record_group).setVisibility(View.VISIBLE)
            textSearch?.editText?.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    // Every keystroke replaces vinList with the DAO search results for the field's
                    // full current text.
                    setVinList(TractorTrailerEntity.toTractorTrailerList(appController.tractorTrailerDao.searchSemiTractorTrailerByInput(s.toString())))
                    vinNumberAdapter?.notifyDataSetChanged()
                }

                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun afterTextChanged(s: Editable) {}
            })

            vinNumberAdapter = VinNumberAdapter(appController.currentActivity, vinList)
            val listView = dialogView.findViewById<View>(R.id.truck_plate_number_list) as ListView
            listView.adapter = vinNumberAdapter
            listView.onItemClickListener =
                AdapterView.OnItemClickListener { parent, v, position, id ->
                    val bean = (parent.adapter as VinNumberAdapter).setSelected(position)
                    selectedVinNumber = bean.vin
                    val eldDevice = appController.obdController.eldConnection
                    // Setup is saved only while an ELD connection exists; the deviceType and ssid
                    // returned by the local save feed the API call, and ELDTypes.valueOf throws if
                    // deviceType is not an enum constant name.
                    if (eldDevice != null) {
                        val savedDetails = EldSetupHandler(appController).saveSetupData(
                            appController.driverDetails.getLong("userId"),
                            eldDevice.ssid,
                            bean.id,
                            eldDevice.deviceType
                        )

                        EldSetupApi(appController).saveSetupDetails(
                            ELDTypes.valueOf(
                                savedDetails.deviceType
                            ), savedDetails.ssid, bean,
                            appController.driverDetails.getLong("userId"))
                    }
                    // The OBD controller is told to set the VIN only while it is streaming.
                    if (appController.obdController != null && appController.obdController.streaming) {
                        appController.obdController.setVin()
                    }
                    // Applied whether or not an ELD connection exists.
                    appController.setVin(selectedVinNumber)

                    callBack?.updateVinPreference(selectedVinNumber)
                    dismissDialog()
                }
        } else {
            dialogView.findViewById<View>(R.id.no_record_group).setVisibility(View.VISIBLE)
            dialogView.findViewById<View>(R.id.has_record_group).setVisibility(View.GONE)
        }
        // The OK button dismisses the popup directly, bypassing dismissDialog, so no snackbar
        // appears and the dialog field keeps its reference.
        dialog?.findViewById<Button>(R.id.choose_vin_ok)
            ?.setOnClickListener { dialog?.dismiss() }
        return true
    }

    /**
     * createVinDialog always returns true, so showDialog is always attempted after the popup is
     * built.
     */
    fun getVinList(callBack: CallBack?, isMandatory: Boolean = false) {
        this.callBack = callBack
        setVinList(TractorTrailerEntity.toTractorTrailerList(appController.tractorTrailerDao.getTractorTrailersByVehicleTypes(listOf("Semi", "Passenger"))))
        if (createVinDialog(isMandatory))
            showDialog()
    }

    /**
     * originalCount is set only while it is still 0, so it records the first non-empty load. For
     * example, a first load of 5 records sets it to 5, and a later search returning 2 leaves it at
     * 5.
     */
    private fun setVinList(vinNumbers: List<TractorTrailer>) {
        vinList.clear()
        for (i in vinNumbers.indices) {
            vinList.add(vinNumbers[i])
        }
        if (originalCount == 0)
            originalCount = vinNumbers.size
    }

    /**
     * Lets the caller persist the chosen VIN after selection.
     */
    interface CallBack {
        fun updateVinPreference(selectedVinNumber: String)
    }

}
