/*
 * Drives one reusable popup on the log report screen. The same Dialog is filled either with a
 * share form, which sends event logs and/or DVIR for a date range to an email address through
 * LogReportApi, or with a password prompt that unlocks the activity. Each create method obtains a
 * popup from appController.common.createPopLayout only when none is held, then clears its body and
 * inflates its own layout into it, so the create call that ran last decides the content.
 * showDialog only displays what a create call has already built. valid() reads its views back from
 * that same dialog.
 */
package com.zenvirio.trucktax.eld.common.dialog

import android.app.Dialog
import android.util.Log
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.zenvirio.trucktax.eld.R
import com.zenvirio.trucktax.eld.AppController
import com.zenvirio.trucktax.eld.activity.LogReportActivity
import com.zenvirio.trucktax.eld.common.Common
import com.zenvirio.trucktax.eld.common.Constants
import com.zenvirio.trucktax.eld.common.counters.PasswordVisibleCounter
import com.zenvirio.trucktax.eld.dbHelper.UserDbHelper
import com.zenvirio.trucktax.eld.service.LogReportApi

/**
 * activity is nullable, so every use goes through a safe call. With a null activity, showDialog
 * does nothing and the status texts stay unset.
 */
class LogReportDialog(val activity:LogReportActivity?, val appController: AppController) {
    private val className = javaClass.simpleName
    /**
     * Shared by all methods. Null means no popup exists yet. It is cleared by dismissDialog and by
     * the cancel listener, so the next create call builds a new popup.
     */
    var dialog: Dialog?= null

    /**
     * Always returns true. It does nothing when the activity is missing or unfocused, or when the
     * popup is already visible. If no create call ran first, dialog is null and the safe call
     * shows nothing. Any exception thrown by show() is swallowed.
     */
    fun showDialog(): Boolean {
        //show the dialog if it is not already showing
        if (activity == null || !activity.hasWindowFocus() || dialog != null && dialog!!.isShowing){
        } else {
            Log.d(Common.LOG_TAG, "Drawer state new dialog show")
            try{
                dialog?.show()
            } catch (e: Exception) {
                //Ignored
            }
        }
        return true
    }

    /**
     * The reference is released only when the popup is showing. A built but hidden popup is kept,
     * so it can be reused.
     */
    fun dismissDialog() {
        //dismiss the running dialog
        if (dialog != null && dialog!!.isShowing){
            dialog?.dismiss()
            dialog = null
        }
    }

    /**
     * Always returns true.
     */
    fun createShareDialog(): Boolean {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodName)
        if (dialog == null){
            dialog = appController.common.createPopLayout("")
        }
        val startTxt: TextView? = dialog?.findViewById(com.eldmandate.eld.R.id.pop_header_text)
        startTxt?.text = activity?.getString(R.string.share)
        val popLayout = dialog?.findViewById<ViewGroup>(com.eldmandate.eld.R.id.pop_body)
        // Clears whatever a previous create call inflated, such as the password prompt, so the two
        // layouts never stack in the body.
        popLayout?.removeAllViews()
        // With a non-null root, inflate attaches the layout and returns that root, so the lookups
        // below search the whole popup body.
        val view: View = LayoutInflater.from(activity).inflate(R.layout.dialog_share, popLayout)

        val sharePending = view.findViewById<View>(R.id.share_pending)
        val shareStatus = view.findViewById<TextView>(R.id.share_send_status)
        val eventLogs = dialog?.findViewById<CheckBox>(R.id.share_event_logs)
        val dvir = dialog?.findViewById<CheckBox>(R.id.share_dvir)
        val infoText = dialog?.findViewById<TextView>(R.id.share_info_text)

        sharePending?.visibility = View.GONE
        shareStatus?.visibility = View.GONE
        // The stored country code defaults to "US". CA and MX show both checkboxes and leave their
        // checked state alone. Any other code hides both boxes and force-checks event logs, so a
        // US share always counts as an event-log request.
        val cc = appController.prefManager.get("countryCode", "US")
        if (cc=="CA"){
            eventLogs?.visibility = View.VISIBLE
            dvir?.visibility = View.VISIBLE
        } else if(cc=="MX") {
            eventLogs?.visibility = View.VISIBLE
            dvir?.visibility = View.VISIBLE
        } else {
            eventLogs?.visibility = View.GONE
            eventLogs?.isChecked = true
            dvir?.visibility = View.GONE
            infoText?.text = appController.getText(R.string.email_share_info_us)
        }

