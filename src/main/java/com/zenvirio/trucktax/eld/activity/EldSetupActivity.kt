/*
 * Runs a four-step ELD setup wizard: pick the ELD type, scan for a device SSID, connect and wait
 * for the VIN, then confirm and save through EldSetupApi. When a scan finds several devices, the
 * SSID is matched to a fleet vehicle. showContent handles every move between steps. It hides the
 * old step's group, fills that step's confirmation text, removes its callback and timer, and
 * prepares the new step. Controller progress arrives through one ssidCallback, which steps 2 and 3
 * each install and showContent removes when the step is left. onCreate turns auto-connect off and
 * disconnects the ELD, and onDestroy restores the saved auto-connect value and disconnects again.
 */
package com.zenvirio.trucktax.eld.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.google.android.material.textfield.TextInputLayout
import com.sollaria.eldblelib.EldScanObject
import com.pt.sdk.Tracker
import com.zenvirio.trucktax.eld.AppController
import com.zenvirio.trucktax.eld.R
import com.zenvirio.trucktax.eld.adapters.DeviceTypeAdapter
import com.zenvirio.trucktax.eld.adapters.DeviceTypeForm
import com.zenvirio.trucktax.eld.adapters.SSIDAdapter
import com.zenvirio.trucktax.eld.adapters.SSIDAdapter.SSIDForm
import com.zenvirio.trucktax.eld.adapters.VinNumberAdapter
import com.zenvirio.trucktax.eld.common.Calculation
import com.zenvirio.trucktax.eld.common.CommonKt
import com.zenvirio.trucktax.eld.common.Configurations
import com.zenvirio.trucktax.eld.common.Constants
import com.zenvirio.trucktax.eld.databinding.ActivityEldSetupBinding
import com.zenvirio.trucktax.eld.databinding.AppBarEldSetupBinding
import com.zenvirio.trucktax.eld.databinding.ContentEldSetupBinding
import com.zenvirio.trucktax.eld.db.loadSheet.handler.FleetHandler
import com.zenvirio.trucktax.eld.form.FleetForm
import com.zenvirio.trucktax.eld.obd.enums.ELDTypes
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data.TractorTrailerEntity
import com.zenvirio.trucktax.eld.service.EldSetupApi
import kotlin.math.abs

class EldSetupActivity : BaseFullActivity() {
    /**
     * Vehicle chosen from a VIN list. It is cleared to null when a single device is found or when
     * the vehicle has no SSID. Step 4 and confirmDetails dereference it with !!, so it must be set
     * before step 4 is shown.
     */
    internal var vehicle: FleetForm? = null
    internal var vin: String? = null

    private lateinit var aBinding: ActivityEldSetupBinding
    private lateinit var bBinding: AppBarEldSetupBinding
    lateinit var cBinding: ContentEldSetupBinding

    var className: String = javaClass.simpleName
    var deviceType: DeviceTypeForm = DeviceTypeForm()

    /**
     * SSID that is connected to and saved. confirmVIN2 sets it to null until a match or a tap
     * picks one, and confirm(2) and confirmDetails need it non-null.
     */
    var ssidForm: SSIDForm? = SSIDForm()
    /**
     * Devices from a scan that reported more than one. It is cleared and rebuilt on each such
     * status 4 report, then sorted and matched in confirmVIN2.
     */
    private var ssidList: ArrayList<SSIDForm> = ArrayList()

    /**
     * Step now on screen, from 1 to 4. showContent sets it, and setVinList reads it to decide what
     * a VIN tap does.
     */
    private var currentStep: Int = 0
    private var currentAutoConnectStatus: Boolean = false
    /**
     * Step 3 VIN timer. createVINTimer replaces it, and leaving step 3 cancels it and sets it back
     * to null.
     */
    private var timer: CountDownTimer? = null
    /**
     * Set after the first status 3 in step 3, so a repeated status 3 does not create and start the
     * VIN timer again.
     */
    private var timerStarted = false

    /**
     * Exposes the step-2 status text only while step 2 is showing; in any other step it yields
     * null.
     */
    val ssidStatusView: TextView?
        get() = if (currentStep == 2) cBinding.eldSetupStep2SsidStatus else null

