/*
 * Shows the recap rows in a vertical RecyclerView with divider lines. onCreate applies the app
 * theme, runs the base setup and gets RecapViewModel. It then configures the list and subscribes
 * to the view model's list before asking it to load. Each non-empty emission builds a new
 * RecapListAdapter and replaces the current one. The back icon calls onBackPressed.
 */
package com.zenvirio.trucktax.eld.plus.modules.recap

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenvirio.trucktax.eld.AppController
import com.zenvirio.trucktax.eld.R
import com.zenvirio.trucktax.eld.databinding.ActivityRecapBinding
import com.zenvirio.trucktax.eld.plus.framework.base.BaseActivity
import com.zenvirio.trucktax.eld.plus.modules.recap.adapter.RecapListAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class RecapActivity : Hilt_RecapActivity<ActivityRecapBinding>() {
    private val TAG = "RecapActivity"
    private lateinit var recapViewModel: RecapViewModel
    private lateinit var appController: AppController

    override fun getLayoutRes(): Int {
        return R.layout.activity_recap
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        appController = application as AppController
        // The theme is set before super.onCreate because Android applies a theme only to views
        // inflated after it is set.
        applyTheme(appController, this)
        super.onCreate(savedInstanceState)
        recapViewModel = ViewModelProvider(this)[RecapViewModel::class.java]

        binding.rvRecapList.layoutManager = LinearLayoutManager(this)
        binding.rvRecapList.addItemDecoration(
            DividerItemDecoration(
                baseContext,
                DividerItemDecoration.VERTICAL
            )
        )

        recapViewModel.list.observe(this) {
            // A null or empty list is ignored, so the adapter from the last non-empty load stays
            // on screen, or no adapter is set if none has arrived yet.
            if (it != null && it.isNotEmpty()) {
                val list = it
                val mAdapter = RecapListAdapter(this, list)
                binding.rvRecapList.adapter = mAdapter
            }
        }

        recapViewModel.loadRecapList(application as AppController)

        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
    }
}
