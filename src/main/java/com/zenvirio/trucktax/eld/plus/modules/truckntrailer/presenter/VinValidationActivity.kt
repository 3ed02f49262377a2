/*
 * Lets the user re-enter the VIN of a truck passed in as JSON, checks it locally, and posts it to
 * the server. On success it writes the returned VIN to the local truck record and opens the
 * dashboard. The confirm button shows a non-cancelable progress dialog before checkVinValidation
 * runs. Every branch of that method, and both Retrofit callbacks (the activity is its own
 * Callback), dismiss the dialog. An invalid VIN opens InvalidVinDialog, whose call action asks for
 * CALL_PHONE and dials support.
 */
package com.zenvirio.trucktax.eld.plus.modules.truckntrailer.presenter

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.google.gson.Gson
import com.zenvirio.trucktax.eld.AppController
import com.zenvirio.trucktax.eld.R
import com.zenvirio.trucktax.eld.activity.DashboardActivity
import com.zenvirio.trucktax.eld.common.Constants
import com.zenvirio.trucktax.eld.common.VinValidationUtil
import com.zenvirio.trucktax.eld.common.dialog.DialogClickListener
import com.zenvirio.trucktax.eld.common.dialog.InvalidVinDialog
import com.zenvirio.trucktax.eld.databinding.ActivityVinValidationBinding
import com.zenvirio.trucktax.eld.dbHelper.SupportDetailsHelper
import com.zenvirio.trucktax.eld.plus.framework.base.BaseActivity
import com.zenvirio.trucktax.eld.plus.framework.db.db.DatabaseService
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data.TractorTrailer
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data.TractorTrailerDao
import com.zenvirio.trucktax.eld.service.retrofit.ApiClient
import com.zenvirio.trucktax.eld.service.retrofit.api.RestClient
import com.zenvirio.trucktax.eld.service.retrofit.model.UpdateVinResponseModel

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/*
This file contains code for vin validation.
 */

