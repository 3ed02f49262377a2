/*
 * Lets the user create or edit a load sheet. The id from the intent goes to the view model, which
 * loads the matching sheet for the stored user; the result replaces the activity's working copy
 * and fills the form. Date picker callbacks write start and end timestamps straight into that
 * copy. Continue copies the text fields in, fills any zero timestamps with the current time, marks
 * the sheet for sync, validates, and passes it to the view model. The activity finishes once the
 * view model's saved flag turns true.
 */
package com.zenvirio.trucktax.eld.plus.modules.loadsheet.presenter

import android.app.DatePickerDialog
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.zenvirio.trucktax.eld.AppController
import com.zenvirio.trucktax.eld.R
import com.zenvirio.trucktax.eld.common.PrefManager
import com.zenvirio.trucktax.eld.databinding.ActivityAddLoadSheetBinding
import com.zenvirio.trucktax.eld.plus.framework.base.BaseActivity
import com.zenvirio.trucktax.eld.plus.framework.constants.Constants
import com.zenvirio.trucktax.eld.plus.framework.constants.SyncStatus
import com.zenvirio.trucktax.eld.plus.modules.loadsheet.data.LoadSheet
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar

@AndroidEntryPoint(BaseActivity::class)
class AddLoadSheetActivity : Hilt_AddLoadSheetActivity<ActivityAddLoadSheetBinding>() {
    private val TAG = "AddLoadSheetActivity"
    private lateinit var viewModel: AddLoadSheetViewModel

    private var appController: AppController? = null
    private var loadSheetId: Int = 0
    /**
     * Working copy with zero id and zero timestamps; it is replaced only if a loaded sheet
     * arrives, so for a new sheet this object is the one filled in and saved.
     */
    private var currentLoadSheet: LoadSheet = LoadSheet(0, 0L, "", false, 0L, 0L, 0L, 0L, "", "", "", "", 0, 0)

    override fun onCreate(savedInstanceState: Bundle?, ) {
        appController = application as AppController
        applyTheme(appController!!, this)
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this)[AddLoadSheetViewModel::class.java]
        // A missing extra gives 0, which the code treats as a new sheet.
        loadSheetId = intent.getIntExtra("id", 0)
        viewModel.loadCurrentSheet(loadSheetId, appController?.prefManager?.get("user_id", 0L)!!)

        // Only the labels show today's date here; fromDate and toDate stay 0 until a date is
        // picked or Continue replaces them with the click time.
        if(loadSheetId == 0) {
            preFillDates()
        }

        binding.cvContinue.setOnClickListener {
            Log.e(TAG, "onCreate: clicked")
            currentLoadSheet.consigmentBl = binding.etBl.text.toString()
            currentLoadSheet.shipperCommodity = binding.etShipping.text.toString()
            currentLoadSheet.sourceAddress = binding.etOrigin.text.toString()
            currentLoadSheet.destinationAddress = binding.etDestination.text.toString()
            // The company id is stored as a Long preference and narrowed to Int for the sheet.
            currentLoadSheet.companyId = PrefManager(applicationContext)["companyId", 0L].toInt()
            // An edited sheet keeps its original creation time; only a new one gets the click
            // time.
            if (currentLoadSheet.createdAt == 0L) {
                currentLoadSheet.createdAt = System.currentTimeMillis()
            }
            currentLoadSheet.modifiedAt = System.currentTimeMillis()

            // A date never picked becomes the click time, for example a new sheet saved without
            // touching either picker gets equal start and end values.
            if (currentLoadSheet.fromDate == 0L) {
                currentLoadSheet.fromDate = System.currentTimeMillis()
            }

            if (currentLoadSheet.toDate == 0L) {
                currentLoadSheet.toDate = System.currentTimeMillis()
            }

            // Every save, including an edit, is marked as a new entry for sync.
            currentLoadSheet.isSynced = SyncStatus.NEW_ENTRY.value

            currentLoadSheet.userId = appController?.prefManager!!.get("user_id", 0L)

            // The fields above are copied into the working copy even when validation fails.
            if (validate()) {
                viewModel.saveLoadSheet(currentLoadSheet)
                // The activity closes once the saved result reports success.
            }
        }

        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        binding.tvStart.setOnClickListener {
            showDatePicker(binding.tvStart, false)
        }

        binding.tvEnd.setOnClickListener {
            showDatePicker(binding.tvEnd, true)
        }

