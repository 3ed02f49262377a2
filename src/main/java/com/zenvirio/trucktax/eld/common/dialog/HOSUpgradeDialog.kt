/*
 * Shows a non-cancellable upgrade prompt in the shared popup with two actions: open the store
 * listing for a fixed package, or phone customer care. isUpgradeDialogShowing is set when
 * showDialog shows the popup. It is cleared on the download path, when a call is attempted, and
 * when the call permission is denied, so repeated showDialog calls do not stack the prompt. The
 * call action needs CALL_PHONE. If that permission is missing, it is requested with
 * REQUEST_CALL_PHONE. The host must then pass the result to onRequestPermissionsResult, which
 * places the call and dismisses the popup if the permission was granted.
 */
package com.zenvirio.trucktax.eld.common.dialog

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.eldmandate.eld.R
import com.zenvirio.trucktax.eld.AppController
import com.zenvirio.trucktax.eld.activity.BaseFullActivity
import com.zenvirio.trucktax.eld.common.Constants
import com.zenvirio.trucktax.eld.databinding.DialogHosUpgradeBinding
import android.app.Dialog

class HOSUpgradeDialog(val appController: AppController) {

    private val context: BaseFullActivity = appController.currentActivity
    private val dialog: Dialog = appController.common.createPopLayout("")
    var isUpgradeDialogShowing = false
    @JvmField
    var REQUEST_CALL_PHONE = 12

    init {

        val getLayout = dialog.findViewById<ViewGroup>(R.id.pop_body)
        getLayout.removeAllViews()
        val view = LayoutInflater.from(context)
            .inflate(com.zenvirio.trucktax.eld.R.layout.dialog_hos_upgrade, getLayout, true)


        val popHeader = dialog.findViewById<TextView>(R.id.pop_header_text)
        popHeader.text = context.resources
            .getString(com.zenvirio.trucktax.eld.R.string.hos_upgrade_popup_heading)
        popHeader.gravity = Gravity.CENTER

        val binding = DialogHosUpgradeBinding.bind(view)

        binding.downloadNow.setOnClickListener {
            isUpgradeDialogShowing = false
            openAppInPlayStore("com.eldmandate.hos")
            dialog.dismiss()
        }

        binding.customerCall.setOnClickListener {
            if (ContextCompat.checkSelfPermission(appController.currentActivity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                // The popup stays open while the system permission prompt is up. The call and the
                // dismissal happen later, in onRequestPermissionsResult.
                ActivityCompat.requestPermissions(appController.currentActivity, arrayOf(Manifest.permission.CALL_PHONE), REQUEST_CALL_PHONE)
            } else {
                callCustomerCare()
                dialog.dismiss()
            }
        }
        // Back presses and outside touches do not close the popup, so only the button handlers can
        // dismiss it.
        dialog.setCancelable(false)
    }

    private fun callCustomerCare() {
        isUpgradeDialogShowing = false
        val intent = Intent(Intent.ACTION_CALL)
        intent.data = Uri.parse("tel:" + Constants.phoneNumber)
        // If no installed app can handle the call intent, nothing is started. The flag has already
        // been cleared at that point.
        if (intent.resolveActivity(appController.currentActivity.packageManager) != null) {
            appController.currentActivity.startActivity(intent)
        }
    }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == REQUEST_CALL_PHONE) {
            // An empty grantResults array counts as a denial. The flag is cleared but the popup
            // stays open.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callCustomerCare()
                dialog.dismiss()
            } else {
                isUpgradeDialogShowing = false
            }
        }
    }

    private fun openAppInPlayStore(packageName: String) {
        try {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=$packageName")
            )
            // NEW_TASK lets the store app start in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            appController.currentActivity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            appController.currentActivity.startActivity(intent)
        }
    }

    fun showDialog(activity: AppCompatActivity?): Boolean {
        if (activity != null && !dialog.isShowing && !isUpgradeDialogShowing) {
            try {
                // The flag is set before show. If show throws and the exception is swallowed, the
                // flag stays true, and later calls are skipped until a button path clears it.
                isUpgradeDialogShowing = true
                dialog.show()
            } catch (ignore: Exception) {
                //Dialog window may have not been created yet or destroyed
            }
        }
        return true
    }


}
