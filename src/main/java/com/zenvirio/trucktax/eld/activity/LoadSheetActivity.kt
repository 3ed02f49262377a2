package com.zenvirio.trucktax.eld.activity

import android.content.res.Configuration
import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.eldmandate.eld.R
import com.google.android.material.textfield.TextInputLayout
import com.zenvirio.trucktax.eld.activity.fragment.DatePickerFragment
import com.zenvirio.trucktax.eld.activity.fragment.DateTimePickerFragment
import com.zenvirio.trucktax.eld.activity.fragment.LoadConsignmentFragment
import com.zenvirio.trucktax.eld.activity.fragment.LoadFormFragment
import com.zenvirio.trucktax.eld.activity.fragment.LoadListFragment
import com.zenvirio.trucktax.eld.activity.fragment.LoadShipperFragment
import com.zenvirio.trucktax.eld.common.Common
import com.zenvirio.trucktax.eld.common.CommonKt
import com.zenvirio.trucktax.eld.common.Constants
import com.zenvirio.trucktax.eld.common.Format
import com.zenvirio.trucktax.eld.common.dialog.LoadSheetDialog
import com.zenvirio.trucktax.eld.db.loadSheet.handler.ConsignmentHandler
import com.zenvirio.trucktax.eld.db.loadSheet.handler.ShipperHandler
import com.zenvirio.trucktax.eld.db.loadSheet.handler.StateHandler
import com.zenvirio.trucktax.eld.db.loadSheet.table.ConsignmentDetails
import com.zenvirio.trucktax.eld.form.ConsignmentForm
import com.zenvirio.trucktax.eld.form.LoadSheetForm
import com.zenvirio.trucktax.eld.form.ShipperForm

import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.WithFragmentBindings

import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Hosts the load sheet fragments in load_sheet_fragment_holder and starts with the load list. It
 * also exposes the forms, the country list, the dialog callback, the pickers and the validators
 * that those fragments call into. The callbacks act on whatever fragment currentFragment holds
 * when they run.
 */
@WithFragmentBindings
@AndroidEntryPoint(BaseFullActivity::class)
class LoadSheetActivity : Hilt_LoadSheetActivity() {
    private val className = "LoadSheetActivity"
    var loadSheetForm: LoadSheetForm? = null
    var consignmentForm: ConsignmentForm? = null
    var shipperForm: ShipperForm? = null
    var currentPage = 0

    /**
     * Filled by loadCountryList, which getCountryArray calls when the list is empty. Entry i
     * matches country spinner position i + 1, because position 0 of the country array is the
     * "Select a Country" prompt.
     */
    private var countryList = ArrayList<StateHandler.Country>()

    /**
     * createViews sets this to a new LoadListFragment. The callbacks below check its type, and a
     * callback aimed at a fragment that is not current does nothing.
     */
    var currentFragment: Fragment? = null