class VinValidationActivity : BaseActivity<ActivityVinValidationBinding>(),
    DialogClickListener, Callback<UpdateVinResponseModel> {

    private lateinit var appController: AppController
    /**
     * Assigned only by the confirm click, right before checkVinValidation, so any other path into
     * the dismiss calls would hit an uninitialized lateinit.
     */
    private lateinit var progressDialog: AlertDialog
    private lateinit var tractorTrailerDao: TractorTrailerDao
    /**
     * Stays null when Gson yields no object. The instruction text then stays as laid out, and the
     * request omits cvd_id, since org.json's put with a null value removes the key.
     */
    private var selectedTruck: TractorTrailer? = null
    /**
     * Built on the first valid submission and reused for later taps.
     */
    private var restClient: RestClient? = null
    /**
     * Built with this activity as listener, so the dialog's call action lands in clickOnCall.
     */
    private var mInvalidVinDialog: InvalidVinDialog? = null
    /**
     * Request code that onRequestPermissionsResult matches to resume the support call.
     */
    private val REQUEST_CALL_PHONE = 12
    var from: String = ""

    override fun getLayoutRes(): Int = R.layout.activity_vin_validation

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // toString on a missing extra gives the text "null", which never matches "setup" in
        // onBackPressed.
        from = intent.getStringExtra("from").toString()
        val truckInfo = intent.getStringExtra("Selected Truck")
        selectedTruck = Gson().fromJson(truckInfo, TractorTrailer::class.java)
        appController = application as AppController
        tractorTrailerDao = DatabaseService.getInstance(this).tractorTrailerDao()

        if (selectedTruck != null) {
            val vinDetails = getString(
                R.string.vin_validation_detail,
                selectedTruck!!.vin,
                selectedTruck!!.truckNo
            )
            val vinFormattedText = SpannableString(vinDetails)

            // The VIN is located by its first occurrence in the formatted text. For example,
            // "Enter 1AB for truck 7" gives start 6 and end 9 for VIN "1AB". The !! requires a
            // non-null VIN here.
            val startIndex = vinDetails.indexOf(selectedTruck!!.vin!!)
            val endIndex = vinDetails.indexOf(selectedTruck!!.vin!!) + selectedTruck!!.vin!!.length
            // Context.getColor exists from API 23; older devices read the colour through
            // Resources.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                vinFormattedText.setSpan(
                    ForegroundColorSpan(this.getColor(R.color.colorPrimary)),
                    startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else {
                vinFormattedText.setSpan(
                    ForegroundColorSpan(this.resources.getColor(R.color.colorPrimary)),
                    startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            binding.instructionDetailTextView.text = vinFormattedText
        }

        binding.confirmVinButton.setOnClickListener {
            val vinNumber = binding.vinNumberET.text.toString()
            // Whitespace-only input counts as blank. Any other input goes to the validator
            // unchanged, surrounding spaces included.
            if (vinNumber.isBlank()) {
                binding.vinNumberETLayout.error = getString(R.string.vin_number_required)
            } else {
                // Shown before validation so that each outcome in checkVinValidation has a dialog
                // to dismiss.
                progressDialog = showProgressDialog()
                checkVinValidation(vinNumber)
            }
        }

        binding.vinNumberET.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Clears a "required" error as soon as the user edits the field.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (binding.vinNumberETLayout.error != null) {
                    binding.vinNumberETLayout.error = null
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.backToPowerUnitSelection.setOnClickListener {
            onBackPressed()
        }
    }

    /*
    Validates the entered VIN and sends it to the server when it is valid.
     */
    private fun checkVinValidation(vinNumber: String) {
        // No network request is made unless the local check passes.
        val vinValidationResult = VinValidationUtil.isValidVin(vinNumber)
        if (vinValidationResult) {
            if (appController.isNetworkAvailable) {
                val jsonObject = JSONObject()
                try {
                    jsonObject.put("cvd_id", selectedTruck?.id)
                    jsonObject.put("vin", vinNumber)
                    jsonObject.put("createdBy", appController.prefManager.userId)

                    val mediaType: MediaType? = "application/json; charset=utf-8".toMediaTypeOrNull()
                    val body = RequestBody.create(mediaType, jsonObject.toString())

                    val uuid = appController.prefManager.get("uuid", "")
                    val authToken = appController.prefManager.get("authToken", "")

                    // The 30000 argument is passed when the client is first built; later calls
                    // reuse it.
                    if (restClient == null) {
                        restClient =
                            ApiClient.getV11Client(30000, appController.applicationContext)
                                .create(
                                    RestClient::class.java
                                )
                    }
                    val updateVinCall = restClient?.updateVin(
                        uuid,
                        authToken,
                        "API_KEY_PLACEHOLDER",
                        body
                    )
                    // Runs asynchronously; Retrofit delivers the result to onResponse or onFailure
                    // on the main thread.
                    updateVinCall?.enqueue(this)
                } catch (e: Exception) {
                    progressDialog.dismiss()
                    e.printStackTrace()
                }
            } else {
                progressDialog.dismiss()
                Toast.makeText(applicationContext, R.string.internet_down, Toast.LENGTH_LONG)
                    .show()
            }
        } else {
            progressDialog.dismiss()
            // A fresh dialog is created for each rejected attempt, replacing the previous
            // reference.
            mInvalidVinDialog = InvalidVinDialog(this, this)
        }
    }

    /**
     * Called when call is chosen from the invalid VIN dialog.
     */
    override fun clickOnCall(dialog: AlertDialog) {
        // Without permission the dialog stays open and the call continues in
        // onRequestPermissionsResult, which does not dismiss it.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
            != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.CALL_PHONE),
                REQUEST_CALL_PHONE
            )
        } else {
            callCustomerCare()
            dialog.dismiss()
        }
    }

    @SuppressLint("MissingPermission")
    private fun callCustomerCare() {
        // With no stored support details, the number in Constants is dialed instead.
        val supportDetailsHelper = SupportDetailsHelper(appController)
        if (supportDetailsHelper.supportDetails == null) {
            val callIntent = Intent(Intent.ACTION_CALL)
            callIntent.data = Uri.parse("tel:" + Constants.phoneNumber)
            // When no app handles ACTION_CALL, nothing happens.
            if (callIntent.resolveActivity(packageManager) != null) {
                startActivity(callIntent)
            }
        } else {
            try {
                val supportDetails: JSONObject = supportDetailsHelper.supportDetails
                // The "english" value is a comma-separated list, and only the first entry is
                // dialed. For example, "111,222" dials 111. A missing key dials nothing.
                if (supportDetails.has("english")) {
                    val englishPhone = supportDetails.getString("english")
                    val pArray: List<String> = englishPhone.split(",")
                    val callIntent = Intent(Intent.ACTION_CALL)
                    callIntent.data = Uri.parse("tel:" + pArray.first())
                    if (callIntent.resolveActivity(packageManager) != null) {
                        startActivity(callIntent)
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CALL_PHONE) {
            // An empty result array, as when the request is interrupted, is handled like a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callCustomerCare()
            } else {
                // A denial places no call and does not ask again.
            }
        }
    }

    override fun onBackPressed() {
        // Finishes this screen and starts TractorTrailerActivity afresh. "setup" is forwarded,
        // matched case-insensitively, so the next screen keeps the setup flow.
        super.onBackPressed()
        val mIntent = Intent(this, TractorTrailerActivity::class.java)
        if (from.isNotBlank() && from.equals("setup", true)) {
            mIntent.putExtra("from", "setup")
        }
        startActivity(mIntent)
    }

    override fun onResponse(
        call: Call<UpdateVinResponseModel>,
        response: Response<UpdateVinResponseModel>
    ) {
        // Dismissed up front because every branch below ends the request.
        progressDialog.dismiss()
        if (response.isSuccessful) {
            val responseModel = response.body()
            // Success needs both the success flag and a non-null VIN in data. The server's VIN is
            // stored, not the typed text.
            if (responseModel?.success == true && responseModel.data?.vin != null) {
                val vin = responseModel.data.vin
                if (selectedTruck != null) {
                    // Writes the VIN with status "Done" and type "Semi". A null id falls back to
                    // 0L.
                    tractorTrailerDao.updateVinAndStatus(
                        selectedTruck?.id ?: 0L,
                        vin ?: "",
                        "Done",
                        "Semi"
                    )
                }
                Toast.makeText(applicationContext, "Vin Updated Successfully", Toast.LENGTH_SHORT)
                    .show()
                // This activity is finished so back does not return to the VIN form.
                startActivity(Intent(this, DashboardActivity::class.java))
                finish()
            } else {
                // The server's errorMessage is shown when present, otherwise a generic retry text.
                val responseErrorMessage =
                    responseModel?.errorMessage ?: "Something went wrong. Please try again."
                Toast.makeText(this, responseErrorMessage, Toast.LENGTH_SHORT).show()
            }
        } else {
            // Non-2xx responses show a fixed message and leave the form for another attempt.
            Toast.makeText(
                this,
                "Error updating VIN. Please make sure you have entered correct VIN.",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onFailure(call: Call<UpdateVinResponseModel>, t: Throwable) {
        // Reached on transport or conversion failure; the throwable's message is shown as is.
        progressDialog.dismiss()
        Toast.makeText(this, t.localizedMessage, Toast.LENGTH_SHORT).show()
    }

    private fun showProgressDialog(): AlertDialog {
        val builder = android.app.AlertDialog.Builder(this)
        val layout = LayoutInflater.from(this).inflate(R.layout.progress_dialog_layout, null)
        val progressTextView = layout.findViewById<TextView>(R.id.progress_text)
        progressTextView.setText(R.string.updating_vin)
        // Non-cancelable, so only the code paths above can close it while the request is in
        // flight.
        builder.setView(layout)
            .setCancelable(false)
        val dialog = builder.create()
        dialog.show()
        return dialog
    }
}
