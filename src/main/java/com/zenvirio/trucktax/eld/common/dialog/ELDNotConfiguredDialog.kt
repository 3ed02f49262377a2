/*
 * Builds a popup that lists the Bluetooth devices reported by the OBD controller and lets the user
 * connect to one of them. The constructor fills the shared popup body with this layout and sorts
 * the devices by name, then by address. It wires a RecyclerView adapter and the connect and cancel
 * buttons, then disables connect. The adapter records the tapped row in positionSelected and calls
 * back into the dialog to enable connect. The connect click uses that position to pick the device
 * from the same sorted list.
 */
package com.zenvirio.trucktax.eld.common.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zenvirio.trucktax.eld.AppController
import com.zenvirio.trucktax.eld.R
import com.zenvirio.trucktax.eld.activity.BaseFullActivity
import com.zenvirio.trucktax.eld.common.Common
import com.zenvirio.trucktax.eld.databinding.DialogEldNotConfiguredBinding
import com.zenvirio.trucktax.eld.databinding.SpinnerDefaultBinding
import com.zenvirio.trucktax.eld.obd.pacificTrack.ExtendedBluetoothDevice

class ELDNotConfiguredDialog(val appController: AppController) {

    private val context: BaseFullActivity = appController.currentActivity
    private val dialog: Dialog = appController.common.createPopLayout("")

    init {

        dialog.findViewById<TextView>(com.eldmandate.eld.R.id.pop_header_text).text =
            context.getString(R.string.eld_not_in_range)

        val getLayout = dialog.findViewById<ViewGroup>(com.eldmandate.eld.R.id.pop_body)
        // The shared popup body may still hold earlier content, so it is cleared first. Inflating
        // with attachToRoot true returns the body group itself, which bind then searches for the
        // child views.
        getLayout.removeAllViews()
        val view = LayoutInflater.from(context)
            .inflate(R.layout.dialog_eld_not_configured, getLayout, true)
        val deviceList = appController.obdController.getDeviceList()
            .sortedWith(compareBy({ it.name }, { it.address }))
        val binding = DialogEldNotConfiguredBinding.bind(view)
        val adapter = DeviceListAdapter(this@ELDNotConfiguredDialog, deviceList)
        binding.deviceList.adapter = adapter
        binding.connectButton.setOnClickListener {
            dialog.dismiss()
            // positionSelected starts at -1, and showHideButton(-1) keeps this button disabled
            // until a row has been tapped.
            appController.obdController.connectTo(deviceList[adapter.positionSelected])
        }
        binding.cancelButton.setOnClickListener { dialog.dismiss() }
        showHideButton(-1)
    }

    /**
     * The popup is shown only when the activity has window focus and the popup is not already
     * showing. The result is true in every case, even if nothing was shown.
     */
    fun showDialog(activity: AppCompatActivity?): Boolean {
        if (activity != null) {
            if (activity.hasWindowFocus() && !dialog.isShowing) {
                try {
                    dialog.show()
                } catch (ignore: Exception) {
                    //Dialog window may have not been created yet or destroyed
                }
            }
        }
        return true
    }

    private fun showHideButton(position: Int) {
        dialog.findViewById<Button>(R.id.connect_button)?.apply {
            // Enabled only for a real row, so -1 disables the button and 0 enables it. If the
            // button is not found, the safe call does nothing.
            isEnabled = position >= 0
        }
    }

    class DeviceListAdapter(
        private val parent: ELDNotConfiguredDialog,
        private val deviceList: List<ExtendedBluetoothDevice>
    ) :
        RecyclerView.Adapter<DeviceListAdapter.ViewHolder>() {

        /**
         * -1 means no row is selected yet.
         */
        var positionSelected: Int = -1
        private val context = parent.context
        /**
         * Remembers the last highlighted row so its background can be reset to transparent when
         * another row is tapped.
         */
        private var previousHolder: ViewHolder? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(SpinnerDefaultBinding.inflate(LayoutInflater.from(parent.context)))
        }

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {

            val data = deviceList[position]
            holder.binding.spinnerText.text = "${data.address} / ${data.name} / ${data.alias}"
            holder.binding.spinnerText.setOnClickListener {
                previousHolder?.binding?.root?.setBackgroundColor(
                    ContextCompat.getColor(context, R.color.colorTransparent)
                )
                holder.binding.root.setBackgroundColor(
                    Common.getColorFromAttr(
                        context,
                        R.attr.backgroundColorLight
                    )
                )
                previousHolder = holder
                // adapterPosition is read when the click happens, not when the row was bound. The
                // holder may have been rebound to another row since then.
                positionSelected = holder.adapterPosition
                parent.showHideButton(positionSelected)
            }
        }

        override fun getItemCount(): Int {
            return deviceList.size
        }

        class ViewHolder(val binding: SpinnerDefaultBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
