/*
 * Screen for entering a new trailer: the user fills in VIN, trailer number, plate, country and
 * state, and the trailer is saved through AddTrailerViewModel. Choosing a country asks the view
 * model for its states, and the states observer then rebuilds the state spinner. A tap on add
 * copies the form into one reusable TractorTrailer, validates it, starts the save and shows a
 * blocking progress dialog. When the view model posts the new ids, the record is marked selected
 * through TractorTrailerViewModel. The saved result then closes the dialog and either finishes the
 * screen or shows a network error.
 */
package com.zenvirio.trucktax.eld.plus.modules.truckntrailer.presenter

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenvirio.trucktax.eld.R
import com.zenvirio.trucktax.eld.common.PrefManager
import com.zenvirio.trucktax.eld.customResources.Utils
import com.zenvirio.trucktax.eld.databinding.ActivityAddTrailerBinding
import com.zenvirio.trucktax.eld.plus.framework.base.BaseActivity
import com.zenvirio.trucktax.eld.plus.framework.constants.SyncStatus
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data.TractorTrailer
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data.TrailerImage
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.presenter.adapters.CountrySpinnerAdapter
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.presenter.adapters.StateSpinnerAdapter
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.presenter.adapters.TrailerImageAdapter
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.runBlocking

@AndroidEntryPoint(BaseActivity::class)
class AddTrailerActivity : Hilt_AddTrailerActivity<ActivityAddTrailerBinding>() {

    private lateinit var viewModel: AddTrailerViewModel
    lateinit var tractorTrailerViewModel: TractorTrailerViewModel
    private lateinit var trailerImageList: List<TrailerImage>
    private lateinit var trailerImageAdapter: TrailerImageAdapter

    private lateinit var countryAdapter: CountrySpinnerAdapter
    private lateinit var statesAdapter: StateSpinnerAdapter
    private lateinit var progressDialog: AlertDialog
    /**
     * Placeholder record that the add tap fills in before saving. The id observer later writes the
     * server ids into this same instance.
     */
    private val currentTractorTrailer = TractorTrailer(
        "","", "", "", "", "",
        "",0L, "", 0L, "",
        "", 0, 0, "",
        isSelected = false, isTrailer = true, isSync = 0, id = 0L, id_ = 0
    )

    override fun getLayoutRes(): Int {
        return R.layout.activity_add_trailer
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this)[AddTrailerViewModel::class.java]
        tractorTrailerViewModel = ViewModelProvider(this)[TractorTrailerViewModel::class.java]

        //layout initialization
        val linearLayoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvTrailers.layoutManager = linearLayoutManager

        //setting onClick Listeners
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
        binding.cvAddTrailer.setOnClickListener {
            currentTractorTrailer.vin = binding.etVin.text.toString()
            currentTractorTrailer.truckNo = binding.etTrailerNo.text.toString()
            if(binding.countrySpinner.selectedItem!=null)
                currentTractorTrailer.countryCode = binding.countrySpinner.selectedItem as String
            // Position 0 is never stored as a state, so stateCode keeps its empty default. The !!
            // throws if the states list is null or the chosen entry has no stateCode.
            if(binding.stateSpinner.selectedItemPosition >0)
                currentTractorTrailer.stateCode = viewModel.states.value?.get(binding.stateSpinner.selectedItemPosition)?.stateCode!!
            currentTractorTrailer.vehicleType = "Trailer"
            currentTractorTrailer.plateNumber = binding.etPlate.text.toString()
            currentTractorTrailer.companyId = PrefManager(applicationContext).companyId.toInt()
            currentTractorTrailer.userId = PrefManager(applicationContext).userId.toInt()
            currentTractorTrailer.isSelected = true
            currentTractorTrailer.isSync = SyncStatus.NEW_ENTRY.value
            currentTractorTrailer.createdAt = System.currentTimeMillis()
            currentTractorTrailer.companyId = PrefManager(applicationContext).get("companyId",0L).toInt()
            // The save starts only after validation passes, and progressDialog is first assigned
            // here.
            if(validate()) {
                viewModel.saveTrailer(currentTractorTrailer)
                progressDialog = showProgressDialog()
            }
        }

        // Each country selection reloads the states. The states observer then swaps in a new
        // adapter, so any earlier state choice is reset.
        binding.countrySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                (parent?.getItemAtPosition(position) as? String)?.let {
                    viewModel.getStates(it)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }

        binding.tvCancel.setOnClickListener {
            finish()
        }

        //observing ViewModel
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.countries.observe(this){
            countryAdapter = CountrySpinnerAdapter(this, it)
            binding.countrySpinner.adapter = countryAdapter
        }
        viewModel.states.observe(this){
            statesAdapter = StateSpinnerAdapter(this, it)
            binding.stateSpinner.adapter = statesAdapter
        }
        // Reads id_ with !!, so the view model must set id_ before id emits, or this throws.
        viewModel.id.observe(this){
            currentTractorTrailer.id = viewModel.id.value!!
            currentTractorTrailer.id_ =  viewModel.id_.value!!.toInt()
            tractorTrailerViewModel.selectTractorTrailer(currentTractorTrailer)
        }
        // Relies on progressDialog having been created by the add tap before any saved value
        // arrives, because a lateinit read before assignment throws.
        viewModel.saved.observe(this){
            if(progressDialog.isShowing) progressDialog.dismiss()
            if(it){
                Toast.makeText(applicationContext, "Trailer Saved!", Toast.LENGTH_SHORT).show()
                finish()
            }else{
                Toast.makeText(applicationContext, "Something went wrong, please check your network connection", Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Checks run in this order and stop at the first failure: the trailer number is required; the
     * VIN is optional, but if given it must have at least 17 characters and be alphanumeric, so a
     * 16-character VIN fails; finally a non-empty VIN must not match an existing trailer.
     */
    private fun validate():Boolean{
        if(binding.etTrailerNo.text.toString().isEmpty()){
            binding.tvTrailerError.visibility = View.VISIBLE
            return false
        }else binding.tvTrailerError.visibility = View.GONE

        if(binding.etVin.text.toString().isNotEmpty()){
            if(binding.etVin.text.toString().length < 17 || !Utils.isAlphaNumeric(binding.etVin.text.toString())){
                binding.tvVinError.visibility = View.VISIBLE
                return false
            }else binding.tvVinError.visibility = View.GONE
        }

        var trailer: TractorTrailer? = null
        // runBlocking holds the calling UI thread until the VIN lookup returns. The lookup runs
        // even for an empty VIN, but its result is ignored in that case.
        runBlocking {
            trailer = viewModel.searchTrailerbyVIN(binding.etVin.text.toString())
        }
        if(trailer!=null&&binding.etVin.text.toString().isNotEmpty()){
            binding.tvVinError.visibility = View.VISIBLE
            binding.tvVinError.text = "Trailer with this VIN already exists."
            return false
        }else binding.tvVinError.visibility = View.GONE

        return true
    }

    /**
     * The dialog cannot be cancelled by the user. It is closed only in the saved observer.
     */
    fun showProgressDialog(): AlertDialog {
        val dialogView = LayoutInflater.from(this).inflate(R.layout.progress_dialog_layout, null)
        val builder = AlertDialog.Builder(this)
            .setView(dialogView)
            .setCancelable(false)

        val alertDialog = builder.create()
        alertDialog.show()
        return alertDialog
    }


}
