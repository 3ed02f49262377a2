/*
 * Shows a confirmation list of the host activity's unidentified duty logs and saves them with a
 * required comment. onAttach fills mActivity and appController, and onCreateView then uses them to
 * inflate the layout, hide the activity's action button and fill the list. Save checks the
 * comment, opens a confirmation dialog, and on a positive answer passes a freshly built log list
 * and the comment to UnidentifiedHandler, then starts a sync and goes back. The list is built by
 * walking the linked log list from its head in formConfList, which both the display and the save
 * use with different filters.
 */
package com.zenvirio.trucktax.eld.activity.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ListView
import androidx.fragment.app.Fragment
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputLayout
import com.zenvirio.eld.violation.DutyLogList
import com.zenvirio.trucktax.eld.AppController
import com.zenvirio.trucktax.eld.R
import com.zenvirio.trucktax.eld.activity.UnidentifiedLogActivity
import com.zenvirio.trucktax.eld.adapters.UnidentifiedConfirmationAdapter
import com.zenvirio.trucktax.eld.common.Common
import com.zenvirio.trucktax.eld.common.Constants
import com.zenvirio.trucktax.eld.common.dialog.UnidentifiedDialog
import com.zenvirio.trucktax.eld.dbHelper.UnidentifiedHandler

/**
 * Each lifecycle and helper method logs entry and exit under Common.LOG_TAG, labelled with
 * className and a method name read from the current stack trace.
 */
class UnidentifiedLogConfFragment : Fragment() {
    private var parentView: View? = null
    private var appController: AppController? = null
    private var mActivity: UnidentifiedLogActivity? = null
    val className = this.javaClass.simpleName

    companion object {
        private var instance: UnidentifiedLogConfFragment? = null
        @JvmStatic
        fun getInst(): UnidentifiedLogConfFragment {
            if (instance == null) {
                this.instance = UnidentifiedLogConfFragment()
            }
            return this.instance!!
        }
    }

