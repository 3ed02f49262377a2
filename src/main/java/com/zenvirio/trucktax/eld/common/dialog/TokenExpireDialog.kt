package com.zenvirio.trucktax.eld.common.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.zenvirio.trucktax.eld.AppController
import com.zenvirio.trucktax.eld.R
import com.zenvirio.trucktax.eld.databinding.DialogTokenExpireBinding

/**
 * Non-cancelable dialog whose OK button logs the user out.
 */
class TokenExpireDialog(val appController: AppController) {
    private val context: Context = appController.applicationContext
    /**
     * Throws if the current activity is not an AppCompatActivity.
     */
    private val dialog: Dialog = appController.common.createPopLayout("info", appController.currentActivity as AppCompatActivity)

    companion object {
        // Keeps a second token-expiry dialog from being shown.
        private var isDialogrunning = false;
    }

    init {

        val headerText: TextView = dialog.findViewById(com.eldmandate.eld.R.id.pop_header_text)
        headerText.text = context.resources.getString(R.string.token_expire_heading)

        val verticalLayout: ViewGroup = dialog.findViewById(com.eldmandate.eld.R.id.pop_body)
// Back and outside taps cannot close it; OK is the only way out.
dialog.setCancelable(false)
        verticalLayout.removeAllViews()
        val binding = DialogTokenExpireBinding.bind(
                LayoutInflater.from(context).inflate(
                        R.layout.dialog_token_expire,
                        verticalLayout,
                        true
                )
        )
        binding.body.text= context.resources.getString(R.string.token_expire_body)
        binding.okBtn.setOnClickListener {
            if(dialog!=null&&appController!=null&&appController.currentActivity!=null){
                // Logout runs before dismissal; isDialogrunning is reset afterwards, so a later
                // expiry can show a new instance.
                appController.currentActivity.navListener?.logout(true,true)
                dialog.dismiss()
                isDialogrunning = false
            }
        }
    }

    fun showDialog(activity: AppCompatActivity?): Boolean {
        if (activity != null) {
            if (!dialog.isShowing) {
                // The flag is shared across instances, so a second dialog is never shown while one
                // is open.
                if (!isDialogrunning) {
                    try {
                        // Set before show and cleared if the show fails.
                        isDialogrunning = true
                        dialog.show()
                    } catch (ignore: Exception) {
                        isDialogrunning = false
                    }
                }
            }
        }
        return true
    }

}
