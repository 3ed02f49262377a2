/*
 * Edits one consignment of a load sheet, keeping its values in the host LoadSheetActivity's
 * consignmentForm, which outlives this fragment. onAttach loads suggestion lists from
 * ConsignmentHandler and shipper names from ShipperHandler. onResume wires the buttons, adapters
 * and spinners once per view, then fills the views from the form. onPause and each navigation copy
 * the views back with saveForm. Save validates every field through the activity, appends the form
 * to loadSheetForm.consignmentList, clears it and returns to LoadFormFragment. unsavedData,
 * recomputed by each saveForm, decides whether cancel navigates away or asks the activity to warn
 * instead.
 */
package com.zenvirio.trucktax.eld.activity.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import android.widget.ToggleButton
import androidx.fragment.app.Fragment
import com.zenvirio.trucktax.eld.AppController
import com.zenvirio.trucktax.eld.R
import com.zenvirio.trucktax.eld.activity.LoadSheetActivity
import com.zenvirio.trucktax.eld.common.Calculation
import com.zenvirio.trucktax.eld.common.Common
import com.zenvirio.trucktax.eld.common.Constants
import com.zenvirio.trucktax.eld.db.loadSheet.handler.ConsignmentHandler
import com.zenvirio.trucktax.eld.db.loadSheet.handler.ShipperHandler
import com.zenvirio.trucktax.eld.db.loadSheet.table.ShipperDetails
import com.zenvirio.trucktax.eld.form.ConsignmentForm
import com.zenvirio.trucktax.eld.form.ShipperForm

class LoadConsignmentFragment : Fragment() {

    /**
     * Host activity, set in onAttach; it owns consignmentForm and loadSheetForm and supplies the
     * validators, the date picker listener and the country data used below.
     */
    private var mActivity: LoadSheetActivity? = null
    private var parentView: View? = null

    private var appController: AppController? = null
    /**
     * Set only by saveForm: true when any field read there has content, and read by the cancel
     * listener to choose between warning and leaving.
     */
    private var unsavedData = false

