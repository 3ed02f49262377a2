/*
 * Base activity for full-screen screens that keeps the shared AppController in step with the
 * activity lifecycle and hides the system bars. On create it applies the stored theme, locks
 * orientation and requests overlay, and on each user interaction it re-arms a two-stage delayed
 * hide of the status and navigation bars. It builds the toolbar menu with one shared click
 * listener, tints the malfunction, help and sync icons, and draws a pending-sync badge whose count
 * arrives through pendingCount. It also hosts the refresh and sync dialog callbacks, permission
 * and Bluetooth-enable results, the speed bubble, and the ELD connect entry points that forward
 * into appController.obdController.
 */
package com.zenvirio.trucktax.eld.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.zenvirio.trucktax.eld.AppController
import com.zenvirio.trucktax.eld.R
import com.zenvirio.trucktax.eld.activity.fragment.DiagnosticMalfunctionSheetFragment
import com.zenvirio.trucktax.eld.common.Calculation
import com.zenvirio.trucktax.eld.common.Common
import com.zenvirio.trucktax.eld.common.Configurations
import com.zenvirio.trucktax.eld.common.Constants
import com.zenvirio.trucktax.eld.common.FusedLatLongConnect
import com.zenvirio.trucktax.eld.common.dialog.HelpDialog
import com.zenvirio.trucktax.eld.common.dialog.RefreshandSyncCallBack
import com.zenvirio.trucktax.eld.common.dialog.RefreshandSyncDialog
import com.zenvirio.trucktax.eld.common.dialog.SynchEventDialog
import com.zenvirio.trucktax.eld.common.dialog.ViolationAlertDialog
import com.zenvirio.trucktax.eld.common.listener.NavigationItemSelectedListener
import com.zenvirio.trucktax.eld.common.listener.SynchPendingCountListner
import com.zenvirio.trucktax.eld.common.listener.ViolationPopupListner
import com.zenvirio.trucktax.eld.customResources.BadgeDrawable
import com.zenvirio.trucktax.eld.db.loadSheet.handler.StateHandler
import com.zenvirio.trucktax.eld.dbHelper.EventDbHandler
import com.zenvirio.trucktax.eld.dbHelper.SupportDetailsHelper
import com.zenvirio.trucktax.eld.obd.enums.ELDTypes
import com.zenvirio.trucktax.eld.obd.pacificTrack.BleProfileService
import com.zenvirio.trucktax.eld.obd.pacificTrack.SOLLARIATrackerService
import com.zenvirio.trucktax.eld.obd.pacificTrack.TrackerService
import com.zenvirio.trucktax.eld.plus.localisation.DefaultLocaleHelper
import com.zenvirio.trucktax.eld.service.DataRefreshManager
import com.zenvirio.trucktax.eld.service.SupportDetailsApi

import java.util.ArrayList

import kotlin.jvm.JvmStatic

import org.json.JSONObject

/**
 * base class for all activities which are required to be full screen.
 *
 */
open class BaseFullActivity : AppCompatActivity(), ViolationPopupListner, SynchPendingCountListner, RefreshandSyncCallBack {
    /**
     * The instance of navigation drawer listener used to handle all actions associated with navigation drawer.
     */

    var navListener: NavigationItemSelectedListener? = null
    /**
     * When non-null, the second hide stage gives this view the same immersive flags as the window
     * decor view.
     */
    var mContentView: View? = null

    /**
     * Determines whether a fragment is currently shown in temporary fullscreen.
     */
    private var temporaryFullscreen = false

    /**
     * Holds the bundle passed on the latest toggleFullscreen call, whether entering or leaving
     * fullscreen.
     */
    private var temporaryFullscreenBundle: Bundle? = null

    /**
     * The id of the container layout the fragment is placed back into when leaving temporary fullscreen.
     */
    private var temporaryFullscreenParent: Int? = null
    /**
     * When true, a back press finishes this activity instead of going to navListener or the
     * default handling.
     */
    var hasParent = false

    /**
     * Starts as the runtime subclass name and is replaced in setCurrentActivity; it only labels
     * the enter and exit log lines.
     */
    private var className = this.javaClass.simpleName

