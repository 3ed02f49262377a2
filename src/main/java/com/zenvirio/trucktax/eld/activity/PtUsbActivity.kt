/*
 * Sets the app up for a PacificTrack ELD over USB and then hands off to the normal splash: it runs
 * InitialSplash's own onCreate, saves the preferred ELD type and the USB flag in preferences, sets
 * the matching static Configurations flags, then starts InitialSplash and finishes itself.
 */
package com.zenvirio.trucktax.eld.activity

import android.content.Intent
import android.os.Bundle

import com.zenvirio.trucktax.eld.common.Configurations
import com.zenvirio.trucktax.eld.databinding.ActivityInitialSplashBinding
import com.zenvirio.trucktax.eld.obd.enums.ELDTypes

class PtUsbActivity : InitialSplash() {
    private lateinit var binding: ActivityInitialSplashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BaseFullActivity.applyTheme(appController, this)
        appController.setCurrentActivity(this)
        binding = ActivityInitialSplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        appController.prefManager.update("preferredEld", ELDTypes.PACIFICTRACK.toString())
        appController.prefManager.update("connectivityUSB", true)
        Configurations.CONNECTIVITY_USB = true
        Configurations.CONNECT_TO_ELD_ON_LAUNCH = true
        // A fresh InitialSplash is launched so it starts with the USB settings already in place.
        val intent = Intent(this, InitialSplash::class.java)
        startActivity(intent)
        finish()
    }

}
