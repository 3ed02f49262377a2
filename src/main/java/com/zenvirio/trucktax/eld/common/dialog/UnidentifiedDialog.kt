/*
 * Wraps one reusable popup that is filled in one of two ways: a yes/no confirmation for assigning
 * selected logs to the current user, or a form for changing an unidentified duty status with a
 * status choice, a comment and a change time. Callers build the content with getConfDialog or
 * getAdditionalActions and then call showDialog. Button clicks report through Callback and close
 * the popup through dismissDialog, which discards it so the next build creates a fresh one. The
 * form's OK button succeeds only when validateNewEntry finds no errors.
 */
package com.zenvirio.trucktax.eld.common.dialog

import android.app.Dialog
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import com.eldmandate.eld.R
import com.zenvirio.eld.violation.DutyLogList
import com.zenvirio.trucktax.eld.AppController
import com.zenvirio.trucktax.eld.activity.BaseFullActivity
import com.zenvirio.trucktax.eld.common.Calculation
import com.zenvirio.trucktax.eld.common.Common
import com.zenvirio.trucktax.eld.common.CommonKt
import com.zenvirio.trucktax.eld.common.Constants
import com.zenvirio.trucktax.eld.customResources.MultilineEditText
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Both constructor values are nullable. When appController is null no popup is created, and every
 * later use of confDialog is skipped by its safe calls.
 */
