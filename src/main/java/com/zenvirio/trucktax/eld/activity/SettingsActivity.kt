/*
 * Builds every settings section once in defineViews. Two listeners stay live only while the screen
 * is in front: a connectivity callback tints an icon, and a data-sync callback fills one row of
 * counts for each DataSyncTypes value. Theme, language and screen-saver choices go to prefManager,
 * and the duty-cycle toggle asks the rule controller to switch. Clearing runs the checked helpers
 * at once; a timer task then drives a progress bar for five seconds and calls resetClearRefresh.
 */
package com.zenvirio.trucktax.eld.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.CheckBox
import androidx.core.content.ContextCompat
import com.zenvirio.trucktax.eld.R
import com.zenvirio.trucktax.eld.common.Common
import com.zenvirio.trucktax.eld.common.CommonKt
import com.zenvirio.trucktax.eld.common.Configurations
import com.zenvirio.trucktax.eld.common.Constants
import com.zenvirio.trucktax.eld.common.dialog.ChooseVinDialog
import com.zenvirio.trucktax.eld.common.listener.DataSyncCallBack
import com.zenvirio.trucktax.eld.common.listener.DataSyncTypes
import com.zenvirio.trucktax.eld.customResources.BottomSheetFragment
import com.zenvirio.trucktax.eld.databinding.AppBarSettingsBinding
import com.zenvirio.trucktax.eld.databinding.ContentSettingsBinding
import com.zenvirio.trucktax.eld.databinding.SettingsDataSyncRowBinding
import com.zenvirio.trucktax.eld.db.loadSheet.handler.LoadSheetHandler
import com.zenvirio.trucktax.eld.dbHelper.DvirDbHelper
import com.zenvirio.trucktax.eld.dbHelper.EventDbHandler
import com.zenvirio.trucktax.eld.dbHelper.FuelPurchaseDbHelper
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data.TractorTrailerEntity
import java.util.Timer

/**
 * The settings screen, opened from the drawer: theme, duty cycle, current vehicle (VIN), data sync
 * counts, clearing or refreshing local data, language and the screen saver.
 */
class SettingsActivity : BaseFullActivity() {

    /**
     * The stored "theme" preference holds one of these names; BaseFullActivity.applyTheme maps
     * each to its style.
     */
    enum class Themes { LIGHT, DARK, NAVY_BLUE }

    /**
     * Told by ApplicationCounter (through CommonKt.checkAndUpdateConnectivity) how the app can
     * reach its server: 1 server reachable, 2 network only, 0 offline. Called off the UI thread.
     */
    interface UICallBack {
        fun updateConnectivity(connectivity: Int)
    }

    companion object {
        /**
         * Set by HomeFragment: true once the off-duty time has passed every reset, so the duty
         * cycle may be changed.
         */
        @JvmField
        var enableDutyCycleChange = false

        // Seconds the clear/refresh progress runs before the section is reset.
        private const val CLEAR_PROGRESS_SECONDS = 5
    }

    private val className = javaClass.simpleName
    private lateinit var binding: AppBarSettingsBinding
    private lateinit var content: ContentSettingsBinding
    /**
     * Rows keyed by sync type, filled in defineViews. A count for a type with no row is ignored.
     */
    private val syncRows = HashMap<DataSyncTypes, SettingsDataSyncRowBinding>()