        binding.tvCancel.setOnClickListener { finish() }
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.saved.observe(this) {
            if (it) {
                Toast.makeText(applicationContext, "Load Sheet Saved!", Toast.LENGTH_SHORT).show()
                finish()
            } else {
                Toast.makeText(
                    applicationContext,
                    "Something went wrong, please try again later",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        // A null result, meaning no sheet for that id and user, leaves the working copy and the
        // pre-filled form unchanged.
        viewModel.currentLoadSheet.observe(this) {
            it?.let { sheet ->
                currentLoadSheet = sheet
                binding.etBl.setText(sheet.consigmentBl, TextView.BufferType.EDITABLE)
                binding.etShipping.setText(sheet.shipperCommodity, TextView.BufferType.EDITABLE)
                binding.etDestination.setText(sheet.destinationAddress, TextView.BufferType.EDITABLE)
                binding.etOrigin.setText(sheet.sourceAddress, TextView.BufferType.EDITABLE)

                // A zero date leaves the label as it is, either empty or pre-filled with today.
                if (sheet.fromDate!! > 0L) {
                    binding.tvStart.setText(Constants.formatDate(sheet.fromDate!!))
                }

                if (sheet.toDate!! > 0L) {
                    binding.tvEnd.setText(Constants.formatDate(sheet.toDate!!))
                }
            }
        }
    }

    private fun showDatePicker(textView: TextView, isEndDate: Boolean) {
        // The picker opens on the stored date when one is set, otherwise on today.
        val calendar = Calendar.getInstance()
        if (isEndDate) {
            if (currentLoadSheet.toDate!! > 0L) {
                calendar.timeInMillis = currentLoadSheet.toDate ?: 0L
            }
        } else {
            if (currentLoadSheet.fromDate!! > 0L) {
                calendar.timeInMillis = currentLoadSheet.fromDate ?: 0L
            }
        }

        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        val datePickerDialog = DatePickerDialog(
            this,
            R.style.DateDialogTheme,
            { _, selectedYear, selectedMonth, selectedDay ->
                val selectedDate = Calendar.getInstance()
                // The chosen end day keeps the current time of day, while a start day is set to
                // its first moment.
                selectedDate.set(selectedYear, selectedMonth, selectedDay)
                if (!isEndDate) {
                    selectedDate.set(Calendar.HOUR_OF_DAY, 0)
                    selectedDate.set(Calendar.MINUTE, 0)
                    selectedDate.set(Calendar.SECOND, 0)
                    selectedDate.set(Calendar.MILLISECOND, 0)
                }
                // The label and the working copy change together, so validate compares the same
                // dates the user sees.
                textView.text = Constants.formatDate(selectedDate.timeInMillis)
                if (isEndDate) {
                    currentLoadSheet.toDate = selectedDate.timeInMillis
                } else {
                    currentLoadSheet.fromDate = selectedDate.timeInMillis
                }
            },
            year,
            month,
            day
        )

        // Bounds the end picker by the start date; for a new sheet with no start picked, fromDate
        // is 0, so the bound is the epoch.
        if (isEndDate) {
            datePickerDialog.datePicker.minDate = currentLoadSheet.fromDate!!
        }
        datePickerDialog.show()
    }

    /**
     * Checks run in order and only the first failure is shown: a blank manifest number, then
     * exactly one empty date label, then a start later than the end. For example, an edited sheet
     * with a stored start and a zero end shows a start label but no end label and fails the second
     * check.
     */
    private fun validate(): Boolean {
        var result = true
        var error = ""
        error = if (binding.etBl.text.toString().isBlank()) {
            getString(R.string.error_manifest_no)
        } else if (binding.tvStart.text.toString().isEmpty() != binding.tvEnd.text.toString().isEmpty()) {
            // only one of the two dates has been filled in
            "Please enter valid start and end date both."
        } else if (currentLoadSheet.fromDate!! > currentLoadSheet.toDate!!){
            "The start date cannot be later than the end date."
        } else {
            ""
        }

        if (error.isNotBlank()) {
            binding.tvError.text = error
            binding.tvError.visibility = View.VISIBLE
            result = false
        }

        return result
    }

    /**
     * Sets only the two labels to today; the sheet's timestamps are not touched.
     */
    fun preFillDates() {
        binding.tvStart.setText(Constants.formatDate(System.currentTimeMillis()))
        binding.tvEnd.setText(Constants.formatDate(System.currentTimeMillis()))
    }

    override fun getLayoutRes() = R.layout.activity_add_load_sheet


}
