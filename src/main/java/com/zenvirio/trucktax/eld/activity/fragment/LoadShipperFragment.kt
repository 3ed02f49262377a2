/*
 * Shows a shipper entry form inside LoadSheetActivity and offers autocomplete suggestions drawn
 * from stored shipper names, cities, zip codes and addresses, which are loaded once in onAttach.
 * onResume binds the adapters and button listeners, and onPause copies the field values into the
 * activity's shipperForm. That shared shipperForm is how values reach the activity and
 * saveDetails. Save validates every field and checks that the name is not already stored, then
 * writes a ShipperDetails through ShipperHandler. On success it clears the form and clicks cancel,
 * and cancel either opens LoadConsignmentFragment or asks the activity to show its unsaved-data
 * prompt.
 */
package com.zenvirio.trucktax.eld.activity.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.Spinner
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputLayout
import com.zenvirio.trucktax.eld.AppController
import com.zenvirio.trucktax.eld.R
import com.zenvirio.trucktax.eld.activity.LoadSheetActivity
import com.zenvirio.trucktax.eld.common.Common.LOG_TAG
import com.zenvirio.trucktax.eld.common.Common.pushLoadSheetListLog
import com.zenvirio.trucktax.eld.common.Common.pushShipperListLog
import com.zenvirio.trucktax.eld.common.CommonKt
import com.zenvirio.trucktax.eld.common.Constants.LOG_ENTER
import com.zenvirio.trucktax.eld.common.Constants.LOG_EXIT
import com.zenvirio.trucktax.eld.common.Constants.LOG_LIFECYCLE_ENTER
import com.zenvirio.trucktax.eld.db.loadSheet.handler.ShipperHandler
import com.zenvirio.trucktax.eld.db.loadSheet.table.ShipperDetails
import com.zenvirio.trucktax.eld.form.ShipperForm

/**
 * Each property runs findViewById on every access and caches nothing, so it yields null when the
 * receiver view has no widget with that id.
 */
private val View.shipper_form_name get() = findViewById<AutoCompleteTextView>(R.id.shipper_form_name)
private val View.shipper_form_country get() = findViewById<Spinner>(R.id.shipper_form_country)
private val View.shipper_form_state get() = findViewById<Spinner>(R.id.shipper_form_state)
private val View.shipper_form_zip get() = findViewById<AutoCompleteTextView>(R.id.shipper_form_zip)
private val View.shipper_form_city get() = findViewById<AutoCompleteTextView>(R.id.shipper_form_city)
private val View.shipper_form_address get() = findViewById<AutoCompleteTextView>(R.id.shipper_form_address)
private val View.shipper_form_save get() = findViewById<Button>(R.id.shipper_form_save)
private val View.shipper_form_cancel get() = findViewById<Button>(R.id.shipper_form_cancel)

class LoadShipperFragment : Fragment() {

    // Used only to label the enter and exit log lines.
    private val className = javaClass.simpleName

    // Set in onCreateView and returned as the fragment's root; the other methods read
    // Fragment.view instead.
    private var parentView: View? = null

    // Set in onAttach by casting the host; a host that is not a LoadSheetActivity throws
    // ClassCastException there.
    private var mActivity: LoadSheetActivity? = null
    private var appController: AppController? = null
    // Initialised in onAttach, so it must not be touched before the fragment is attached.
    private lateinit var shipperHandler: ShipperHandler

    // These four suggestion lists are read once per attach, so a shipper saved while attached does
    // not show up in them until the next onAttach.
    private lateinit var shipperNames: ArrayList<String>
    private lateinit var shipperCity: ArrayList<String>
    private lateinit var shipperZipCode: ArrayList<String>
    private lateinit var shipperAddress: ArrayList<String>

