/*
 * Shows the driver a radio list of exceptions read from a string array and records the chosen one
 * as a duty-status event through appController.stEventDutyStatusEds. onCreate builds the list once
 * in defineViews, and every onResume calls updateChecked, which reads stored state from
 * EventDbHandler and appController.vc. It then either leaves the list open for a new choice or
 * checks the active entry and locks the screen through disableClickEvent. Saving runs validation,
 * and setEventData then posts the event writes to appController.handler and locks the screen
 * afterwards. Radio ids are the 1-based list positions, so ids 7 and 8 always select the 7th and
 * 8th entries. While 7 is active, the save button is relabelled and its click records an off-duty
 * event instead.
 */
package com.zenvirio.trucktax.eld.activity

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.zenvirio.trucktax.eld.R
import com.zenvirio.trucktax.eld.bean.enums.EventType
import com.zenvirio.trucktax.eld.common.Common
import com.zenvirio.trucktax.eld.common.Configurations
import com.zenvirio.trucktax.eld.common.Constants
import com.zenvirio.trucktax.eld.dbHelper.EventDbHandler

import org.json.JSONObject

class ExceptionActivity : BaseFullActivity() {
    private val className: String = javaClass.simpleName

    /**
     * Created with the no-argument constructor during construction, so it posts to the looper of
     * the thread building the activity; only the hide/show blink runnables use it.
     */
    private val blinkHandler = Handler()

    /**
     * Filled in defineViews from R.array.exception_list; its size also bounds the id loops in the
     * save click handler and hideSaveBtn, which rely on defineViews having run first.
     */
    private lateinit var exceptionList: Array<String>

    /**
     * Each getter calls findViewById on every access instead of caching the view, so none of them
     * resolve before setContentView in onCreate.
     */
    private val btn_save get() = findViewById<Button>(R.id.btn_save)
    private val rb_layout_parent get() = findViewById<RadioGroup>(R.id.rb_layout_parent)
    private val et_reason get() = findViewById<EditText>(R.id.et_reason)
    private val til_reason get() = findViewById<View>(R.id.til_reason)
    private val tv_error get() = findViewById<TextView>(R.id.tv_error)
    private val tv_info get() = findViewById<TextView>(R.id.tv_info)
    private val iv_info get() = findViewById<ImageView>(R.id.iv_info)
    private val cl_info get() = findViewById<View>(R.id.cl_info)

    override fun onCreate(savedInstanceState: Bundle?) {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_ENTER + className + " - " + methodName)
        super.onCreate(savedInstanceState)
        // Must precede defineViews, since every view getter resolves against this layout.
        setContentView(R.layout.activity_exception)