    override fun onCreate(savedInstanceState: Bundle?) {
        val func = Thread.currentThread().stackTrace[2].methodName
        Log.i(Constants.LOG_TAG, "${Constants.LOG_LIFECYCLE_ENTER} $className - $func")

        super.onCreate(savedInstanceState)

        // Saved before being switched off, so onDestroy can put back the setting that held before
        // setup began.
        currentAutoConnectStatus = Configurations.AUTO_CONNECT
        Configurations.AUTO_CONNECT = false

        appController.obdController.disconnectELD()
        // Companion flag that stays true from here until onDestroy clears it.
        setupRunning = true

        // The content layout is nested in the app bar layout, which is nested in the activity
        // layout, so each binding is bound from the root view of the one above it.
        aBinding = ActivityEldSetupBinding.inflate(layoutInflater)
        bBinding = AppBarEldSetupBinding.bind(aBinding.appBarEldSetup.root)
        cBinding = ContentEldSetupBinding.bind(bBinding.contentEldSetup.root)
        setContentView(aBinding.root)

        hasParent = true
        setCurrentActivity(this)

        defineViews()

        Log.i(Constants.LOG_TAG, "${Constants.LOG_LIFECYCLE_EXIT} $className - $func")
    }

    override fun onDestroy() {
        super.onDestroy()
        setupRunning = false
        Configurations.AUTO_CONNECT = currentAutoConnectStatus
        appController.obdController.disconnectELD()
        // Clears the shared SSID status as the wizard closes, after the disconnect.
        appController.updateSSIDStatus(0, true)
    }

    private fun defineViews() {
        mContentView = cBinding.root

        // A from value of 0 matches no group and skips confirm, so this call only shows step 1 and
        // sets up its type list.
        showContent(0, 1)

        // Each Next button shows the confirmation layout of the step being left. Each Previous
        // button hides the confirmation of the step returned to, so its choice can be made again.
        cBinding.eldSetupStep1ActionNext.setOnClickListener {
            showContent(1, 2)
            cBinding.eldSetupStep1ConfirmContentLayout.visibility = View.VISIBLE
        }
        cBinding.eldSetupStep2ActionNext.setOnClickListener {
            showContent(2, 3)
            cBinding.eldSetupStep2ConfirmContentLayout.visibility = View.VISIBLE
        }
        cBinding.eldSetupStep2ActionPrevious.setOnClickListener {
            showContent(2, 1)
            cBinding.eldSetupStep1ConfirmContentLayout.visibility = View.GONE
        }
        cBinding.eldSetupStep3ActionNext.setOnClickListener {
            showContent(3, 4)
            cBinding.eldSetupStep3ConfirmContentLayout.visibility = View.VISIBLE
        }
        cBinding.eldSetupStep3ActionPrevious.setOnClickListener {
            showContent(3, 2)
            cBinding.eldSetupStep2ConfirmContentLayout.visibility = View.GONE
        }
        cBinding.eldSetupStep4ActionPrevious.setOnClickListener {
            showContent(4, 3)
            cBinding.eldSetupStep3ConfirmContentLayout.visibility = View.GONE
        }
    }

    /**
     * Writes the choice made in a step into that step's confirmation text. It runs on every exit,
     * backward moves included.
     */
    private fun confirm(step: Int) {
        when (step) {
            1 -> cBinding.eldSetupStep1EldType.text = deviceType.eldType.toString()
            2 -> cBinding.eldSetupStep2Ssid.text = ssidForm!!.ssid
            3 -> cBinding.eldSetupStep3Vehicle.text = vehicle?.show(" Found")
        }
    }

