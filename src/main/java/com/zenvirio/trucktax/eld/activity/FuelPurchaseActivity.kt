/*
 * Collects one fuel purchase through a form and stores it through FuelPurchaseDbHelper, then sets
 * the push flag and calls appController.pushNextFuelPurchaseData. The form holds fuel type,
 * quantity, unit, amount, truck number, location and an optional bill photo. onCreate fills the
 * fuel type and truck number adapters, reads driver details and wires the listeners. The bill's
 * file name lives only in this activity's intent extra "fileName": onResume displays it,
 * captureImage forwards it as prevPhotos, formSubmitData stores it as "bill", and both clearing
 * paths remove it. On save, startValidation refreshes sVin and sOdoMeter before checking the
 * fields, so formSubmitData always works from current values.
 */
package com.zenvirio.trucktax.eld.activity

import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.zenvirio.trucktax.eld.R
import com.zenvirio.trucktax.eld.common.Common
import com.zenvirio.trucktax.eld.common.CommonKt
import com.zenvirio.trucktax.eld.common.Constants
import com.zenvirio.trucktax.eld.common.ErrorLog
import com.zenvirio.trucktax.eld.common.FusedLatLongConnect
import com.zenvirio.trucktax.eld.customResources.TextLocation
import com.zenvirio.trucktax.eld.databinding.ActivityFuelPurchaseBinding
import com.zenvirio.trucktax.eld.databinding.ContentFuelPurchaseBinding
import com.zenvirio.trucktax.eld.databinding.DialogCommonConfirmationBinding
import com.zenvirio.trucktax.eld.dbHelper.FuelPurchaseDbHelper
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data.TractorTrailerEntity

import java.io.File
import java.util.Calendar

import org.json.JSONException
import org.json.JSONObject

class FuelPurchaseActivity : BaseFullActivity(),ActivityCompat.OnRequestPermissionsResultCallback {
    private val className = javaClass.simpleName
    private lateinit var activityBinding: ActivityFuelPurchaseBinding
    private lateinit var binding: ContentFuelPurchaseBinding

    /**
     * Same array given to the truck number adapter; startValidation accepts only a truck number
     * that equals one of its entries.
     */
    private var truckNoAdapter: Array<String?>?=null

    //Form Text Views
    private var sUserId: String? = null
    /**
     * User and company ids come from driver details in loadPreData; they stay null if reading
     * those details fails.
     */
    private var sCompId: String? = null
    /**
     * Set again by getVinAndOdoMeter on every save attempt, so values from an earlier save never
     * carry over.
     */
    private var sVin: String? = null
    private var sTripNo: String? = null
    private var sOdoMeter: String? = null

    /**
     * Text of the unit button last tapped, or the gallon button when the driver is imperial; while
     * empty, validation fails with the unit error.
     */
    private var sQtyType: String = ""

    /**
     * Last address text copied into the description, so repeated callbacks with an unchanged
     * address leave the user's description alone.
     */
    private var prevLocation: String = ""



