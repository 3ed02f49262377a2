/*
 * Lets the user pick a co-driver from a list, or remove the current one, and saves the choice
 * through CoDriverViewModel. onCreate sets up the RecyclerView adapter, the auto-remove checkbox
 * and the buttons. It then observes three LiveData values from the view model to fill the list,
 * show or hide the remove link and set the checkbox. Tapping a row only records selectedDriver;
 * nothing is saved until Done, which adds that driver with the company and user ids from
 * PrefManager and closes the screen. Confirming the remove dialog instead saves a fixed
 * placeholder Driver and closes.
 */
package com.zenvirio.trucktax.eld.plus.modules.codriver.presenter

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenvirio.trucktax.eld.AppController
import com.zenvirio.trucktax.eld.R
import com.zenvirio.trucktax.eld.common.PrefManager
import com.zenvirio.trucktax.eld.databinding.ActivityCodriverBinding
import com.zenvirio.trucktax.eld.plus.framework.base.BaseActivity
import com.zenvirio.trucktax.eld.plus.modules.codriver.data.CoDriver
import com.zenvirio.trucktax.eld.plus.modules.codriver.data.Driver
import com.zenvirio.trucktax.eld.plus.modules.codriver.presenter.adapters.DriversAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class CodriverActivity : Hilt_CodriverActivity<ActivityCodriverBinding>() {
    private lateinit var coDriverViewModel: CoDriverViewModel
    private lateinit var driversAdapter: DriversAdapter
    private lateinit var appController:AppController

    /**
     * Set only through onClick. It stays null until a row is tapped or removal is confirmed, and
     * in that case Done adds nothing.
     */
    private var selectedDriver : Driver?=null
    private var codriverList: List<CoDriver>?=null


    override fun getLayoutRes(): Int {
        return R.layout.activity_codriver
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        appController = (application as AppController)
        applyTheme(appController,this@CodriverActivity)
        super.onCreate(savedInstanceState)

        coDriverViewModel = ViewModelProvider(this).get(CoDriverViewModel::class.java)
        binding.rvCodrivers.layoutManager = LinearLayoutManager(this@CodriverActivity)
        // Row taps pass false for removeCurrentCodriver; only the remove dialog passes true.
        driversAdapter = DriversAdapter(this@CodriverActivity){ item ->
                onClick(item,false)
        }
        binding.rvCodrivers.adapter = driversAdapter

        binding.cbAutoRemove.setOnCheckedChangeListener { _, isChecked ->
            appController.prefManager.update("autoRemoveCoDriver",isChecked)
            coDriverViewModel.saveIsAutoRemove(isChecked)
        }

        coDriverViewModel.list.observe(this) {
            driversAdapter.submitList(it)
        }
        coDriverViewModel.isRemoveVisible.observe(this) {
            if(it){
                binding.tvRemove.visibility = View.VISIBLE
            }else{
                binding.tvRemove.visibility = View.GONE
            }
        }
        // Setting isChecked fires the listener above when the value changes, so a value from the
        // view model is written back to prefs and to saveIsAutoRemove.
        coDriverViewModel.isAutoRemove.observe(this) {
            binding.cbAutoRemove.isChecked = it
        }
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
        binding.tvRemove.setOnClickListener {
            showRemoveWarning()
        }

        binding.cvDone.setOnClickListener {
            // Only true is stored here; an unchecked box leaves the pref as the checkbox listener
            // last wrote it.
            if (binding.cbAutoRemove.isChecked){
                appController.prefManager.update("autoRemoveCoDriver",binding.cbAutoRemove.isChecked)
            }
            // With no row tapped, nothing is added, but the screen still finishes.
            if(selectedDriver!=null){
                coDriverViewModel.addCoDriver(selectedDriver!!, PrefManager(applicationContext).getCompanyId(), PrefManager(applicationContext).getUserId(),false)
            }
            finish()
        }
    }

    // on driver select
    private fun onClick(driver: Driver, removeCurrentCodriver: Boolean) {

        selectedDriver = driver
    }

    // remove warning
    private fun showRemoveWarning() {
        val builder = AlertDialog.Builder(this,R.style.AlertDialogCustom)
        builder.setTitle(R.string.remove_co_driver_heading)
        builder.setMessage(R.string.remove_co_driver_body)

        builder.setPositiveButton(R.string.yes_allcap) { _, _ ->
            onClick(Driver(0, "", "", "", false, true), true)
            coDriverViewModel.addCoDriver(selectedDriver!!, PrefManager(applicationContext).getCompanyId(), PrefManager(applicationContext).getUserId(),false)
            finish()
        }

        builder.setNegativeButton(R.string.no_allcap) { dialog, _ ->
            dialog.dismiss()
        }
        builder.show()
    }
}
