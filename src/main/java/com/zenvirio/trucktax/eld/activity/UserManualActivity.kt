/*
 * Shows the user manual inside a WebView and, in acknowledgement mode, lets the driver confirm
 * having read it. onCreate builds the views, applies the theme and decides whether the navigation
 * drawer may open. createViews reads the manual address from preferences, configures the WebView
 * and calls showPdfFile, which either loads the document through an embedded online viewer or
 * shows the offline panel. When the checkbox is ticked, submit records the acknowledgement locally
 * and sends it to the server through saveManualAck. It then opens the odometer form and closes
 * this screen.
 */
package com.zenvirio.trucktax.eld.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout

import com.zenvirio.trucktax.eld.R
import com.zenvirio.trucktax.eld.common.Constants
import com.zenvirio.trucktax.eld.common.ErrorLog
import com.zenvirio.trucktax.eld.plus.framework.db.db.DatabaseService
import com.zenvirio.trucktax.eld.plus.legacyApi.response.SaveManualAckResponse
import com.zenvirio.trucktax.eld.plus.localisation.DefaultLocaleHelper

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONException
import org.json.JSONObject

class UserManualActivity : BaseFullActivity() {
    private lateinit var userGuideWebview: WebView
    private lateinit var progressBar: ProgressBar
    /**
     * Manual document address read from preferences in createViews before showPdfFile runs; it is
     * appended as is to the viewer URL.
     */
    private lateinit var pdf: String
    private lateinit var noInternet: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_manual)
        setTitle(R.string.title_user_guide)
        setCurrentActivity(this)
        createViews()
        applyTheme(appController, this)
        val drawerLayout: DrawerLayout = findViewById(R.id.activity_dashboard)
        var prevActivity: String? =
            intent.getStringExtra("from")
        //lock the drawer unless the page was opened from the dashboard
        if (prevActivity == null) {
            // A missing extra becomes an empty string, so an intent with no "from" value is
            // treated like any other non-dashboard caller and leaves the drawer locked closed.
            prevActivity = ""
        }
        if (prevActivity != "DashboardActivity") {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        }
    }

    private fun createViews() {
        mContentView = findViewById(R.id.user_guide_fullscreen_content)
        // Defaults to true, so a caller that sets nothing gets the plain reading view; passing
        // false switches to acknowledgement mode, which hides the toolbar and shows the checkbox,
        // its text and the submit button.
        val showToolbar: Boolean =
            intent.getBooleanExtra("showToolbar", true)
        val submit: Button = findViewById(R.id.submit)
        val ackText: TextView = findViewById(R.id.ackText)
        val errorMessage: TextView = findViewById(R.id.errorMessage)
        noInternet = findViewById(R.id.nointernet)
        val checkbox: CheckBox = findViewById(R.id.checkbox)
        progressBar = findViewById(R.id.prg_bar)
        pdf = appController.prefManager.get("USER_MANUAL_URL", "")

        if (!showToolbar) {
            findViewById<Toolbar>(R.id.toolbar).visibility = View.GONE
            ackText.visibility = View.VISIBLE
            checkbox.visibility = View.VISIBLE
            submit.visibility = View.VISIBLE
        } else {
            findViewById<Toolbar>(R.id.toolbar).visibility = View.VISIBLE
            ackText.visibility = View.GONE
            checkbox.visibility = View.GONE
            submit.visibility = View.GONE
        }
        userGuideWebview = findViewById(R.id.webview)
        userGuideWebview.settings.javaScriptEnabled = true
        userGuideWebview.settings.setSupportZoom(true)
        userGuideWebview.settings.builtInZoomControls = true
        userGuideWebview.settings.domStorageEnabled = true
        userGuideWebview.settings.loadWithOverviewMode = true
        userGuideWebview.settings.useWideViewPort = true
        // The WebView stays hidden behind the progress bar until onPageFinished in showPdfFile
        // swaps them, so the viewer page is not shown while it is still loading.
        userGuideWebview.visibility = View.GONE
        progressBar.visibility = View.VISIBLE
        showPdfFile()
        submit.setOnClickListener {
            // Without the checkbox ticked, nothing is saved and only the error message appears, so
            // this button cannot move the driver on to the odometer form.
            if (checkbox.isChecked) {
                errorMessage.visibility = View.GONE
                // The acknowledgement is written to the local database before the server call. The
                // user id stored in preferences is converted to Int for the DAO, while the company
                // id is passed as stored.
                DatabaseService.getInstance(this@UserManualActivity).userManualDao()
                    .updateUserManualAck(
                        appController.prefManager.userId.toInt(),
                        appController.prefManager.companyId
                    )
                // This call runs asynchronously and is not awaited, so the next screen opens at
                // once whatever the server answers.
                saveManualAck()
                val i = Intent(
                    this@UserManualActivity,
                    OdometerFormActivity::class.java
                )
                startActivity(i)
                // Finishing here removes this screen from the back stack, so Back from the
                // odometer form does not return to the manual.
                finish()
            } else {
                errorMessage.visibility = View.VISIBLE
            }
        }
    }

    public override fun onResume() {
        super.onResume()
        // Each time this screen comes to the foreground, it marks on the shared controller that an
        // activity is running.
        appController.isCurrentActivityRunning = true
    }

    public override fun onRestart() {
        super.onRestart()
        // onCreate does not run again on restart, so the activity registers itself as current
        // here.
        setCurrentActivity(this)
    }

    protected override fun attachBaseContext(newBase: Context) {
        // The base context is replaced by the one the locale helper returns before anything else
        // uses it, so this activity's resources resolve through that context.
        super.attachBaseContext(DefaultLocaleHelper.getInstance(newBase).onAttach())
    }

    private fun showPdfFile() {
        // Network state is checked once per call. When offline, the WebView stays hidden, the
        // offline panel replaces the progress bar, and nothing retries the load.
        if (appController.isNetworkAvailable) {
            noInternet.visibility = View.GONE
            userGuideWebview.webViewClient = object : WebViewClient() {
                // Each call to showPdfFile installs a fresh client, so this flag starts false for
                // every load attempt.
                var checkOnPageStartedCalled = false
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    checkOnPageStartedCalled = true
                }

                override fun onPageFinished(view: WebView, url: String) {
                    // The viewer is revealed only when this client saw the page start; a finish
                    // callback with no preceding start takes the else branch.
                    if (checkOnPageStartedCalled) {
                        progressBar.visibility = View.GONE
                        userGuideWebview.visibility = View.VISIBLE
                        //This hides a few unwanted elements of the google viewer
                        userGuideWebview.loadUrl("javascript:(function() { " +
                                "document.getElementsByClassName('ndfHFb-c4YZDc-" +
                                "GSQQnc-LgbsSe ndfHFb-c4YZDc-to915-LgbsSe VIpgJd-T" +
                                "zA9Ye-eEGnhe ndfHFb-c4YZDc-LgbsSe')[0].style.display" +
                                "='none'; " +
                                "document.getElementsByClassName('ndfHFb-" +
                                "c4YZDc-q77wGc')[0].setAttribute('style','width:0px'); " +
                                "document.getElementsByClassName('ndfHFb-c" +
                                "4YZDc-Wrql6b')[0].setAttribute('style','width:0px');})()")
                    } else {
                        //the page finished without having started, so load it again
                        showPdfFile()
                    }
                }
            }
            // The document address is passed as the viewer's url parameter, so the embedded viewer
            // fetches and renders the file instead of the WebView opening it directly.
            userGuideWebview.loadUrl(
                "https://drive.google.com/viewerng/viewer?embedded=true&url=" + pdf
            )
        } else {
            progressBar.visibility = View.GONE
            noInternet.visibility = View.VISIBLE
        }
    }

    private fun saveManualAck() {
        val requestObject = JSONObject()
        try {
            // If any put throws, the error is only printed and the request is still sent with
            // whatever fields were added before it.
            requestObject.put("userId", appController.driverDetails["userId"].toString())
            // appVersion is read as a long, with 0 as the fallback when the preference is missing.
            requestObject.put("appVersion", appController.prefManager["appVersion", 0L])
            requestObject.put("osVersion", Constants.osVersion)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val JSON = "application/json; charset=utf-8".toMediaType()
        val body = requestObject.toString().toRequestBody(JSON)
        // The request runs on the IO scheduler and its result is delivered on the main thread. The
        // subscription is held in the app controller's composite disposable rather than one owned
        // by this activity, so it is not tied to this screen, which finishes right after the call.
        appController.compositeDisposable.add(
            appController.repository.saveManualAck(body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response: SaveManualAckResponse ->
                }
                ) { error: Throwable ->
                    ErrorLog.mErrorLog(error)
                    // The success handler ignores the response, so only failures leave a trace,
                    // through ErrorLog and logcat; nothing retries the request or reverts the
                    // local acknowledgement already written.
                    Log.e("DEBUG", "getDriverDutyForDay: error:" + error.localizedMessage)
                }
        )
    }
}
