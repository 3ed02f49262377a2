/*
 * Lets the user pick a truck (the Semi type) and a trailer from a two-tab list, and saves those
 * choices through TractorTrailerViewModel. onCreate reads the "from" extra and loads the stored
 * Semi and Trailer records from the database. It then wires LiveData observers that fill the
 * adapter and drive the heading, the add-trailer link and the Done and Remove buttons. Taps on
 * items go through onItemClick, which records the choice and updates isOneSelected. Done first
 * moves from the trucks tab to the trailers tab, then saves the choices and leaves for the
 * dashboard, VIN validation or the previous screen, depending on the truck's validation status and
 * "from".
 */
package com.zenvirio.trucktax.eld.plus.modules.truckntrailer.presenter

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.zenvirio.trucktax.eld.AppController
import com.zenvirio.trucktax.eld.R
import com.zenvirio.trucktax.eld.activity.DashboardActivity
import com.zenvirio.trucktax.eld.bean.enums.ValidationStatus
import com.zenvirio.trucktax.eld.bean.enums.VehicleType
import com.zenvirio.trucktax.eld.common.PrefManager
import com.zenvirio.trucktax.eld.databinding.ActivityTruckntrailerBinding
import com.zenvirio.trucktax.eld.plus.framework.base.BaseActivity
import com.zenvirio.trucktax.eld.plus.framework.db.db.DatabaseService
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data.TractorTrailer
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.presenter.adapters.TractorTrailerAdapter
import dagger.hilt.android.AndroidEntryPoint
import java.util.Timer
import java.util.TimerTask

