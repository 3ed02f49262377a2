/*
 * Runs the load entry form inside LoadSheetActivity: it fills pickers from the database handlers,
 * copies the activity's shared loadSheetForm into the views, and copies the views back into that
 * same object whenever the user leaves, toggles or saves. onAttach loads the suggestion lists, and
 * onResume calls updateViews, which wires the listeners, sets the adapters and then fills the
 * values. onPause, navigation and toggling all call saveForm first, so mActivity.loadSheetForm
 * always holds the latest entries. The form has two layouts chosen by formType: 0 (standard, one
 * bill-of-lading field and one date) and 1 (advanced, a consignment list plus pickup and drop
 * date-times). Saving runs validateForm, persists through the load sheet handler and returns to
 * LoadListFragment.
 */
package com.zenvirio.trucktax.eld.activity.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.google.android.material.textfield.TextInputLayout
import com.zenvirio.trucktax.eld.AppController
import com.zenvirio.trucktax.eld.R
import com.zenvirio.trucktax.eld.activity.FullImageActivity
import com.zenvirio.trucktax.eld.activity.LoadSheetActivity
import com.zenvirio.trucktax.eld.bean.enums.VehicleType
import com.zenvirio.trucktax.eld.common.Calculation
import com.zenvirio.trucktax.eld.common.Common
import com.zenvirio.trucktax.eld.common.Constants
import com.zenvirio.trucktax.eld.common.CommonKt.Companion.getAppFolderPath
import com.zenvirio.trucktax.eld.common.CommonKt.Companion.getLoadSheetSpecialChar
import com.zenvirio.trucktax.eld.common.CommonKt.Companion.getUnitOfMeasureText
import com.zenvirio.trucktax.eld.common.CommonKt.Companion.removeEditTextSpaces
import com.zenvirio.trucktax.eld.db.loadSheet.handler.DriverHandler
import com.zenvirio.trucktax.eld.db.loadSheet.handler.FleetHandler
import com.zenvirio.trucktax.eld.db.loadSheet.handler.LoadSheetHandler
import com.zenvirio.trucktax.eld.db.loadSheet.handler.ShipperHandler
import com.zenvirio.trucktax.eld.db.loadSheet.table.FleetDetails
import com.zenvirio.trucktax.eld.form.ConsignmentForm
import com.zenvirio.trucktax.eld.form.FleetForm
import com.zenvirio.trucktax.eld.form.LoadSheetForm
import com.zenvirio.trucktax.eld.form.ShipperForm
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data.TractorTrailer

import java.io.File
import java.util.Calendar
import java.util.Locale

/**
 * Holds no form data of its own beyond formType and the picture paths; every field is read from or
 * written to the host activity's loadSheetForm.
 */
class LoadFormFragment : Fragment() {
    /**
     * Set in onAttach from the hosting activity and used for the shared form, the date pickers,
     * the country lookups and fragment navigation.
     */
    private var mActivity: LoadSheetActivity? = null
    private var appController: AppController? = null
    /**
     * These lateinit suggestion lists are assigned in getAdapterData during onAttach, and
     * setAdapters reads them from onResume onward, so that order must hold or Kotlin throws on
     * first access.
     */
    private lateinit var loadNumberArray: ArrayList<String>
    private lateinit var consignmentArray: ArrayList<String>
    private lateinit var truckNoArray: Array<String>
    private lateinit var trailerNoArray: Array<String>
    private lateinit var driverArray: ArrayList<String>
    private lateinit var cityArray: ArrayList<String>
    private var parentView: View? = null
    /**
     * Set by saveForm to true as soon as any text field, country, co-driver, date or consignment
     * holds input.
     */
    private var unsavedData = false
    private val className = javaClass.simpleName
    /**
     * Starts at -1, then fillExistingValues sets it from the saved form (0 when there is none),
     * and toggleFormType flips it between 0 and 1.
     */
    private var formType = -1
    /**
     * Absolute paths of the consignment pictures whose thumbnails are shown, in the same order as
     * the thumbnail views, so the picture viewer opens them in display order.
     */
    private val conPicList = ArrayList<String>()