    /**
     * Steps are numbered 1 to 4. Any other number maps to a null group, so nothing is hidden or
     * shown for it. For example, showContent(3, 2) hides step 3, confirms the vehicle, stops the
     * step 3 callback and timer, disconnects, and then shows step 2 without a new scan.
     */
    private fun showContent(from: Int, to: Int) {
        val fromG: Group?
        when (from) {
            1 -> fromG = cBinding.eldSetupStep1ContentGroup
            2 -> fromG = cBinding.eldSetupStep2ContentGroup
            3 -> fromG = cBinding.eldSetupStep3ContentGroup
            4 -> fromG = cBinding.eldSetupStep4ContentGroup
            else -> fromG = null
        }
        val toG: Group?
        when (to) {
            1 -> toG = cBinding.eldSetupStep1ContentGroup
            2 -> toG = cBinding.eldSetupStep2ContentGroup
            3 -> toG = cBinding.eldSetupStep3ContentGroup
            4 -> toG = cBinding.eldSetupStep4ContentGroup
            else -> toG = null
        }

        fromG?.visibility = View.GONE
        toG?.visibility = View.VISIBLE

        // A from value of 0 is used only for the first display, where there is no choice to
        // confirm.
        if (from > 0) {
            confirm(from)
        }

        // Teardown of the step being left. The callback is unregistered before the field is set to
        // null, so the next step builds its own callback.
        when (from) {
            2 -> {
                appController.removeCallBack(ssidCallback)
                ssidCallback = null
                cBinding.eldSetupStep2SsidStatus.visibility = View.GONE
            }
            3 -> {
                cBinding.eldSetupStep3VinList.visibility = View.GONE
                cBinding.eldSetupStep3VinFilter.visibility = View.GONE
                cBinding.eldSetupStep3VinFound.visibility = View.GONE
                appController.removeCallBack(ssidCallback)
                ssidCallback = null
                timer?.cancel()
                timerStarted = false
                timer = null

                // Only a move back to device selection drops the connection. Moving forward to
                // step 4 keeps it.
                if (to == 2) {
                    appController.obdController.disconnectELD()
                }
            }
        }

        currentStep = to
        when (to) {
            1 -> {
                val listView = cBinding.eldSetupStep1ContentLayout.findViewById<ListView>(com.eldmandate.eld.R.id.dialog_device_type)
                // The adapter is built once. Returning to step 1 keeps the earlier list and
                // selection.
                if (listView.adapter == null) {
                    val adapter = DeviceTypeAdapter(this)
                    listView.adapter = adapter
                    // The list is sized to fit every row without scrolling. For example, 3 types
                    // give 3 × 112dp + 8dp = 344dp, converted to pixels.
                    val height = Calculation.dpToPx(resources, 112f) * adapter.count + Calculation.dpToPx(resources, 8f)
                    listView.layoutParams.height = height.toInt()
                    listView.setOnItemClickListener { parent, _, position, _ ->
                        deviceType = (parent.adapter as DeviceTypeAdapter).setSelected(position)
                        cBinding.eldSetupStep1ActionNext.isEnabled = true
                    }
                }
            }
            2 -> {
                // Both result groups are hidden until the scan reports again.
                cBinding.eldSetupStep2VinGroup.visibility = View.GONE
                cBinding.eldSetupStep2SsidGroup.visibility = View.GONE
                // stopAtFind is true while scanning and set to false in step 3 before connecting.
                stopAtFind = true
                appController.updateSSIDStatus(0, "")
                // Only arriving from step 1 starts a scan. Coming back from step 3 shows step 2
                // without rescanning; retryELDConnection rescans by repeating the step 1 to 2
                // move.
                if (from == 1) {
                    cBinding.eldSetupStep2Progress.visibility = View.VISIBLE
                    if (ssidCallback == null) {
                        ssidCallback = object : AppController.SSIDCallback {
                            override fun onUpdate(status: Int, data: String?) {

                                // Status 1 locks the step's buttons while the scan runs. Status 4
                                // delivers results. Statuses 5 and 9 stop the progress display and
                                // enable Previous and Retry. Other statuses are ignored here.
                                when (status) {
                                    1 -> {
                                        cBinding.splashText.visibility = View.VISIBLE

                                        cBinding.eldSetupStep2ActionNext.isEnabled = false
                                        cBinding.eldSetupStep2ActionPrevious.isEnabled = false
                                        cBinding.eldSetupStep2RetryConnect.isEnabled = false
                                        cBinding.eldSetupStep2SsidFound.visibility = View.GONE
                                        cBinding.eldSetupStep2SsidFound.text = ""
                                        cBinding.eldSetupStep2SsidStatus.visibility = View.VISIBLE
                                    }
                                    4 -> {
                                        cBinding.eldSetupStep2Progress.visibility = View.GONE
                                        cBinding.eldSetupStep2SsidStatus.visibility = View.GONE
                                        cBinding.splashText.visibility = View.INVISIBLE
                                        cBinding.splashText.text = ""
                                        cBinding.eldSetupStep2SsidFound.visibility = View.VISIBLE
                                        cBinding.eldSetupStep2RetryConnect.isEnabled = true

                                        // More than one device goes through vehicle matching. One
                                        // device or none uses the SSID text passed in data.
                                        if (appController.obdController.deviceList.size > 1) {
                                            cBinding.eldSetupStep2SsidFound.text = getString(R.string.multiple_ssid_found)
                                            ssidList.clear()
                                            for (obj in appController.obdController.deviceList) {
                                                // The device list holds a different object per ELD
                                                // type, so each element is cast to match
                                                // deviceType.eldType. Signal strength is stored as
                                                // abs(RSSI). Types not listed produce an empty
                                                // SSIDForm.
                                                ssidList.add(when (deviceType.eldType) {
                                                    ELDTypes.PACIFICTRACK -> {
                                                        val device = obj as Tracker
                                                        SSIDForm().apply {
                                                            ssid = device.mDevice.address
                                                            strength = abs(device.mRssi)
                                                        }
                                                    }
                                                    ELDTypes.SOLLARIA -> {
                                                        val device = obj as EldScanObject
                                                        SSIDForm().apply {
                                                            ssid = device.deviceId
                                                            strength = abs(device.rssi)
                                                        }
                                                    }
                                                    ELDTypes.TANGERINE -> {
                                                        SSIDForm().apply {
                                                            ssid = obj as String
                                                            strength = 0
                                                        }
                                                    }
                                                    else -> {
                                                        SSIDForm()
                                                    }
                                                })
                                            }

                                            val fleetHandler = FleetHandler(appController)
                                            // With more than one Semi or Passenger vehicle, the
                                            // user picks the vehicle first, and that tap then
                                            // calls confirmVIN2. Otherwise matching runs right
                                            // away with the current vehicle.
                                            if (fleetHandler.getCountByType(arrayOf("Semi", "Passenger")) > 1) {
                                                cBinding.eldSetupStep2VinGroup.visibility = View.VISIBLE
                                                showVinList(cBinding.eldSetupStep2VinList, cBinding.eldSetupStep2VinFilter)
                                            } else {
                                                confirmVIN2()
                                            }
                                            // Returns so the single-device code below does not
                                            // overwrite the list-based choice. Next and Previous
                                            // stay disabled from status 1 until a choice enables
                                            // them.
                                            return
                                        }
                                        // A single device bypasses vehicle matching. A null data
                                        // value gives an empty SSID.
                                        vehicle = null
                                        ssidForm = SSIDForm().apply { ssid = data ?: "" }
                                        cBinding.eldSetupStep2SsidFound.text = ssidForm?.ssid
                                        cBinding.eldSetupStep2ActionNext.isEnabled = true
                                        cBinding.eldSetupStep2ActionPrevious.isEnabled = true
                                    }
                                    5, 9 -> {
                                        cBinding.eldSetupStep2ActionPrevious.isEnabled = true
                                        cBinding.eldSetupStep2Progress.visibility = View.GONE
                                        cBinding.eldSetupStep2SsidStatus.visibility = View.VISIBLE
                                        cBinding.eldSetupStep2RetryConnect.isEnabled = true
                                    }
                                }
                            }
                        }
                    }
                    // The callback is registered before connectToELD is called, so updates from
                    // the start of the attempt reach this step.
                    appController.addSSIDCallBack(ssidCallback)
                    super.connectToELD(null)
                }
            }
            3 -> {
                cBinding.eldSetupStep3SsidConnected.visibility = View.GONE
                cBinding.eldSetupStep3VinScanned.visibility = View.GONE
                cBinding.eldSetupStep3VinFound.visibility = View.GONE
                // Shows the connecting state and locks both buttons. setVinList later enables
                // Previous, and a vehicle tap enables Next.
                cBinding.eldSetupStep3Progress.visibility = View.VISIBLE
                cBinding.eldSetupStep3VinStatus.visibility = View.VISIBLE

                cBinding.eldSetupStep3VinStatus.text = getString(R.string.ssid_connecting)
                cBinding.eldSetupStep3ActionNext.isEnabled = false
                cBinding.eldSetupStep3ActionPrevious.isEnabled = false

                stopAtFind = false
                timerStarted = false
                if (ssidCallback == null) {
                    ssidCallback = object : AppController.SSIDCallback {
                        override fun onUpdate(status: Int, data: String?) {
                            // On status 3 the SSID is shown as connected, and the VIN timer starts
                            // the first time only. Any other status replaces the step's status
                            // text with data.
                            if (status == 3) {
                                cBinding.eldSetupStep3SsidConnected.visibility = View.VISIBLE
                                cBinding.eldSetupStep3SsidConnected.text = "${ssidForm?.ssid} connected"
                                if (!timerStarted) {
                                    cBinding.eldSetupStep3VinStatus.text = getString(R.string.fetchingVin)
                                    createVINTimer()
                                    timer?.start()
                                }
                                timerStarted = true
                            } else {
                                cBinding.eldSetupStep3VinStatus.text = data
                            }
                        }
                    }
                }

                // Cleared before asking the controller to connect to the SSID chosen in step 2.
                appController.obdController.streamBean.clear()
                appController.obdController.updateStatus("connect", ssidForm?.ssid)
                appController.addSSIDCallBack(ssidCallback)
            }
            4 -> {
                // Next is wired to confirmDetails here, each time step 4 is entered.
                cBinding.eldSetupStep4ActionNext.isEnabled = true
                cBinding.eldSetupStep4EldType.text = deviceType.eldType.toString()
                cBinding.eldSetupStep4Ssid.text = ssidForm?.ssid
                cBinding.eldSetupStep4Vehicle.text = vehicle!!.show(" Found")
                cBinding.eldSetupStep4ActionNext.setOnClickListener { confirmDetails(it) }
            }
        }
    }

