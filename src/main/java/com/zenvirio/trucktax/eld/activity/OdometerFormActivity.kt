/*
 * Shows the odometer step after sign-in: it loads the saved reading, shows it in the field, and on
 * Continue either saves the edited reading and opens the dashboard or, when the odometer field is
 * hidden, sends the driver to the dashboard or to tractor/trailer setup depending on the selected
 * vehicles. The saved value goes through kphToMph for display and through mphToKph before it is
 * written back, so both directions must stay paired. The instruction list under the form is built
 * at runtime from a JSON array kept in preferences.
 */
package com.zenvirio.trucktax.eld.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.zenvirio.trucktax.eld.AppController
import com.zenvirio.trucktax.eld.R
import com.zenvirio.trucktax.eld.bean.enums.VehicleType
import com.zenvirio.trucktax.eld.common.Calculation
import com.zenvirio.trucktax.eld.common.Constants
import com.zenvirio.trucktax.eld.dbHelper.EventDbHandler
import com.zenvirio.trucktax.eld.plus.framework.db.db.DatabaseService
import com.zenvirio.trucktax.eld.plus.localisation.DefaultLocaleHelper
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.presenter.TractorTrailerActivity

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class OdometerFormActivity : AppCompatActivity() {
    private lateinit var appController: AppController
    override fun onCreate(savedInstanceState: Bundle?) {
        appController = this.application as AppController
        // The theme is applied before super.onCreate and setContentView so the views inflated
        // below pick it up.
        BaseFullActivity.applyTheme(appController, this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_odometer_form)
        val button = findViewById<Button>(R.id.btn_cont)
        val etStoredValue = findViewById<EditText>(R.id.et_stored_value)
        val pbTractorTrailer = findViewById<ProgressBar>(R.id.pb)
        val linearVisibility = findViewById<LinearLayout>(R.id.linearLayoutOdometerField)
        val descriptionText = findViewById<TextView>(R.id.descriptionText)
        val instructionText = findViewById<TextView>(R.id.instruction)
        val showOdometerFormOnOdometerScreenPref = appController.prefManager.odometerKeyWithDriverId
        var storedOdometer: String =
            appController.prefManager.get(showOdometerFormOnOdometerScreenPref, "0")
        // This flag picks which Continue behaviour runs; it is read once here, so a change to the
        // preference takes effect only the next time this screen opens.
        val isVisibilityOfOdoField: Boolean =
            appController.prefManager.get("SHOW_ODOMETER_FIELD_ON_ODOMETER_SCREEN ", false)!!
        if (isVisibilityOfOdoField) {
            linearVisibility.visibility = View.VISIBLE
            descriptionText.visibility = View.VISIBLE
        } else {
            linearVisibility.visibility = View.GONE
            descriptionText.visibility = View.GONE
        }
        // A stored reading of zero is replaced by the miles of the last event for the logged-in
        // driver.
        if (storedOdometer.replace(",", ".").toDoubleOrNull() == 0.0) {
            val db = EventDbHandler(appController)
            val driversDetails = appController.driverDetails
            if (driversDetails != null && driversDetails.has("loginId")) {
                storedOdometer = db.getLastEventVehicleMiles(driversDetails.getString("loginId"))
            }
        }
        if (storedOdometer.contains(",")) {
            storedOdometer = storedOdometer.replace(",", ".")
        }
        // Negative readings are shown as 0.
        if (storedOdometer.toDouble() < 0) {
            storedOdometer = "0"
        }
        // The text from formatDouble is also forced to use a dot so the field holds the same
        // format the Continue handler parses.
        val miles = Calculation.kphToMph(storedOdometer.toDouble())
        if (Calculation.formatDouble(miles).toString().contains(",")) {
            etStoredValue.setText(Calculation.formatDouble(miles).toString().replace(",", "."))
        } else etStoredValue.setText(Calculation.formatDouble(miles))
        button.setOnClickListener {
            // Each tap counts as activity and restarts the inactivity timer when screen-saver mode
            // is on.
            if (appController.prefManager.isScreenSaverMode) appController.setupInactivityTimer()
            if (isVisibilityOfOdoField) {
                var sOdo = etStoredValue.text.toString()
                if (sOdo.contains(",")) {
                    sOdo = sOdo.replace(",", ".")
                }
                // An empty field is taken as a reading of 0 rather than an error.
                if (sOdo.isEmpty()) sOdo = "0"
                // Once commas are dots, input with more than one dot or that does not parse is
                // rejected with a toast and nothing is saved; for example "1,234.5" becomes
                // "1.234.5", which has two dots and fails.
                if ((Calculation.countChar(sOdo, '.') > 1 && !sOdo.contains(",")) || sOdo.toDoubleOrNull() == null) {
                    Toast.makeText(
                        this@OdometerFormActivity,
                        R.string.odometer_value_error,
                        Toast.LENGTH_SHORT
                    ).show()
                    return@setOnClickListener
                }
                // The entered value is converted with mphToKph and stored under the same
                // preference key read at startup, so the next visit shows it again after kphToMph.
                val kphValue = Calculation.mphToKph(sOdo.toDouble())
                appController.prefManager.update(
                    showOdometerFormOnOdometerScreenPref,
                    Calculation.formatDouble(kphValue)
                )
                // Sets the shared flag that records the form was submitted.
                Constants.isOdoFormShown = true
                val odoField = JSONObject()
                try {
                    odoField.put("odometer_value", sOdo)
                } catch (e: JSONException) {
                    throw RuntimeException(e)
                }
                // Hiding the button and showing the progress bar stops a second tap from launching
                // the dashboard again during the transition.
                button.visibility = View.GONE
                pbTractorTrailer.visibility = View.VISIBLE

                startActivity(Intent(this@OdometerFormActivity, DashboardActivity::class.java))
                finish()
            } else {
                // The currently selected truck and trailer decide where the driver goes next.
                val tractorTrailerDao =
                    DatabaseService.getInstance(appController.applicationContext)
                        .tractorTrailerDao()

// Fetch vehicle details
                val truckDetails =
                    tractorTrailerDao.getSelectedTractorTrailerJava(VehicleType.Semi.name)
                val trailerTractor =
                    tractorTrailerDao.getSelectedTractorTrailerJava(VehicleType.Trailer.name)

// Skip the tractor/trailer setup when not coming from login and the selected truck is already validated
                if (!appController.prefManager.get(
                        "isLoginActivityCalled",
                        false
                    ) && (truckDetails != null || trailerTractor != null) && truckDetails?.validationStatus.equals(
                        "Done",
                        ignoreCase = true
                    )
                ) {
                    startActivity(
                        Intent(
                            this@OdometerFormActivity,
                            DashboardActivity::class.java
                        )
                    )
                    finish()
                } else {
                    // Reached after login, with no truck, or with a truck whose status is not
                    // "Done" ignoring case; a trailer selected without a truck also lands here,
                    // since the safe call yields null and null never equals "Done".
                    val intent = Intent(
                        this,
                        TractorTrailerActivity::class.java
                    )
                    // The "from" extra marks this launch as part of setup for the receiving
                    // screen.
                    intent.putExtra("from", "setup")
                    startActivity(intent)
                    finish()
                }
            }
        }

        //To show the instruction text we have fetch all the instruction from the pref and will generate it runTime...
        val arrayInstruction: String = appController.prefManager.get(
            "ARRAY_INSTRUCTIONS ", Constants.DEFAULT_INSTRUCTION.toString()
        )
        // The stored string must be a JSON array; each element is appended after a line break
        // under the bold heading, so two entries give heading, break, first, break, second.
        val instructionsArray = JSONArray(arrayInstruction)
        val instructionLength = instructionsArray.length()
        var instructionInHtml = "<b>Follow Instructions :</b><br>"
        for (i in 0 until instructionLength) {
            instructionInHtml = instructionInHtml + "<br>" + instructionsArray[i]
        }

        // The Html.fromHtml overload with a mode flag exists only from API 24; older devices use
        // the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            instructionText.text = Html.fromHtml(instructionInHtml, Html.FROM_HTML_MODE_LEGACY)
        } else {
            instructionText.text = Html.fromHtml(instructionInHtml)
        }
    }

    /**
     * The base context is wrapped by the locale helper before attaching, so resources for this
     * activity load in the chosen language.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(DefaultLocaleHelper.getInstance(base).onAttach())
    }
}