    // Recomputed by every saveForm call and read by the cancel listener to choose between
    // navigating and prompting.
    private var unsavedData = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Taken from the current thread's stack trace so that the log lines carry the running
        // method's name.
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(LOG_TAG, LOG_LIFECYCLE_ENTER + " " + className + " - " + methodName)
        super.onCreate(savedInstanceState)
        Log.i(LOG_TAG, LOG_LIFECYCLE_ENTER + " " + className + " - " + methodName)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(LOG_TAG, LOG_LIFECYCLE_ENTER + " " + className + " - " + methodName)
        parentView = inflater.inflate(R.layout.fragment_load_shipper, container, false)
        Log.i(LOG_TAG, LOG_LIFECYCLE_ENTER + " " + className + " - " + methodName)
        return parentView
    }

    override fun onAttach(context: Context) {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(LOG_TAG, LOG_LIFECYCLE_ENTER + " " + className + " - " + methodName)
        super.onAttach(context)
        mActivity = activity as LoadSheetActivity
        appController = mActivity?.application as AppController?
        shipperHandler = ShipperHandler(appController)
        // Called during attach, before onResume's updateViews reads mActivity.getCountryArray().
        mActivity?.loadCountryList()
        shipperNames = shipperHandler.getShipperNamesForAdapter()
        shipperCity = shipperHandler.getShipperCityForAdapter()
        shipperZipCode = shipperHandler.getShipperZipCodeForAdapter()
        shipperAddress = shipperHandler.getShipperAddressForAdapter()
        Log.i(LOG_TAG, LOG_LIFECYCLE_ENTER + " " + className + " - " + methodName)
    }

    override fun onDetach() {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(LOG_TAG, LOG_LIFECYCLE_ENTER + " " + className + " - " + methodName)
        super.onDetach()
        Log.i(LOG_TAG, LOG_LIFECYCLE_ENTER + " " + className + " - " + methodName)
    }

    override fun onResume() {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(LOG_TAG, LOG_LIFECYCLE_ENTER + " " + className + " - " + methodName)
        super.onResume()
        // Prefixes the shared log strings with "mPause~", and onPause removes every occurrence
        // again, so "abc" becomes "mPause~abc" and then "abc".
        pushLoadSheetListLog = "mPause~$pushLoadSheetListLog"
        pushShipperListLog = "mPause~$pushShipperListLog"
        updateViews()
        Log.i(LOG_TAG, LOG_LIFECYCLE_ENTER + " " + className + " - " + methodName)
    }

    override fun onPause() {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(LOG_TAG, LOG_LIFECYCLE_ENTER + " " + className + " - " + methodName)
        super.onPause()
        pushLoadSheetListLog = pushLoadSheetListLog.replace("mPause~", "")
        pushShipperListLog = pushShipperListLog.replace("mPause~", "")
        // Keeps the typed values in the activity's shipperForm when the fragment leaves the
        // foreground.
        saveForm()
        Log.i(LOG_TAG, LOG_LIFECYCLE_ENTER + " " + className + " - " + methodName)
    }

    // Requires the fragment's view to exist, because every view!! below throws otherwise.
    private fun saveForm() {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(LOG_TAG, LOG_ENTER + " " + className + " - " + methodName)

        // A fresh ShipperForm replaces the previous one on each call, and is then filled from the
        // widgets below.
        mActivity?.shipperForm = ShipperForm()

        val shipperNameStr = view!!.shipper_form_name?.text?.toString() ?: ""
        val shipperName = CommonKt.removeMultipleSpace(shipperNameStr)
        // A missing selection falls back to the placeholder, which the unsaved check below does
        // not count as input.
        val country = view!!.shipper_form_country?.selectedItem?.toString()
                ?: "Select a Country"
        // selectedItemPosition is -1 when nothing is selected, and in that case the state gets the
        // placeholder text.
        val state = if ((view!!.shipper_form_state?.selectedItemPosition ?: 0) >= 0) {
            view!!.shipper_form_state?.selectedItem.toString()
        } else {
            "Select a State"
        }
        val zipCodeStr = view!!.shipper_form_zip?.text?.toString() ?: ""
        val zipCode = CommonKt.removeMultipleSpace(zipCodeStr)
        val cityStr = view!!.shipper_form_city?.text?.toString() ?: ""
        val city = CommonKt.removeMultipleSpace(cityStr)
        val addressStr = view!!.shipper_form_address?.text?.toString() ?: ""
        val address = CommonKt.removeMultipleSpace(addressStr)

        // Any non-empty field besides state marks the form as holding input; for example, typing
        // only a city of "Austin" sets the flag to true.
        unsavedData = false
        if (shipperName.isNotEmpty()) unsavedData = true
        if (country != "Select a Country") unsavedData = true
        if (zipCode.isNotEmpty()) unsavedData = true
        if (city.isNotEmpty()) unsavedData = true
        if (address.isNotEmpty()) unsavedData = true

        // These writes use safe calls, so nothing is stored when mActivity is null.
        mActivity?.shipperForm?.shipperName = shipperName
        mActivity?.shipperForm?.country = country
        mActivity?.shipperForm?.state = state
        mActivity?.shipperForm?.zipCode = zipCode
        mActivity?.shipperForm?.city = city
        mActivity?.shipperForm?.address = address

        Log.i(LOG_TAG, LOG_EXIT + " " + className + " - " + methodName)
    }

    private fun updateViews() {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(LOG_TAG, LOG_ENTER + " " + className + " - " + methodName)

        if (mActivity != null) {
            val countryArray = ArrayAdapter(mActivity!!, android.R.layout.simple_spinner_item, mActivity!!.getCountryArray())
            countryArray.setDropDownViewResource(R.layout.spinner_single_text2)
            val countrySpinner = view!!.findViewById<Spinner>(R.id.shipper_form_country)
            // The country adapter and listener are attached only on the first resume, so later
            // resumes keep the country the user already picked.
            if (countrySpinner.adapter == null) {
                countrySpinner.adapter = countryArray
                countrySpinner.onItemSelectedListener = mActivity?.onCountryClick
            }

            // The autocomplete adapters are rebuilt on each resume from the lists loaded in
            // onAttach.
            val shipperNamesAdapter = ArrayAdapter(mActivity!!, R.layout.spinner_single_text2, shipperNames)
            // Reaches the field through TextInputLayout.editText and casts it; a field of another
            // type throws ClassCastException.
            val shipperNameTextView = view!!.findViewById<TextInputLayout>(R.id.shipper_form_name_l).editText as AutoCompleteTextView
            shipperNameTextView.setAdapter(shipperNamesAdapter)

            val shipperCityAdapter = ArrayAdapter(mActivity!!, R.layout.spinner_single_text2, shipperCity)
            val shipperCityTextView = view!!.findViewById<TextInputLayout>(R.id.shipper_form_city_l).editText as AutoCompleteTextView
            shipperCityTextView.setAdapter(shipperCityAdapter)

            val shipperZipCodeAdapter = ArrayAdapter(mActivity!!, R.layout.spinner_single_text2, shipperZipCode)
            val shipperZipTextView = view!!.findViewById<TextInputLayout>(R.id.shipper_form_zip_l).editText as AutoCompleteTextView
            shipperZipTextView.setAdapter(shipperZipCodeAdapter)

            val shipperAddressAdapter = ArrayAdapter(mActivity!!, R.layout.spinner_single_text2, shipperAddress)
            val shipperAddressTextView = view!!.findViewById<TextInputLayout>(R.id.shipper_form_address_l).editText as AutoCompleteTextView
            shipperAddressTextView.setAdapter(shipperAddressAdapter)
        }

        // Click Listeners
        view!!.shipper_form_save?.setOnClickListener {
            // The button is disabled for one second to absorb repeated taps; if appController or
            // its handler is null, the re-enable is never posted.
            it.isEnabled = false
            validateAndSaveForm()
            appController?.handler?.postDelayed({ it.isEnabled = true }, 1000)
        }
        view!!.shipper_form_cancel?.setOnClickListener {
            // The fields are copied first so that unsavedData reflects what is on screen right
            // now.
            saveForm()
            if (unsavedData) {
                mActivity?.showUnsavedData()
            } else {
                // The new fragment is stored as the activity's currentFragment and then replaces
                // this fragment in load_sheet_fragment_holder.
                mActivity?.currentFragment = LoadConsignmentFragment()
                mActivity?.supportFragmentManager
                        ?.beginTransaction()
                        ?.replace(R.id.load_sheet_fragment_holder, mActivity?.currentFragment as LoadConsignmentFragment)
                        ?.commit()
            }
        }

        Log.i(LOG_TAG, LOG_EXIT + " " + className + " - " + methodName)
    }

    internal fun clearForm() {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(LOG_TAG, LOG_ENTER + " " + className + " - " + methodName)

        // With shipperForm set to null, every value that fillExistingValues reads is null, so the
        // text fields are emptied.
        mActivity?.shipperForm = null

        fillExistingValues()

        Log.i(LOG_TAG, LOG_EXIT + " " + className + " - " + methodName)
    }

    private fun fillExistingValues() {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(LOG_TAG, LOG_ENTER + " " + className + " - " + methodName)

        view!!.shipper_form_name?.setText(mActivity?.shipperForm?.shipperName)
        // The country spinner moves to getCountryPos's result for the stored country, or to
        // position 0 when mActivity is null; the state spinner is not reset here.
        view!!.shipper_form_country?.setSelection(mActivity?.getCountryPos(mActivity?.shipperForm?.country)
                ?: 0, false)
        view!!.shipper_form_zip?.setText(mActivity?.shipperForm?.zipCode)
        view!!.shipper_form_city?.setText(mActivity?.shipperForm?.city)
        view!!.shipper_form_address?.setText(mActivity?.shipperForm?.address)

        Log.i(LOG_TAG, LOG_EXIT + " " + className + " - " + methodName)
    }

    private fun validateAndSaveForm() {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(LOG_TAG, LOG_ENTER + " " + className + " - " + methodName)

        // saveForm runs only after validation passes, so saveDetails reads the current, validated
        // values.
        if (validateForm()) {
            saveForm()
            saveDetails()
        }

        Log.i(LOG_TAG, LOG_EXIT + " " + className + " - " + methodName)
    }

    private fun validateForm(): Boolean {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(LOG_TAG, LOG_ENTER + " " + className + " - " + methodName)

        // Each result means "has error", and a missing activity counts as an error through ?:
        // true; country and state pass an empty message.
        val shipperNameError = mActivity?.validateView(view!!.shipper_form_name, null, "Fill in this field")
                ?: true
        val shipperCountryError = mActivity?.validateView(view!!.shipper_form_country, null, "")
                ?: true
        val shipperStateError = mActivity?.validateView(view!!.shipper_form_state, null, "")
                ?: true
        // The zip code is checked against the text of the currently selected country.
        val shipperZipCodeError = mActivity?.validateZipCode(view!!.shipper_form_country?.selectedItem.toString(), view!!.shipper_form_zip, null, "Fill in this field")
                ?: true
        val shipperCityError = mActivity?.validateView(view!!.shipper_form_city, null, "Fill in this field")
                ?: true
        val shipperAddressError = mActivity?.validateView(view!!.shipper_form_address, null, "Fill in this field")
                ?: true
        // Looks up the space-cleaned name among stored shippers; on a match, the error is shown
        // and the field is rewritten with the cleaned text.
        val shipperName = ShipperHandler(appController)
        val shipperNameValue = CommonKt.removeMultipleSpace(view!!.shipper_form_name?.text.toString())
        val isShipperNameExists = shipperName.hasShipperName(shipperNameValue)

        if (isShipperNameExists) {
            view!!.shipper_form_name?.error = "Shipper Name Already Exists"
            view!!.shipper_form_name?.setText(shipperNameValue)
        }

        Log.i(LOG_TAG, LOG_EXIT + " " + className + " - " + methodName)
        // True only when none of the seven error flags is set; for example, a fully valid form
        // whose name already exists returns false.
        return !(shipperNameError || shipperCountryError || shipperStateError
                || shipperCityError || shipperZipCodeError || shipperAddressError || isShipperNameExists)
    }

    private fun saveDetails() {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(LOG_TAG, LOG_ENTER + " " + className + " - " + methodName)

        // Relies on the shipperForm just filled by saveForm; the !! throws if mActivity or the
        // form is null.
        val shipper = ShipperDetails(mActivity?.shipperForm!!)
        // A result above zero counts as saved, and for zero or less the form is left as it is.
        if (shipperHandler.saveForm(shipper) > 0) {
            clearForm()
            // Runs the cancel listener, which copies the cleared fields and opens
            // LoadConsignmentFragment unless some field still counts as input.
            view!!.shipper_form_cancel.performClick()
        }

        Log.i(LOG_TAG, LOG_EXIT + " " + className + " - " + methodName)
    }
}
