/*
 * Bottom sheet that lists logged malfunction and data diagnostic events under two tabs. When the
 * view is created, prepareList reads malfunction logs from EventDbHandlerKt, formats each
 * timestamp in the time zone from Calculation, and sorts every entry into one of two lists by
 * event code. The Malfunctions list is shown first. Selecting a tab rebuilds the RecyclerView
 * adapter from the matching list and updates the title. appController is read during view creation
 * and passed to both the database handler and the time zone lookup, so it should be assigned
 * before then.
 */
package com.zenvirio.trucktax.eld.activity.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout
import com.zenvirio.trucktax.eld.AppController
import com.zenvirio.trucktax.eld.activity.model.DiagnosticMalfunctionModel
import com.zenvirio.trucktax.eld.adapters.DiagnosticMalfunctionsAdapter
import com.zenvirio.trucktax.eld.common.Calculation
import com.zenvirio.trucktax.eld.databinding.FragmentDiagnosticMalfunctionsBottomSheetBinding
import com.zenvirio.trucktax.eld.dbHelper.EventDbHandlerKt

import java.text.SimpleDateFormat
import java.util.Locale

class DiagnosticMalfunctionSheetFragment : BottomSheetDialogFragment() {

    /**
     * Entries whose event code is below 3. prepareList fills it, and the tab listener shows it
     * when Malfunctions is selected.
     */
    private val malFunctionList: MutableList<DiagnosticMalfunctionModel> = mutableListOf()
    /**
     * Entries whose event code is 3 or higher, shown under the Data Diagnostics tab.
     */
    private val diagnosticList: MutableList<DiagnosticMalfunctionModel> = mutableListOf()
    private lateinit var binding: FragmentDiagnosticMalfunctionsBottomSheetBinding
    /**
     * Set by the caller. prepareList hands it to the database handler and the time zone lookup.
     */
    var appController: AppController? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding =
            FragmentDiagnosticMalfunctionsBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tabs.addTab(binding.tabs.newTab().setText("Malfunctions"))
        binding.tabs.addTab(binding.tabs.newTab().setText("Data Diagnostics"))

        // The lists must be built before the first setupRecyclerView call, or the opening
        // Malfunctions view would render from an empty list.
        prepareList()
        setupRecyclerView(malFunctionList)
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The tab text is compared in lowercase against "malfunctions". Any other tab,
                // here only Data Diagnostics, falls to the else branch.
                if (tab?.text.toString().lowercase() == "malfunctions") {
                    setupRecyclerView(malFunctionList)
                    binding.tvTitle.text = "Malfunctions"
                } else {
                    setupRecyclerView(diagnosticList)
                    binding.tvTitle.text = "Data Diagnostics"
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    private fun setupRecyclerView(datList: List<DiagnosticMalfunctionModel>) {
        // The empty label and the list are mutually exclusive: an empty list shows tvEmpty and
        // hides rvLogs, otherwise the reverse.
        binding.tvEmpty.visibility = if (datList.isEmpty()) View.VISIBLE else View.GONE
        binding.rvLogs.visibility =
            if (binding.tvEmpty.visibility != View.VISIBLE) View.VISIBLE else View.GONE

        // A fresh adapter and layout manager are created on every tab switch. distinct() drops
        // entries equal to an earlier one before display.
        val adapter = DiagnosticMalfunctionsAdapter(datList.distinct())
        binding.rvLogs.adapter = adapter
        binding.rvLogs.layoutManager = LinearLayoutManager(context)
    }

    private fun prepareList() {

        val list = EventDbHandlerKt(appController).malfunctionLogs
        list.forEach {
            Log.e("TAG", "prepareList: ")
            // eventCode picks the tab. For example, 2 goes to Malfunctions and 3 goes to Data
            // Diagnostics.
            val intMobileCode = it.getInt("eventCode")
            var malfunctionAndDiagnosticCode = ""
            // The displayed code stays an empty string when the field is missing or null.
            // Otherwise its string form is used.
            if (it.has("malFunctionDiagnoseStat") && it["malFunctionDiagnoseStat"] != null) {
                malfunctionAndDiagnosticCode =
                    it["malFunctionDiagnoseStat"]?.toString() ?: ""
            }
            // event codes below 3 are malfunctions, the rest are data diagnostics
            val isMalFunction: Boolean = intMobileCode < 3
            val dateTime = it.getLong("eventDateTime")
            val description = it.getString("malFuncDesc")
            // A new formatter is built per entry and set to the zone from Calculation, so times
            // follow that zone rather than the device default. HH gives 0–23 hours next to the a
            // marker, so 14:05 renders as 14:05:00 PM.
            val sdf = SimpleDateFormat("EEE MMM dd, yyyy HH:mm:ss a", Locale.getDefault())
            sdf.timeZone = Calculation.getTimeZone(appController)

            // eventDateTime is passed as a Long, which SimpleDateFormat treats as epoch
            // milliseconds.
            val date = sdf.format(dateTime)
            val malFunctionData = DiagnosticMalfunctionModel(
                code = malfunctionAndDiagnosticCode,
                desc = description,
                dateTime = date
            )
            when (malfunctionAndDiagnosticCode) {
                "E", "L", "O", "P", "1", "2", "3", "4", "5", "6", "R", "S", "T",
                "E1", "E2", "E3", "E4",
                "2-1", "2-2", "2-3", "2-4",
                "3-1", "3-2", "3-3", "3-4",
                -> {

                }
            }
            // Each entry lands in exactly one of the two lists.
            if (isMalFunction) {
                malFunctionList.add(malFunctionData)
            } else {
                diagnosticList.add(malFunctionData)
            }
        }

    }

    private fun prepareDummyData() {

        val sdf1 = SimpleDateFormat("EEE MMM dd, yyyy hh:mm:ss a", Locale.getDefault())
        val date = sdf1.format(1692407400000L)
        malFunctionList.add(
            DiagnosticMalfunctionModel(
                code = "E1",
                desc = "Engine Status Cleared",
                dateTime = date,
            )
        )
        val date2 = sdf1.format(1692407400000L)
        diagnosticList.add(
            DiagnosticMalfunctionModel(
                code = "2-1",
                desc = "Engine Status cleared",
                dateTime = date2,
            )
        )
        val date3 = sdf1.format(1692363000000L)
        malFunctionList.add(
            DiagnosticMalfunctionModel(
                code = "E1",
                desc = "Engine Status",
                dateTime = date3,
            )
        )

        val date4 = sdf1.format(1692361200000L)
        diagnosticList.add(
            DiagnosticMalfunctionModel(
                code = "2-1",
                desc = "Engine Status diagnostics started",
                dateTime = date4,
            )
        )

    }
}
