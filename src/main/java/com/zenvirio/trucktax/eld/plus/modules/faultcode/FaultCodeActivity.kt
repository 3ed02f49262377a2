/*
 * Shows a scrollable list of fault codes. onCreate inflates the layout, hides the fullscreen
 * content and image views, and passes itself to setCurrentActivity. It then fills modelList with
 * fixed FaultCode records and hands that list to a FaultCodeListAdapter on the RecyclerView.
 * Nothing here tells the adapter about later changes, so every record must be in the list before
 * the adapter is set.
 */
package com.zenvirio.trucktax.eld.plus.modules.faultcode

import android.os.Bundle
import android.view.View
import com.zenvirio.trucktax.eld.R
import com.zenvirio.trucktax.eld.activity.BaseFullActivity
import com.zenvirio.trucktax.eld.databinding.ActivityFaultCodeBinding
import com.zenvirio.trucktax.eld.databinding.ContentFaultCodeBinding
import com.zenvirio.trucktax.eld.plus.modules.faultcode.data.FaultCode
import com.zenvirio.trucktax.eld.plus.modules.recap.adapter.FaultCodeListAdapter

class FaultCodeActivity : BaseFullActivity() {

    /**
     * Root layout binding, kept so its root can be set as the content view.
     */
    private lateinit var activityBinding: ActivityFaultCodeBinding
    /**
     * Nested content layout, reached through the app bar include; it holds the RecyclerView and
     * the two fullscreen views.
     */
    private lateinit var binding: ContentFaultCodeBinding
    /**
     * Starts empty for each new instance, and initData then fills it with thirteen records.
     */
    val modelList = ArrayList<FaultCode>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityBinding = ActivityFaultCodeBinding.inflate(layoutInflater)
        binding = activityBinding.appBarFaultCode.contentFaultCode
        // Both fullscreen views are hidden before the layout is shown, so only the list is
        // visible.
        binding.faultcodeFullscreenContent.visibility = View.GONE
        binding.faulcodeFullscreenImg.visibility = View.GONE
        setContentView(activityBinding.root)
        setTitle(R.string.menu_fault_code)
        setCurrentActivity(this)
        // Must run before setFaultCodeList; the adapter is built from modelList and is never told
        // about items added later.
        initData()
        setFaultCodeList()
    }

    private fun setFaultCodeList() {
        val adapter = FaultCodeListAdapter(modelList)
        this.binding.recyclerView.adapter = adapter
        // setHasFixedSize tells RecyclerView that changes to the adapter's contents do not change
        // the RecyclerView's own size, which lets it skip some layout passes.
        this.binding.recyclerView.setHasFixedSize(true)
    }

    /**
     * Appends thirteen records in a fixed order. Arguments map to faultCodeId, FMI, description,
     * source, firstDetected, lastObserved, type and status, and expandable stays false. The list
     * is never cleared here, so a second call would append another thirteen.
     */
    private fun initData() {
        modelList.add(
            FaultCode(
                "SPN-1065",
                12,
                "Adjust Hours",
                "Engine 1",
                "Apr 20",
                "Apr 20",
                "Intermittent",
                "Closed"
            )
        )

        modelList.add(
            FaultCode(
                "SPN-1065",
                12,
                "Adjust Hours",
                "Engine 1",
                "Apr 20",
                "Apr 20",
                "Intermittent",
                "Closed"
            )
        )

        modelList.add(
            FaultCode(
                "SPN-1065",
                12,
                "Adjust Hours",
                "Engine 1",
                "Apr 20",
                "Apr 20",
                "Intermittent",
                "Closed"
            )
        )

        modelList.add(
            FaultCode(
                "SPN-1065",
                12,
                "Adjust Hours",
                "Engine 1",
                "Apr 20",
                "Apr 20",
                "Intermittent",
                "Closed"
            )
        )

        modelList.add(
            FaultCode(
                "SPN-1065",
                12,
                "Adjust Hours",
                "Engine 1",
                "Apr 20",
                "Apr 20",
                "Intermittent",
                "Closed"
            )
        )

        modelList.add(
            FaultCode(
                "SPN-1065",
                12,
                "Adjust Hours",
                "Engine 1",
                "Apr 20",
                "Apr 20",
                "Intermittent",
                "Closed"
            )
        )

        // Seventh record, and the only one with status "Open" and source "Engine 12".
        modelList.add(
            FaultCode(
                "SPN-1065",
                12,
                "Adjust Hours",
                "Engine 12",
                "Apr 20",
                "Apr 20",
                "Intermittent",
                "Open"
            )
        )

        // From here to the last record the description is "Adjust " with a trailing space and the
        // source is "Engine 13".
        modelList.add(
            FaultCode(
                "SPN-1065",
                12,
                "Adjust ",
                "Engine 13",
                "Apr 20",
                "Apr 20",
                "Intermittent",
                "Closed"
            )
        )

        modelList.add(
            FaultCode(
                "SPN-1065",
                12,
                "Adjust ",
                "Engine 13",
                "Apr 20",
                "Apr 20",
                "Intermittent",
                "Closed"
            )
        )

        modelList.add(
            FaultCode(
                "SPN-1065",
                12,
                "Adjust ",
                "Engine 13",
                "Apr 20",
                "Apr 20",
                "Intermittent",
                "Closed"
            )
        )

        modelList.add(
            FaultCode(
                "SPN-1065",
                12,
                "Adjust ",
                "Engine 13",
                "Apr 20",
                "Apr 20",
                "Intermittent",
                "Closed"
            )
        )

        modelList.add(
            FaultCode(
                "SPN-1065",
                12,
                "Adjust ",
                "Engine 13",
                "Apr 20",
                "Apr 20",
                "Intermittent",
                "Closed"
            )
        )

        modelList.add(
            FaultCode(
                "SPN-1065",
                12,
                "Adjust ",
                "Engine 13",
                "Apr 20",
                "Apr 20",
                "Intermittent",
                "Closed"
            )
        )
    }

    /**
     * Passes this activity to setCurrentActivity again when it comes back from the stopped state,
     * as onCreate does.
     */
    override fun onRestart() {
        super.onRestart()
        /**Set current Activity */
        setCurrentActivity(this)
    }

    /**
     * Only defers to the base class and adds no behaviour of its own.
     */
    override fun onResume() {
        super.onResume()

    }
}
