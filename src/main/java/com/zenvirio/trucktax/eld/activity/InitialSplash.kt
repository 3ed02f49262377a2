/*
 * Picks the first screen at each start from three checks made in order: a signed-in user in
 * UserDbHelper, the user-manual acknowledgement stored per user and company, and the
 * Constants.isOdoFormShown flag. Routing runs in onStart, after which the splash closes itself.
 */
package com.zenvirio.trucktax.eld.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zenvirio.trucktax.eld.AppController
import com.zenvirio.trucktax.eld.common.Constants
import com.zenvirio.trucktax.eld.databinding.ActivityInitialSplashBinding
import com.zenvirio.trucktax.eld.dbHelper.UserDbHelper
import com.zenvirio.trucktax.eld.plus.framework.db.db.DatabaseService

/**
 * The launcher. It shows the splash and sends the driver on: to login when no user is signed in;
 * else to the user manual until it is acknowledged, then to the odometer form once per run, then
 * to the dashboard. Login, restart and sign-out come back here.
 */
open class InitialSplash : AppCompatActivity() {
    lateinit var appController: AppController
    private lateinit var binding: ActivityInitialSplashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        appController = application as AppController
        // The theme is applied before super.onCreate so the splash inflates with it.
        BaseFullActivity.applyTheme(appController, this)
        super.onCreate(savedInstanceState)
        appController.setCurrentActivity(this)
        binding = ActivityInitialSplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    // A subclass that finishes in onCreate (PtUsbActivity) never reaches onStart, so only the
    // splash that stays routes.
    override fun onStart() {
        super.onStart()
        startActivity(nextScreen())
        // Finishing removes the splash from the back stack, so pressing back on the next screen
        // does not return to it.
        finish()
    }

    private fun nextScreen(): Intent {
        if (UserDbHelper(appController).getLoginUser() == null) {
            // OdometerFormActivity reads this to send a fresh login through the truck selection.
            appController.prefManager.update("isLoginActivityCalled", true)
            return Intent(this, LoginActivity::class.java)
        }
        val prefManager = appController.prefManager
        val acknowledged = DatabaseService.getInstance(this).userManualDao()
            .isUserClickedUserManual(prefManager.userId.toInt(), prefManager.companyId) ?: 0
        if (acknowledged == 0) {
            // Passed false so the manual opens without its toolbar when it is the first screen.
            return Intent(this, UserManualActivity::class.java).putExtra("showToolbar", false)
        }
        if (!Constants.isOdoFormShown) {
            return Intent(this, OdometerFormActivity::class.java)
        }
        return Intent(this, DashboardActivity::class.java)
    }
}