        setTitle(R.string.menu_exception)
        setCurrentActivity(this)
        // Builds the radio buttons once per creation; the onResume that follows depends on them
        // existing when updateChecked looks them up by id.
        defineViews()
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_EXIT + className + " - " + methodName)
    }

    override fun onRestart() {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_ENTER + className + " - " + methodName)
        super.onRestart()
        setCurrentActivity(this)
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_EXIT + className + " - " + methodName)
    }

    override fun onResume() {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_ENTER + className + " - " + methodName)
        super.onResume()
        // Recomputes the checked entry and the locked or open state from stored data each time the
        // screen comes to the front.
        updateChecked()
        appController.isCurrentActivityRunning = true
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_EXIT + className + " - " + methodName)
    }

    override fun onDestroy() {
        blinkHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private fun defineViews() {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, "Entering $className - $methodName")
        // The same button has two roles, chosen by its current label. The save label submits a new
        // exception, and any other label (the disable text set by changeUiWhenAgActivated) ends
        // the active Ag exemption.
        btn_save.setOnClickListener {
            if (btn_save.text.equals(getString(R.string.save))) {
                saveException()
            } else {
                // Ending the exemption writes an off-duty event built from a fresh copy of
                // driverDetails, then refreshes violations the same way setEventData does.
                appController.stEventDutyStatusEds.checkEngineUpOrShutDownEntry()
                appController.stEventDutyStatusEds.setOtherReadings(
                    JSONObject(
                        appController.driverDetails.toString()
                    ),
                    EventType.OffDuty
                )
                appController.stEventDutyStatusEds.initEventEds()
                appController.updateLogSetForViolation(-1, null)
                clearReason()
                // Re-enables every id 1..size that hideSaveBtn disabled and clears the selection,
                // so that updateChecked decides the new state from the database.
                rb_layout_parent.isEnabled = true
                for (i in 1..exceptionList.size) {
                    findViewById<RadioButton>(i).isEnabled = true
                }
                rb_layout_parent?.clearCheck()
                changeUiWhenAgDeActivated()
            }
        }
        rb_layout_parent?.setOnCheckedChangeListener { _, checkedId ->
            val radioButton = rb_layout_parent?.findViewById<RadioButton>(checkedId)
                ?: return@setOnCheckedChangeListener
            // Any new selection clears an earlier missing-reason error.
            tv_error?.visibility = View.INVISIBLE
            // 7 is the Ag exemption, which needs no reason
            if (checkedId == 7 && radioButton.isChecked) {
                til_reason?.visibility = View.INVISIBLE
            } else {
                til_reason?.visibility = View.VISIBLE
            }
        }
        et_reason.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Shows the error whenever the field becomes empty, including when clearReason
                // sets it to an empty string. This is why each clearReason call is followed by
                // code that sets tv_error back to INVISIBLE.
                tv_error.visibility = if (s!!.isEmpty()) View.VISIBLE else View.INVISIBLE
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
        })
        // Loaded before the buttons are built so the loop below and the later id loops share the
        // same size.
        exceptionList = resources.getStringArray(R.array.exception_list)
        val inflater = LayoutInflater.from(this)
        rb_layout_parent.removeAllViews()

        for (i in 1..exceptionList.size) {
            val rb = inflater.inflate(
                R.layout.exception_list_cb, null
            ) as RadioButton?
            rb?.id = i
            rb?.text = exceptionList[i - 1]
            rb_layout_parent.addView(rb)
        }
        Log.i(Common.LOG_TAG, "Exiting $className - $methodName")
    }

    /**
     * Hides the reason field and error, then makes the save button visible again with the disable
     * label, undoing the GONE set by hideSaveBtn. Callers therefore invoke this after
     * disableClickEvent.
     */
    private fun changeUiWhenAgActivated() {
        til_reason?.visibility = View.INVISIBLE
        tv_error?.visibility = View.INVISIBLE
        btn_save?.text = getString(R.string.disable)
        btn_save?.visibility = View.VISIBLE
        tv_info?.text = getString(R.string.ag_exemption_info)
    }

    /**
     * Restores the save label first so the button routes to saveException again, then rebuilds
     * state through updateChecked.
     */
    private fun changeUiWhenAgDeActivated() {
        btn_save?.text = getString(R.string.save)
        updateChecked()
    }

    private fun updateChecked() {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, "Entering $className - $methodName")
        val adb = EventDbHandler(appController)
        // Compared directly against radio ids, so values of 0 or below never select a button here.
        val exceptionCode = adb.exceptionCode
        val totalBreak = appController.vc.totalBreak
        val shiftDurationHours = appController.vc.rule?.offDutyHours ?: 0L
        // Integer division of offDutyHours by 60. For example, 600 gives 10, and the branch below
        // then compares totalBreak against 10 * 1000 * 60 * 60 = 36,000,000. A missing rule or 0
        // gives 0, so that comparison needs totalBreak below 0.
        val shiftDurationMs = if (shiftDurationHours != 0.toLong()) shiftDurationHours / 60 else 0
        // re-enable the 16 hours exception option (id 8)
        rb_layout_parent?.findViewById<RadioButton>(8)?.apply {
            isEnabled = true
            alpha = 1f
        }
        // Stored in shared Configurations state; it is true when the database holds an exemption
        // with the same Ag comment text that setEventData writes.
        Configurations.hasAgExemptionActive =
            adb.hasAgExemptionActive(getString(R.string.ag_exemption_comments))
        // Branches are tried in order: an active Ag exemption wins over a stored exception code,
        // which wins over the 16-hour checks. Each branch ends either locked through
        // disableClickEvent or open through setUiForNoActiveException.
        if (Configurations.hasAgExemptionActive) {
            rb_layout_parent.findViewById<RadioButton>(7)
                ?.apply {
                    isChecked = true
                }
            clearReason()
            disableClickEvent()
            changeUiWhenAgActivated()
        } else if (totalBreak < shiftDurationMs * 1000 * 60 * 60 &&
            exceptionCode > 0 && exceptionCode != 8 && exceptionCode != 7
        ) {
            // A stored code other than 7 and 8 stays checked and locked only while totalBreak is
            // under the converted off-duty limit; otherwise control falls through to the 16-hour
            // checks.
            rb_layout_parent.findViewById<RadioButton>(exceptionCode)
                ?.apply {
                    isChecked = true
                }
            disableClickEvent()
        } else if (appController.vc.hasDrivingWindow16HoursExInActiveDutyDay()) {
            //disable 16 hrs exception clicked
            disableClickEvent()
            // Checking it in code still works even though disableClickEvent has just disabled the
            // buttons.
            rb_layout_parent?.findViewById<RadioButton>(8)
                ?.apply {
                    isChecked = true
                }
        } else if (!appController.vc.has16HoursExInActiveDutyWeek() && appController.vc.has6PreviousDayCompleted()) {
            /**
             * existing state of exception
             */
            setUiForNoActiveException()
        } else {
            // Same open UI, but id 8 is unchecked and dimmed to half opacity. It stays enabled,
            // and this branch is reached under exactly the condition the id 8 click listener
            // tests, so a tap clears the check and shows the 16-hour popup.
            setUiForNoActiveException()
            rb_layout_parent?.findViewById<RadioButton>(8)
                ?.apply {
                    isChecked = false
                    alpha = .5f
                }
        }

        Log.i(Common.LOG_TAG, "Exiting $className - $methodName")
    }

    /**
     * Open state: reason and save are visible, and the info text uses the theme's static colour
     * with the save label substituted for %s.
     */
    private fun setUiForNoActiveException() {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, "Entering $className - $methodName")
        til_reason?.visibility = View.VISIBLE
        btn_save?.visibility = View.VISIBLE
        tv_error.visibility = View.INVISIBLE
        tv_info.text = getString(R.string.exception_info)
            .replace("%s", getString(R.string.save))
        iv_info.setColorFilter(Common.getColorFromAttr(this, R.attr.popupStaticText))
        tv_info.setTextColor(Common.getColorFromAttr(this, R.attr.popupStaticText))
        // Attached on every open refresh. Tapping id 8 when a 16-hour exception was already used
        // this duty week, or six previous days are not completed, undoes the selection and
        // explains why in a popup.
        rb_layout_parent?.findViewById<RadioButton>(8)
            ?.apply {
                setOnClickListener {
                    if (appController.vc.has16HoursExInActiveDutyWeek()
                        || !appController.vc.has6PreviousDayCompleted()
                    ) {
                        rb_layout_parent?.clearCheck()
                        show16HoursInfo()
                        til_reason.visibility = View.VISIBLE
                    }
                }
            }
        Log.i(Common.LOG_TAG, "Exiting $className - $methodName")
    }

    private fun show16HoursInfo() {
        // Reuses the generic pop layout from appController.common and fills its body with the
        // dialog_logout view. Its OK button is relabelled and cancel is hidden, so with
        // setCancelable(false) the dialog closes only through OK.
        val admb = appController.common.createPopLayout("")
        val headerText: TextView = admb.findViewById(com.eldmandate.eld.R.id.pop_header_text)
        headerText.setText(R.string.title_16Hours_ex)
        val pBody: ViewGroup = admb.findViewById(com.eldmandate.eld.R.id.pop_body)
        pBody.removeAllViews()
        val infoView = LayoutInflater.from(appController.currentActivity)
            .inflate(R.layout.dialog_logout, null)
        infoView.findViewById<TextView>(R.id.logout_text).text =
            getString(R.string.info_16Hours_ex)
        infoView.findViewById<TextView>(R.id.logout_ok).text =
            getString(R.string.ok)
        infoView.findViewById<View>(R.id.logout_ok).setOnClickListener { admb.dismiss() }
        infoView.findViewById<TextView>(R.id.logout_cancel).visibility = View.GONE
        admb.setCancelable(false)
        // Shown before the body view is added. A second show follows only when the current
        // activity has window focus, and any exception from that call is ignored.
        admb.show()
        admb.findViewById<ViewGroup>(com.eldmandate.eld.R.id.pop_body).addView(infoView)
        if (appController.currentActivity.hasWindowFocus()) {
            try {
                admb.show()
            } catch (e: Exception) {
            }

        }

    }

    /**
     * Locked state: hides reason and save, paints the info text red, disables every generated
     * button and starts the info blink.
     */
    private fun hideSaveBtn() {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, "Entering $className - $methodName")
        til_reason?.visibility = View.INVISIBLE
        btn_save?.visibility = View.GONE
        tv_error.visibility = View.INVISIBLE
        // Fills the same exception_info placeholder through format arguments that
        // setUiForNoActiveException fills by text replacement.
        tv_info.text = getString(R.string.exception_info, "had already chosen")
        iv_info.setColorFilter(ContextCompat.getColor(this, R.color.colorRed))
        tv_info.setTextColor(ContextCompat.getColor(this, R.color.colorRed))
        for (i in 1..exceptionList.size) {
            findViewById<RadioButton>(i).isEnabled = false
        }
        blinkHandler.removeCallbacksAndMessages(null)
        hide()
        Log.i(Common.LOG_TAG, "Exiting $className - $methodName")
    }

    private fun hide() {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, "Entering $className - $methodName")
        // hide and show post to each other endlessly, blinking cl_info: hidden 3.5 s, visible 0.5
        // s. Each call to hideSaveBtn replaces any running loop, and the posted callbacks are
        // removed when the activity is destroyed.
        blinkHandler.postDelayed(
            {
                cl_info.visibility = View.INVISIBLE
                show()
            }, 3500
        )
        Log.i(Common.LOG_TAG, "Exiting $className - $methodName")
    }

    private fun show() {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, "Entering $className - $methodName")
        blinkHandler.postDelayed(
            {
                cl_info.visibility = View.VISIBLE
                hide()
            }, 500
        )
        Log.i(Common.LOG_TAG, "Exiting $className - $methodName")
    }

    private fun saveException() {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, "Entering $className - $methodName")
        // validation runs first, so with no selection and an empty reason only the reason error
        // appears. The toast shows when a reason is typed but no button is checked (exception is
        // -1).
        if (validation()) {
            if (exception == -1) {
                Toast.makeText(
                    applicationContext,
                    "Please select exception",
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
            setEventData()
        }
        Log.i(Common.LOG_TAG, "Exiting $className - $methodName")
    }

    private fun setEventData() {
        // Runs later on appController.handler, so exception and reason are read when the runnable
        // executes, not at click time.
        appController.handler.post {
            val obj: JSONObject =
                    JSONObject(appController.driverDetails.toString())
                    .apply {
                        // The event code is the checked radio id.
                        put("eventCode", exception)
                    }
            appController.stEventDutyStatusEds.checkEngineUpOrShutDownEntry()
            // The Ag path writes three readings in sequence, each followed by initEventEds: an
            // Exception event with the Ag comment, an OffDuty event with the same comment, then a
            // Default reading initialised by the shared call below.
            if (exception == 7) {
                obj.put(
                    "eventComments",
                    getString(R.string.ag_exemption_comments)
                )

                appController.stEventDutyStatusEds.setOtherReadings(
                    obj,
                    EventType.Exception
                )
                appController.stEventDutyStatusEds.initEventEds()
                appController.prefManager.update(
                    Common.getIsBreak(appController), false
                )
                appController.stEventDutyStatusEds.setOtherReadings(JSONObject(appController.driverDetails.toString()).apply {
                    put("eventComments", getString(R.string.ag_exemption_comments))
                }, EventType.OffDuty)
                appController.stEventDutyStatusEds.initEventEds()
                appController.stEventDutyStatusEds.setOtherReadings(
                    JSONObject(appController.driverDetails.toString()),
                    EventType.Default
                )
            } else {
                // Other codes carry the trimmed reason text, which validation checked for
                // emptiness before posting.
                obj.put(
                    "eventComments",
                    reason
                )
                appController.stEventDutyStatusEds.setOtherReadings(
                    obj,
                    EventType.Exception
                )
            }
            appController.stEventDutyStatusEds.initEventEds()
            appController.updateLogSetForViolation(-1, null)
            clearReason()
            //disable clickable event once save event to db
            disableClickEvent()
            // Must follow disableClickEvent, whose hideSaveBtn hid the button that this shows
            // again with the disable label.
            if (exception == 7) {
                changeUiWhenAgActivated()
            }

        }
    }

    /**
     * Trimmed, so whitespace-only input counts as empty in validation.
     */
    private val reason: String
        get() = et_reason.text.toString().trim()

    private fun clearReason() {
        et_reason.setText("")
    }

    /**
     * RadioGroup gives -1 when nothing is checked; otherwise this is the 1-based id assigned in
     * defineViews.
     */
    private val exception: Int
        get() = rb_layout_parent.checkedRadioButtonId

    private fun validation(): Boolean {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, "Entering $className - $methodName")
        var result = true
        // Id 7 needs no reason; every other value, including -1, fails here when the reason is
        // blank.
        if (reason.isEmpty() && exception != 7) {
            tv_error.visibility = View.VISIBLE
            result = false
        }
        Log.i(Common.LOG_TAG, "Exiting $className - $methodName")
        return result
    }

    private fun disableClickEvent() {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, "Entering $className - $methodName")
        // This hides the save button, so any UI that must show it again has to run after this
        // call.
        hideSaveBtn()
        rb_layout_parent.isEnabled = false
        Log.i(Common.LOG_TAG, "Exiting $className - $methodName")
    }
}
