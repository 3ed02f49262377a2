/*
 * Reacts to time zone change broadcasts by re-reading the phone's country, from the network or
 * else from the SIM. When the code is a US, Canada or Mexico code, it stores it in preferences and
 * sets ApplicationCounter.requestRuleChange if the stored value changed. Any other country removes
 * the stored code.
 */
package com.zenvirio.trucktax.eld.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.zenvirio.trucktax.eld.common.PrefManager;
import com.zenvirio.trucktax.eld.common.counters.ApplicationCounter;

public class TimeZoneChangeReceiver extends BroadcastReceiver {

    @Override

    public void onReceive(final Context context, final Intent intent) {

        String action = intent.getAction();
        if (action != null && action.equals(Intent.ACTION_TIMEZONE_CHANGED)) {
            PrefManager prefManager = new PrefManager(context);
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                String countryCode = tm.getNetworkCountryIso();
                // The SIM country is used only when the network value is null.
                if (countryCode == null) {
                    countryCode = tm.getSimCountryIso();
                }
                if (countryCode != null) {
                    countryCode = countryCode.toUpperCase();
                    if (countryCode.startsWith("US") || countryCode.startsWith("CA") ||
                            countryCode.equals("MX") || countryCode.equals("MEX")) {
                        // Comparing first means a repeated broadcast in the same country requests
                        // no rule change; for example, a stored US followed by a new CA updates
                        // the preference and sets the flag.
                        if (!prefManager.get("countryCode", "").equals(countryCode)) {
                            prefManager.update("countryCode", countryCode);
                            ApplicationCounter.requestRuleChange = true;
                        }
                    } else {
                        prefManager.remove("countryCode");
                    }
                }
            }
        }
    }


}