    /**
     * The toolbar menu, used to show the pending sync badge.
     */
    private var mToolbarMenu: Menu? = null
    /**
     * The badge layer currently placed in the sync icon; createSyncBadge either reuses the
     * existing layer or replaces it.
     */
    var badgeDrawable: BadgeDrawable? = null
    /**
     * Assigned in onCreate before super.onCreate, so any member that reads it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appController : AppController

    /**
     * Created in onSyncClick; pendingCount pushes each new pending count into it as progress.
     */
    private var synchEventDialog: SynchEventDialog? = null

    /**
     * Created when the sync menu item is tapped, with this activity as its callback, so its
     * buttons lead to onRefreshClick and onSyncClick.
     */
    private var refreshandSyncDialog : RefreshandSyncDialog? = null

    /**
     * Runs both hide stages; the no-argument constructor binds it to the looper of the thread that
     * builds the activity.
     */
    private val mHideHandler: Handler = Handler()

    /**
     * First hide stage: it only schedules the second stage, so the bars hide about 200 ms after
     * delayedHide, not 100 ms.
     */
    private val mHideRunnable = Runnable { hide() }

    /**
     * Second hide stage; it does nothing while the keyboard is open, so the bars stay visible
     * during typing. Sticky immersive mode lets a swipe reveal the bars for a moment before they
     * hide again.
     */
    @Suppress("DEPRECATION")
    private val mHidePart2Runnable = Runnable {
        if (!Calculation.isKeyBoardOpened(appController.currentActivity)) {
            mContentView?.apply {
                systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                        or View.SYSTEM_UI_FLAG_LOW_PROFILE
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
            }
            window.decorView.apply {
                systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                        or View.SYSTEM_UI_FLAG_LOW_PROFILE
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
            }
        }
    }

    /**
     * Order matters here: the theme is set before super.onCreate so the window is built with it,
     * and requestFeature must run before any subclass calls setContentView, or the platform
     * throws.
     */
    @SuppressLint("SourceLockedOrientationActivity", "RestrictedApi")
    override fun onCreate(savedInstanceState: Bundle?) {

        // Reads the running method's name from the stack trace for the enter and exit log lines;
        // the same pattern recurs in most methods below.
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_ENTER + " " + className + " - " + methodName)

        appController = application as AppController
        applyTheme(appController, this)

        super.onCreate(savedInstanceState)