        val cancelBtn = view.findViewById<Button>(R.id.share_cancel)
        cancelBtn.setOnClickListener { dismissDialog() }
        val sendBtn = view.findViewById<Button>(R.id.share_send)
        // The pending indicator and the "sending" text appear before validation runs. The failure
        // branch hides the indicator again.
        sendBtn.setOnClickListener {
            sharePending?.visibility = View.VISIBLE
            shareStatus?.visibility = View.VISIBLE
            shareStatus?.text = activity?.getString(R.string.sending_request)
            shareStatus?.setTextColor(
                Common.themeAttributeToColor(
                    activity,
                    R.attr.infoTextColor
                )
            )
            if (valid()) {
                // Any status other than exactly "success" is shown as an error in red.
                val cb = object : LogReportApi.CallBack {
                    override fun onResponse(status: String) {
                        val methodName = Thread.currentThread().stackTrace[2].methodName
                        Log.i(
                            Common.LOG_TAG,
                            Constants.LOG_ENTER + " " + className + " - " + methodName
                        )
                        sharePending?.visibility = View.GONE
                        if (status == "success") {
                            shareStatus?.text = activity?.getString(R.string.share_success)
                            shareStatus?.setTextColor(
                                ContextCompat.getColor(
                                    appController,
                                    R.color.colorGreen
                                )
                            )
                        } else {
                            shareStatus?.text = activity?.getString(R.string.share_error)
                            shareStatus?.setTextColor(
                                ContextCompat.getColor(
                                    appController,
                                    R.color.colorRedDark
                                )
                            )
                        }
                        Log.i(
                            Common.LOG_TAG,
                            Constants.LOG_EXIT + " " + className + " - " + methodName
                        )
                    }
                }
                val email = dialog?.findViewById<EditText>(R.id.share_to_email)

                val logReportApi = LogReportApi(appController,cb)
                val currentHTTime = Common.getCurrentHTTime(appController)
                // The default is 7 days unless a rule set is loaded. The product is computed in
                // Long: with 25 days in Int, 25 × 86,400,000 = 2,160,000,000 would overflow. For
                // example, 8 days gives a from-date 691,200,000 ms before the current time.
                var weekDays = 7
                appController.vc?.ruleN?.let { ruleN ->
                    weekDays = ruleN.weekDays
                }
                val fromDate = currentHTTime-(weekDays*(1000L*60*60*24))

                // Builds "eventsLog", "dvir" or "eventsLog~dvir" from the checked boxes, using "~"
                // as the separator.
                var type = ""
                if (eventLogs?.isChecked==true) {
                    type += "eventsLog"
                }
                if (dvir?.isChecked==true) {
                    if (type.isNotEmpty())type += "~"
                    type += "dvir"
                }
                if (type.isEmpty())type = "eventLogs"

                logReportApi.share(email?.text.toString(),type,fromDate,currentHTTime)
            } else {
                sharePending?.visibility = View.GONE
                shareStatus?.text = "Please enter valid email."
                shareStatus?.setTextColor(
                    ContextCompat.getColor(
                        appController,
                        R.color.colorRedDark
                    )
                )
            }
        }
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodName)
        return true
    }

    /**
     * Returns true only when at least one report type counts and the email matches Android's email
     * pattern. As side effects, it recolours both checkboxes and sets or clears the error on the
     * email field.
     */
    private fun valid(): Boolean {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodName)
        val eventLogs = dialog?.findViewById<CheckBox>(R.id.share_event_logs)
        val dvir = dialog?.findViewById<CheckBox>(R.id.share_dvir)
        val email = dialog?.findViewById<EditText>(R.id.share_to_email)
        // Event logs count when checked and either VISIBLE or GONE. A box that is checked but
        // INVISIBLE does not count.
        val isReport = ((eventLogs != null && eventLogs.visibility == View.VISIBLE && eventLogs.isChecked)
                //the event logs box is hidden but checked for the United States, so both states count
                || (eventLogs != null && eventLogs.visibility == View.GONE && eventLogs.isChecked))
        // DVIR counts only while its box is visible and checked, so in the US branch it never
        // counts.
        val isDvir = (dvir != null
                && dvir.visibility == View.VISIBLE
                && dvir.isChecked)

        var blankEmail = false
        var validEmail = false
         // For blank input, validEmail stays false, so the method returns false without running
         // the pattern.
         if (email?.text!=null && email.text.toString().isNotEmpty()){
             blankEmail = false
             validEmail = Patterns.EMAIL_ADDRESS.matcher(email.text.toString()).matches()
         } else {
             blankEmail = true
         }

        // Each box is tinted with the validation colour when it is not counted. For example, an
        // unchecked visible DVIR box in CA turns to that colour.
        var color = R.attr.validationBorderColor
        if (isReport)color = R.attr.textDefaultColor
        eventLogs?.setTextColor(Common.getColorFromAttr(activity,color))
        color = R.attr.validationBorderColor
        if (isDvir)color = R.attr.textDefaultColor
        dvir?.setTextColor(Common.getColorFromAttr(activity, color))

        // Returning null clears an error left by an earlier failed attempt.
        email?.error = if (blankEmail) "Please fill in the field"
            else if (!validEmail) "Invalid Email"
            else null
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodName)
        return(isReport || isDvir) && validEmail
    }

    /**
     * Always returns true. The popup is reused exactly as in createShareDialog, so this call
     * replaces any share form in the body.
     */
    fun createPasswordPromptDialog(): Boolean {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodName)
        if (dialog == null) {
            Log.d(Common.LOG_TAG, "Drawer state new dialog")
            dialog = appController.common.createPopLayout("")
        }

        val startTxt: TextView? = dialog?.findViewById(com.eldmandate.eld.R.id.pop_header_text)
        startTxt?.text = activity?.getString(R.string.enter_password)
        val popLayout = dialog?.findViewById<ViewGroup>(com.eldmandate.eld.R.id.pop_body)
        popLayout?.removeAllViews()
        val view: View = LayoutInflater.from(activity).inflate(R.layout.dialog_prompt_password, popLayout)

        val unlockBtn: Button = view.findViewById(R.id.password_prompt_unlock)
        unlockBtn.setOnClickListener {
            val password: EditText? = view.findViewById(R.id.password_prompt_value)
            val password1 = password?.text.toString()
            val passwordStatus = view.findViewById<TextView>(R.id.password_prompt_status)
            // An empty entry shows an error without reading the database. Otherwise the status is
            // made INVISIBLE, which keeps its layout space. On a match, the popup is dismissed
            // before the activity is unlocked.
            if (password1.isNotEmpty()) {
                passwordStatus?.text = ""
                passwordStatus?.visibility = View.INVISIBLE
                val userDbHelper = UserDbHelper(appController)
                if (userDbHelper.checkPassword(password1)) {
                    dismissDialog()
                    activity?.unlock()
                } else {
                    passwordStatus?.visibility = View.VISIBLE
                    passwordStatus?.text = activity?.getString(R.string.incorrect_password)
                }
            } else {
                passwordStatus?.visibility = View.VISIBLE
                passwordStatus?.text = activity?.getString(R.string.enter_password_error)
            }
        }

        val loginIdValue = view.findViewById<TextView>(R.id.password_prompt_login_value)
        // If the driver details have no loginId, the label text is set to null.
        val loginId = appController.driverDetails["loginId"]
        loginIdValue.text = loginId?.toString()

        val passwordShow = view.findViewById<ImageView>(R.id.password_prompt_visible)
        passwordShow.setOnClickListener {
            // A new PasswordVisibleCounter is created on each tap, and the current password field
            // is passed to it.
            PasswordVisibleCounter(appController,null).showPassword(view.findViewById(R.id.password_prompt_value))
        }
        // Cancelling leaves a Dialog object behind, so the reference is dropped here. This
        // listener stays on the instance even if createShareDialog later reuses it.
        dialog?.setOnCancelListener {
            dialog = null
        }
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodName)
        return true
    }

}