class UnidentifiedDialog(
    val activity: BaseFullActivity?,
    val appController: AppController?
) {
    /**
     * Only onPositiveClick and onNegativeClick are invoked in this class, from the OK and Cancel
     * listeners.
     */
    interface Callback {
        fun onPositiveClick()
        fun onNegativeClick()
        fun setDial(dialog: UnidentifiedDialog)
        fun setDuty(dutyLog: DutyLogList.DutyLog)
    }

    var callBack: Callback? = null
    /**
     * The shared popup, built by the get methods and shown by showDialog. It is null before the
     * first build and after dismissDialog closes it.
     */
    private var confDialog: Dialog? = null
    private val className = javaClass.simpleName

    fun getDialog() = confDialog

    /**
     * Shows the popup only when the activity window has focus and the popup isn't already visible,
     * so repeated calls don't stack. It needs a build call first; otherwise confDialog is null and
     * nothing appears. It returns true on every path.
     */
    fun showDialog(): Boolean {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_ENTER + " " + className + " - " + methodName)
        if (activity?.hasWindowFocus() == true) {
            if (confDialog?.isShowing != true) {
                Log.d(
                    Common.LOG_TAG,
                    "$className - $methodName Drawer state new dialog show"
                )
                try {
                    confDialog?.show()
                } catch (e: Exception) {
                    //ignore
                }
            }
        }
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_EXIT + " " + className + " - " + methodName)
        return true
    }

    /**
     * Closes and forgets the popup only when it is showing. A popup that was built but is hidden
     * is kept and reused by the next build call.
     */
    fun dismissDialog() {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_ENTER + " " + className + " - " + methodName)
        if (confDialog?.isShowing == true) {
            Log.d(
                Common.LOG_TAG,
                "$className - $methodName Drawer state dialog dismiss"
            )
            confDialog?.dismiss()
            confDialog = null
        }
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_EXIT + " " + className + " - " + methodName)
    }

    /**
     * Reuses any existing popup, replaces its body with the confirmation layout, and returns this
     * so the call can be chained with showDialog.
     */
    fun getConfDialog(): UnidentifiedDialog {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodName)
        if (confDialog == null) {
            confDialog = appController?.common?.createPopLayout("info")
        }
        confDialog?.findViewById<TextView>(R.id.pop_header_text)?.setText(
            activity?.getString(
                com.zenvirio.trucktax.eld.R.string.confirm_assignment
            )
        )
        val layout = confDialog?.findViewById<ViewGroup>(R.id.pop_body)
        // Clearing the body first stops content from an earlier build from staying next to the new
        // layout.
        layout?.removeAllViews()
        val layoutInflater = LayoutInflater.from(activity)
        layoutInflater.inflate(com.zenvirio.trucktax.eld.R.layout.dialog_common_confirmation, layout)
        layout?.findViewById<TextView>(com.zenvirio.trucktax.eld.R.id.common_confirmation_tv)?.text =
            "Are you sure to assign the selected logs to yourself?"
        layout?.findViewById<Button>(com.zenvirio.trucktax.eld.R.id.common_confirmation_ok)?.setOnClickListener {
            // Because the popup is dismissed first, confDialog is already null when the callback
            // runs.
            dismissDialog()
            callBack?.onPositiveClick()
        }
        layout?.findViewById<Button>(com.zenvirio.trucktax.eld.R.id.common_confirmation_cancel)?.setOnClickListener {
            dismissDialog()
            callBack?.onNegativeClick()
        }
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodName)
        return this
    }

    fun getAdditionalActions(timeClickListener: View.OnClickListener, dutyLog: DutyLogList.DutyLog): UnidentifiedDialog {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodName)
        if (confDialog == null) {
            confDialog = appController?.common?.createPopLayout("")
        }
        confDialog?.findViewById<TextView>(R.id.pop_header_text)?.setText(activity?.getString(com.zenvirio.trucktax.eld.R.string.unidentified_changes_header))
        val layout = confDialog?.findViewById<ViewGroup>(R.id.pop_body)
        layout?.removeAllViews()
        val layoutInflater = LayoutInflater.from(activity)
        layoutInflater.inflate(com.zenvirio.trucktax.eld.R.layout.dialog_unidentified_change, layout)
        layout?.findViewById<MultilineEditText>(com.zenvirio.trucktax.eld.R.id.unidentified_change_comment)?.visibility = View.VISIBLE
        // Back presses and outside taps can't close this form, so it ends only through its OK or
        // Cancel buttons.
        confDialog?.setCancelable(false)

        //Set default times
        val c = Calendar.getInstance()
        // Both displayed times have Calculation.getOffSet added before formatting;
        // validateNewEntry subtracts it again when it checks the chosen time.
        c.timeInMillis = dutyLog.startTime + Calculation.getOffSet()
        val time2 = dutyLog.getNextDOS(false)
        val c2 = Calendar.getInstance()
        // With no next status, the end time falls back to 0 plus the offset, and the next event
        // label is built from type 1 and code 1.
        c2.timeInMillis = (time2?.startTime ?: 0L) + Calculation.getOffSet()
        val event = Common.getEvent(dutyLog.eventType, dutyLog.eventCode)
        val time = SimpleDateFormat("hh:mm aa").format(c.time)
        layout?.findViewById<TextView>(com.zenvirio.trucktax.eld.R.id.unidentified_change_at_info)?.text =
            activity?.getString(com.zenvirio.trucktax.eld.R.string.unidentified_change_at_info, event, time, Common.getEvent(time2?.eventType ?: 1, time2?.eventCode ?: 1), SimpleDateFormat("hh:mm aa").format(c2.time))
        layout?.findViewById<TextView>(com.zenvirio.trucktax.eld.R.id.unidentified_change_other_info)?.text =
            activity?.getString(com.zenvirio.trucktax.eld.R.string.unidentified_change_other_info, event, time)
        // Taps on the change-time field go to the caller's listener. validateNewEntry later reads
        // this field's text as the chosen time.
        layout?.findViewById<TextView>(com.zenvirio.trucktax.eld.R.id.unidentified_change_at)?.setOnClickListener(timeClickListener)

        layout?.findViewById<Button>(com.zenvirio.trucktax.eld.R.id.unidentified_change_ok)?.setOnClickListener {
            // validateNewEntry returns true when any check fails, so the callback and dismissal
            // happen only for a fully valid entry. Unlike the confirmation dialog, the callback
            // runs before dismissal, while confDialog is still set.
            if (!validateNewEntry(it, dutyLog)) {
                callBack?.onPositiveClick()
                dismissDialog()
            }
        }
        layout?.findViewById<Button>(com.zenvirio.trucktax.eld.R.id.unidentified_change_cancel)?.setOnClickListener {
            callBack?.onNegativeClick()
            dismissDialog()
        }
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodName)
        return this
    }

    /**
     * Runs every check without stopping at the first failure, so all problem fields are marked at
     * once. It returns true if any check failed, so it is an error flag, not a success flag.
     */
    private fun validateNewEntry(it: View, dutyLog: DutyLogList.DutyLog): Boolean {
        var retVal = false
        //Duty status selection validation
        val rg = confDialog?.findViewById<RadioGroup>(com.zenvirio.trucktax.eld.R.id.unidentified_change_rg)
        // checkedRadioButtonId is -1 when no status is chosen. In that case the three option
        // labels get the validation color, and they go back to the default color once a status is
        // chosen.
        if (rg?.checkedRadioButtonId == -1) {
            retVal = true
            confDialog?.findViewById<TextView>(com.zenvirio.trucktax.eld.R.id.unidentified_change_r_pu)?.setTextColor(Common.getColorFromAttr(activity, com.zenvirio.trucktax.eld.R.attr.validationTextColor))
            confDialog?.findViewById<TextView>(com.zenvirio.trucktax.eld.R.id.unidentified_change_r_of)?.setTextColor(Common.getColorFromAttr(activity, com.zenvirio.trucktax.eld.R.attr.validationTextColor))
            confDialog?.findViewById<TextView>(com.zenvirio.trucktax.eld.R.id.unidentified_change_r_sb)?.setTextColor(Common.getColorFromAttr(activity, com.zenvirio.trucktax.eld.R.attr.validationTextColor))
        } else {
            confDialog?.findViewById<TextView>(com.zenvirio.trucktax.eld.R.id.unidentified_change_r_pu)?.setTextColor(Common.getColorFromAttr(activity, com.zenvirio.trucktax.eld.R.attr.textDefaultColor))
            confDialog?.findViewById<TextView>(com.zenvirio.trucktax.eld.R.id.unidentified_change_r_of)?.setTextColor(Common.getColorFromAttr(activity, com.zenvirio.trucktax.eld.R.attr.textDefaultColor))
            confDialog?.findViewById<TextView>(com.zenvirio.trucktax.eld.R.id.unidentified_change_r_sb)?.setTextColor(Common.getColorFromAttr(activity, com.zenvirio.trucktax.eld.R.attr.textDefaultColor))
        }
        val comment = confDialog?.findViewById<EditText>(R.id.unidentified_change_comment)
        // Special characters are checked on the space-stripped text and length on the trimmed
        // text. For example, "abc" (3 characters) fails with the minimum-length error, 4 to 60
        // characters pass, and 61 or more fail with the error cleared. A missing comment field
        // counts as length 0 and fails.
        if (comment != null && CommonKt.hasEditFieldSpecialChar(CommonKt.removeEditTextSpaces(comment))) {
            comment.error = activity?.getString(com.zenvirio.trucktax.eld.R.string.special_char_exception)
            retVal = true
        } else if ((comment?.text?.trim()?.length ?: 0) < 4) {
            comment?.error = activity?.getString(com.zenvirio.trucktax.eld.R.string.event_comments_min_length_info)
            retVal = true
        } else {
            comment?.error = null
            if ((comment?.text?.trim()?.length ?: 0) > 60) {
                retVal = true
            }
        }
        //Validate status change time
        if (CommonKt.validateView(it.context, confDialog?.findViewById<TextView>(R.id.unidentified_change_at), activity?.getString(com.zenvirio.trucktax.eld.R.string.click_to_choose), "")) {
            retVal = true
        } else {
            // The text must match MM/dd/yy HH:mm. SimpleDateFormat.parse throws ParseException on
            // text it can't read, and that exception isn't caught in this method.
            val date = SimpleDateFormat("MM/dd/yy HH:mm").parse(
                confDialog?.findViewById<TextView>(R.id.unidentified_change_at)!!.text.toString()
            )
            // The chosen time, converted back by removing the offset, must lie between this log's
            // start and the next status's start, inclusive at both ends. With no next status there
            // is no upper bound.
            if (date.time - Calculation.getOffSet() >= dutyLog.startTime) {
                val time2 = dutyLog.getNextDOS(false)
                // For example, with a start of 1000 and a next start of 5000 (offset removed), 999
                // and 5001 fail while 1000 and 5000 pass.
                if (date.time - Calculation.getOffSet() > (time2?.startTime ?: Long.MAX_VALUE)) {
                    retVal = true
                    CommonKt.validateView(it.context, confDialog?.findViewById<TextView>(R.id.unidentified_change_at),null,"")
                }
            }else{
                retVal = true
                CommonKt.validateView(it.context, confDialog?.findViewById<TextView>(R.id.unidentified_change_at),null,"")
            }
        }
        return retVal
    }
}
