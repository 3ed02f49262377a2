/*
 * Runs a home-screen widget that shows the stored login user id and one button whose label and
 * click action depend on that id. A click sends a broadcast back to this provider, carrying the
 * action in an "action" extra. onReceive then either opens LoginWidgetSignIn or calls
 * LoginWidgetApi.v1Logout, and once the logout answers it redraws each id held in appWidgets.
 * updateIds runs at the start of both onUpdate and onReceive, so that list holds this provider's
 * placed widget ids before any redraw.
 */
package com.zenvirio.trucktax.eld.activity

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.util.Log
import android.widget.RemoteViews
import com.zenvirio.trucktax.eld.R
import com.zenvirio.trucktax.eld.activity.dialog.LoginWidgetSignIn
import com.zenvirio.trucktax.eld.common.Common
import com.zenvirio.trucktax.eld.dbHelper.widgetHandler.LoginWidgetHandler
import com.zenvirio.trucktax.eld.service.widgetService.LoginWidgetApi

class LoginWidget : AppWidgetProvider() {
    /**
     * Widget ids seen so far, gathered from AppWidgetManager by updateIds; the contains check
     * keeps each id once.
     */
    private var appWidgets = ArrayList<Int>()
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        updateIds(context)
        for (appWidgetId in appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId)
        }
    }

    override fun onEnabled(context: Context) {
        Log.d(Common.LOG_TAG, "")
    }

    override fun onDisabled(context: Context) {
        Log.d(Common.LOG_TAG, "")
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        // Refreshed before handling the click so the logout callback redraws widgets placed since
        // this object last updated its list.
        updateIds(context!!)
        // The self-broadcast from getPendingSelfIntent carries no intent action, so only this
        // extra decides the branch; any other value does nothing here.
        val action = intent?.getStringExtra("action")
        if (action == SIGN_IN) {
            Log.d(Common.LOG_TAG, "Login")
            val i = Intent(context, LoginWidgetSignIn::class.java)
            i.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(i)

        } else if (action == SIGN_OUT) {
            Log.d(Common.LOG_TAG, "Logout")
            val callBack = object : LoginWidgetApi.CallBack {
                // The status string is not checked: every known widget is redrawn, reading the
                // login id again from LoginWidgetHandler.
                override fun onResponse(status: String) {
                    for (appWidgetId in appWidgets) {
                        updateAppWidget(
                            context,
                            AppWidgetManager.getInstance(context),
                            appWidgetId
                        )
                    }
                }
            }
            LoginWidgetApi(context).v1Logout(callBack)
        }
    }

    private fun updateIds(context: Context) {
        val thisWidget = ComponentName(context, javaClass)
        val allWidgetIds =
            AppWidgetManager.getInstance(context).getAppWidgetIds(thisWidget)
        for (x in allWidgetIds) {
            if (!appWidgets.contains(x))
                appWidgets.add(x)
        }
    }

    private fun updateAppWidget(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int
    ) {
        // Construct the RemoteViews object
        val views = RemoteViews(context.packageName, R.layout.login_widget)
        val driverIdTxt = LoginWidgetHandler(context).getLoginUserId()
        views.setTextViewText(R.id.login_widget_login, driverIdTxt)

        //set intent to update layout
        val intent = Intent(context, LoginWidget::class.java)
        intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(appWidgetId))


        // a user id ending in "D0" means no driver is logged in
        val driverId = driverIdTxt ?: "D0"
        val buttonText = if (driverId.endsWith("D0")) "Login" else "Logout"
        views.setTextViewText(R.id.login_widget_sign_in, buttonText)
        //set click intent for text view
        val action = if (driverId.endsWith("D0")) SIGN_IN else SIGN_OUT
        views.setOnClickPendingIntent(
            R.id.login_widget_sign_in,
            getPendingSelfIntent(context, action, appWidgetId)
        )
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    private fun getPendingSelfIntent(
        context: Context,
        action: String,
        appWidgetId: Int
    ): PendingIntent {
        // Extras do not take part in PendingIntent matching, so each call, with request code 0 and
        // this same component, resolves to one shared PendingIntent. FLAG_UPDATE_CURRENT
        // overwrites its extras with the latest action and widget id.
        val intent = Intent(context, javaClass)
        intent.putExtra("action", action)
        intent.putExtra("appWidgetId", appWidgetId)
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    companion object {
        const val SIGN_IN = "loginAction.signInClicked"
        const val SIGN_OUT = "loginAction.signOutClicked"
    }
}