    override fun onAttach(context: Context) {
        // Read from the current thread's stack trace; it is used only to label the enter and exit
        // log lines, and each lifecycle method repeats this pattern.
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_ENTER + " " + className + " - " + methodName)
        super.onAttach(context)
        // The cast throws if the fragment is hosted by any activity other than LoadSheetActivity,
        // which every other method relies on.
        mActivity = activity as LoadSheetActivity
        appController = mActivity?.application as AppController
        // Runs the database reads here, before onCreateView and onResume, so the lateinit arrays
        // exist when setAdapters builds its adapters.
        getLoadSheetForm()
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_ENTER + " " + className + " - " + methodName)
    }

    override fun onDetach() {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_ENTER + " " + className + " - " + methodName)
        super.onDetach()
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_ENTER + " " + className + " - " + methodName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_ENTER + " " + className + " - " + methodName)
        super.onCreate(savedInstanceState)
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_ENTER + " " + className + " - " + methodName)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_ENTER + " " + className + " - " + methodName)
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        parentView = inflater.inflate(R.layout.fragment_load_form, container, false)
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_ENTER + " " + className + " - " + methodName)
        return parentView
    }

    override fun onResume() {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_ENTER + " " + className + " - " + methodName)
        super.onResume()
        // Each resume puts one "mPause~" marker in front of both shared log strings; onPause
        // removes every occurrence of it.
        Common.pushLoadSheetListLog = "mPause~" + Common.pushLoadSheetListLog
        Common.pushShipperListLog = "mPause~" + Common.pushShipperListLog
        // Rebuilds listeners, adapters and values on every resume, so returning from
        // LoadConsignmentFragment or the picture viewer shows the updated shared form.
        updateViews()
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_ENTER + " " + className + " - " + methodName)
    }

    override fun onPause() {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_ENTER + " " + className + " - " + methodName)
        super.onPause()
        // replace removes all markers at once, so even several stacked prefixes are stripped in a
        // single pause.
        Common.pushLoadSheetListLog = Common.pushLoadSheetListLog.replace("mPause~", "")
        Common.pushShipperListLog = Common.pushShipperListLog.replace("mPause~", "")
        // Copies the views into the shared form so entries survive when the fragment is paused or
        // replaced.
        saveForm()
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_ENTER + " " + className + " - " + methodName)
    }

    private fun getLoadSheetForm() {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, "Entering " + className + " - " + methodName)
        // Loads the activity's country data before getAdapterData, which reads the city list from
        // the same activity; setAdapters later reads the country array.
        mActivity?.loadCountryList()
        getAdapterData()
        Log.i(Common.LOG_TAG, "Exiting " + className + " - " + methodName)
    }

    private fun getAdapterData(){
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodName)
        val loadSheetHandler = LoadSheetHandler(appController)
        // Existing load numbers and consignment ids become autocomplete suggestions for the load
        // number and bill-of-lading fields.
        loadNumberArray = loadSheetHandler.getLoadNumberForAdapter()
        consignmentArray = loadSheetHandler.getConsignmentForAdapter()
        val fleetHandler = FleetHandler(appController)
        // Trucks and trailers come from the same fleet table, split by the VehicleType enum name,
        // so only Semi entries are offered for the truck field and only Trailer entries for the
        // trailer field.
        truckNoArray = fleetHandler.getVehicleNoByType(VehicleType.Semi.name)
        trailerNoArray = fleetHandler.getVehicleNoByType(VehicleType.Trailer.name)
        // Falls back to an empty list when there is no activity, keeping the lateinit field
        // assigned.
        cityArray = mActivity?.loadCityList() ?: ArrayList()
        driverArray = DriverHandler(appController).getCoDriverNameList()
        // The placeholder sits at index 0, so spinner position 0 means no co-driver chosen;
        // saveForm counts only coDriverPos > 0 as input, and the name lookup in fillExistingValues
        // falls back to 0.
        driverArray.add(0, getString(R.string.default_co_driver_spinner))
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodName)
    }

    private fun updateViews() {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, "Entering " + className + " - " + methodName)
        (requireView().findViewById<View>(R.id.load_sheet_back) as Button).setOnClickListener {
            // Back saves the current entries into the shared form before swapping in a new
            // LoadListFragment, so a reopened form can show them again.
            saveForm()
            mActivity?.currentFragment = LoadListFragment()
            val fragmentManager = mActivity?.supportFragmentManager
            val fragmentTransaction = fragmentManager?.beginTransaction()
            if (fragmentTransaction != null) {
                fragmentTransaction.replace(
                    R.id.load_sheet_fragment_holder,
                    mActivity?.currentFragment as LoadListFragment
                ).commit()
            }
        }
        // Adapters must be set before fillExistingValues, because the spinner setSelection calls
        // there need an adapter holding the positions.
        setAdapters()
        val unitOfMeasureText = getUnitOfMeasureText()
        val textVw1 = (requireView().findViewById<View>(R.id.load_sheet_form_odometer_l) as TextInputLayout)
        // The odometer hint includes the unit text from getUnitOfMeasureText, so it matches how
        // the reading is shown.
        textVw1.hint = getString(R.string.odometer_reading, unitOfMeasureText)
        val button = requireView().findViewById<View>(R.id.load_sheet_form_advanced) as Button
        Common.setButtonSelection(mActivity, button, true)
        requireView().findViewById<View>(R.id.load_sheet_form_advanced)
            .setOnClickListener { toggleFormType() }
        requireView().findViewById<View>(R.id.load_sheet_form_save)
            .setOnClickListener { button1 ->
                button1.isEnabled = false
                validateAndSaveForm()
                appController?.handler?.postDelayed({ button1.isEnabled = true }, 1000)
            }
        Common.setButtonSelection(mActivity, requireView().findViewById<View>(R.id.load_sheet_form_add_con) as Button, true)
        requireView().findViewById<View>(R.id.load_sheet_form_add_con)
            .setOnClickListener {
                // Saves first so the load fields are kept while LoadConsignmentFragment edits the
                // consignment in the same shared form.
                saveForm()
                mActivity?.currentFragment = LoadConsignmentFragment()
                val fragmentManager = mActivity?.supportFragmentManager
                val fragmentTransaction = fragmentManager?.beginTransaction()
                if (fragmentTransaction != null) {
                    fragmentTransaction.replace(
                        R.id.load_sheet_fragment_holder,
                        mActivity?.currentFragment as LoadConsignmentFragment
                    ).commit()
                }
            }
        // Filling happens before the load-number watcher is attached, so setting the saved load
        // number does not pass through the special-character check.
        fillExistingValues()
        if (requireView().findViewById<View>(R.id.load_sheet_form_seq) != null) (requireView().findViewById<View>(
            R.id.load_sheet_form_seq
        ) as AutoCompleteTextView).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                // Every special character reported by getLoadSheetSpecialChar is removed from the
                // field; each setText fires this watcher again synchronously on the cleaned text.
                val loadNumber: ArrayList<Char> = getLoadSheetSpecialChar(charSequence.toString())
                for (specialChar in loadNumber) {
                    (requireView().findViewById<View>(R.id.load_sheet_form_seq) as AutoCompleteTextView).setText(
                        (requireView().findViewById<View>(R.id.load_sheet_form_seq) as AutoCompleteTextView).text.toString()
                            .replace(specialChar.toString(), "")
                    )
                }
                // The nested call on the cleaned text finds nothing and clears the error, so the
                // error is set here, after the loop, to keep it visible, and the cursor moves to
                // the end of the shortened text.
                if (loadNumber.isNotEmpty()) {
                    (requireView().findViewById<View>(R.id.load_sheet_form_seq) as AutoCompleteTextView).setSelection((requireView().findViewById<View>(R.id.load_sheet_form_seq) as AutoCompleteTextView).text.length)
                    (requireView().findViewById<View>(R.id.load_sheet_form_seq) as AutoCompleteTextView).error =
                        getString(R.string.special_char_exception_load_sheet)
                } else {
                    (requireView().findViewById<View>(R.id.load_sheet_form_seq) as AutoCompleteTextView).error = null
                }
            }

            override fun afterTextChanged(editable: Editable) {}
        })
        // While the OBD link is streaming, the live engine reading replaces any saved odometer
        // value; it runs after fillExistingValues so the live value wins.
        if (appController?.obdController?.streaming == true) {
            val distance = appController?.obdController?.engineMiles ?: "0"
            (requireView().findViewById<View>(R.id.load_sheet_form_odometer) as AutoCompleteTextView).setText(Common.showOdoMeter(distance))
        }
        // Guarantees a form object exists for the later saveForm and the add-consignment screen
        // when the activity had none.
        if (mActivity?.loadSheetForm == null) {
            mActivity?.loadSheetForm = LoadSheetForm()
        }
        // Standard layout (0) shows the bill-of-lading field and one date-only picker; any other
        // value shows the consignment section and the pickup and drop date-time pickers, each
        // picker wired to the activity's matching listener.
        if (formType == 0) {
            (requireView().findViewById<View>(R.id.load_sheet_form_con_info) as TextView).visibility = View.GONE
            (requireView().findViewById<View>(R.id.load_sheet_form_add_con) as Button).visibility = View.GONE
            (requireView().findViewById<View>(R.id.load_sheet_form_con_bl_l) as TextInputLayout).visibility =
                View.VISIBLE
            (requireView().findViewById<View>(R.id.load_sheet_form_date) as TextView).visibility = View.GONE
            (requireView().findViewById<View>(R.id.load_sheet_form_date_text) as TextView).visibility = View.GONE
            (requireView().findViewById<View>(R.id.load_sheet_to_date) as TextView).visibility = View.GONE
            (requireView().findViewById<View>(R.id.load_sheet_to_date_text) as TextView).visibility = View.GONE
            (requireView().findViewById<View>(R.id.load_sheet_to_date_error) as TextView).visibility = View.GONE
            (requireView().findViewById<View>(R.id.load_sheet_date) as TextView).visibility = View.VISIBLE
            (requireView().findViewById<View>(R.id.load_sheet_date_text) as TextView).visibility = View.VISIBLE
            (requireView().findViewById<View>(R.id.load_sheet_form_advanced) as Button).text = getString(R.string.advanced)
            (requireView().findViewById<View>(R.id.load_sheet_date) as TextView).setOnClickListener(mActivity?.datePickerClickListener)
            // The photo capture button is hidden in the standard layout; this branch never sets it
            // back to visible.
            val textView = requireView().findViewById<View>(R.id.consignment_photo_capture) as ImageView
            textView.visibility = View.GONE
        } else {
            (requireView().findViewById<View>(R.id.load_sheet_form_con_info) as TextView).visibility = View.VISIBLE
            (requireView().findViewById<View>(R.id.load_sheet_form_add_con) as Button).visibility = View.VISIBLE
            (requireView().findViewById<View>(R.id.load_sheet_form_con_bl_l) as TextInputLayout).visibility =
                View.GONE
            (requireView().findViewById<View>(R.id.load_sheet_form_date) as TextView).visibility = View.VISIBLE
            (requireView().findViewById<View>(R.id.load_sheet_form_date_text) as TextView).visibility = View.VISIBLE
            (requireView().findViewById<View>(R.id.load_sheet_to_date) as TextView).visibility = View.VISIBLE
            (requireView().findViewById<View>(R.id.load_sheet_to_date_text) as TextView).visibility = View.VISIBLE
            (requireView().findViewById<View>(R.id.load_sheet_to_date_error) as TextView).visibility = View.VISIBLE
            (requireView().findViewById<View>(R.id.load_sheet_date) as TextView).visibility = View.GONE
            (requireView().findViewById<View>(R.id.load_sheet_date_text) as TextView).visibility = View.GONE
            (requireView().findViewById<View>(R.id.load_sheet_form_advanced) as Button).text = getString(R.string.standard)
            (requireView().findViewById<View>(R.id.load_sheet_form_date) as TextView).setOnClickListener(mActivity?.dateTimePickerClickListener)
            (requireView().findViewById<View>(R.id.load_sheet_to_date) as TextView).setOnClickListener(mActivity?.dateTimePickerClickListener)
        }
        // The picture strip gets a click listener only when it has thumbnails; showConsignmentPic
        // adds each thumbnail and its path to conPicList together, so the list is non-empty here.
        if ((requireView().findViewById<View>(R.id.load_sheet_con_pic_list_l) as LinearLayout).childCount > 0) {
            (requireView().findViewById<View>(R.id.load_sheet_con_pic_list_l) as LinearLayout).setOnClickListener {
                val sb = StringBuilder()
                for (filePath in conPicList) {
                    sb.append(filePath).append("`")
                }
                // Joins the paths with a backtick and drops the trailing one; for paths a and b
                // the builder holds "a`b`" and finalList becomes "a`b".
                val finalList = sb.substring(0, sb.length - 1)
                // FullImageActivity receives display mode 2, the source tag "loadSheet" and the
                // joined paths as extras.
                val i = Intent(appController?.currentActivity, FullImageActivity::class.java)
                i.putExtra("display", 2)
                i.putExtra("from", "loadSheet")
                i.putExtra("images", finalList)
                startActivity(i)
            }
        }
        Log.i(Common.LOG_TAG, "Exiting " + className + " - " + methodName)
    }

    private fun setAdapters() {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodName)
        // Called from updateViews on the main thread, so runOnUiThread runs this block at once and
        // the adapters are in place before fillExistingValues sets selections.
        mActivity?.runOnUiThread {
            val loadNumberAdapter =
                ArrayAdapter(mActivity as Activity, R.layout.spinner_single_text2, loadNumberArray)
            (requireView().findViewById<View>(R.id.load_sheet_form_seq) as AutoCompleteTextView).setAdapter(loadNumberAdapter)
            val consignmentAdapter =
                ArrayAdapter(mActivity as Activity, R.layout.spinner_single_text2, consignmentArray)
            (requireView().findViewById<View>(R.id.load_sheet_form_con_bl) as AutoCompleteTextView).setAdapter(consignmentAdapter)
            val truckNoAdapter =
                ArrayAdapter(
                    mActivity as Activity,
                    R.layout.spinner_single_text2,
                    truckNoArray
                )
            (requireView().findViewById<View>(R.id.load_sheet_form_truck) as AutoCompleteTextView).setAdapter(truckNoAdapter)
            val trailerNoAdapter =
                ArrayAdapter(
                    mActivity as Activity,
                    R.layout.spinner_single_text2,
                    trailerNoArray
                )
            (requireView().findViewById<View>(R.id.load_sheet_form_trailer) as AutoCompleteTextView).setAdapter(trailerNoAdapter)

            val cityListAdapter =
                ArrayAdapter(mActivity as Activity, R.layout.spinner_single_text2, cityArray)
            (requireView().findViewById<View>(R.id.load_sheet_form_origin_city) as AutoCompleteTextView).setAdapter(cityListAdapter)
            (requireView().findViewById<View>(R.id.load_sheet_form_destination_city) as AutoCompleteTextView)
                .setAdapter(cityListAdapter)

            // The simple_spinner_item layout is used for the closed spinner and
            // spinner_single_text2 for the drop-down rows; an empty array is used when there is no
            // activity.
            val countryAdapter =
                ArrayAdapter(mActivity as Activity, android.R.layout.simple_spinner_item, (mActivity?.getCountryArray() ?: arrayOf<String>()) as Array<out Any>)
            countryAdapter.setDropDownViewResource(R.layout.spinner_single_text2)
            // Each country spinner gets its adapter and the activity's onCountryClick listener
            // only the first time, so later updateViews calls keep the current adapter and
            // selection.
            if ((requireView().findViewById<View>(R.id.load_sheet_form_origin_country) as Spinner).adapter == null) {
                (requireView().findViewById<View>(R.id.load_sheet_form_origin_country) as Spinner).adapter =
                    countryAdapter
                (requireView().findViewById<View>(R.id.load_sheet_form_origin_country) as Spinner).onItemSelectedListener =
                    mActivity?.onCountryClick
            }
            if ((requireView().findViewById<View>(R.id.load_sheet_form_destination_country) as Spinner).adapter == null) {
                (requireView().findViewById<View>(R.id.load_sheet_form_destination_country) as Spinner).adapter =
                    countryAdapter
                (requireView().findViewById<View>(R.id.load_sheet_form_destination_country) as Spinner).onItemSelectedListener =
                    mActivity?.onCountryClick
            }
            // Unlike the country spinners, the co-driver spinner gets a new adapter on every
            // updateViews call, and fillExistingValues then sets its selection.
            val driverAdapter =
                ArrayAdapter(mActivity as Activity, android.R.layout.simple_spinner_item, driverArray)
            driverAdapter.setDropDownViewResource(R.layout.spinner_single_text2)
            (requireView().findViewById<View>(R.id.load_sheet_form_driver_list) as Spinner).adapter =
                driverAdapter
        }
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodName)
    }

    private fun fillExistingValues() {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodName)
        // A null form makes every field below fall back to empty text, position 0 or the
        // placeholder.
        val loadSheetForm = mActivity?.loadSheetForm
        val driverName: String?
        val selectedDriverPos: Int
        (requireView().findViewById<View>(R.id.load_sheet_form_seq) as AutoCompleteTextView).setText(
            (if (loadSheetForm?.loadNumber != null) loadSheetForm.loadNumber else "")
        )
        // Only when no truck number is saved and the OBD link is streaming does the connected
        // tractor's record supply the truck number.
        val eldConnection: TractorTrailer? =
            if (loadSheetForm?.truckDetails?.truckNo.isNullOrEmpty() && appController?.obdController?.streaming == true) {
                appController?.obdController?.eldConnection?.fleetId
            } else {
                null
            }
        (requireView().findViewById<View>(R.id.load_sheet_form_truck) as AutoCompleteTextView).setText(
            loadSheetForm?.truckDetails?.truckNo ?: (if (eldConnection != null) eldConnection.truckNo else "")
        )
        (requireView().findViewById<View>(R.id.load_sheet_form_trailer) as AutoCompleteTextView).setText(
            (if (loadSheetForm?.trailerDetails?.truckNo != null) loadSheetForm.trailerDetails?.truckNo else "")
        )

        (requireView().findViewById<View>(R.id.load_sheet_form_con_bl) as AutoCompleteTextView).setText(
            (if (loadSheetForm?.consignmentId != null) loadSheetForm.consignmentId else "")
        )
        (requireView().findViewById<View>(R.id.load_sheet_form_odometer) as AutoCompleteTextView).setText(
            (if (loadSheetForm?.odometer != null) Common.showOdoMeter(loadSheetForm.odometer.toString()) else "")
        )
        // A stored position of 0 or more is used as is; a negative one means only the country name
        // is known, so the activity looks up its position by name.
        val orgCountryPos = if ((loadSheetForm?.originCountryPos ?: 0) >= 0) {
            loadSheetForm?.originCountryPos ?: 0
        } else {
            mActivity?.getCountryPos(loadSheetForm?.originCountry)
        }
        // Writes the chosen position back so the form and the spinner agree before anything reads
        // originCountryPos.
        mActivity?.loadSheetForm?.originCountryPos = orgCountryPos ?: 0
        (requireView().findViewById<View>(R.id.load_sheet_form_origin_country) as Spinner).setSelection(orgCountryPos ?: 0, false)
        if (orgCountryPos != null && orgCountryPos > 0) {
            appController?.handler?.postDelayed({

            },
                100
            )
        }
        (requireView().findViewById<View>(R.id.load_sheet_form_origin_city) as AutoCompleteTextView).setText(
            (if (loadSheetForm?.originCity != null) loadSheetForm.originCity else "")
        )
        // Same rule as the origin: a stored position of 0 or more wins, a negative one is looked
        // up by destination country name, and null becomes 0.
        val destCountryPos = if ((loadSheetForm?.destinationCountryPos ?: 0) >= 0) {
            loadSheetForm?.destinationCountryPos ?: 0
        } else {
            mActivity?.getCountryPos(loadSheetForm?.destinationCountry)
        }
        mActivity?.loadSheetForm?.destinationCountryPos = destCountryPos ?: 0
        (requireView().findViewById<View>(R.id.load_sheet_form_destination_country)  as Spinner).setSelection(destCountryPos ?: 0)
        (requireView().findViewById<View>(R.id.load_sheet_form_destination_city) as AutoCompleteTextView).setText(
            (if (loadSheetForm?.destinationCity != null) loadSheetForm.destinationCity else "")
        )
        // A negative coDriverPos means only the name is stored, so the name is looked up in
        // driverArray; with the list [placeholder, A, B] and name B, position 2 is selected, and
        // an unknown name selects 0, the placeholder.
        if ((loadSheetForm?.coDriverPos ?: 0) < 0) {
            driverName = loadSheetForm?.coDriver
            var found = 0
            for (i in driverArray.indices) {
                if (driverArray[i] == driverName) {
                    found = i
                    break
                }
            }
            selectedDriverPos = found
        } else {
            selectedDriverPos = loadSheetForm?.coDriverPos ?: 0
        }
        (requireView().findViewById<View>(R.id.load_sheet_form_driver_list) as Spinner).setSelection(selectedDriverPos)
        (requireView().findViewById<View>(R.id.load_sheet_con_list_l) as LinearLayout).removeAllViews()
        (requireView().findViewById<View>(R.id.load_sheet_con_pic_list_l) as LinearLayout).removeAllViews()
        // Taken from the saved form each time values are filled, so updateViews picks the matching
        // layout right after this call.
        formType = loadSheetForm?.formType ?: 0

        if (formType == 0) {
            // A stored pickup time of 0 or less stays 0; a positive one has
            // Calculation.getOffSet() added before it is formatted for display.
            var pickupTime: Long = 0
            if ((loadSheetForm?.pickupTime ?: 0L) > 0L) {
                pickupTime = (loadSheetForm?.pickupTime ?: 0L)  + Calculation.getOffSet()
            }

            // The standard layout shows the date only; when convertDateToString returns null the
            // placeholder text is shown, and the two advanced date views are reset to the
            // placeholder.
            val dateTimeString: String? = Calculation.convertDateToString(pickupTime, "MM/dd/yyyy")
            (requireView().findViewById<View>(R.id.load_sheet_date) as TextView).text = dateTimeString ?: getString(R.string.click_to_choose)

            (requireView().findViewById<View>(R.id.load_sheet_form_date) as TextView).text = mActivity?.getString(R.string.click_to_choose)
            (requireView().findViewById<View>(R.id.load_sheet_to_date) as TextView).text = mActivity?.getString(R.string.click_to_choose)


        } else {
            var pickupTime: Long = 0
            if ((loadSheetForm?.pickupTime ?: 0L) > 0L) {
                pickupTime = (loadSheetForm?.pickupTime ?: 0L) + Calculation.getOffSet()
            }
            // The advanced layout shows pickup and drop as date plus time, each shifted by the
            // same offset, with the placeholder shown for a null result.
            val dateTimeString: String? = Calculation.convertDateToString(pickupTime, "MM/dd/yy HH:mm")
            (requireView().findViewById<View>(R.id.load_sheet_form_date) as TextView).text = dateTimeString ?: getString(R.string.click_to_choose)
            var dropTime: Long = 0
            if ((loadSheetForm?.dropTime ?: 0L) > 0L) {
                dropTime = (loadSheetForm?.dropTime ?: 0L) + Calculation.getOffSet()
            }
            val dateTimeString2: String? = Calculation.convertDateToString(dropTime, "MM/dd/yy HH:mm")
            (requireView().findViewById<View>(R.id.load_sheet_to_date) as TextView).text = dateTimeString2 ?: getString(R.string.click_to_choose)

            // Consignment cards and pictures are built only for the advanced layout, after the two
            // layouts were emptied above.
            showConsignmentList()
        }
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodName)
    }

    private fun showConsignmentList() {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodName)
        // The shared form's consignment list holds both typed consignments and photo-only entries.
        val consignmentForms = mActivity?.loadSheetForm?.consignmentList as ArrayList<ConsignmentForm>
        // Emptied here because the thumbnail strip was just cleared, so paths and views are
        // rebuilt together.
        conPicList.clear()
        if (consignmentForms.size > 0) {
            for (consignmentForm in consignmentForms) {
                // An entry without a photo path becomes a text card; one with a path becomes a
                // thumbnail instead.
                if (consignmentForm.photoPath == null) {
                    val consignmentView: View =
                        LayoutInflater.from(mActivity).inflate(R.layout.consignment_lv, null)
                    val blNo = consignmentView.findViewById<TextView>(R.id.bl_no)
                    val poNo = consignmentView.findViewById<TextView>(R.id.po_no)
                    val coDt = consignmentView.findViewById<TextView>(R.id.co_dt)
                    val coNotes = consignmentView.findViewById<TextView>(R.id.co_notes)
                    val coPackage = consignmentView.findViewById<TextView>(R.id.co_package)
                    val coQty = consignmentView.findViewById<TextView>(R.id.co_qty)
                    val coWeight = consignmentView.findViewById<TextView>(R.id.co_weight)
                    val conName = consignmentView.findViewById<TextView>(R.id.con_name)
                    val conShip = consignmentView.findViewById<TextView>(R.id.con_ship)
                    val conAddr = consignmentView.findViewById<TextView>(R.id.con_addr)
                    val shipperAddr = consignmentView.findViewById<TextView>(R.id.shipper_addr)
                    blNo?.text = consignmentForm.bilOfLading
                    poNo?.text = consignmentForm.poNumber
                    // A numeric date string is treated as epoch milliseconds and formatted as
                    // MM/dd/yyyy; any other string is shown as stored.
                    if (Calculation.isLong(consignmentForm.consignmentDate)) {
                        coDt?.text = Calculation.convertDateToString(
                            consignmentForm.consignmentDate?.toLong() ?: 0, "MM/dd/yyyy"
                        )
                    } else {
                        coDt?.text = consignmentForm.consignmentDate
                    }
                    coNotes?.text = consignmentForm.commodity
                    coPackage?.text = consignmentForm.packingType
                    coQty?.text = consignmentForm.quantity
                    coWeight?.text = consignmentForm.weight.toString()
                    conName?.text = consignmentForm.consigneeName
                    conAddr?.text = consignmentForm.getFullAddress()
                    // When a shipper reference is set, the shipper is reloaded from the database
                    // by that reference and replaces the entry's shipper object before its name
                    // and address are shown.
                    if (!consignmentForm.shipperRef.isNullOrEmpty()) {
                        val shipperDetail = ShipperHandler(appController).getShipperDetailsByRefN(
                            consignmentForm.shipperRef!!
                        )
                        consignmentForm.shipper = ShipperForm(shipperDetail)
                    }
                    conShip?.text = consignmentForm.shipper?.shipperName
                    shipperAddr?.text = consignmentForm.shipper?.getFullAddress()

                    (requireView().findViewById<View>(R.id.load_sheet_con_list_l) as LinearLayout).addView(
                        consignmentView
                    )
                } else {
                    // The photo path was checked just above, so the non-null assertion holds here.
                    showConsignmentPic(consignmentForm.photoPath!!)
                }
            }
        }
        // A picture file name passed to the activity's intent is added as a new photo-only
        // consignment in the shared form.
        if (mActivity?.intent?.getStringExtra("fileName") != null) {
            val fileName = mActivity?.intent?.getStringExtra("fileName")
            val consignmentForm = ConsignmentForm()
            consignmentForm.photoPath = fileName
            mActivity?.loadSheetForm?.consignmentList?.add(consignmentForm)
            // Removing the extra stops the same picture being added again on the next resume.
            mActivity?.intent?.removeExtra("fileName")
            fileName?.let { showConsignmentPic(it) }
        }
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodName)
    }

    private fun showConsignmentPic(fileName: String) {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName)
        if (appController != null) {
            // The file name is appended directly after the folder name, with no separator
            // inserted.
            val consignmentDir = getAppFolderPath(appController!!) + "/Consignment"
            val consignmentPicFile = File(consignmentDir + fileName)
            // A missing file adds neither a path nor a thumbnail.
            if (consignmentPicFile.exists()) {
                conPicList.add(consignmentPicFile.absolutePath)
                val bitmap = BitmapFactory.decodeFile(consignmentPicFile.absolutePath)
                val device_width = Calculation.getScreenWidth(mActivity as AppCompatActivity?)
                val matrix = Matrix()
                val scale: Float
                val width: Int
                // A picture narrower than the screen keeps its width and is scaled up to fill it,
                // e.g. 720 px on a 1080 px screen gives scale 1.5; a wider picture uses the screen
                // width at scale 1.
                if (bitmap.width < device_width) {
                    width = bitmap.width
                    scale = device_width.toFloat() / bitmap.width
                } else {
                    width = device_width.toInt()
                    scale = 1.0f
                }
                matrix.postScale(scale, scale)
                val toHeight = 100f
                // The strip height is the pixel value Calculation.dpToPx returns for 100 on the
                // current resources.
                val height = Calculation.dpToPx(resources, toHeight).toInt()
                // crop a horizontal strip of the given height from the centre of the picture
                val newBitmap = Bitmap.createBitmap(
                    bitmap,
                    bitmap.width / 2 - width / 2,
                    bitmap.height / 2 - height / 2,
                    width,
                    height,
                    matrix,
                    true
                )
                // The inflated thumbnail layout's root view is cast to an ImageView, so that root
                // must be an ImageView.
                val view: View =
                    LayoutInflater.from(mActivity).inflate(R.layout.image_thumbnail_horizontal, null)
                val consignmentPicIv = view as ImageView
                val margin = Calculation.dpToPx(resources, 2f).toInt()
                consignmentPicIv.setImageBitmap(newBitmap)
                (requireView().findViewById<View>(R.id.load_sheet_con_pic_list_l) as LinearLayout).addView(
                    consignmentPicIv
                )
                // The margin is set after addView, because the LinearLayout assigns its own
                // LayoutParams type when the view is added.
                val layoutParams = consignmentPicIv.layoutParams as LinearLayout.LayoutParams
                layoutParams.setMargins(0, margin, 0, 0)
                consignmentPicIv.layoutParams = layoutParams
            }
        }
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName)
    }

    /**
     * Copies every view into the shared form; it creates the form if missing, so callers such as
     * saveDetails can rely on it existing afterward.
     */
    private fun saveForm() {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodName)
        if (mActivity?.loadSheetForm == null) {
            mActivity?.loadSheetForm = LoadSheetForm()
        }
        // Each view is read with a nullable cast, so a missing view gives an empty string rather
        // than a crash.
        val loadNumber =
            (requireView().findViewById<View>(R.id.load_sheet_form_seq) as AutoCompleteTextView?)?.text?.toString() ?: ""
        val truckNo =
            (requireView().findViewById<View>(R.id.load_sheet_form_truck) as AutoCompleteTextView?)?.text?.toString() ?: ""
        val trailerNo =
            (requireView().findViewById<View>(R.id.load_sheet_form_trailer) as AutoCompleteTextView?)?.text?.toString() ?: ""
        val consignmentId =
            (requireView().findViewById<View>(R.id.load_sheet_form_con_bl) as AutoCompleteTextView?)?.text?.toString() ?: ""
        val odometer =
            (requireView().findViewById<View>(R.id.load_sheet_form_odometer)  as AutoCompleteTextView?)?.text?.toString() ?: ""
        val originCountry =
            (requireView().findViewById<View>(R.id.load_sheet_form_origin_country) as Spinner?)?.selectedItem?.toString() ?: ""
        val orgCountryPos =
            (requireView().findViewById<View>(R.id.load_sheet_form_origin_country) as Spinner?)?.selectedItemPosition
                ?: 0
        val destCountry =
            (requireView().findViewById<View>(R.id.load_sheet_form_destination_country) as Spinner?)?.selectedItem?.toString() ?: ""
        val destCountryPos =
            (requireView().findViewById<View>(R.id.load_sheet_form_destination_country) as Spinner?)?.selectedItemPosition
                ?: 0
        val originState: String
        val originStatePos: Int
        val destState: String
        val originCity =
            (requireView().findViewById<View>(R.id.load_sheet_form_origin_city) as AutoCompleteTextView?)?.text?.toString() ?: ""
        val destCity =
            (requireView().findViewById<View>(R.id.load_sheet_form_destination_city) as AutoCompleteTextView?)?.text?.toString() ?: ""
        val coDriver =
            (requireView().findViewById<View>(R.id.load_sheet_form_driver_list) as Spinner?)?.selectedItem?.toString() ?: ""
        val coDriverPos =
            (requireView().findViewById<View>(R.id.load_sheet_form_driver_list) as Spinner?)?.selectedItemPosition
                ?: 0
        // The pickup date comes from the single date view in the standard layout and from the
        // date-time view in the advanced one.
        val fromDate =
            (requireView().findViewById<View>(if (formType == 0) R.id.load_sheet_date else R.id.load_sheet_form_date) as TextView?)
                ?.text?.toString()
        val toDate =
            (requireView().findViewById<View>(R.id.load_sheet_to_date) as TextView?)?.text?.toString()

        val destStatePos: Int
        // Position 0 in a country spinner counts as no country, so the state spinners are read
        // only when a country above position 0 is chosen; otherwise state is stored as empty at
        // position 0.
        val destStateAvailable = destCountryPos > 0
        if (orgCountryPos > 0) {
            originState =
                (requireView().findViewById<View>(R.id.load_sheet_form_origin_state) as Spinner?)?.selectedItem?.toString() ?: ""
            originStatePos =
                (requireView().findViewById<View>(R.id.load_sheet_form_origin_state) as Spinner?)?.selectedItemPosition ?: 0
        } else {
            originState = ""
            originStatePos = 0
        }
        if (destStateAvailable) {
            destState =
                (requireView().findViewById<View>(R.id.load_sheet_form_destination_state) as Spinner?)?.selectedItem?.toString() ?: ""
            destStatePos =
                (requireView().findViewById<View>(R.id.load_sheet_form_destination_state) as Spinner?)?.selectedItemPosition ?: 0
        } else {
            destState = ""
            destStatePos = 0
        }
        // The placeholder text means no date was picked, so it becomes null before parsing.
        var finalFromDate: String? = fromDate
        if (fromDate == mActivity?.getString(R.string.click_to_choose)) finalFromDate = null

        var finalToDate: String? = toDate
        if (toDate == mActivity?.getString(R.string.click_to_choose)) finalToDate = null

        // Any non-empty text, any country or co-driver above position 0, any picked date or any
        // consignment marks the form as holding data.
        unsavedData = loadNumber.isNotEmpty() || truckNo.isNotEmpty() || trailerNo.isNotEmpty() ||
                consignmentId.isNotEmpty() || odometer.isNotEmpty() || orgCountryPos > 0 || destCountryPos > 0 ||
                originCity.isNotEmpty() || destCity.isNotEmpty() || coDriverPos > 0 || finalFromDate != null || finalToDate != null ||
                        (mActivity?.loadSheetForm?.consignmentList?.size ?: 0) > 0

        val fleetHandler = FleetHandler(appController)
        mActivity?.loadSheetForm?.loadNumber = loadNumber
        // Truck and trailer numbers are turned into full fleet records through two different
        // handler lookups, one for each field.
        mActivity?.loadSheetForm?.truckDetails = FleetForm(fleetHandler.getFleetDataByNo(truckNo))
        mActivity?.loadSheetForm?.trailerDetails = FleetForm(fleetHandler.getFleetDataByNoN(trailerNo))
        mActivity?.loadSheetForm?.consignmentId = consignmentId
        // The odometer text is converted back into the stored number by Common.getOdoMeter, the
        // counterpart of showOdoMeter used when filling.
        mActivity?.loadSheetForm?.odometer = Common.getOdoMeter(odometer)
        mActivity?.loadSheetForm?.originCountry = originCountry
        mActivity?.loadSheetForm?.originCountryPos = orgCountryPos
        mActivity?.loadSheetForm?.originStatePos = originStatePos
        // selectedItemPosition is -1 when nothing is selected, so the state name is stored only
        // for a real position.
        if (mActivity?.loadSheetForm?.originStatePos ?: 0 >= 0) mActivity?.loadSheetForm?.originState = originState
        mActivity?.loadSheetForm?.originCity = originCity
        mActivity?.loadSheetForm?.destinationCountry = destCountry
        mActivity?.loadSheetForm?.destinationCountryPos = destCountryPos
        mActivity?.loadSheetForm?.destinationStatePos = destStatePos
        if (mActivity?.loadSheetForm?.destinationStatePos ?: 0 >= 0) mActivity?.loadSheetForm?.destinationState = destState
        mActivity?.loadSheetForm?.destinationCity = destCity
        mActivity?.loadSheetForm?.coDriver = coDriver
        mActivity?.loadSheetForm?.coDriverPos = coDriverPos
        // The standard layout parses only the pickup date; the advanced one parses pickup and drop
        // with time, and leaves dropTime untouched in standard mode.
        if (formType == 0) {
            mActivity?.loadSheetForm?.pickupTime = Calculation.dateStringToLong(finalFromDate, "MM/dd/yyyy")
        } else {
            mActivity?.loadSheetForm?.pickupTime = Calculation.dateStringToLong(finalFromDate, "MM/dd/yy HH:mm")
            mActivity?.loadSheetForm?.dropTime = Calculation.dateStringToLong(finalToDate, "MM/dd/yy HH:mm")
        }
        // Clears the activity's consignment being edited, so the consignment screen starts without
        // it.
        mActivity?.consignmentForm = null
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodName)
    }

    /**
     * Persists only when every check in validateForm passes; otherwise the field errors it set
     * stay on screen.
     */
    private fun validateAndSaveForm() {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodName)
        if (validateForm()) saveDetails()
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodName)
    }

    private fun saveDetails() {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodName)

        // Copies the views into the form first, so the handler saves what is shown; the form is
        // non-null after this call.
        saveForm()
        val isAdded = appController?.loadSheetHandler?.saveForm(mActivity?.loadSheetForm!!) ?: 0L
        // A positive result from the handler counts as saved; then the list fragment is shown and
        // the back button is clicked, which runs saveForm again and replaces the fragment once
        // more.
        if (isAdded > 0) {
            clearForm()
           (requireView().findViewById<View>(R.id.load_sheet_back) as Button).performClick()
        }
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodName)
    }

    /**
     * Runs every check even after one fails, so all field errors show at once, then combines them
     * into one verdict.
     */
    private fun validateForm(): Boolean {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodName)
        var specialCharacterException = false
        // A true result from validateView counts as a failed field, which is why the return
        // expression negates these values.
        val loadNumberText =
            mActivity?.validateView(
                (requireView().findViewById<View>(R.id.load_sheet_form_seq) as AutoCompleteTextView),
                null,
                "Fill in this field"
            )
                ?: false
        val loadNumber =
            (requireView().findViewById<View>(R.id.load_sheet_form_seq) as AutoCompleteTextView?)?.text?.toString() ?: ""
        // Any character reported by getLoadSheetSpecialChar fails the check and sets the
        // special-character error on the field.
        if (getLoadSheetSpecialChar(loadNumber).size > 0) specialCharacterException = true
        if (!loadNumberText) (requireView().findViewById<View>(R.id.load_sheet_form_seq) as AutoCompleteTextView).error = null
        if (specialCharacterException) (requireView().findViewById<View>(R.id.load_sheet_form_seq) as AutoCompleteTextView).error =
            getString(R.string.special_char_exception_load_sheet)
        if (!specialCharacterException) {
            // The length error is set only when there is no special-character error, so only one
            // message shows; e.g. a 21-character number gets the limit message.
            if (loadNumber.length > 20) (requireView().findViewById<View>(R.id.load_sheet_form_seq) as AutoCompleteTextView).error =
                getString(R.string.load_sheet_number_char_limit)
        }
        val odometer = mActivity?.validateView(
            (requireView().findViewById<View>(R.id.load_sheet_form_odometer)  as AutoCompleteTextView),
            null,
            "Fill in this field"
        )
            ?: false
        val orgCountry = mActivity?.validateView(
            (requireView().findViewById<View>(R.id.load_sheet_form_origin_country) as Spinner),
            null,
            ""
        )
            ?: false
        val orgState = mActivity?.validateView(
            (requireView().findViewById<View>(R.id.load_sheet_form_origin_state) as Spinner),
            null,
            ""
        )
            ?: false
        val orgCity = mActivity?.validateView(
            (requireView().findViewById<View>(R.id.load_sheet_form_origin_city) as AutoCompleteTextView),
            null,
            "Fill in this field"
        )
            ?: false
        val destCountry = mActivity?.validateView(
            (requireView().findViewById<View>(R.id.load_sheet_form_destination_country) as Spinner),
            null,
            ""
        )
            ?: false
        val destState = mActivity?.validateView(
            (requireView().findViewById<View>(R.id.load_sheet_form_destination_state) as Spinner),
            null,
            ""
        )
            ?: false
        val destCity = mActivity?.validateView(
            (requireView().findViewById<View>(R.id.load_sheet_form_destination_city) as AutoCompleteTextView),
            null,
            "Fill in this field"
        )
            ?: false
        // The placeholder text is passed as the second argument, so a date view still showing it
        // is checked against that text.
        val fromDate = mActivity?.validateView(
            (requireView().findViewById<View>(if (formType == 0) R.id.load_sheet_date else R.id.load_sheet_form_date)  as TextView),
            getString(R.string.click_to_choose),
            ""
        )
            ?: false
        // In the standard layout the drop date is not checked: formType 0 short-circuits this to
        // false, which passes.
        val toDate = formType != 0 && mActivity?.validateView(
            (requireView().findViewById<View>(R.id.load_sheet_to_date) as TextView),
            getString(R.string.click_to_choose),
            ""
        )
            ?: false
        var conBlNo = true
        val fleetHandler = FleetHandler(appController)
        val truckNoText =
            mActivity?.validateView(
                (requireView().findViewById<View>(R.id.load_sheet_form_truck) as AutoCompleteTextView),
                null,
                "Fill in this field"
            )
                ?: false
        var fleetDetails: FleetDetails? = null
        // Spaces are removed from the truck field before the lookup, and the lookup happens only
        // when the field is not empty.
        if (!truckNoText) {
            removeEditTextSpaces((requireView().findViewById<View>(R.id.load_sheet_form_truck) as AutoCompleteTextView))
            val newTruckNo =
                (requireView().findViewById<View>(R.id.load_sheet_form_truck) as AutoCompleteTextView?)?.text?.toString() ?: ""
            fleetDetails = fleetHandler.getFleetDataByNo(newTruckNo)
        }
        // The truck passes only if its fleet record has vehicle type "semi", ignoring case; an
        // empty field or an unknown number leaves fleetDetails null and fails here.
        val isTruckPresent = fleetDetails?.vehicleType?.lowercase(Locale.getDefault()) == "semi"
        // When the truck is not a semi, validateView is asked to flag the field with the invalid
        // truck message, passing the field's current text as the second argument.
        if (!isTruckPresent && mActivity != null) {
            mActivity?.validateView(
                (requireView().findViewById<View>(R.id.load_sheet_form_truck) as AutoCompleteTextView),
                (requireView().findViewById<View>(R.id.load_sheet_form_truck) as AutoCompleteTextView?)?.text.toString(),
                "Invalid Truck No"
            )
        }
        val coData: ArrayList<ConsignmentForm>
        // Standard mode requires the bill-of-lading field; advanced mode requires at least one
        // consignment in the shared form.
        if (formType == 0) {
            conBlNo = mActivity?.validateView(
                (requireView().findViewById<View>(R.id.load_sheet_form_con_bl) as AutoCompleteTextView),
                null,
                "Fill in this field"
            )
                ?: false
        } else {
            coData = mActivity?.loadSheetForm?.consignmentList ?: ArrayList()
            val conSize = coData.size
            // Here true means failure: an empty list sets conBlNo and shows the no-consignment
            // label.
            conBlNo = conSize == 0
            mActivity?.runOnUiThread {
                if (!conBlNo) {
                    requireView().findViewById<TextView>(R.id.load_sheet_no_consignment).visibility = View.GONE
                } else {
                    requireView().findViewById<TextView>(R.id.load_sheet_no_consignment).visibility = View.VISIBLE
                }
            }
        }

        var dropTime = true
        // Only advanced mode compares the two date-times; both are parsed from the views with the
        // pattern used for display.
        if (formType == 1) {
            val pickDt: Calendar? = Calculation.convertStringToDate(
                appController,
                (requireView().findViewById<View>(R.id.load_sheet_form_date) as TextView).text.toString(),
                "MM/dd/yy HH:mm"
            )
            val dropDt: Calendar? = Calculation.convertStringToDate(
                appController,
                (requireView().findViewById<View>(R.id.load_sheet_to_date) as TextView).text.toString(),
                "MM/dd/yy HH:mm"
            )
            // Drop must parse and be strictly later than pickup, so pickup and drop both at 10:00
            // on the same day fails; if only pickup fails to parse, this check passes.
            if ((dropDt == null) || (pickDt != null && dropDt.timeInMillis <= pickDt.timeInMillis)) {
                dropTime = false
            } else dropTime = true
        }

        // The drop error label is shown with the pickup text when the drop check fails and hidden
        // and emptied otherwise; in standard mode dropTime is true, so it is hidden.
        mActivity?.runOnUiThread(Runnable {
            if (!dropTime) {
                (requireView().findViewById<View>(R.id.load_sheet_to_date_error) as TextView).visibility = View.VISIBLE
                (requireView().findViewById<View>(R.id.load_sheet_to_date_error) as TextView).text =
                    "Drop Date/time should be greater than " + (requireView().findViewById<View>(R.id.load_sheet_form_date) as TextView).text
            } else {
                (requireView().findViewById<View>(R.id.load_sheet_to_date_error) as TextView).visibility = View.GONE
                (requireView().findViewById<View>(R.id.load_sheet_to_date_error) as TextView).text = null
            }
        })
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodName)
        // The form is valid only when no check failed and isTruckPresent and dropTime are both
        // true.
        return !loadNumberText
                && !specialCharacterException && !truckNoText && isTruckPresent && !conBlNo &&
                !odometer && !orgCountry && !orgState && !orgCity && !destCountry && !destState &&
                !destCity && !fromDate && !toDate && dropTime
    }

    /**
     * Saves the current entries first, so nothing typed is lost when the views are rebuilt in the
     * other layout.
     */
    private fun toggleFormType() {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodName)
        saveForm()
        // Any value other than 0, including the initial -1, becomes 0, and 0 becomes 1.
        formType =
            if (formType == 0) 1 else 0
        // Must be written to the shared form, because updateViews calls fillExistingValues, which
        // reloads formType from that form.
        mActivity?.loadSheetForm?.formType = formType
        updateViews()
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodName)
    }

    /**
     * Only swaps the holder to a new LoadListFragment; the shared loadSheetForm is not reset here.
     */
    fun clearForm() {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodName)
        mActivity?.currentFragment = LoadListFragment()
        val fragmentManager = mActivity?.supportFragmentManager
        val fragmentTransaction = fragmentManager?.beginTransaction()
        if (fragmentTransaction != null) {
            fragmentTransaction.replace(
                R.id.load_sheet_fragment_holder,
                mActivity?.currentFragment as LoadListFragment
            ).commit()
        }
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodName)
    }

}