    /**
     * Holds the Callback required for the fragments to communicate with the
     * Load Sheet Dialog
     */
    val loadCallBack: LoadSheetDialog.CallBack? = object : LoadSheetDialog.CallBack {
        // Only the "unsaved" source is handled, by clearing the current form; other sources are
        // only logged. For consignment and shipper forms, the cancel button is clicked after
        // clearing, so that button's listener also runs.
        override fun onSuccess(source: String) {
            val methodName = Thread.currentThread().stackTrace[2].methodName
            Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodName)
            if (source == "unsaved") {
                if (currentFragment is LoadFormFragment) {
                    (currentFragment as LoadFormFragment).clearForm()
                } else if (currentFragment is LoadConsignmentFragment) {
                    (currentFragment as LoadConsignmentFragment).clearForm()
                    findViewById<Button>(R.id.consignment_form_cancel).performClick()
                } else if (currentFragment is LoadShipperFragment) {
                    (currentFragment as LoadShipperFragment).clearForm()
                    findViewById<Button>(R.id.shipper_form_cancel).performClick()
                }
            }
            Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodName)
        }

        // With a newId, only the adapter row for id is refreshed: it takes syncStatus and loadId
        // from the stored record for newId, and the rest of the list is kept. Without a newId, the
        // whole list is reloaded. For example, id 12 at row 3 with newId 40 copies record 40's
        // values into row 3.
        override fun onLoadUpdated(id: Long, newId: Long?, status: String?) {
            val methodName = Thread.currentThread().stackTrace[2].methodName
            Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodName)
            if (currentFragment is LoadListFragment) {
                if (newId != null) {
                    val adapter = (currentFragment as LoadListFragment).loadSheetAdapter
                    val position: Int = adapter.getPositionById(id)
                    // A negative position means the row for id is not in the adapter, so nothing
                    // changes.
                    if (position >= 0) {
                        val loadSheet = appController.loadSheetHandler.getLoadSheetByIdN(newId)
                        adapter.get(position).syncStatus = loadSheet.syncStatus!!
                        adapter.get(position).loadId = loadSheet.loadId
                        adapter.notifyDataSetChanged()
                    }
                } else {
                    (currentFragment as LoadListFragment).getLoadSheetList()
                }
            }
            Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodName)
        }

        override fun onCancel(source: String) {
        }

        override fun deleteLoadInfo(id: Long) {}
        // Reads the load sheet by id. When its formType is 1, it also reads the consignments for
        // its loadId; for a null or any other formType, the consignment list stays null. The list
        // fragment gets loadSheetToForm and then loadLoadSheetFormFromEdit, in that order.
        override fun showLoadInfo(id: Long) {
            val methodName = Thread.currentThread().stackTrace[2].methodName
            Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodName)
            if (currentFragment is LoadListFragment) {
                var consignmentList: ArrayList<ConsignmentDetails>? = null
                val loadForm = appController.loadSheetHandler.getLoadSheetByIdN(id)
                if (loadForm.formType != null) {
                    if (loadForm.formType == 1L) {
                        val consignmentHandler = ConsignmentHandler(appController)
                        consignmentList = consignmentHandler.getConsignmentByLoad(loadForm.loadId)
                    }
                }
                (currentFragment as LoadListFragment).loadSheetToForm(loadForm, consignmentList)
                (currentFragment as LoadListFragment).loadLoadSheetFormFromEdit()
            }
            Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodName)
        }
    }
    /**
     * All four country spinners share this listener. Position 0 is the prompt and is ignored. For
     * position n, the matching state spinner is refilled from countryList[n - 1] and its stored
     * state is selected again. Both zip inputs then switch input type for that country; for
     * example, position 2 uses countryList[1].
     */
    var onCountryClick: AdapterView.OnItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
            val methodName = Thread.currentThread().stackTrace[2].methodName
            Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName)
            if (position > 0) {
                // This default is used when the parent's id matches none of the four cases.
                // loadStateList and setSelection then act on this detached Spinner, and its id
                // matches no branch below, so position 0 is used.
                var stateSpinner = Spinner(this@LoadSheetActivity)
                when (parent.id) {
                    R.id.load_sheet_form_origin_country -> {
                        stateSpinner = findViewById(R.id.load_sheet_form_origin_state)
                    }
                    R.id.load_sheet_form_destination_country -> {
                        stateSpinner = findViewById(R.id.load_sheet_form_destination_state)
                    }
                    R.id.consignment_form_country_l -> {
                        stateSpinner = findViewById(R.id.consignment_form_state_1)
                    }
                    R.id.shipper_form_country -> {
                        stateSpinner = findViewById(R.id.shipper_form_state)
                    }
                }
                loadStateList(countryList, position, stateSpinner)
                var countryPos = 0
                // Each form's stored state is selected again after its list is reloaded; an
                // unknown state lands on position 0.
                when (stateSpinner.id) {
                    R.id.load_sheet_form_origin_state -> {
                        countryPos = getStatePos(position, loadSheetForm?.originState)
                    }
                    R.id.load_sheet_form_destination_state -> {
                        countryPos = getStatePos(position, loadSheetForm?.destinationState)
                    }
                    R.id.consignment_form_state_1 -> {
                        countryPos = getStatePos(position, consignmentForm?.state)
                    }
                    R.id.shipper_form_state -> {
                        countryPos = getStatePos(position, shipperForm?.state)
                    }
                }
                stateSpinner.setSelection(countryPos)
                // Both zip fields are updated for every country spinner, whichever form is
                // showing. findViewById gives null for a field not in the layout, and
                // changeZipCodeInputType then changes nothing.
                changeZipCodeInputType(findViewById<AutoCompleteTextView>(R.id.shipper_form_zip), countryList[position - 1].country)
                changeZipCodeInputType(findViewById<EditText>(R.id.consignment_form_zip), countryList[position - 1].country)
            }
            Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName)
        }

        override fun onNothingSelected(parent: AdapterView<*>) {}
    }

    /**
     * Date, Time picker click listener
     */
    val dateTimePickerClickListener: View.OnClickListener = View.OnClickListener { view ->
        val dateTimePicker = DateTimePickerFragment()

        // The callback receives only hour and minute. The date part is dateTimePicker.monthDate,
        // read when the callback runs, followed by the hour and minute formatted by
        // Format.twoDigitWholeNumber and joined with ":".
        dateTimePicker.setAppController(appController, this@LoadSheetActivity, { _, hourOfDay, minute ->
            val dateTime: String = dateTimePicker.monthDate + " " + Format.twoDigitWholeNumber.format(hourOfDay) +
                    ":" + Format.twoDigitWholeNumber.format(minute)
            val editText = view as TextView
            editText.text = dateTime
            // Restores the default color. validateView switches a TextView to
            // validationBorderColor while it still shows its default text.
            editText.setTextColor(Common.getColorFromAttr(this@LoadSheetActivity, R.attr.textDefaultColor))
        })
        val bundle = Bundle()
        val calendar = Calendar.getInstance()
        // The picker starts at the app's time from Common.getCurrentTime, not at the device clock
        // that Calendar.getInstance reads. minDate carries the same instant, with setMinDate
        // false.
        calendar.timeInMillis = Common.getCurrentTime(appController)
        val sdf = SimpleDateFormat("MM/dd/yy HH:mm")
        val date = calendar.time
        bundle.putString("currentDate", sdf.format(date))
        bundle.putBoolean("setMinDate", false)
        bundle.putLong("minDate", calendar.timeInMillis)
        dateTimePicker.arguments = bundle
        // The date-only picker below uses the same "dateTimePicker" tag.
        dateTimePicker.show(supportFragmentManager, "dateTimePicker")
    }

    /**
     * Date only picker click listener
     */
    val datePickerClickListener: View.OnClickListener = View.OnClickListener { view ->
        val datePicker = DatePickerFragment()
        // The target TextView is passed to the fragment directly, not through a callback as in the
        // date-time picker.
        datePicker.setAppController(appController, this@LoadSheetActivity, view as TextView)
        val bundle = Bundle()
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = Common.getCurrentTime(appController)
        // The year has four digits here, while the date-time picker's currentDate uses two.
        val sdf = SimpleDateFormat("MM/dd/yyyy")
        val date = calendar.time
        bundle.putString("currentDate", sdf.format(date))
        bundle.putBoolean("setMinDate", false)
        bundle.putLong("minDate", calendar.timeInMillis)
        datePicker.arguments = bundle
        datePicker.show(supportFragmentManager, "dateTimePicker")
    }

    /**
     * Only the exact value "CA" gets text input. Every other value, including null, gets numeric
     * input. This matches validateZipCode, which skips the numeric check for "CA" only.
     */
    private fun changeZipCodeInputType(input: EditText?, s: String?) {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodName)
        if (s == "CA") input?.inputType = InputType.TYPE_CLASS_TEXT else input?.inputType = InputType.TYPE_CLASS_NUMBER
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodName)
    }

    /**
     * Loads List of Countries
     *
     */
    fun loadCountryList() {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName)
        // Replaces the whole list on each call, so it is not appended to.
        countryList = StateHandler().getCountryList()
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName)
    }

    /**
     * Null and Empty Value Validation
     *
     * @param view        View to be validated
     * @param defaultText Placeholder text of the view
     * @param errorText   Message to be displayed
     * @return True when empty, False when has value
     */
    internal fun validateView(view: View?, defaultText: String?, errorText: String): Boolean {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodName)
        var isEmpty = false
        // A Spinner counts as empty at position 0 (the prompt) or at a negative position (no
        // selection). Its selected-item TextView with id text1 is recolored; if the spinner has no
        // such view, the color is left alone.
        if (view is Spinner) {
            val spinner = view
            if (spinner.selectedItemPosition <= 0) isEmpty = true
            val textView = spinner.findViewById<TextView>(android.R.id.text1)
            textView?.setTextColor(if (isEmpty) Common.getColorFromAttr(this, R.attr.validationBorderColor) else Common.getColorFromAttr(this, R.attr.textDefaultColor))
        } else if (view is TextInputLayout) {
            val textInputLayout = view
            // The text goes through CommonKt.removeEditTextSpaces before its length is checked,
            // and the same holds in the EditText and TextView branches.
            CommonKt.removeEditTextSpaces(textInputLayout.editText)
            if (textInputLayout.editText != null) {
                if (textInputLayout.editText!!.text?.length == 0) {
                    isEmpty = true
                }
            }
            textInputLayout.editText?.error = if (isEmpty || defaultText != null) errorText else null
        } else if (view is EditText) {
            CommonKt.removeEditTextSpaces(view)
            if (view.text.length == 0) isEmpty = true
            view.error = if (isEmpty || defaultText != null) errorText else null
        } else if (view is TextView) {
            CommonKt.removeEditTextSpaces(view)
            // A plain TextView counts as empty while its text equals defaultText. This is how the
            // picker fields, which show a default label until a date is chosen, are validated.
            isEmpty = view.text.toString() == defaultText
            view.setTextColor(if (isEmpty) Common.getColorFromAttr(this, R.attr.validationBorderColor) else Common.getColorFromAttr(this, R.attr.textDefaultColor))
        } else {
            // A missing or unsupported view counts as empty
            isEmpty = true
        }
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodName)
        return isEmpty
    }

    /**
     * Joins city names from load sheets, consignments (with nulls dropped) and shippers, in that
     * order. Duplicates across or within sources are kept.
     */
    internal fun loadCityList(): ArrayList<String> {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodName)
        val cityList = ArrayList<String>()
        cityList.addAll(appController.loadSheetHandler.getCityList())
        val consignmentHandler = ConsignmentHandler(appController)
        cityList.addAll(consignmentHandler.getCityForAdapter().filterNotNull())
        val shipperHandler = ShipperHandler(appController)
        cityList.addAll(shipperHandler.getShipperCityForAdapter())
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodName)
        return cityList
    }

    /**
     * Index 0 is the prompt, so index n matches countryList[n - 1], the offset that onCountryClick
     * and getStatePos rely on. Two countries A and B give [Select a Country, A, B].
     */
    fun getCountryArray(): Array<String> {
        // If the list is still empty after loading, the array holds only the prompt.
        if (countryList.size == 0) loadCountryList()
        val countryArray = Array(countryList.size + 1) { "" }
        countryArray[0] = "Select a Country"
        for (index in countryList.indices) {
            countryArray[index + 1] = countryList[index].country
        }
        return countryArray
    }

    /**
     * Scans the whole array without stopping, so the last match wins. A null or unknown country
     * returns 0, the prompt position.
     */
    fun getCountryPos(country: String?): Int {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodName)
        var pos = 0
        for (index in 0 until getCountryArray().size) {
            if (getCountryArray()[index] == country) {
                pos = index
            }
        }
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodName)
        return pos
    }

    /**
     * country is a spinner position, not a list index, so it must be at least 1; onCountryClick
     * guarantees this with its position > 0 check. The first matching state wins, and no match
     * gives 0.
     */
    private fun getStatePos(country: Int, state: String?): Int {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodName)
        val stateArray = getStateArray(countryList[country - 1])
        var pos = 0
        for (index in stateArray.indices) {
            if (stateArray[index] == state) {
                pos = index
                break
            }
        }
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodName)
        return pos
    }

    /**
     * Validates Zipcode based on it's Country
     *
     * @param country     Country to which the Zipcode belongs
     * @param zipCodeEt   EditText that contains the input zipcode
     * @param defaultText Placeholder text of the zipcode view
     * @param errorText   Message to be displayed on the EditText when input is empty
     * @return TRUE when empty or invalid
     */
    fun validateZipCode(country: String, zipCodeEt: EditText?, defaultText: String?, errorText: String): Boolean {
        // The emptiness check and the numeric test both read zipCodeEt.
        var isEmpty = validateView(zipCodeEt, defaultText, errorText)
        // The format is checked only once the field is non-empty. For "CA", any text passes; for
        // other countries, the text must parse as an Int. For example, "02134" passes, while
        // "1234-5" and "9999999999" (beyond Int range) fail and get "Invalid Zipcode".
        if (!isEmpty) {
            // A null zipCodeEt never gets here, because validateView reports a null view as empty.
            val zipCodeText = zipCodeEt?.text.toString()
            isEmpty = if (country == "CA") {
                false
            } else {
                zipCodeText.toIntOrNull() == null
            }
            if (isEmpty) {
                zipCodeEt?.error = "Invalid Zipcode"
            } else {
                zipCodeEt?.error = null
            }
        }
        return isEmpty
    }

    /**
     * The dialog is shown only when createUnsavedData returns true. loadCallBack is attached after
     * showDialog, and its onSuccess handles the "unsaved" source by clearing the current form.
     */
    fun showUnsavedData() {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodName)
        val dialog = LoadSheetDialog(appController)
        if (dialog.createUnsavedData()) {
            dialog.showDialog(dialog.unsavedData)
            dialog.setDialogCallBack(loadCallBack)
        }
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_ENTER + className + " - " + methodName)
        // The layout must be set before createViews, which looks up the content view and the
        // fragment holder inside it.
        setContentView(R.layout.activity_load_sheet)
        setTitle(R.string.title_activity_load_sheet)
        setCurrentActivity(this)
        createViews()
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_EXIT + className + " - " + methodName)
    }

    /**
     * Each call replaces the holder's fragment with a new LoadListFragment and resets
     * currentFragment, so any open form fragment is dropped. commit is asynchronous, so the
     * fragment attaches later on the main thread.
     */
    private fun createViews() {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName)
        mContentView = findViewById<TextView>(R.id.load_sheet_fullscreen_content)
        currentFragment = LoadListFragment()
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.load_sheet_fragment_holder, currentFragment!!)
                .commit()
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName)
    }

    override fun onRestart() {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_ENTER + className + " - " + methodName)
        super.onRestart()
        // Registers this activity as current again when it returns from the background, as
        // onCreate does at first start.
        setCurrentActivity(this)
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_EXIT + className + " - " + methodName)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_ENTER + " " + className + " - " + methodName)
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            val dialogShow = intent.getBooleanExtra("showMandatory", false)
            // The extra is cleared before it is acted on, so the mandate dialog appears at most
            // once per intent instead of on every later focus gain.
            intent.putExtra("showMandatory", false)
            if (dialogShow) {
                val loadSheetDialog = LoadSheetDialog(appController)
                if (loadSheetDialog.createShowMandate("")) {
                    loadSheetDialog.showDialog(loadSheetDialog.showMandate)
                }
            }
        }
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_EXIT + " " + className + " - " + methodName)
    }

    /**
     * This runs only for configuration changes the manifest declares as handled. The screen then
     * falls back to the load list through createViews, and any form in progress is left.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        createViews()
    }
}