        // The portrait lock comes from a resource flag, and the two report activities are exempt
        // so they can rotate.
        if (resources.getBoolean(R.bool.portrait_only) && this !is LogReportActivity && this !is DebugReportActivity) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // Lets the action bar overlay the content, although the line after hides the support
        // action bar anyway.
        window.requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY)
        supportActionBar?.hide()
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_EXIT + " " + className + " - " + methodName)
    }

    override fun onRestart() {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_ENTER + " " + className + " - " + methodName)
        super.onRestart()

        appController = application as AppController
        // A reconnect is requested only when the controller reports a connection, the current
        // device is PacificTrack, and the tracker service flag says the service is down.
        if (appController.obdController?.connected == true && appController.obdController?.currentOBD == ELDTypes.PACIFICTRACK
                && !TrackerService.isTrackerServiceRunning) {
            // reconnect to the PacificTrack device when its tracker service is not running
            appController.obdController?.pacificTrackController?.connectToELD()
        }
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_EXIT + " " + className + " - " + methodName)
    }

    override fun onStart() {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_ENTER + " " + className + " - " + methodName)
        super.onStart()
        // Passes the activity registered in appController, not necessarily this one, so the OBD
        // controller refreshes against whichever activity setCurrentActivity last registered.
        appController.obdController?.onActivityRefresh(appController.currentActivity)
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_EXIT + " " + className + " - " + methodName)

    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_ENTER + " " + className + " - " + methodName)
        super.onWindowFocusChanged(hasFocus)

        // navListener only exists after setCurrentActivity ran for a logged-in, non-login
        // activity, so for other screens this step does nothing.
        if (hasFocus) {
            if (appController.driverDetails != null) {
                navListener?.initiate()
            }
        }

        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_EXIT + " " + className + " - " + methodName)
    }

    /**
     * Every touch or key event resets the inactivity timer in screen saver mode and restarts the
     * hide delay. On the dashboard it also updates the login event and runs the auto-logout check
     * after duty log off.
     */
    override fun onUserInteraction() {
        super.onUserInteraction()

        if (appController.prefManager.isScreenSaverMode) {
            appController.resetInactivityTimer()
        }
        delayedHide()
        if (appController.currentActivity is DashboardActivity) {
            (appController.currentActivity as DashboardActivity).updateLoginEvent()
            (appController.currentActivity as DashboardActivity).autoLogoutAfterDutyLogOff()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The checks run in a fixed order: first leave temporary fullscreen, then finish a child
        // activity, then let the navigation listener decide, and only then use the default back
        // handling.
        if (temporaryFullscreen) {
            closeTempFullscreen()
        } else {
            if (hasParent) {
                finish()
            } else {
                if (navListener != null) {
                    navListener?.onBackPressed()
                } else {
                    super.onBackPressed()
                }
            }
        }
    }

    override fun onPause() {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_ENTER + " " + className + " - " + methodName)
        super.onPause()
        // Paired with onResume: clearing the flag here makes the next resume of any activity see
        // false and reset vc.
        appController.isCurrentActivityRunning = false
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_EXIT + " " + className + " - " + methodName)
    }

    override fun onResume() {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_ENTER + " " + className + " - " + methodName)
        super.onResume()
        // For example, when activity A pauses and B resumes, B finds the flag false and calls
        // resetVC if vc exists; a resume with no pause before it keeps vc.
        if (!appController.isCurrentActivityRunning && appController.vc != null) {
            appController.resetVC()
        }
        appController.isCurrentActivityRunning = true
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_EXIT + " " + className + " - " + methodName)
    }

    override fun onStop() {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_ENTER + " " + className + " - " + methodName)
        super.onStop()
        // Stops location updates that setCurrentActivity started, so each activity that becomes
        // visible must register itself again.
        FusedLatLongConnect.stopLocationService(this)
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_EXIT + " " + className + " - " + methodName)
    }

    override fun onDestroy() {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_ENTER + " " + className + " - " + methodName)
        super.onDestroy()
        // Runs on the destruction of every subclass, not just the one that opened the PacificTrack
        // connection.
        appController.obdController?.pacificTrackController?.onDestroy()
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_EXIT + " " + className + " - " + methodName)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_ENTER + " " + className + " - " + methodName)
        super.onPostCreate(savedInstanceState)
        // Trigger the initial hide() shortly after the activity has been
        // created
        delayedHide()
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_EXIT + " " + className + " - " + methodName)
    }

    /**
     * The menu is inflated for every activity except login, which still returns true and so shows
     * an empty menu.
     */
    @SuppressLint("RestrictedAPI", "RtlHardcoded")
    override fun onCreateOptionsMenu(menu: Menu):Boolean {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_ENTER + className + " - " + methodName)
        if (appController.currentActivity !is LoginActivity) {
            menuInflater.inflate(R.menu.menu_dashboard, menu)

            // Shared through appController because the icon update methods find items through
            // appController.menu, not through this parameter.
            appController.menu = menu
            appController.getStEventDutyStatusEds().diagnose.updateCount()
            val onMenuItemClick = MenuItem.OnMenuItemClickListener { item ->
                when (item.itemId) {
                    // Fills the tooltip texts, and tapping the tooltip hides it and removes its
                    // own listener. updateMalfunctionIcon, called after the loop, sets its own
                    // click listener on this item.
                    R.id.dash_action_malfunction -> {
                        val tooltip: LinearLayout? = findViewById(R.id.notification_tooltip)
                        if (tooltip != null) {
                            tooltip.setOnClickListener { view ->
                                view?.setOnClickListener(null)
                                view?.visibility = View.GONE
                            }
                        }
                        val tooltipTitle: TextView? = findViewById(R.id.notification_tooltip_header)
                        val tooltipMessage: TextView? = findViewById(R.id.notification_tooltip_message)
                        tooltipTitle?.text = getString(R.string.malfunction_tooltip_header)
                        tooltipMessage?.text = getString(R.string.malfunction_log_tooltip_message)
                    }
                    R.id.dash_sync -> {
                        // Disabling the item stops repeated taps from opening several dialogs;
                        // nothing in this class enables it again.
                        item.isEnabled = false
                        refreshandSyncDialog = RefreshandSyncDialog(this,getString(R.string.refresh_sync),getString(R.string.refresh_text_content),this)
                    }
                    R.id.dash_action_help -> {
                        openHelp()
                    }
                }
                true
            }

            // Only items visible at inflate time get the shared listener and the toolbar tint;
            // hidden items keep neither.
            val size = menu.size()
            var menuServer: MenuItem
            for (i in 0 until size) {
                menuServer = menu.getItem(i)
                if (menuServer.isVisible) {
                    menuServer.setOnMenuItemClickListener(onMenuItemClick)
                    var tint = R.attr.tintToolbar
                    Common.setMenuIconTint(this, menuServer, tint)
                }
            }
            // These updates run after the loop, so their visibility changes and the malfunction
            // listener override the defaults set above.
            updateMalfunctionIcon()
            updateUnidentifiedIcon()
            updateNotificationIcon()
            updateSupportIcon()
        }
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_EXIT + className + " - " + methodName)
        return true
    }


    /**
     * Because of special requirement for synchronizing pending events to server,
     * a badge indicating the number of pending events to be synchronized has been
     * added to the menu item.
     * Below is the method we are using to change the count of notification on the menu item
     */
    override fun onPrepareOptionsMenu(menu: Menu) : Boolean{
        // Keeps the menu so createSyncBadge can find the sync item later. A count of zero leaves
        // any earlier badge as it was.
        this.mToolbarMenu = menu
        if (AppController.countPending > 0) {
            createSyncBadge(AppController.countPending)
        }
        return super.onPrepareOptionsMenu(menu)
    }

    @Suppress("DEPRECATION")
    private fun createSyncBadge(syncCount: Int) {
        // On API level 15 and below no badge is drawn.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            return
        }
        if (this.mToolbarMenu != null) {
            var icon: LayerDrawable?
            icon = mToolbarMenu?.findItem(R.id.dash_sync)?.icon as? LayerDrawable

            val badgeDrawable = icon?.findDrawableByLayerId(R.id.ic_badge)

            // The existing layer is reused only for counts below 10; for example, a count of 12
            // always gets a new BadgeDrawable.
            if (badgeDrawable is BadgeDrawable && syncCount < 10) {
                this.badgeDrawable = badgeDrawable
            } else {
                this.badgeDrawable = BadgeDrawable(this)
            }
            this.badgeDrawable!!.setCount(syncCount)

            // Mutating first gives this icon its own drawable state, so swapping the layer does
            // not change other drawables built from the same resource.
            icon?.mutate()
            icon?.setDrawableByLayerId(R.id.ic_badge, this.badgeDrawable)

            // Setting the icon again makes the menu item redraw with the new badge.
            mToolbarMenu?.findItem(R.id.dash_sync)?.icon = icon
        }
    }

    /**
     * Permissions for applications have changed in Android 10 (Api level 29)
     * Due to this ACTIVITY_RECOGNITION permission is mandatory for obd device to connect or disconnect
     * scan will initiate only if user allows the permission otherwise application will remain passive
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        // A scan starts only when ACTIVITY_RECOGNITION was among the requested permissions on
        // Android 10 or later and every requested permission was granted. For example, granting
        // both activity recognition and location starts the scan, while denying either one does
        // not.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        var isScanDenied = false
        var permissionGranted = true
        for ((i, permission) in permissions.withIndex()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && permission == Constants.PERMISSIONS_ACTIVITY_RECOGNITION) {
                isScanDenied = true
            }
            // A camera result is forwarded to the fuel purchase screen only when that screen is
            // the registered current activity.
            if (permission == Constants.PERMISSIONS_CAMERA && appController.currentActivity is FuelPurchaseActivity) (appController.currentActivity as FuelPurchaseActivity?)?.permissionUpdated(grantResults[i] == PackageManager.PERMISSION_GRANTED)

            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                permissionGranted = false
            }
        }
        if (isScanDenied && permissionGranted) {
            appController.obdController?.initializeScan()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_ENTER + className + " - " + methodName)
        super.onActivityResult(requestCode, resultCode, data)
        // Check which request we're responding to

        when(requestCode) {
            // The prompt flag is cleared whatever the result code was, both when the user enabled
            // location and when they refused.
            Constants.REQUEST_LOCATION_ENABLE ->
                FusedLatLongConnect.locationRequestPrompted = false
        }

        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_EXIT + className + " - " + methodName)
    }

    /**
     * Subclasses pass themselves here. It starts location updates, registers the activity, and,
     * once a driver is logged in outside the login screen, creates the navigation listener and
     * starts the VIN check.
     */
    fun setCurrentActivity(activity: BaseFullActivity){
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodName)
        FusedLatLongConnect.startLocationService(activity)
        appController.setCurrentActivity(activity)

        if (activity !is LoginActivity && appController.driverDetails != null) {
            className = activity.javaClass.simpleName
            navListener = NavigationItemSelectedListener(this)
            appController.applicationCounter.startVinCheck()
        }
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodName)
    }

    //method to update the malfunction icon based on the malfunction state.
    private fun updateMalfunctionIcon() {
        if (appController.currentActivity !is LoginActivity) {
            appController.currentActivity?.runOnUiThread {
                var colorID : Int

                val menuItem: MenuItem? = appController.menu?.findItem(R.id.dash_action_malfunction)

                if (appController.currentActivity is MalfunctionLogActivity) {
                    menuItem?.isVisible = false
                }  else {
                    menuItem?.isVisible = true
                    val supportElm = menuItem
                    // The state is read from the database each time this runs, so the icon
                    // reflects the stored state at menu creation.
                    when (EventDbHandler(appController).getMalfunctionState()) {
                        1 -> {
                            colorID = R.color.colorYellow
                            supportElm?.let { menuItem?.let { it1 -> setMenuIconTint(it1,colorID) } }
                        }
                        2 -> {
                            colorID = R.color.colorRed
                            supportElm?.let { menuItem?.let { it1 -> setMenuIconTint(it1,colorID) } }
                        }
                        else -> {
                            colorID = R.color.colorToolbarDisabled
                            supportElm?.let { menuItem?.let { it1 -> setMenuIconTint(it1,colorID) } }
                        }
                    }
                    // This replaces the shared listener set in onCreateOptionsMenu for this item.
                    supportElm?.setOnMenuItemClickListener {
                        val diagnosticSheet = DiagnosticMalfunctionSheetFragment()
                        diagnosticSheet.appController = this.appController
                        diagnosticSheet.show(supportFragmentManager, diagnosticSheet.tag)
                        true
                    }
                }
            }
        }
    }

    //method to hide the notification icon.
    fun updateNotificationIcon() {
            // The notifications item is always hidden here, whatever the screen.
            val menuItem: MenuItem? = appController.menu?.findItem(R.id.dash_notifications)
            menuItem?.isVisible = false
    }

    @Suppress("SENSELESS_COMPARISON")
    private fun updateSupportIcon() {
        if (appController.currentActivity !is LoginActivity && appController.currentActivity !is InitialSplash) {
            appController.currentActivity?.runOnUiThread {

                val menuItem: MenuItem? = appController.menu?.findItem(R.id.dash_action_help)
                if (menuItem != null) {
                    menuItem.isVisible =
                            appController.currentActivity !is LogReportActivity && SupportDetailsHelper(appController).supportDetails != null
                }
            }
        }
    }

    @Suppress("SENSELESS_COMPARISON")
    private fun openHelp() {
        val dbHelper = SupportDetailsHelper(appController)
        val supportDetails: JSONObject? = dbHelper.supportDetails
        if (supportDetails != null) {
            HelpDialog(appController, supportDetails).showDialog()
        } else {
            val supportDetailsApi = SupportDetailsApi(appController)
            val hasInfo = dbHelper.hasSupportInfo()
            if (hasInfo) {
                if (AppController.GET_SUPPORT_DETAILS) {
                    supportDetailsApi.getSupportDetailsV11(true, dbHelper.version)
                }
            } else {
                supportDetailsApi.getSupportDetailsV11(false, "32")
            }
        }
    }

    /**
     * Runs from mHideRunnable 100 ms after delayedHide, adding a second 100 ms before the flags
     * are applied.
     */
    private fun hide() {
        // Schedule a runnable to remove the status and navigation bar after a delay
        mHideHandler.postDelayed(mHidePart2Runnable, 100)
    }

    /**
     * Removing the pending runnable first debounces the hide: touches at 0 ms and 50 ms schedule
     * the first stage for 150 ms and apply the flags at about 250 ms.
     */
    private fun delayedHide() {
        mHideHandler.removeCallbacks(mHideRunnable)
        mHideHandler.postDelayed(mHideRunnable, 100)
    }

    /**
     * position is treated as one-based against countriesList, matching a spinner whose first entry
     * is a prompt: position 3 loads countriesList[2]. Position 0 throws IndexOutOfBoundsException.
     */
    fun loadStateList(countriesList: ArrayList<StateHandler.Country>, position: Int, spinner: Spinner) {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName)
        val country = countriesList[position - 1]
        val states = getStateArray(country)
        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, states)
        adapter.setDropDownViewResource(R.layout.spinner_single_text2)
        spinner.adapter = adapter
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName)
    }

    fun getStateArray(country: StateHandler.Country): Array<String?> {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName)
        val count = country.states.size
        // One extra slot holds the prompt, so a country with 3 states yields 4 entries, with the
        // prompt at index 0.
        val object1: Array<String?> = arrayOfNulls(count + 1)
        object1[0] = "Select a State"
        for (i in 0 until count) {
            object1[i + 1] = country.states[i] as String?
        }
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName)
        return object1
    }

    /**
     * Does nothing unless manual ELD connection is enabled in Configurations. On the dashboard the
     * tapped view is hidden before the status is cleared and the connect request goes out with
     * status code 1.
     */
    open fun connectToELD(view: View?) {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName)
        if (Configurations.connectToELD) {
            var v = view
            if (appController.currentActivity is DashboardActivity && v != null) {
                v.visibility = View.GONE
            }
            appController.obdController?.updateStatus("")
            appController.updateSSIDStatus(1, "Manual connect")
        }
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName)
    }

    /**
     *
     * Convenience method to toggle the given fragment to and from fullscreen.
     * The ToolBar is hidden when entering fullscreen and shown again when leaving it.
     *
     * @param parent                   the id of the view group the fragment is placed into when leaving fullscreen
     * @param fragment                 the fragment instance that is to be moved to/from full screen
     * @param toScreenSaverMode        the bundle kept for the fullscreen content
     */
    private fun toggleFullscreen(parent: Int, fragment: Fragment?, toScreenSaverMode: Bundle? = null) {
        val fullscreenContainer: ConstraintLayout? = appController.currentActivity?.findViewById(R.id.fullscreen_fragment)
        if (fullscreenContainer != null) {
            val manager = supportFragmentManager
            val transaction = manager.beginTransaction()
            if (fragment != null)
                transaction.remove(fragment).commit()
            manager.executePendingTransactions()

            temporaryFullscreenParent = null

            // The flag still holds the old mode here: true means leaving fullscreen, so the
            // fragment goes back into parent under FULLSCREEN_FRAGMENT and the toolbar slides back
            // in.
            if (temporaryFullscreen) {
                temporaryFullscreenParent = parent
                fullscreenContainer.visibility = View.GONE
                temporaryFullscreenBundle = toScreenSaverMode
                if (fragment != null){
                    manager.beginTransaction().replace(parent, fragment, FULLSCREEN_FRAGMENT).commit()
                }
                showToolBar()
            } else {
                // Entering fullscreen: the container is shown, the fragment is placed in it, and
                // the toolbar slides out of view.
                fullscreenContainer.visibility = View.VISIBLE
                temporaryFullscreenBundle = toScreenSaverMode
                if (fragment != null){
                    manager.beginTransaction().replace(fullscreenContainer.id, fragment).commit()
                }
                hideToolBar()
            }
            // The flag flips only after the transactions are queued, so the branch above always
            // acts on the mode in force before this call.
            temporaryFullscreen = !temporaryFullscreen
        }
    }

    /**
     *
     * Convenience method to close full screen by toggling the fullscreen fragment back to its parent
     */
    private fun closeTempFullscreen(){
        // The fragment is found by tag, and the parent id stored on the previous toggle must be
        // set, because the double-bang throws NullPointerException when it is null.
        val fragment = supportFragmentManager.findFragmentByTag(FULLSCREEN_FRAGMENT)
        if (fragment != null) {
            val parent = temporaryFullscreenParent
            toggleFullscreen(parent!!,fragment)
        }
    }

    private fun hideToolBar() {
        // Moving the bar up by its own bottom edge takes the whole bar off the top of the screen;
        // the accelerate interpolator speeds it up as it leaves.
        val appBar : AppBarLayout? = appController.currentActivity?.findViewById(R.id.header)
        if (appBar != null) {
            appBar.animate()
                    .translationY((-(appBar.bottom.toFloat())))
                    .setInterpolator(AccelerateInterpolator())
                    .start()
        }
    }

    private fun showToolBar() {
        // Moves the bar back to its laid-out position, slowing as it arrives.
        val appBar : AppBarLayout? = appController.currentActivity?.findViewById(R.id.header)
        if (appBar != null) {
            appBar.animate()
                    .translationY(0F)
                    .setInterpolator(DecelerateInterpolator())
                    .start()
        }
    }

    /**
     * The animation starts even when fab is null. Hiding and then showing the button replays its
     * show animation, so the new icon appears with visible motion.
     */
    fun updateFABIcon(fab: FloatingActionButton?, icon: Drawable?) {
        if (fab != null) {
            fab.setImageDrawable(icon)
        }
        (icon as? AnimatedVectorDrawableCompat)?.start()
        fab?.hide()
        fab?.show()
    }

    fun updateFABIcon(context : Context, fab: FloatingActionButton?, resId: Int, isAnimated : Boolean) {
        // Animated icons load as AnimatedVectorDrawableCompat so the overload above can start
        // them; other icons load through ResourcesCompat with the caller's theme.
        val create = if (isAnimated) AnimatedVectorDrawableCompat.create(context, resId) else ResourcesCompat.getDrawable(resources, resId, context.theme)
        updateFABIcon(fab, create)
    }

    fun updateUnidentifiedIcon() {}
    /**
     * Runs on the UI thread. When IS_FROM_LOGIN is set, it first schedules the engine event timer
     * with 500 ms. A negative speed shows as 0, imperial mode converts from kph, and the value is
     * truncated, so 55.9 shows as 55.
     */
    open fun updateSpeed() {
        runOnUiThread{
            if (appController.prefManager.get("IS_FROM_LOGIN",false)) {
                appController.setupEngineEventTimer(500L)
            }
            val view : TextView? = appController.currentActivity.findViewById(R.id.speed_bubble)
            if ( view != null) {
                if (Configurations.SHOW_SPEED_BUBBLE) {
                    var speed = appController.obdController?.speed ?: 0.0
                    if (speed < 0) {
                        speed = 0.0
                    } else if (Configurations.MEASURE_TYPE == "imperial") {
                        speed = Calculation.kphToMph(speed)
                    }
                    view.visibility = View.VISIBLE
                    view.text = speed.toInt().toString()
                } else {
                    view.visibility = View.GONE
                }
            }
        }
    }

    /**
     * A multiply filter scales each icon pixel by the color, so white areas take the full color
     * and dark areas stay dark.
     */
    fun setMenuIconTint(item: MenuItem, color: Int) {
        val iconDrawable = item.icon
        if (iconDrawable != null) {
            iconDrawable.setColorFilter(ContextCompat.getColor(this, color), PorterDuff.Mode.MULTIPLY)
        }
    }

    /**
     * Subclasses override these to supply their own tracker service classes.
     */
    open fun getSOLLARIAServiceClass():Class<out Service> {
            return SOLLARIATrackerService::class.java
    }

    open fun getServiceClass():Class<out BleProfileService> {
        return TrackerService::class.java
    }

    override fun violationPopUp(violationType: AppController.ProactiveViolationType?, violationSubType: AppController.ViolationType?) {

        runOnUiThread{
            // Both arguments are force-unwrapped inside the UI runnable, so a null value throws on
            // the UI thread, not at the caller.
            val violationPopUp = ViolationAlertDialog(appController, violationType!!, violationSubType!!)
            violationPopUp.showDialog(this)
        }

    }

    /**
     * The badge is redrawn only for positive counts, but the sync dialog gets every count, zero
     * included, as its progress.
     */
    override fun pendingCount(count: Int) {
        mToolbarMenu?.findItem(R.id.dash_sync)
        runOnUiThread{
            if(count>0) {
                createSyncBadge(count)
            }
            synchEventDialog?.updateProgress(count)
        }
    }

    companion object {
        /**
         * Tag used to find the fragment that closeTempFullscreen returns to its parent.
         */
        private const val FULLSCREEN_FRAGMENT = "fullscreenFrag"
        /**
         * method used apply theme based on the preference
         */
        @JvmStatic
        fun applyTheme(appController: AppController, activity: AppCompatActivity) {
            try {
                if(appController.prefManager.has("theme")){
                    when(SettingsActivity.Themes.valueOf(appController.prefManager.get("theme",null))){
                        SettingsActivity.Themes.NAVY_BLUE -> {
                            appController.setTheme(R.style.AppTheme)
                            activity.setTheme(R.style.AppTheme_NoActionBar)
                        }
                        SettingsActivity.Themes.LIGHT -> {
                            appController.setTheme(R.style.AppThemeLight)
                            activity.setTheme(R.style.AppThemeLight_NoActionBar)
                        }
                        SettingsActivity.Themes.DARK -> {
                            appController.setTheme(R.style.AppThemeDark)
                            activity.setTheme(R.style.AppThemeDark_NoActionBar)
                        }
                    }
                }
            } catch (e: IllegalArgumentException) {
                appController.prefManager.remove("theme")
            }

        }

    }

    /**
     * Handles the result of the Bluetooth enable request and restarts the ELD scan.
     */
    val startForResult: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        appController.obdController?.setEnBTRequested(false)

        if (result.resultCode == Activity.RESULT_OK) {
            appController.obdController?.initializeScan()
        } else {
            try {
                Toast.makeText(appController, "Please select 'Allow' to enable Bluetooth.", Toast.LENGTH_SHORT).show()
            } catch (e: Exception) {
            }
            (appController.handler.postDelayed(Runnable {
                appController.obdController?.initializeScan()
            }, 2000))
        }
    }

    /**
     * Clears the launch flag before requesting the connection, and uses the same status code 1 as
     * the manual connect path with a different reason text.
     */
    protected fun connectToELDOnLaunch() {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Constants.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodName)
        Configurations.CONNECT_TO_ELD_ON_LAUNCH = false
        appController.updateSSIDStatus(1, "Auto connect on Launch")
        Log.i(Constants.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodName)
    }

    override fun attachBaseContext(newBase: Context) {
        // Wraps the base context through the locale helper so this activity's resources resolve in
        // the locale that helper selects.
        super.attachBaseContext(DefaultLocaleHelper.getInstance(newBase).onAttach())
    }

    /**
     * Refresh needs a network connection. The dashboard progress overlay is shown before
     * DataRefreshManager starts, and its completion callback hides it and shows a success toast.
     * Failures inside the callback are only logged.
     */
    override fun onRefreshClick() {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName)
        if (appController.isNetworkAvailable) {
            runOnUiThread {
                var pbDashboard = findViewById<RelativeLayout>(R.id.prg_bar_dashboard)
                pbDashboard.visibility = View.VISIBLE
                DataRefreshManager(appController).refreshData({
                    try {
                        pbDashboard.visibility = View.GONE
                        Toast.makeText(applicationContext, "Data Refreshed Successfully!", Toast.LENGTH_SHORT).show()
                    }catch (e:Exception){
                        Log.d("Exception","onRefreshClick: "+e)

                    }
                })
            }
        } else {
            try {
                Toast.makeText(applicationContext, "Internet not available. Check your internet connection and try again.", Toast.LENGTH_LONG).show()
            }catch (e:Exception){
                Log.d("Exception","onRefreshClick: "+e)

            }
        }
    }

    /**
     * The pending count is read before the sync starts, so the dialog's starting total is the
     * backlog at tap time; later pendingCount calls move its progress.
     */
    override fun onSyncClick() {
        if (appController.isNetworkAvailable) {
            val pendingCount = AppController.countPending
            appController.initiateSyncProcess()
            synchEventDialog = SynchEventDialog(appController, pendingCount)
            synchEventDialog?.showDialog(appController.currentActivity)

        } else {
            runOnUiThread{
                Toast.makeText(appController.applicationContext, R.string.no_network, Toast.LENGTH_LONG).show()
            }
        }
    }

}
