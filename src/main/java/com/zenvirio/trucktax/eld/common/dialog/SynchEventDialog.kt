/*
 * Shows a progress popup while pending events sync. The constructor fills the app controller's
 * shared popup with the sync layout and starts at zero out of totalPending, with the dismiss
 * button disabled. Callers then call showDialog and report the count still pending through
 * updateProgress, which updates the views on the activity's UI thread. When nothing is left,
 * dismiss becomes enabled and the count is replaced by a completion message.
 */
package com.zenvirio.trucktax.eld.common.dialog

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.zenvirio.trucktax.eld.AppController
import com.zenvirio.trucktax.eld.R
import com.zenvirio.trucktax.eld.activity.BaseFullActivity
import com.zenvirio.trucktax.eld.databinding.DialogSynchEventBinding

class SynchEventDialog (val appController: AppController , val totalPending: Int){

    private val context: BaseFullActivity = appController.currentActivity
    private val dialog: Dialog = appController.common.createPopLayout("")
    private lateinit var synchEventBinding: DialogSynchEventBinding;

     init {

        val headerText: TextView = dialog.findViewById(com.eldmandate.eld.R.id.pop_header_text)
        headerText.text = context.getString(R.string.sync_events)

        val verticalLayout: ViewGroup = dialog.findViewById(com.eldmandate.eld.R.id.pop_body)

        // The shared popup body is cleared first so only the sync layout sits inside it.
        verticalLayout.removeAllViews()
        synchEventBinding = DialogSynchEventBinding.bind(
            LayoutInflater.from(context).inflate(
                R.layout.dialog_synch_event,
                verticalLayout,
                true
            )
        )

         synchEventBinding.myProgressBar.max = totalPending
         synchEventBinding.maximumProgress.text = totalPending.toString()

         synchEventBinding.myProgressBar.progress = 0
         synchEventBinding.progressNumber.text = "0"
         synchEventBinding.dismiss.isEnabled = false

         synchEventBinding.dismiss.setOnClickListener {
             dialog.dismiss()
         }
    }

    /**
     * Shows only for a non-null activity and a popup not already showing; errors from show are
     * swallowed, and the result is always true.
     */
    fun showDialog(activity: AppCompatActivity?): Boolean {
        if (activity != null) {
            if (!dialog.isShowing) {
                try {
                    dialog.show()
                } catch (ignore: Exception) {
                }
            }
        }
        return true
    }

     fun updateProgress( remaining : Int ){

         context.runOnUiThread {
             synchEventBinding.myProgressBar.max = totalPending
             synchEventBinding.maximumProgress.text = totalPending.toString()

             // Progress counts synced events, e.g. totalPending 10 and remaining 4 shows 6.
             synchEventBinding.myProgressBar.progress = totalPending - remaining
             synchEventBinding.progressNumber.text = (totalPending - remaining).toString()
             // Only when remaining is exactly zero do the button and the completion text change.
             if( remaining == 0 ){
                 synchEventBinding.dismiss.isEnabled = true
                 synchEventBinding.progressNumber.text = context.resources.getString(R.string.all_logs_synced)
                 synchEventBinding.maximumProgress.visibility = View.GONE
                 synchEventBinding.separator.visibility = View.GONE
             }
         }
    }
}