@AndroidEntryPoint(BaseActivity::class)
class TractorTrailerActivity : Hilt_TractorTrailerActivity<ActivityTruckntrailerBinding>() {
    private lateinit var trucknTrailerAdapter: TractorTrailerAdapter
    /**
     * Holds the launch mode; the value "setup" hides the back arrow and Remove, blocks back
     * presses, changes the Done label and sends a validated truck to the dashboard instead of just
     * finishing.
     */
    var from: String = ""
    var isExist: Boolean = false
    /**
     * Current Semi choice: seeded from the database in onCreate, then replaced by onItemClick;
     * Done and Remove read its validationStatus.
     */
    var selectedTruck: TractorTrailer? = null
    var selectedTrailer: TractorTrailer? = null
    /**
     * Only seeded from the database; it is read only by the null checks that block the trailers
     * tab and Done during setup.
     */
    var selectedPowerUnit:TractorTrailer?=null
    var selectedTrailers:TractorTrailer?=null
    var appController: AppController? = null
    lateinit var tractorTrailerViewModel: TractorTrailerViewModel
    override fun getLayoutRes(): Int {
        return R.layout.activity_truckntrailer
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the extra is absent, the null becomes the text "null", which then behaves like any
        // non-setup mode.
        from = intent.getStringExtra("from").toString()

        tractorTrailerViewModel = ViewModelProvider(this)[TractorTrailerViewModel::class.java]
        binding.viewmodel = tractorTrailerViewModel
        appController = application as AppController
        // Tab positions matter: position 0 is trucks and position 1 is trailers, and the listener,
        // the isOneSelected observer and remove() all rely on this.
        binding.tabs.addTab(binding.tabs.newTab().setText(R.string.trucks))
        binding.tabs.addTab(binding.tabs.newTab().setText(R.string.trailers))

        if (from == "setup") {
            binding.ivBack.visibility = View.GONE
        } else {
            binding.ivBack.visibility = View.VISIBLE
        }

        // selectedPowerUnit and selectedTruck both get the stored Semi record, so when one exists
        // the setup guards treat a power unit as already chosen.
        val dbService = DatabaseService.getInstance(this).tractorTrailerDao()
        selectedPowerUnit = dbService.getTractorTrailerJava(VehicleType.Semi.name)?.toTractorTrailer()
        selectedTruck = dbService.getTractorTrailerJava(VehicleType.Semi.name)?.toTractorTrailer()
        selectedTrailers = dbService.getTractorTrailerJava(VehicleType.Trailer.name)?.toTractorTrailer()

        binding.rvTrucks.layoutManager = LinearLayoutManager(this)
        trucknTrailerAdapter =
            TractorTrailerAdapter(this) { fleet ->
                onItemClick(
                    fleet
                )
            }
        binding.rvTrucks.adapter = trucknTrailerAdapter
        // The adapter's differ compares the new list with the old one, so only changed rows are
        // redrawn.
        tractorTrailerViewModel.list.observe(this) {
            trucknTrailerAdapter.differ.submitList(it)
        }
        tractorTrailerViewModel.isAddTrailer.observe(this) {
            binding.tvAddTrailer.visibility = if (it) View.VISIBLE else View.GONE
        }

        // The type string decides the header and whether the add-trailer link shows; after each
        // change the view model reloads the saved selection for that type.
        tractorTrailerViewModel.type.observe(this) {
            val visibility = it == "Trailer"
            binding.tvAddTrailer.isVisible = visibility
            binding.tvHeading.text = getString(if (visibility) R.string.select_trailer else R.string.select_truck)
            tractorTrailerViewModel.loadSelectedTractorTrailer()
        }


        // On the trailers tab Done stays enabled and Remove stays visible whatever the flag is; on
        // the trucks tab Done follows the flag and is dimmed to 0.7 alpha when no truck is chosen.
        tractorTrailerViewModel.isOneSelected.observe(this) {
            if(from=="setup"){
                binding.cvRemove.visibility = View.GONE
            }
            if(binding.tabs.selectedTabPosition==1){
                binding.cvDone.isEnabled = true
                binding.cvDone.alpha = 1f
                binding.cvRemove.visibility = View.VISIBLE
            }else{
                binding.cvDone.isEnabled = it
                binding.cvDone.alpha = if (it) 1f else 0.7f
                binding.cvRemove.visibility = View.GONE
            }

        }
        // The observer is registered only after a one-second delay, so inserts that land earlier
        // don't trigger it; each later insert marks a selection as present and scrolls the list
        // back to the first row.
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                trucknTrailerAdapter.registerAdapterDataObserver(object :
                    RecyclerView.AdapterDataObserver() {
                    override fun onItemRangeInserted(
                        positionStart: Int,
                        itemCount: Int
                    ) {
                        tractorTrailerViewModel.setIsOneSelected(true)
                        (binding.rvTrucks.layoutManager as LinearLayoutManager).smoothScrollToPosition(
                            binding.rvTrucks,
                            null,
                            0
                        )
                    }
                })
            }
        }, 1000)

        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // This compares the tab's displayed text, so it depends on the trailers string
                // reading "trailers" once lowercased.
                if (tab?.text.toString().lowercase() == "trailers") {
                    if (from == "setup") {
                        binding.cvDoneText?.text = appController!!.resources.getString(R.string.move_to_dashboard)
                    }
                    else{
                        binding.cvDoneText?.text = "DONE"
                    }
                }
                else{
                    binding.cvDoneText?.text = appController!!.resources.getString(R.string.move_to_trailer_selection)
                }

                // During setup with no truck and no power unit, the trailers tab is refused: an
                // alert shows and tab 0 is reselected without calling tabModeChange.
                if (tab!!.position == 1) {
                if(selectedTruck==null&&selectedPowerUnit==null&&from=="setup"){
                    if(selectedTruck == null  || selectedPowerUnit==null){
                        showAlert(resources.getString(R.string.select_power_unit_to_continue))
                        binding.tabs.getTabAt(0)?.select()
                    }

                }else{
                    tractorTrailerViewModel.tabModeChange(
                        tab.text.toString()
                    )
                }
                } else {
                    tractorTrailerViewModel.tabModeChange(tab.text.toString())
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        binding.tvAddTrailer.setOnClickListener {
            startActivity(Intent(this, AddTrailerActivity::class.java))
        }
        // The view model's type decides the step: on "Semi", Done only switches to the trailers
        // tab; on any other type it saves the choices and leaves the screen.
        binding.cvDone.setOnClickListener {
            if (tractorTrailerViewModel.type.value.equals(VehicleType.Semi.name)) {
                binding.tabs.getTabAt(1)?.select()
            } else {
                if (from == "setup") {
                    if(selectedTruck == null && selectedPowerUnit==null){
                        if(selectedTruck == null && selectedPowerUnit == null){
                            showAlert(resources.getString(R.string.select_power_unit_to_continue))
                     }else{
                            showAlert(resources.getString(R.string.select_trailer_to_continue))
                     }
                    }else{
                    // equals on a null status returns false, so a missing truck counts as
                    // unvalidated; the let then does nothing and no navigation happens.
                    if (selectedTruck?.validationStatus.equals(ValidationStatus.Done.name,true)) {
                        navigateToDashboard()
                    } else {
                        selectedTruck?.let { it1 -> navigateToVinValidation("setup", it1) }
                    }

                    // The truck is saved only once validated, while any chosen trailer is always
                    // saved.
                    if (selectedTruck?.validationStatus.equals(ValidationStatus.Done.name,true))
                        selectedTruck?.let { tractorTrailerViewModel.selectTractorTrailer(it) }
                    selectedTrailer?.let { tractorTrailerViewModel.selectTractorTrailer(it) }

                    }
                } else {
                    // Outside setup, a validated truck just closes this screen; otherwise VIN
                    // validation opens with an empty "from".
                    if (selectedTruck?.validationStatus.equals(ValidationStatus.Done.name,true)) {
                        finish()
                    }else{
                        selectedTruck?.let { it1 -> navigateToVinValidation("", it1) }
                    }

                    if (selectedTruck?.validationStatus.equals(ValidationStatus.Done.name,true))
                        selectedTruck?.let { tractorTrailerViewModel.selectTractorTrailer(it) }
                    selectedTrailer?.let { tractorTrailerViewModel.selectTractorTrailer(it) }
                }
            }
        }
        binding.cvRemove.setOnClickListener {
            remove()
        }
    }

    /**
     * The dialog can't be cancelled by tapping outside, so only OK dismisses it.
     */
    private fun showAlert(message: String) {
        AlertDialog.Builder(this, R.style.AlertDialogPermission)
            .setTitle("Warning")
            .setMessage(message)
            .setPositiveButton(
                getString(R.string.ok)
            ) { dialogInterface, _ ->
                dialogInterface.cancel()
                return@setPositiveButton
            }
            .setCancelable(false)
            .create()
            .show()
    }

    /**
     * Clears the choice for the current tab by passing a placeholder record with blank text fields
     * through onItemClick. It then saves the validated truck and any trailer, and returns to the
     * trucks tab.
     */
    private fun remove(){
        val trailer = TractorTrailer("", "", "", tractorTrailerViewModel.type.value ?: "", "", "",
            "", System.currentTimeMillis(), "", System.currentTimeMillis(),"","", PrefManager(applicationContext).getCompanyId().toInt(),PrefManager(applicationContext).getUserId().toInt(),
            "", false, false, 0, 0L, 0)
        onItemClick(trailer)

        if (selectedTruck?.validationStatus.equals(ValidationStatus.Done.name,true)) {

            selectedTruck?.let { tractorTrailerViewModel.selectTractorTrailer(it) }

        }
        selectedTrailer?.let { tractorTrailerViewModel.selectTractorTrailer(it) }

        binding.tabs.getTabAt(0)?.select()
    }

    override fun onResume() {
        super.onResume()
        // Reloading here makes a trailer added in AddTrailerActivity appear when the user comes
        // back.
        tractorTrailerViewModel.loadTractorTrailer()
    }

    /**
     * Stores the tapped record by its vehicleType and sets isOneSelected from whether its vin (for
     * a Semi) or truckNo (for a Trailer) is non-empty; records of any other type are ignored.
     */
    private fun onItemClick(tractorTrailer: TractorTrailer) {
        if (tractorTrailer.vehicleType == VehicleType.Semi.name) {
            selectedTruck = tractorTrailer
            tractorTrailerViewModel.setIsOneSelected(selectedTruck!!.vin!="")
        } else if (tractorTrailer.vehicleType == VehicleType.Trailer.name) {
            selectedTrailer = tractorTrailer
            tractorTrailerViewModel.setIsOneSelected(selectedTrailer!!.truckNo!="")
        }


    }
    /**
     * During setup the back press is swallowed, so the user must finish through Done.
     */
    override fun onBackPressed() {
        if (from != "setup") {
            super.onBackPressed()
        }
    }
    private fun navigateToDashboard() {
        startActivity(Intent(this, DashboardActivity::class.java))
        finish()
    }
    /**
     * The truck goes to VinValidationActivity as Gson JSON under the "Selected Truck" key, and
     * this activity finishes so it is not left on the back stack.
     */
    private fun navigateToVinValidation(from: String, selectedTruck: TractorTrailer) {
        val selectedTruckNo = Gson().toJson(selectedTruck)
        val intent = Intent(this, VinValidationActivity::class.java)
        intent.putExtra("from", from)
        intent.putExtra("Selected Truck", selectedTruckNo)
        startActivity(intent)
        finish()
    }

}