    /**
     * Disables the tapped view and both step-4 buttons so the save cannot be sent again while it
     * is in progress.
     */
    internal fun confirmDetails(v: View?) {
        v?.isEnabled = false
        cBinding.eldSetupStep4Progress.visibility = View.VISIBLE

        cBinding.eldSetupStep4ConfirmStatus.visibility = View.VISIBLE
        cBinding.eldSetupStep4ConfirmStatus.text = getString(R.string.eld_setup_updating)

        cBinding.eldSetupStep4ActionNext.isEnabled = false
        cBinding.eldSetupStep4ActionPrevious.isEnabled = false

        val api = EldSetupApi(appController, SaveResponseCallback(this))
        // Sends the ELD type, the chosen SSID, the vehicle converted to a TractorTrailer and the
        // driver's userId. The result goes to a SaveResponseCallback that is given this activity.
        api.saveSetupDetails(deviceType.eldType, ssidForm!!.ssid, vehicle!!.toTractorTrailer(), appController.driverDetails.getLong("userId"))
    }

    /**
     * Clears the progress and re-enables both buttons before checking the result, so a failed save
     * can be retried from step 4.
     */
    private val saveCallback: EldSetupApi.ResponseCallback = object : EldSetupApi.ResponseCallback {
        override fun onResponse(success: Boolean, message: String, data: String?) {
            cBinding.eldSetupStep4Progress.visibility = View.GONE
            cBinding.eldSetupStep4ActionNext.isEnabled = true
            cBinding.eldSetupStep4ActionPrevious.isEnabled = true
            // A failed reply shows the setup error. Otherwise the message is shown as the status text.
            if (!success) {
                cBinding.eldSetupStep4ConfirmStatus.text = getString(R.string.error_eld_setup)
            } else {
                cBinding.eldSetupStep4ConfirmStatus.text = message
                cBinding.eldSetupStep4Progress.visibility = View.VISIBLE
                // Only SOLLARIA devices get the SSID form passed as the connect address. Other types
                // pass null.
                val address = if (deviceType.eldType == ELDTypes.SOLLARIA) ssidForm else null
                appController.obdController.updateStatus("connect", address?.ssid)
                // After a successful save, a countdown with 9000 and 3000 does nothing on each
                // tick and closes the wizard when it finishes.
                appController.countDownTimer(9000, 3000, object : AppController.CountDownCallback {
                    override fun onTick(remainingSeconds: Long) {}
                    override fun onFinished() { finish() }
                })
            }
        }
    }