    /**
     * Registered on both the location value and address views; each change passes the state on to
     * updateLocationDesc.
     */
    private val locationCallback = object : TextLocation.CallBack {
        override fun locationChanged(state: String) {
            val fName = Thread.currentThread().stackTrace[2].methodName
            Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + fName)

            updateLocationDesc(state)

            Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + fName)
        }
    }

    /**
     * Copies the address view's text into the description field only when it differs from
     * prevLocation. Text longer than 60 characters keeps its tail: for a 75-character address,
     * subSequence(16, 75) keeps the last 59 characters. The state field is reached by safe call,
     * so layouts without it just skip the state.
     */
    private fun updateLocationDesc(state: String){
        var value = binding.locationAddressValue.text
        if(prevLocation!=value){
            prevLocation = value.toString()
            if(value.length>60){
                value = value.subSequence(value.length-59, value.length)
            }
            binding.etLocationDesc.setText(value)
            binding.etLocationState?.setText(state)
        }
    }

    //On Create Method
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content binding is taken from the nested app bar binding, so both must exist before
        // any field access below.
        activityBinding = ActivityFuelPurchaseBinding.inflate(layoutInflater)
        binding = activityBinding.appBarFuelPurchase.contentFuelPurchase
        setContentView(activityBinding.root)


        setTitle(R.string.title_activity_fuel_purchase)
        // Set fullscreen content view.
        setCurrentActivity(this)
        mContentView = binding.fuelPurchaseFullscreenContent

        // Fuel types are loaded before loadPreData wires the listeners that use the spinner.
        formFuelAdapter()
        loadPreData()
    }

    override fun onResume() {
        super.onResume()
        // Runs each time the activity comes back to the front, for example after the capture
        // screen; the bill is shown whenever the intent still carries a file name.
        intent.getStringExtra("fileName")?.let { showBill(it) }
    }

    override fun onRestart() {
        super.onRestart()
        setCurrentActivity(this)
    }

    //To Form Fuel Adapter
    private fun formFuelAdapter() {
        val fName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + fName)

        // Fuel Type
        val fuelAdapter = FuelPurchaseDbHelper(appController).fuelTypeList
        // The fuel type view is read later with getSelectedItem, so this list provides the value
        // saved as "fuelType".
        val data_adapt = ArrayAdapter(this, R.layout.spinner_single_text2, fuelAdapter)
        binding.tvFuelType.setAdapter(data_adapt)

        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + fName)
    }

    //To load Truck No, driver details and form listeners
    private fun loadPreData() {
        val fName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + fName)

        truckNoListAdapter()

        // While the OBD link streams, the truck is looked up by the live VIN. On a match, its
        // number is filled in, the field is disabled and its adapter removed, so it can't be
        // edited. With no match, setText(null) empties the field and it stays editable.
        val streaming: Boolean = appController.obdController.streaming
        if (streaming) {
            val tractorTrailer: TractorTrailerEntity? =
                appController.tractorTrailerDao.getTractorTrailerByVINJAVA(appController.obdController.vin)
            var truckNo = tractorTrailer?.truckNo
            binding.tvTruckNo.setText(truckNo)
            binding.tvTruckNo.isEnabled = tractorTrailer == null
            if(tractorTrailer!=null) {
                //To set empty adapter
                binding.tvTruckNo.setAdapter(null)
            }
        }

        try {
            val driver = appController.driverDetails
            sUserId = driver.getString("userId")
            sCompId = driver.getString("companyId")
            sTripNo = Common.LOAD_NUMBER

            // Only an imperial driver gets a preselected unit, the gallon button. Everyone else
            // must tap a unit before saving.
            if (driver.has("unitOfMeasure")) {
                val isImperial = driver.getString("unitOfMeasure") == "imperial"
                if (isImperial)
                    toggleButton(binding.fuelAmountUnitGallon)
            }
        } catch (e: java.lang.Exception) {
            ErrorLog.mErrorLog(e)
        }
        binding.locationValue.setLocationCallBack(locationCallback)
        binding.locationAddressValue.setLocationCallBack(locationCallback)

        binding.fuelAmountUnitGallon.setOnClickListener {
            val v=it
            toggleButton(v)
        }
        binding.fuelAmountUnitLitre.setOnClickListener {
            val v = it
            toggleButton(v)
        }
        binding.fuelType.setOnClickListener { openFuelTypeSpinner(it) }

        binding.captureBill.setOnClickListener { captureImage(view = it)}
        binding.clearBill.setOnClickListener{ clearBill(view = it)}
        binding.btnSave.setOnClickListener { startValidation(it) }

        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + fName)
    }

    //To create Truck No array Adapter and set to autocomplete textview
    private fun truckNoListAdapter() {

        // Semi trucks come first, then passenger trucks. With 3 semi and 2 passenger numbers the
        // array has 5 slots: semi at 0–2 and passenger at 3–4. With none of either, the adapter
        // gets an empty array.
        var semiTrucks = appController.tractorTrailerDao.getAllTruckNosByVehicleType("Semi")
        var passTrucks = appController.tractorTrailerDao.getAllTruckNosByVehicleType("Passenger")
        val data = arrayOfNulls<String>(semiTrucks.size + passTrucks.size)
        truckNoAdapter=data

        if (!semiTrucks.isEmpty()) {
            System.arraycopy(semiTrucks.toTypedArray(), 0, data, 0, semiTrucks.size)
        }
        if (!passTrucks.isEmpty()) {
            // Passenger trucks follow the semi trucks
            System.arraycopy(
                passTrucks.toTypedArray(),
                0,
                data,
                if (!semiTrucks.isEmpty()) semiTrucks.size else 0,
                passTrucks.size
            )
        }

        val data_adapt = ArrayAdapter(this, R.layout.spinner_single_text2, data)
        binding.tvTruckNo.setAdapter(data_adapt)
    }

    /**
     * Both unit buttons are updated on every call, and only the one whose id matches the view gets
     * true. A null view gives false to both and leaves sQtyType unchanged. The unit error view is
     * hidden either way.
     */
    fun toggleButton(view: View?=null) {
        Common.setButtonSelection(this,binding.fuelAmountUnitLitre,(view?.id==binding.fuelAmountUnitLitre.id))
        Common.setButtonSelection(this,binding.fuelAmountUnitGallon,(view?.id==binding.fuelAmountUnitGallon.id))
        binding.fuelPurchaseUnitErrorView.visibility=View.GONE
        if(view!=null)
            sQtyType = (view as TextView).text.toString()
    }

    //To Open Camera Activity
    fun captureImage(view: View?= null) {
        val fName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + fName)

        // The capture screen opens only when the camera permission is already granted. Otherwise a
        // request is made and nothing opens, and permissionUpdated(true) later calls captureImage
        // again.
        if (requestPermissions()) {
            val intent = Intent(appController.currentActivity, FullImageActivity::class.java)
            intent.putExtra("display", 1)
            intent.putExtra("from", "fuelPurchase")
            // prevPhotos is the current bill file name, or null when no bill has been captured.
            intent.putExtra("prevPhotos", getIntent().getStringExtra("fileName"))
            startActivity(intent)
        }

        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + fName)
    }

    private fun requestPermissions(): Boolean {
        // Below API 23 runtime checks don't exist, so the permission counts as granted.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(this, Constants.PERMISSIONS_CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // Request code 2 is passed along with the camera permission.
                requestPermissions(arrayOf(Constants.PERMISSIONS_CAMERA), 2)
                return false
            }
        }
        return true
    }

    //To validate the form and save the fuel purchase
    fun startValidation(view: View) {
        val fName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + fName)

        //To Get Vin & Odometer
        getVinAndOdoMeter()
        // Every check below runs even after an earlier one fails, so all field errors appear at
        // once; any nonzero count blocks the save.
        var errCount: Int = 0

        //Unit
        if (sQtyType.isEmpty()) {
            binding.fuelPurchaseErrorText.text = getString(R.string.fuel_purchase_unit_error)
            binding.fuelPurchaseUnitErrorView.visibility=View.VISIBLE
            errCount++
        }else{
            binding.fuelPurchaseUnitErrorView.visibility=View.GONE
        }

        //Location Info
        if (!binding.locationAddressValue.hasLocation()) {
            CommonKt.removeEditTextSpaces(binding.etLocationDesc)
            var desc: Editable? = binding.etLocationDesc.text
            if (desc != null && desc?.length == 0) {
                errCount++
                binding.etLocationDescLayout.error = "Location Not available. Please fill in a description of Location"
            }else{
                binding.etLocationDescLayout.error = null
                binding.locationAddressValue.setText(binding.etLocationDesc.text)
            }
        }

        // Gallons
        var desc: Editable? = binding.etQuantity.text
        if (desc != null && desc?.length == 0) {
            errCount++
            binding.gallonValL.error = "Please enter the Quantity of Fuel"
        }else{
            binding.gallonValL.error = null
        }

        // Amount
        desc = binding.etAmount.text
        if (desc != null && desc?.length == 0) {
            errCount++
            binding.amountValL.error = "Please enter the Amount for Fuel filled"
        }else{
            binding.amountValL.error = null
        }

        //Truck No
        desc = binding.tvTruckNo.text
        if (desc != null && desc?.length == 0) {
            errCount++
            binding.tvTruckNoText.error = "Please enter the truck number"
        }else{
            // The typed number must exactly equal an adapter entry: "T12" passes only if "T12" was
            // loaded. When truckNoAdapter is null the comparison isn't true, so the error is
            // shown.
            if(truckNoAdapter?.contains(binding.tvTruckNo.text.toString()) == true){
                binding.tvTruckNoText.error = null
            }else{
                errCount++
                binding.tvTruckNoText.error = "Please enter a valid Truck number"
            }
        }

        when {
            // Success shows only when every check passed; the data is then submitted and the form
            // cleared.
            errCount > 0 -> {
                binding.fuelPurchaseErrorText.visibility = View.VISIBLE
                binding.fuelPurchaseErrorText.text = getString(R.string.con_err_txt)
            } else -> {
            binding.fuelPurchaseErrorText.visibility = View.GONE
            binding.fuelPurchaseErrorText.text = ""

            //Call method to form submit data Json
            formSubmitData()

            clearForm()
        }
        }
    }

    private fun formSubmitData() {
        val fName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + fName)

        val transJSONObj = JSONObject()
        try {
            //to get Lat & Lng values for offline - for last known location
            val lat: String
            val lng: String
            // OBD coordinates are used only while streaming and only when neither lat nor lon
            // contains "-". Otherwise the fused location provider is used.
            if (appController.obdController.streaming && !appController.obdController.lat.contains("-")
                && !appController.obdController.lon.contains("-")
            ) {
                lat = appController.obdController.lat
                lng = appController.obdController.lon
            } else {
                lat = FusedLatLongConnect.getLatitude()
                lng = FusedLatLongConnect.getLongitude()
            }

            transJSONObj.put("companyId", sCompId)
            transJSONObj.put("userId", sUserId)
            transJSONObj.put("vin", sVin)
            transJSONObj.put("tripNo", Common.LOAD_NUMBER)
            transJSONObj.put("odometerReading", sOdoMeter)
            // Purchase time is the current epoch time in milliseconds, stored as a string.
            transJSONObj.put("dateTime", Calendar.getInstance().timeInMillis.toString())
            // An empty value taken from either source falls back to the fused provider once more.
            transJSONObj.put("latitude", if (lat.isEmpty()) FusedLatLongConnect.getLatitude() else lat)
            transJSONObj.put("longitude", if (lng.isEmpty()) FusedLatLongConnect.getLongitude() else lng)
            transJSONObj.put("fuelType", binding.tvFuelType.getSelectedItem().toString())
            transJSONObj.put("gallonsLitres", binding.etQuantity.text.toString())
            transJSONObj.put("unitOfMeasurement", sQtyType)
            transJSONObj.put("amount", binding.etAmount.text.toString())
            //Location description and state are sent as one backtick separated value
            transJSONObj.put("locDesc", "${binding.etLocationDesc.text.toString()}`${binding.etLocationState?.text}")
            // With no captured bill, the record gets an empty string.
            transJSONObj.put("bill", this.getIntent().getStringExtra("fileName") ?: "")

            val fPurcId: Long = FuelPurchaseDbHelper(appController).saveFuelPurchase(transJSONObj)

            // A positive row id means the insert worked. Only then is the push flag set and the
            // next pending upload triggered.
            if (fPurcId > 0) {
                Common.pushFuelPurchaseData = "true"
                appController.pushNextFuelPurchaseData()
                binding.fuelPurchaseSuccessText.visibility = View.VISIBLE
                binding.clearBill.visibility = View.GONE
                // The success text is hidden again after 3000 ms by a task posted to the app's
                // handler.
                appController.handler.postDelayed({
                    binding.fuelPurchaseSuccessText.visibility = View.GONE
                }, 3000)

                clearForm()
            } else {
                binding.fuelPurchaseErrorText.text = getString(R.string.form_save_error_text)
                binding.fuelPurchaseErrorText.visibility = View.VISIBLE
            }

        } catch (e: JSONException) {
            ErrorLog.mErrorLog(e)
        }
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + fName)
    }

    //To clear All the textView vales in Form View
    private fun clearForm() {
        val fName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + fName)

        binding.etQuantity.text?.clear()
        binding.etAmount.text?.clear()

        binding.tvTruckNo.text?.clear()
        binding.ivBill.setImageBitmap(null)
        binding.ivBill.visibility = View.GONE
        this.getIntent().removeExtra("fileName")

        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + fName)
    }

    //To get current/recent vin & odometer
    private fun getVinAndOdoMeter() {
        // Starts from the ELD connection's fleet VIN, or "-" when there is none, and odometer "0".
        // While streaming, a non-empty OBD VIN and engine miles replace these. With no OBD VIN, a
        // Semi truck matching the typed number supplies the VIN. When not streaming, only that
        // Semi lookup can change the VIN, and the odometer stays "0".
        sVin = appController.obdController.eldConnection?.fleetId?.vin ?: "-"
        sOdoMeter = "0"

        if (appController.obdController.streaming) {
            if(appController.obdController.vin.length>0){
                sVin = appController.obdController.vin
            }else{
                loadVinfromFleetDetails()
            }

            if (appController.obdController.engineMiles.length > 0) {
                sOdoMeter = appController.obdController.engineMiles
            }
        } else {
            val truckNo=binding.tvTruckNo.text.toString()
            val tractorTrailer: TractorTrailerEntity? = appController.tractorTrailerDao.getTractorTrailerByTruckNo(truckNo, "Semi")
            val vins=tractorTrailer?.vin ?: sVin
            sVin=vins
            loadVinfromFleetDetails()
        }

        Log.d(Common.LOG_TAG, "Vin: $sVin; OdoMeter: $sOdoMeter")
    }
    /**
     * Replaces sVin with the VIN of the Semi entry whose truck number matches the field. With no
     * match, sVin is left as it was.
     */
    private fun loadVinfromFleetDetails() {
        val truckNo=binding.tvTruckNo.text.toString()
        val tractorTrailer: TractorTrailerEntity? = appController.tractorTrailerDao.getTractorTrailerByTruckNo(truckNo, "Semi")
        val vin=tractorTrailer?.vin ?: sVin
        sVin=vin
    }
    private fun showBill(fileName: String) {
        val fName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + fName)

        // Folder and file name are joined with no separator, so the name must start with one:
        // "/b1.jpg" resolves to ".../Fuel Purchase Bills/b1.jpg".
        val imgFolderPath = CommonKt.getAppFolderPath(this) + "/Fuel Purchase Bills"
        val imgFile = File("$imgFolderPath$fileName")
        // A file that doesn't exist leaves the image and clear button as they are.
        if(imgFile.exists()) {
            val fuelBillImage = BitmapFactory.decodeFile(imgFile.absolutePath)
            binding.ivBill.setImageBitmap(fuelBillImage)
            binding.ivBill.visibility = View.VISIBLE
            binding.clearBill.visibility = View.VISIBLE
        }
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + fName)
    }

    fun clearBill(view: View){
        clearBillPrompt()
    }

    //To confirm clearing the bill image
    private fun clearBillPrompt() {
        val fName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Constants.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + fName)

        // The shared info popup is reused: its header is replaced and its body emptied, then
        // filled with the confirmation layout.
        val dialog: Dialog = appController.common.createPopLayout("info")
        dialog.findViewById<TextView>(com.eldmandate.eld.R.id.pop_header_text).text = getString(R.string.clear_bill)
        val popBody = dialog.findViewById<ViewGroup>(com.eldmandate.eld.R.id.pop_body)
        popBody.removeAllViews()
        val popupSchEventBinding: DialogCommonConfirmationBinding =
            DialogCommonConfirmationBinding.bind(
                LayoutInflater.from(appController.currentActivity).inflate(R.layout.dialog_common_confirmation, popBody)
            )

        popupSchEventBinding.commonConfirmationTv.text = getString(R.string.image_clear_confirm_text)
        popupSchEventBinding.commonConfirmationCancel.setOnClickListener { dialog.dismiss() }

        // Confirming drops the file name extra as well as the image, so the next save stores an
        // empty "bill". Cancel only dismisses the popup.
        popupSchEventBinding.commonConfirmationOk.setOnClickListener {
            dialog.dismiss()

            this.getIntent().removeExtra("fileName")
            binding.ivBill.setImageDrawable(null)
            binding.ivBill.visibility = View.GONE
            binding.clearBill.visibility = View.GONE
        }

        try {
            dialog.show()
        } catch (e: java.lang.Exception) {
        }
        Log.i(Constants.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + fName)
    }

    /**
     * Granted: clears the warning and starts capture again through the current activity. Denied:
     * shows the camera permission warning instead.
     */
    fun permissionUpdated(granted:Boolean){
        if(granted) {
            binding.fuelPurchaseWarnText.setText("")
            (appController.currentActivity as FuelPurchaseActivity).captureImage()
        }else{
            binding.fuelPurchaseWarnText.setText(getString(R.string.bill_capture_camera_permission_error))
        }
    }
    /**
     * Tapping the fuel type label opens the fuel type dropdown.
     */
    fun openFuelTypeSpinner(view: View){
        binding.tvFuelType.performClick()
    }
}