    override fun onAttach(context: Context) {
        val method = Thread.currentThread().stackTrace!![2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_ENTER + " $className - $method")
        super.onAttach(context)
        // Must run after super.onAttach so that activity is available. The fields set here are
        // read by every later method.
        initiateVariables()
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_ENTER + " $className - $method")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val method = Thread.currentThread().stackTrace!![2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_ENTER + " $className - $method")
        super.onCreate(savedInstanceState)
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_ENTER + " $className - $method")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val method = Thread.currentThread().stackTrace!![2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_ENTER + " $className - $method")

        parentView = inflater.inflate(R.layout.fragment_unidentified_log_conf, container, false)
        setRules()

        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_ENTER + " $className - $method")
        return parentView
    }

    private fun setRules() {
        val method = Thread.currentThread().stackTrace!![2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " $className - $method")
        mActivity?.findViewById<FloatingActionButton>(R.id.unidentified_actions)?.hide()
        updateConfList()
        // Back and save listeners read parentView when clicked, so they work on the view inflated
        // in onCreateView.
        parentView?.findViewById<Button>(R.id.unidentified_conf_back)?.setOnClickListener {
            mActivity?.onBackPressed()
        }
        parentView?.findViewById<Button>(R.id.unidentified_conf_save)?.setOnClickListener {
            val edit = parentView?.findViewById<TextInputLayout>(R.id.unidentified_conf_comments)?.editText
            val input = edit?.text?.toString()
            // Comments shorter than four characters, or made only of whitespace at any length, are
            // rejected. For example, "ok" fails and "four" passes.
            if (input == null || input.isBlank() || input.length < 4) {
                edit?.error = mActivity?.resources?.getString(R.string.edit_comments_length_info)
            } else {
                edit?.error = null
                saveUnidentifiedLogs()
            }
        }
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " $className - $method")
    }

    private fun updateConfList() {
        val method = Thread.currentThread().stackTrace!![2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " $className - $method")
        // Reuses the adapter already on the list if there is one, so repeated calls only replace
        // its contents rather than attaching a new adapter.
        val moreAdapter = parentView?.findViewById<ListView>(R.id.unidentified_conf_list)?.adapter
        val adapter = if (moreAdapter == null) {
            val freshAdapter = UnidentifiedConfirmationAdapter(mActivity)
            parentView?.findViewById<ListView>(R.id.unidentified_conf_list)?.adapter = freshAdapter
            freshAdapter
        } else {
            parentView!!.findViewById<ListView>(R.id.unidentified_conf_list).adapter as UnidentifiedConfirmationAdapter
        }
        // The display uses the wider filter (true), while the save in onPositiveClick uses the
        // narrower one (false).
        adapter.updateList(this.formConfList(true))

        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " $className - $method")
    }

    /**
     * Skips nodes flagged duplicate. With remExiSta true, it keeps every log whose extras[3] does
     * not end in "D0", plus "D0" logs for which isAnalyze() is true. With false, it keeps only the
     * "D0" logs for which isAnalyze() is true. It returns an empty list when the activity,
     * controller or list head is null.
     */
    private fun formConfList(remExiSta: Boolean): ArrayList<DutyLogList.DutyLog> {
        val method = Thread.currentThread().stackTrace!![2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " $className - $method")
        val list = arrayListOf<DutyLogList.DutyLog>()
        var log: DutyLogList.DutyLog? = mActivity?.violationController?.dutyLogList?.head
        while (log != null) {
            if (!log.duplicate) {
                if (
                    remExiSta &&
                    !log.extras!![3].endsWith("D0")
                ) {
                    list.add(log)
                } else {
                    if (
                        log.extras!![3].endsWith("D0") &&
                        log.isAnalyze()
                    ) {
                        list.add(log)
                    }
                }
            }
            // With nodes A, B and C, only A and B are examined. A list with just a head still has
            // the head examined before the loop breaks.
            log = log.nextNode
            // stops before the last node of the list
            if (log?.nextNode == null) {
                break
            }
        }
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " $className - $method")
        return list
    }

    private fun saveUnidentifiedLogs() {
        val method = Thread.currentThread().stackTrace!![2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " $className - $method")

        val callback = object : UnidentifiedDialog.Callback {
            override fun onPositiveClick() {
                val method = Thread.currentThread().stackTrace!![2].methodName
                Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " $className - $method")
                val edit = parentView?.findViewById<TextInputLayout>(R.id.unidentified_conf_comments)?.editText
                var input = edit?.text?.toString()
                // A missing text field yields an empty comment here. The length check was already
                // applied when save was pressed.
                if (input == null) {
                    input = ""
                }
                // Rebuilds the list at confirmation time rather than reusing the displayed one, so
                // only the narrower "D0" and analyzed selection is passed on with the comment.
                UnidentifiedHandler(appController).updateList(formConfList(false), input)
                mActivity?.updateUnidentifiedIcon()
                appController?.updateLogSetForViolation(-1, null)
                appController?.initiateSyncProcess()
                mActivity?.onBackPressed()
                mActivity?.onBackPressed()
                Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " $className - $method")
            }

            override fun onNegativeClick() {
                val method = Thread.currentThread().stackTrace!![2].methodName
                Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " $className - $method")
                Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " $className - $method")
            }

            override fun setDuty(duty: DutyLogList.DutyLog) {
            }

            override fun setDial(dial: UnidentifiedDialog) {
            }
        }
        // The dialog calls back into the object above. Only onPositiveClick changes state, and a
        // negative answer leaves the logs and the screen unchanged.
        val unidentifiedDialog = UnidentifiedDialog(mActivity, appController).getConfDialog()
        unidentifiedDialog.callBack = callback
        unidentifiedDialog.showDialog()

        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " $className - $method")
    }

    private fun initiateVariables() {
        // Requires the host to be an UnidentifiedLogActivity and its application an AppController.
        // Otherwise these casts throw a ClassCastException during attach.
        mActivity = (activity as UnidentifiedLogActivity)
        appController = mActivity?.application as AppController
    }

}