    private fun createVINTimer() {
        // Cancels any earlier timer before replacing it, so only the newest timer can run.
        stopTimer()
        timer = VinCountdownTimer(this, Constants.CHECK_VIN_DATA_TIMEOUT, 1000)
    }

    internal fun stopTimer() { timer?.cancel() }

    // The vehicle as the TractorTrailer the VIN list and EldSetupApi take; its fleetId is the id.
    private fun FleetForm.toTractorTrailer() = TractorTrailerEntity(vin = vin, truckNo = truckNo, plateNumber = plateNo,
        vehicleType = vehicleType, country = countryCode, stateCode = stateName, companyId = companyId.toInt(),
        id = fleetId, id_ = fleetId.toInt()).toTractorTrailer()

    /**
     * Loads the Semi and Passenger vehicles into the list. Each text change in the filter queries
     * them again with the typed text as the filter and replaces the list.
     */
    internal fun showVinList(listView: ListView, filter: TextInputLayout) {
        filter.editText?.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {
                val handler = FleetHandler(appController)
                val list = handler.getFleetListByType(arrayOf("Semi", "Passenger"), sequence.toString())
                setVinList(list, listView)
            }
            override fun beforeTextChanged(sequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(editable: Editable) {}
        })
        val list = FleetHandler(appController).getFleetListByType(arrayOf("Semi", "Passenger"))
        setVinList(list, listView)
    }

    private fun setVinList(fleetList: ArrayList<FleetForm>, iListV: ListView) {
        val list = ArrayList<FleetForm>()
        // The list is capped at five entries. For example, 8 matches show only the first 5.
        if (fleetList.size > 5) {
            fleetList.forEachIndexed { i, form -> if (i < 5) { list.add(form) } }
        } else { list.addAll(fleetList) }

        // The adapter holds a fixed list, so each filtering sets a new one over the shown entries.
        iListV.adapter = VinNumberAdapter(this, list.map { it.toTractorTrailer() })
        iListV.setOnItemClickListener { parent, _, position, _ ->
            CommonKt.hideKeyboard(this)
            (parent.adapter as VinNumberAdapter).setSelected(position)
            // Reads from the capped list, so the tapped position matches the adapter rows.
            vehicle = list[position]

            // In step 2 a vehicle tap reruns SSID matching for that vehicle. In step 3 it only
            // enables Next.
            when (currentStep) {
                2 -> { confirmVIN2() }
                3 -> { cBinding.eldSetupStep3ActionNext.isEnabled = true }
            }
        }
        // The list is sized to fit every row. For example, 5 rows give 5 × 40dp + 10dp = 210dp,
        // converted to pixels.
        val height = Calculation.dpToPx(resources, 40f) * iListV.adapter.count + Calculation.dpToPx(resources, 10f)
        iListV.layoutParams.height = height.toInt()
        iListV.visibility = View.VISIBLE
        // In step 3 the VIN list showing allows going back again.
        if (currentStep == 3) {
            cBinding.eldSetupStep3ActionPrevious.isEnabled = true
        }
    }

    override fun onResume() {
        val func = Thread.currentThread().stackTrace[2].methodName
        Log.i(Constants.LOG_TAG, "${Constants.LOG_LIFECYCLE_ENTER} $className - $func")
        super.onResume()

        // Marks the activity as running with the app controller.
        appController.setCurrentActivityRunning(true)

        Log.i(Constants.LOG_TAG, "${Constants.LOG_LIFECYCLE_EXIT} $className - $func")
    }

    override fun onRestart() {
        val func = Thread.currentThread().stackTrace[2].methodName
        super.onRestart()

        // Registers the activity again as current after a restart, as onCreate does.
        hasParent = true
        setCurrentActivity(this)
    }

    override fun onBackPressed() {
        val func = Thread.currentThread().stackTrace[2].methodName
        super.onBackPressed()
    }

    /**
     * Matches the vehicle's configured SSID against the scanned devices and shows the SSID list. A
     * match is selected right away, and so is a single device. With several devices and no match,
     * nothing is selected and the user must tap one.
     */
    private fun confirmVIN2() {
        if (ssidList.size > 1) {
            // The sort happens before matching, so the selected index refers to the sorted order
            // the list displays.
            ssidList.sortWith(SsidStrengthDescendingComparator())
        }
        ssidList.forEach { it.selected = false }

        // ssidForm is reset here and set again only by a match or by ssidChosen.
        ssidForm = null
        // stays true while no ELD in range matches the one configured to the vehicle
        var isChosen = true
        val ssid = vehicle?.ssid
        // A vehicle without an SSID is treated as no vehicle, which leads to the "No ELD
        // configured" text.
        if (vehicle == null || ssid == null||ssid.isEmpty()) {
            vehicle = null
        } else {
            for (f in ssidList) {
                if (vehicle!!.ssid == f.ssid) {
                    ssidForm = f
                    ssidForm!!.selected = true
                    isChosen = false
                    break
                }
            }
        }

        cBinding.eldSetupStep2SsidGroup.visibility = View.VISIBLE
        val list = ArrayList<SSIDForm>()
        list.addAll(ssidList)
        cBinding.eldSetupStep2SsidList.setOnItemClickListener { parent, _, position, _ ->
            ssidChosen(parent.adapter as SSIDAdapter, position)
        }
        // These buttons are disabled again below. Only ssidChosen leaves them enabled, when there
        // is a match or a single device.
        if (!isChosen) {
            cBinding.eldSetupStep2ActionNext.isEnabled = true
            cBinding.eldSetupStep2ActionPrevious.isEnabled = true
        }

        cBinding.eldSetupStep2VinSsidStatus.visibility = View.VISIBLE
        // Examples: no vehicle gives the "choose one" text; several devices with no match give the
        // three options; a match, or exactly one device, gives the "chosen below" text; an empty
        // list gives an empty status.
        val status  = if (vehicle == null) {
            "No ELD configured to the vehicle.Please choose one from the list below."
        } else if (list.size > 1) {
            if (isChosen) {
                "ELD configured to the vehicle is not available in the ELDs in range. Please do any of the following to proceed:\n" +
                        "\t> Choose an ELD from the below List.\n\t> Choose a different Vehicle in the above list.\n\t> Rescan the ELDs to start again."
            } else {
                "ELD pinpointed from the vehicle is chosen below."
            }
        } else if (list.size == 1) {
            "ELD pinpointed from the vehicle is chosen below."
        } else {
            ""
        }
        cBinding.eldSetupStep2VinSsidStatus.text = status

        cBinding.eldSetupStep2ActionNext.isEnabled = false
        cBinding.eldSetupStep2ActionPrevious.isEnabled = false

        // An adapter already attached from an earlier scan is reused and refreshed below, rather
        // than replaced.
        var adapter = cBinding.eldSetupStep2SsidList.adapter as SSIDAdapter?
        if (adapter == null) {
            adapter = SSIDAdapter(this, list)
        }
        var index = 0
        // Finds the last selected row. With no selection the index stays 0, which is what picks
        // the only entry when the list holds one device.
        list.forEachIndexed { i, ssid -> if (ssid.selected) { index = i } }

        // With a single device, selecting index 0 before any adapter is attached still sets
        // ssidForm from that adapter.
        if (list.size == 1 || !isChosen) {
            ssidChosen(adapter, index)
        } else {
            // With several devices and no match, every selection flag is cleared so that no row
            // shows as chosen.
            for (f in list) {
                f.selected = false
            }
        }

        if (cBinding.eldSetupStep2SsidList.adapter == null) {
            cBinding.eldSetupStep2SsidList.adapter = adapter
        } else {
            adapter.refreshList(list)
        }
        // For example, 3 SSIDs give 3 × 40dp + 8dp = 128dp, converted to pixels.
        val height = Calculation.dpToPx(resources, 40f) * cBinding.eldSetupStep2SsidList.adapter.count + Calculation.dpToPx(resources, 8f)
        cBinding.eldSetupStep2SsidList.layoutParams.height = height.toInt()
    }

    private fun ssidChosen(adapter: SSIDAdapter, position: Int) {
        // The adapter marks the row and returns its form, which then becomes the SSID to connect
        // to and to save.
        ssidForm = adapter.setSelected(position)
        cBinding.eldSetupStep2ActionNext.isEnabled = true
        cBinding.eldSetupStep2ActionPrevious.isEnabled = true
    }

    /**
     * Holds the one callback registered for step 2 or step 3 at a time. It is null whenever no
     * step callback is registered.
     */
    private var ssidCallback: AppController.SSIDCallback? = null

    companion object {
        @JvmStatic
        var setupRunning = false
        @JvmStatic
        var stopAtFind = true
    }

    /**
     * Repeats the move from step 1 to step 2. Because from is 1, this rebuilds the step 2 state
     * and calls connectToELD again.
     */
    fun retryELDConnection(view: View) {
        showContent(1, 2)
    }

}