    override fun onCreate(savedInstanceState: Bundle?) {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_ENTER + " " + className + " - " + methodName)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        setTitle(R.string.title_activity_settings)
        binding = AppBarSettingsBinding.bind(findViewById(R.id.app_bar_settings))
        content = binding.contentSet
        setCurrentActivity(this)
        mContentView = content.root
        defineViews()
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_EXIT + " " + className + " - " + methodName)
    }

    override fun onRestart() {
        super.onRestart()
        setCurrentActivity(this)
    }

    override fun onResume() {
        super.onResume()
        // Read again on every resume, because HomeFragment may change the flag while the screen is
        // away.
        content.settingsDutyCycle.dutyCycleToggle.isEnabled = enableDutyCycleChange
        // Set on resume and cleared on pause, so colours and counts arrive only while the screen
        // is visible.
        appController.applicationCounter.setSettingUICallBack(connectivityCallBack)
        for (type in DataSyncTypes.values()) {
            appController.addDataSyncCallBack(type, dataSyncCallBack)
            // Asks for the current counts at once rather than waiting for the next change.
            appController.updateDataSyncCallBacks(type)
        }
    }

    override fun onPause() {
        super.onPause()
        appController.applicationCounter.setSettingUICallBack(null)
        for (type in DataSyncTypes.values()) {
            appController.removeDataSyncCallBack(type, dataSyncCallBack)
        }
    }

    private fun defineViews() {
        val prefManager = appController.prefManager

        // Themes: the choice is stored under "theme" and the screen is rebuilt to apply it.
        val themes = content.settingsThemesLayout
        // valueOf throws IllegalArgumentException if the stored name is not one of the three
        // themes.
        val current = Themes.valueOf(prefManager.get("theme", Configurations.DEFAULT_THEME.name))
        themes.settingsThemeCurrent.text = current.name
        mapOf(Themes.LIGHT to themes.settingsThemeLight, Themes.DARK to themes.settingsThemeDark,
            Themes.NAVY_BLUE to themes.settingsThemeNavyBlue).forEach { (theme, button) ->
            button.isChecked = theme == current
            // the buttons are in no group: a restored checked state would tick a theme not applied
            button.isSaveEnabled = false
            button.setOnClickListener {
                if (theme != current) {
                    prefManager.update("theme", theme.name)
                    // Clicking the theme already applied does nothing. Any other choice rebuilds
                    // the screen so the newly stored theme takes effect.
                    recreate()
                }
            }
        }

        // Duty cycle: checked is the Canadian cycle, as AppControllerDialog resets it on cancel.
        val dutyCycle = content.settingsDutyCycle
        dutyCycle.settingsDutyCycleCurValue.text = appController.vc?.rule?.ruleDesc
        // The toggle is checked when the stored country code maps to any id other than 1. A
        // missing code defaults to "US".
        dutyCycle.dutyCycleToggle.isChecked =
            CommonKt.getCountryIdFromCode(prefManager.get("countryCode", "US")) != 1
        dutyCycle.dutyCycleToggle.setOnClickListener {
            // isChecked is read after the click, so it already holds the new state: checked sends
            // "CA", unchecked sends "US".
            appController.appControllerApi.switchRule(appController,
                if (dutyCycle.dutyCycleToggle.isChecked) "CA" else "US", true)
        }

        // Current vehicle: chosen in ChooseVinDialog, handed back through updateVinDetails.
        showVehicle(prefManager.get("vin", ""))
        val chooseVin = View.OnClickListener {
            ChooseVinDialog(appController).getVinList(VinPreferenceCallBack(this))
        }
        content.settingsEld.settingsEldData.settingsCurrentVehicleHeader.setOnClickListener(chooseVin)
        content.settingsEld.settingsEldData.settingsCurrentVehicleVin.setOnClickListener(chooseVin)

        // Data sync: one row of counts per type, filled by updateCount.
        val syncBody = content.settingsDataSync.settingsDataSyncListBody
        for (type in DataSyncTypes.values()) {
            // attachToParent true adds each row to the body as it is inflated, in enum order.
            val row = SettingsDataSyncRowBinding.inflate(layoutInflater, syncBody, true)
            row.dataSyncType.text = type.value
            syncRows[type] = row
        }
        content.settingsDataSync.btnRefreshAll.setOnClickListener { onRefreshClick() }
        content.settingsDataSync.btnSyncRestart.setOnClickListener { onSyncClick() }

        // Clear data: the checked kinds are cleared (or cleared of synced rows and pulled again).
        val clear = content.settingsClearData
        val boxes = listOf(clear.clearEventCheckbox, clear.clearDvirCheckbox, clear.clearFuelCheckbox,
            clear.clearLoadCheckbox, clear.clearGpsCheckbox)
        clear.clearAllCheckbox.setOnClickListener {
            // Setting "all" copies its state to every box. Unticking a single box afterwards
            // leaves "all" ticked.
            boxes.forEach { it.isChecked = clear.clearAllCheckbox.isChecked }
        }
        clear.btnClearData.setOnClickListener { clearData(false) }
        clear.btnRefreshData.setOnClickListener { clearData(true) }

        // Language: the same picker as the drawer's.
        content.settingsLanguage.selectedLanguage.text = prefManager.get("SELECTED_LANGUAGE", "English")
        content.settingsLanguage.layout.setOnClickListener {
            navListener?.let { BottomSheetFragment(it).show(supportFragmentManager, "BSDialogFragment") }
        }

        // Screen saver while driving.
        content.settingsScreensaver.settingsScreensaverSwitch.isChecked = prefManager.isScreenSaverMode
        content.settingsScreensaver.settingsScreensaverSwitch.setOnCheckedChangeListener { _, isChecked ->
            prefManager.setScreenSaverMode(isChecked)
        }
    }

    private fun clearData(pullAgain: Boolean) {
        val clear = content.settingsClearData
        val checked: (CheckBox) -> Boolean = { it.isChecked }
        // With nothing checked, no progress starts and both buttons stay enabled.
        if (listOf(clear.clearEventCheckbox, clear.clearDvirCheckbox, clear.clearFuelCheckbox,
                clear.clearLoadCheckbox, clear.clearGpsCheckbox).none(checked)) return
        // Both buttons stay disabled until resetClearRefresh, so a second run cannot start while
        // the progress is shown.
        clear.btnClearData.isEnabled = false
        clear.btnRefreshData.isEnabled = false
        clear.settingsClearDataProgressLayout.visibility = View.VISIBLE
        clear.settingsClearDataProgress.isIndeterminate = false
        clear.settingsClearDataProgress.progress = 0
        if (clear.clearEventCheckbox.isChecked) {
            EventDbHandler(appController).apply { if (pullAgain) clearAndPullData() else clearAllEventData() }
            // Pushes the new event counts to the sync rows right away.
            appController.updateDataSyncCallBacks(DataSyncTypes.EVENT)
        }
        if (clear.clearDvirCheckbox.isChecked) {
            DvirDbHelper(appController).apply { if (pullAgain) clearAndPullData() else clearAllDvirData() }
        }
        // Fuel and GPS have no refresh path, so with pullAgain they are left alone even when
        // checked.
        if (clear.clearFuelCheckbox.isChecked && !pullAgain) {
            FuelPurchaseDbHelper(appController).clearAllFuelPurchaseData()
        }
        if (clear.clearLoadCheckbox.isChecked) {
            LoadSheetHandler(appController).apply { if (pullAgain) clearAndPullData() else clearAll() }
        }
        if (clear.clearGpsCheckbox.isChecked && !pullAgain) {
            // Only the points already sent are removed.
            appController.gpSTrackingHelper.deletePrevious(EventDbHandler(appController).getCount("gps_tracking")[0].toInt())
            appController.updateDataSyncCallBacks(DataSyncTypes.GPS)
        }
        val bar = clear.settingsClearDataProgress
        val timer = Timer()
        // The period is 5000 ms divided by the bar's max, so a max of 100 gives a tick every 50
        // ms. coerceAtLeast(1) keeps a zero max from dividing by zero.
        timer.schedule(ClearDataTask(System.currentTimeMillis(), CLEAR_PROGRESS_SECONDS, this, timer, bar),
            0, CLEAR_PROGRESS_SECONDS * 1000L / bar.max.coerceAtLeast(1))
    }

    /**
     * Ends the clear/refresh progress (ClearDataTask posts this) and readies the section again.
     */
    fun resetClearRefresh() {
        val clear = content.settingsClearData
        clear.settingsClearDataProgressLayout.visibility = View.GONE
        clear.settingsClearDataProgress.isIndeterminate = false
        clear.settingsClearDataProgress.progress = 0
        // "all" is unticked too, so the section starts with every box cleared.
        listOf(clear.clearAllCheckbox, clear.clearEventCheckbox, clear.clearDvirCheckbox,
            clear.clearFuelCheckbox, clear.clearLoadCheckbox, clear.clearGpsCheckbox).forEach { it.isChecked = false }
        clear.btnClearData.isEnabled = true
        clear.btnRefreshData.isEnabled = true
    }

    /**
     * The VIN chosen in ChooseVinDialog (which has already handed it to the ELD controller and the
     * app); kept as the "vin" preference that new events record.
     */
    fun updateVinDetails(vin: String) {
        appController.prefManager.update("vin", vin)
        showVehicle(vin)
    }

    private fun showVehicle(vin: String) {
        val eldData = content.settingsEld.settingsEldData
        // An empty VIN skips the lookup. A VIN with no table row gives null, which leaves the
        // number and plate blank.
        val vehicle: TractorTrailerEntity? =
            if (vin.isEmpty()) null else appController.tractorTrailerDao.getTractorTrailerByVINJAVA(vin)
        eldData.settingsCurrentVehicleVin.text = vin
        eldData.settingsCurrentVehicleNo.text = vehicle?.truckNo ?: ""
        eldData.settingsCurrentVehiclePlate.text = vehicle?.plateNumber ?: ""
    }

    private val connectivityCallBack = object : UICallBack {
        override fun updateConnectivity(connectivity: Int) {
            // Any value other than 1 or 2, 0 included, shows red.
            val color = when (connectivity) {
                1 -> R.color.colorGreen
                2 -> R.color.colorYellow
                else -> R.color.colorRed
            }
            // The call arrives off the UI thread, so the tint is posted to it.
            runOnUiThread {
                content.settingsClearData.settingsClearDataConnectivity.setColorFilter(
                    ContextCompat.getColor(this@SettingsActivity, color))
            }
        }
    }

    private val dataSyncCallBack = object : DataSyncCallBack {
        // Registered only while the screen is in front, so it always counts as current.
        override fun lastUpdated(): Long = System.currentTimeMillis()

        /**
         * Each count array is [complete, pending, error]; a type may send several (events and
         * their edits), which are added up.
         */
        override fun updateCount(dataSyncTypes: DataSyncTypes, countList: ArrayList<LongArray>) {
            // Counts for [[5,1,0],[2,0,1]] give complete 7, pending 1 and error 1, so the total
            // shows 9.
            val complete = countList.sumOf { it[0] }
            val pending = countList.sumOf { it[1] }
            val error = countList.sumOf { it[2] }
            runOnUiThread {
                // A type with no row changes nothing.
                syncRows[dataSyncTypes]?.apply {
                    tvDataSyncTotal.text = (complete + pending + error).toString()
                    tvDataSyncComplete.text = complete.toString()
                    tvDataSyncPending.text = pending.toString()
                    tvDataSyncError.text = error.toString()
                }
            }
        }
    }
}