    private val className = javaClass.simpleName
    private var cityList: ArrayList<String> = ArrayList()
    /**
     * Autocomplete suggestion lists, filled by getAdapters in onAttach and bound to their text
     * fields by setAdapters in onResume.
     */
    private var bilOfLadingArray: ArrayList<String?> = ArrayList()
    private var poNumberArray: ArrayList<String?> = ArrayList()
    private var commodityArray: ArrayList<String?> = ArrayList()
    private var packageTypeArray: ArrayList<String?> = ArrayList()
    private var deliveryNotesArray: ArrayList<String?> = ArrayList()
    private var consigneeArray: ArrayList<String?> = ArrayList()
    private var addressArray: ArrayList<String?> = ArrayList()
    private var cityArray: ArrayList<String?> = ArrayList()
    private var zipCodeArray: ArrayList<String?> = ArrayList()
    /**
     * Shipper names for the shipper spinner, with a placeholder inserted at index 0 by
     * getAdapters.
     */
    private var shipperArray: ArrayList<String> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The name at index 2 of the current thread's stack trace labels the log lines of this
        // method; every method here does the same.
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_ENTER + " " + className + " - " + methodName)
        super.onCreate(savedInstanceState)
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_ENTER + " " + className + " - " + methodName)
    }

    /**
     * Only inflates the layout, without attaching it to container; listeners and values are set
     * later in onResume through requireView().
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,

        ): View? {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_ENTER + " " + className + " - " + methodName)
        parentView = inflater.inflate(R.layout.fragment_load_consignment, container, false)
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_ENTER + " " + className + " - " + methodName)
        return parentView
    }

    override fun onAttach(context: Context) {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_ENTER + " " + className + " - " + methodName)
        super.onAttach(context)
        // The cast needs the host to be a LoadSheetActivity; any other host makes it throw
        // ClassCastException.
        mActivity = activity as LoadSheetActivity
        appController = mActivity?.application as AppController?
        mActivity?.loadCountryList()
        cityList = mActivity?.loadCityList() ?: ArrayList()
        // Runs before any view exists, so the lists are ready when onResume binds them.
        getAdapters()
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_ENTER + " " + className + " - " + methodName)
    }

    /**
     * Replaces every suggestion list with fresh results from the handlers, so each attach sees the
     * current database content.
     */
    private fun getAdapters() {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodName)
        val consignmentHandler = ConsignmentHandler(appController)
        bilOfLadingArray = consignmentHandler.getBilOfLadingForAdapter()
        poNumberArray = consignmentHandler.getPoNumberForAdapter()
        commodityArray = consignmentHandler.getCommodityForAdapter()
        packageTypeArray = consignmentHandler.getPackageTypeForAdapter()
        deliveryNotesArray = consignmentHandler.getDeliveryNotesForAdapter()
        consigneeArray = consignmentHandler.getConsigneeForAdapter()
        addressArray = consignmentHandler.getAddressForAdapter()
        cityArray = consignmentHandler.getCityForAdapter()
        zipCodeArray = consignmentHandler.getZipCodeForAdapter()
        shipperArray = ShipperHandler(appController).getShipperNamesForAdapter()
        // The placeholder moves each real name up by one: names [A, B] become [Select Shipper, A,
        // B], so choosing B gives position 2. The shipper listener treats position 0 as no choice.
        shipperArray.add(0, "Select Shipper")
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodName)
    }

    override fun onDetach() {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_ENTER + " " + className + " - " + methodName)
        super.onDetach()
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_ENTER + " " + className + " - " + methodName)
    }


    /**
     * Runs on every resume, including after coming back from another screen, so views are wired
     * and refilled each time.
     */
    override fun onResume() {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_ENTER + " " + className + " - " + methodName)
        super.onResume()
        // Prepends the marker to both shared log strings; onPause strips every occurrence again
        // with replace.
        Common.pushLoadSheetListLog = "mPause~" + Common.pushLoadSheetListLog
        Common.pushShipperListLog = "mPause~" + Common.pushShipperListLog
        updateViews()
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_ENTER + " " + className + " - " + methodName)
    }


    override fun onPause() {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_ENTER + " " + className + " - " + methodName)
        super.onPause()
        Common.pushLoadSheetListLog = Common.pushLoadSheetListLog.replace("mPause~", "", false)
        Common.pushShipperListLog = Common.pushShipperListLog.replace("mPause~", "", false)
        // Every pause copies the views into the activity's form, so typed values survive when this
        // fragment is replaced or the app goes to the background.
        saveForm()
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_ENTER + " " + className + " - " + methodName)
    }

    /**
     * Wiring is guarded by adapter == null checks so repeated resumes on the same view don't add
     * adapters and listeners twice. The form is filled from consignmentForm, or with defaults when
     * that is null.
     */
    private fun updateViews() {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodName)
        // The form is saved before LoadShipperFragment replaces this one, so the consignment
        // entered so far stays on the activity while a shipper is added.
        requireView().findViewById<ImageView>(R.id.consignment_shipper_add).setOnClickListener {
            saveForm()
            mActivity?.currentFragment = LoadShipperFragment()
            mActivity?.supportFragmentManager?.beginTransaction()?.replace(
                R.id.load_sheet_fragment_holder,
                mActivity?.currentFragment as LoadShipperFragment
            )?.commit()
        }
        requireView().findViewById<Button>(R.id.consignment_form_save).setOnClickListener {
            // The button stays disabled for 1000 ms, so quick repeated taps can't append the same
            // consignment more than once.
            it.isEnabled = false
            validateAndSaveForm()
            appController?.handler?.postDelayed({
                it.isEnabled = true
            }, 1000)
        }
        requireView().findViewById<Button>(R.id.consignment_form_cancel).setOnClickListener {
            // saveForm runs first so unsavedData reflects what is on screen now. With any content
            // the activity's showUnsavedData is called instead of leaving; otherwise
            // LoadFormFragment replaces this fragment.
            saveForm()
            if (unsavedData) {
                mActivity?.showUnsavedData()
            } else {
                mActivity?.currentFragment = LoadFormFragment()
                mActivity?.supportFragmentManager?.beginTransaction()?.replace(
                    R.id.load_sheet_fragment_holder,
                    mActivity?.currentFragment as LoadFormFragment
                )?.commit()
            }
        }
        requireView().findViewById<TextView>(R.id.consignment_form_bl_date).setOnClickListener(
            mActivity?.datePickerClickListener
        )
        // Rebinds the autocomplete fields on every resume; unlike the spinners below these are not
        // guarded.
        setAdapters()
        // Spinner setup and filling the views only happen when the activity is known; the form
        // creation below does not depend on that.
        mActivity?.let {
            val countryAdapter = ArrayAdapter(
                it, android.R.layout.simple_spinner_item,
                it.getCountryArray()
            )
            countryAdapter.setDropDownViewResource(R.layout.spinner_single_text2)
            if (requireView().findViewById<Spinner>(R.id.consignment_form_country_l).adapter == null) {
                requireView().findViewById<Spinner>(R.id.consignment_form_country_l).adapter =
                    countryAdapter
                // Country selection is handed to the activity's listener; the state spinner
                // restored in fillExistingValues depends on it.
                requireView().findViewById<Spinner>(R.id.consignment_form_country_l)
                    .onItemSelectedListener = it.onCountryClick
            }

            if (requireView().findViewById<Spinner>(R.id.consignment_shipper).adapter == null) {
                val adapter = ArrayAdapter(
                    it,
                    android.R.layout.simple_spinner_item,
                    shipperArray
                )
                adapter.setDropDownViewResource(R.layout.spinner_single_text2)
                requireView().findViewById<Spinner>(R.id.consignment_shipper).adapter =
                    adapter
                requireView().findViewById<Spinner>(R.id.consignment_shipper)
                    .onItemSelectedListener = object :
                    AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        val m = Thread.currentThread().stackTrace[2].methodName
                        Log.i(
                            Common.LOG_TAG,
                            Constants.LOG_ENTER + className + " - " + m
                        )
                        // Position 0 builds an empty ShipperDetails that the guard below never
                        // uses. Picking the placeholder therefore keeps the shipper, position and
                        // address texts already on the form.
                        val shipperDetails = if (position > 0) {
                            val shipperHandler = ShipperHandler(appController)
                            // The shipper is looked up by the displayed name, so the name in the
                            // list is the only link to its stored record.
                            shipperHandler.getShipperDetailsByNameN(parent.selectedItem.toString())
                        } else ShipperDetails()
                        if (position > 0) {
                            // The selected shipper is wrapped into a ShipperForm on the
                            // consignment, and its address fields are copied into read-only text
                            // views.
                            val shipperForm = ShipperForm(shipperDetails)
                            mActivity?.consignmentForm?.shipper = shipperForm
                            requireView().findViewById<TextView>(R.id.consignment_shipper_address)
                                .text = shipperDetails.address
                            requireView().findViewById<TextView>(R.id.consignment_shipper_city).text =
                                shipperDetails.city
                            requireView().findViewById<TextView>(R.id.consignment_shipper_zip).text =
                                shipperDetails.zipCode
                            requireView().findViewById<TextView>(R.id.consignment_shipper_state).text =
                                shipperDetails.state
                            requireView().findViewById<TextView>(R.id.consignment_shipper_country).text =
                                shipperDetails.country
                            // The spinner position is kept so fillExistingValues can reselect it.
                            // It counts the placeholder, so the first real shipper is 1.
                            mActivity?.consignmentForm?.shipperPos = position
                            mActivity?.consignmentForm?.shipperRef = shipperDetails.referenceCode
                        }
                        Log.i(
                            Common.LOG_TAG,
                            Constants.LOG_EXIT + className + " - " + m
                        )
                    }

                    override fun onNothingSelected(parent: AdapterView<*>) {
                    }
                }
            }
            if (requireView().findViewById<Spinner>(R.id.consignment_form_pack).adapter == null) {
                val adapter = ArrayAdapter(
                    it, android.R.layout.simple_spinner_item,
                    packageTypeArray
                )
                adapter.setDropDownViewResource(R.layout.spinner_single_text2)
                requireView().findViewById<Spinner>(R.id.consignment_form_pack).adapter =
                    adapter
                requireView().findViewById<Spinner>(R.id.consignment_form_pack)
                    .onItemSelectedListener = object :
                    AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        val m = Thread.currentThread().stackTrace[2].methodName
                        Log.i(
                            Common.LOG_TAG,
                            Constants.LOG_ENTER + " " + className + " - " + m
                        )
                        // Position 0 leaves packingType and packingTypePos as they were; only
                        // later positions are written to the form.
                        if (position > 0) {
                            mActivity?.consignmentForm
                                ?.packingType = parent.selectedItem.toString()
                            mActivity?.consignmentForm?.packingTypePos = position
                        }
                        Log.i(
                            Common.LOG_TAG,
                            Constants.LOG_EXIT + " " + className + " - " + m
                        )
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                    }
                }
            }
            fillExistingValues()
        }
        // Makes sure a form exists after the views are filled, since fillExistingValues reads
        // through safe calls and shows defaults while it is null.
        if (mActivity?.consignmentForm == null) {
            mActivity?.consignmentForm = ConsignmentForm()
        }
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodName)
    }

    /**
     * Copies consignmentForm into the views. When the form is null every text is cleared, the date
     * shows the choose hint and each spinner goes back to position 0.
     */
    private fun fillExistingValues() {
        val m = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + m)
        // A null date shows the click_to_choose hint, which saveForm and validateForm both treat
        // as no date.
        requireView().findViewById<TextView>(R.id.consignment_form_bl_date).text =
            mActivity?.consignmentForm?.consignmentDate ?: getString(R.string.click_to_choose)
        requireView().findViewById<AutoCompleteTextView>(R.id.consignment_form_bl_no).setText(
            mActivity?.consignmentForm?.bilOfLading
        )
        requireView().findViewById<AutoCompleteTextView>(R.id.consignment_form_po).setText(
            mActivity?.consignmentForm?.poNumber
        )
        requireView().findViewById<AutoCompleteTextView>(R.id.consignment_form_desc).setText(
            mActivity?.consignmentForm?.commodity
        )
        requireView().findViewById<Spinner>(R.id.consignment_form_pack).setSelection(
            mActivity?.consignmentForm?.packingTypePos ?: 0
        )
        requireView().findViewById<AutoCompleteTextView>(R.id.consignment_form_qty).setText(
            mActivity?.consignmentForm?.quantity
        )
        requireView().findViewById<ToggleButton>(R.id.consignment_form_wt_lbs).isChecked =
            mActivity?.consignmentForm?.weightInKg ?: false
        // weight is a Double, so a stored 12.5 shows as "12.5"; a null weight clears the field.
        requireView().findViewById<AutoCompleteTextView>(R.id.consignment_form_wt).setText(
            mActivity?.consignmentForm?.weight?.toString()
        )
        requireView().findViewById<AutoCompleteTextView>(R.id.consignment_form_note).setText(
            mActivity?.consignmentForm?.deliveryNotes
        )
        requireView().findViewById<AutoCompleteTextView>(R.id.consignment_form_name).setText(
            mActivity?.consignmentForm?.consigneeName
        )
        requireView().findViewById<AutoCompleteTextView>(R.id.consignment_form_addr).setText(
            mActivity?.consignmentForm?.address
        )
        requireView().findViewById<Spinner>(R.id.consignment_form_country_l).setSelection(
            mActivity?.consignmentForm?.countryPos ?: 0
        )
        // The state selection is posted 100 ms later, and only when a country is chosen, so it
        // runs after the country spinner's selection from the line above has been dispatched.
        if ((mActivity?.consignmentForm?.countryPos ?: 0) > 0) {
            appController?.handler?.postDelayed({
                requireView().findViewById<Spinner>(R.id.consignment_form_state_1).setSelection(
                    mActivity?.consignmentForm?.statePos ?: 0
                )
            }, 100)
        }
        requireView().findViewById<AutoCompleteTextView>(R.id.consignment_form_city).setText(
            mActivity?.consignmentForm?.city
        )
        requireView().findViewById<AutoCompleteTextView>(R.id.consignment_form_zip).setText(
            mActivity?.consignmentForm?.zipCode
        )
        // Reselecting a shipper position fires the shipper listener, which reloads that shipper
        // and rewrites its address texts.
        requireView().findViewById<Spinner>(R.id.consignment_shipper).setSelection(
            mActivity?.consignmentForm?.shipperPos ?: 0
        )
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + m)
    }

    /**
     * Each autocomplete field gets a new ArrayAdapter over its suggestion list, using the
     * single-text row layout also used for the spinner drop-downs.
     */
    private fun setAdapters() {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodName)
        mActivity?.let {
            requireView().findViewById<AutoCompleteTextView>(R.id.consignment_form_bl_no).setAdapter(
                ArrayAdapter(
                    it, R.layout.spinner_single_text2,
                    bilOfLadingArray
                )
            )
            requireView().findViewById<AutoCompleteTextView>(R.id.consignment_form_po).setAdapter(
                ArrayAdapter(
                    it, R.layout.spinner_single_text2,
                    poNumberArray
                )
            )
            requireView().findViewById<AutoCompleteTextView>(R.id.consignment_form_desc).setAdapter(
                ArrayAdapter(
                    it, R.layout.spinner_single_text2,
                    commodityArray
                )
            )
            requireView().findViewById<AutoCompleteTextView>(R.id.consignment_form_note).setAdapter(
                ArrayAdapter(
                    it, R.layout.spinner_single_text2,
                    deliveryNotesArray
                )
            )
            requireView().findViewById<AutoCompleteTextView>(R.id.consignment_form_name).setAdapter(
                ArrayAdapter(
                    it, R.layout.spinner_single_text2,
                    consigneeArray
                )
            )
            requireView().findViewById<AutoCompleteTextView>(R.id.consignment_form_addr).setAdapter(
                ArrayAdapter(
                    it, R.layout.spinner_single_text2,
                    addressArray
                )
            )
            requireView().findViewById<AutoCompleteTextView>(R.id.consignment_form_city).setAdapter(
                ArrayAdapter(
                    it, R.layout.spinner_single_text2,
                    cityArray
                )
            )
            requireView().findViewById<AutoCompleteTextView>(R.id.consignment_form_zip).setAdapter(
                ArrayAdapter(
                    it, R.layout.spinner_single_text2,
                    zipCodeArray
                )
            )
        }
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodName)
    }

    /**
     * Drops the activity's form and resets the views to defaults. No new form is created here;
     * saveForm or updateViews creates one when next needed.
     */
    internal fun clearForm() {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodName)
        mActivity?.consignmentForm = null
        fillExistingValues()
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodName)
    }

    /**
     * Only a fully valid form is copied from the views and appended; on failure nothing is saved
     * and the validators' errors remain.
     */
    private fun validateAndSaveForm() {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodName)
        if (validateForm()) {
            saveForm()
            saveDetails()
        }
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodName)
    }

    private fun saveForm() {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodName)
        // The form may be null after clearForm, so one is created before any field is written.
        if (mActivity?.consignmentForm == null) {
            mActivity?.consignmentForm = ConsignmentForm()
        }
        // The hint text maps to null, so the placeholder is never stored as a date. A picked date
        // is stored as shown.
        val consignmentDate =
            requireView().findViewById<TextView>(R.id.consignment_form_bl_date)?.text?.toString().let {
                if (it.equals(mActivity?.getString(R.string.click_to_choose))) null else it
            }
        val blNo = requireView().findViewById<AutoCompleteTextView>(R.id.consignment_form_bl_no)
            ?.text?.toString() ?: ""
        val poNo = requireView().findViewById<AutoCompleteTextView>(R.id.consignment_form_po)
            ?.text?.toString() ?: ""
        val desc = requireView().findViewById<AutoCompleteTextView>(R.id.consignment_form_desc)
            ?.text?.toString() ?: ""
        val quantity = requireView().findViewById<AutoCompleteTextView>(R.id.consignment_form_qty)
            ?.text?.toString() ?: ""
        val wtInKg =
            requireView().findViewById<ToggleButton>(R.id.consignment_form_wt_lbs)?.isChecked
                ?: false
        val weight = requireView().findViewById<AutoCompleteTextView>(R.id.consignment_form_wt)
            ?.text?.toString() ?: ""
        val deliveryNotes = requireView().findViewById<AutoCompleteTextView>(R.id.consignment_form_note)
            ?.text?.toString() ?: ""
        val consigneeName = requireView().findViewById<AutoCompleteTextView>(R.id.consignment_form_name)
            ?.text?.toString() ?: ""
        val address = requireView().findViewById<AutoCompleteTextView>(R.id.consignment_form_addr)
            ?.text?.toString() ?: ""
        val countryPos = requireView().findViewById<Spinner>(R.id.consignment_form_country_l)?.selectedItemPosition ?: 0
        val country =  requireView().findViewById<Spinner>(R.id.consignment_form_country_l)?.selectedItem?.toString() ?: ""
        // The state position is read only when a country is chosen; with no country it is 0.
        val statePos = if (countryPos > 0) requireView().findViewById<Spinner>(R.id.consignment_form_state_1)?.selectedItemPosition ?: 0 else 0
        // A negative position means the state spinner has nothing selected, and the state is
        // stored as an empty string.
        val state = if (statePos < 0) "" else requireView().findViewById<Spinner>(R.id.consignment_form_state_1)?.selectedItem?.toString() ?: ""
        val city = requireView().findViewById<AutoCompleteTextView>(R.id.consignment_form_city)
            ?.text?.toString() ?: ""
        val zip = requireView().findViewById<AutoCompleteTextView>(R.id.consignment_form_zip)
            ?.text?.toString() ?: ""
        // Any content counts as unsaved. For example, only a PO number typed gives true. The
        // weight unit toggle, the packing type and the state are not checked here, and the shipper
        // counts once its stored position is above 0.
        unsavedData = (consignmentDate != null)
            .or((blNo.isNotEmpty()))
            .or((poNo.isNotEmpty()))
            .or((desc.isNotEmpty()))
            .or((quantity.isNotEmpty()))
            .or((weight.isNotEmpty()))
            .or((deliveryNotes.isNotEmpty()))
            .or((consigneeName.isNotEmpty()))
            .or((address.isNotEmpty()))
            .or((countryPos > 0))
            .or((city.isNotEmpty()))
            .or((zip.isNotEmpty()))
            .or(((mActivity?.consignmentForm?.shipperPos ?: 0) > 0))

        mActivity?.consignmentForm?.consignmentDate = consignmentDate
        mActivity?.consignmentForm?.bilOfLading = blNo
        mActivity?.consignmentForm?.poNumber = poNo
        mActivity?.consignmentForm?.commodity = desc
        mActivity?.consignmentForm?.quantity = quantity
        mActivity?.consignmentForm?.weightInKg = wtInKg
        // Text that Calculation.isDouble accepts is parsed: "12.5" gives 12.5. Empty text, or text
        // it rejects such as "abc", gives 0.0.
        mActivity?.consignmentForm?.weight = if (weight.isNotEmpty() && Calculation.isDouble(weight)) weight.toDouble() else 0.0
        mActivity?.consignmentForm?.deliveryNotes = deliveryNotes
        mActivity?.consignmentForm?.consigneeName = consigneeName
        mActivity?.consignmentForm?.address = address
        mActivity?.consignmentForm?.countryPos = countryPos
        mActivity?.consignmentForm?.country = country
        // State fields are only overwritten when a country is chosen. Resetting the country to
        // position 0 leaves the earlier state on the form.
        if ((mActivity?.consignmentForm?.countryPos ?: 0) > 0) {
            mActivity?.consignmentForm?.statePos = statePos
            mActivity?.consignmentForm?.state = state
        }
        mActivity?.consignmentForm?.city = city
        mActivity?.consignmentForm?.zipCode = zip
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodName)
    }

    private fun saveDetails() {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodName)
        // saveForm has just ensured the form exists, which the !! relies on. The object itself
        // goes into the list, and clearForm then drops the activity's reference, so later editing
        // starts on a new form and can't change the appended entry.
        mActivity?.loadSheetForm?.consignmentList?.add(mActivity?.consignmentForm!!)
        clearForm()
        // Runs the cancel flow on the cleared views: saveForm recomputes unsavedData, and with
        // nothing flagged the screen returns to LoadFormFragment.
        requireView().findViewById<Button>(R.id.consignment_form_cancel).performClick()
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodName)
    }

    /**
     * Each validator returns true for an error; a missing activity also counts as an error. Every
     * field is checked before the result is built, so all errors are shown at once rather than
     * stopping at the first.
     */
    private fun validateForm(): Boolean {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodName)
        // The date check passes the hint text as the value to reject; the other checks pass null
        // there.
        val consignmentDateError = mActivity?.validateView(
            requireView().findViewById<TextView>(R.id.consignment_form_bl_date),
            getString(R.string.click_to_choose), "") ?: true
        val blNoError = mActivity?.validateView(
            requireView().findViewById<AutoCompleteTextView>(R.id.consignment_form_bl_no),
            null, "Fill in this field") ?: true
        val poNoError = mActivity?.validateView(
            requireView().findViewById<AutoCompleteTextView>(R.id.consignment_form_po),
            null, "Fill in this field") ?: true
        val descError = mActivity?.validateView(
            requireView().findViewById<AutoCompleteTextView>(R.id.consignment_form_desc),
            null, "Fill in this field") ?: true
        val quantityError = mActivity?.validateView(
            requireView().findViewById<AutoCompleteTextView>(R.id.consignment_form_qty),
            null, "Fill in this field") ?: true
        val weightError = mActivity?.validateView(
            requireView().findViewById<AutoCompleteTextView>(R.id.consignment_form_wt),
            null, "Fill in this field") ?: true
        val deliveryNotesError = mActivity?.validateView(
            requireView().findViewById<AutoCompleteTextView>(R.id.consignment_form_note),
            null, "Fill in this field") ?: true
        val consigneeNameError = mActivity?.validateView(
            requireView().findViewById<AutoCompleteTextView>(R.id.consignment_form_name),
            null, "Fill in this field") ?: true
        val addressError = mActivity?.validateView(
            requireView().findViewById<AutoCompleteTextView>(R.id.consignment_form_addr),
            null, "Fill in this field") ?: true
        val countryError = mActivity?.validateView(
            requireView().findViewById<Spinner>(R.id.consignment_form_country_l),
            null,"") ?: true
        val stateError = mActivity?.validateView(
            requireView().findViewById<Spinner>(R.id.consignment_form_state_1),
            null,"") ?: true
        val cityError = mActivity?.validateView(
            requireView().findViewById<AutoCompleteTextView>(R.id.consignment_form_city),
            null, "Fill in this field") ?: true
        // The zip code is checked against the selected country's text, so its rule follows the
        // country spinner.
        val zipError = mActivity?.validateZipCode(
            requireView().findViewById<Spinner>(R.id.consignment_form_country_l)?.selectedItem.toString(),
            requireView().findViewById<EditText>(R.id.consignment_form_zip),
            null, "Fill in this field") ?: true

        val shipperError = mActivity?.validateView(
            requireView().findViewById<Spinner>(R.id.consignment_shipper), null, "") ?: true

        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodName)

        // True only when all fourteen error flags are false; a single failing field blocks the
        // save.
        return (!consignmentDateError)
            .and(!blNoError)
            .and(!poNoError)
            .and(!descError)
            .and(!quantityError)
            .and(!weightError)
            .and(!deliveryNotesError)
            .and(!consigneeNameError)
            .and(!addressError)
            .and(!countryError)
            .and(!stateError)
            .and(!cityError)
            .and(!zipError)
            .and(!shipperError)
    }

}
