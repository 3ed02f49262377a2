/*
 * Gathers version and hardware details for reporting. Device make and model come from
 * android.os.Build, and library versions come from the OBD controller and a library constants
 * object. The app version numbers are fixed, and the ELD firmware version is cached in preferences
 * the first time the OBD controller reports a usable one.
 */
package com.zenvirio.trucktax.eld.common;

import android.os.Build;
import android.util.Log;

import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.obd.OBDController;

public class DeviceDetails {

    public static String getManufacturer(){
        return Build.MANUFACTURER;
    }

    public static String getModel(){
        return Build.MODEL;
    }

    public static String getViolationLibVersion(){
        return com.zenvirio.eld.util.Constants.INSTANCE.getVERSION();
    }

    public static String getSollaRiaLibVersion(OBDController obdController){
        return obdController.getSollaRiaAPIVersion();
    }

    public static String getPacificTrackVersion(OBDController obdController) { return obdController.getPacificTrackAPIVersion();}

    /**
     * Stores a reading only when the controller exists, the reading is not "0", and no non-empty
     * value is saved yet. For example, a first reading of " 1.2 " is saved as "1.2", and a later
     * "1.3" still returns "1.2". With nothing saved the result is "".
     */
    public static String getFirmwareVersion(AppController appController){
        if (appController.getObdController()!=null) {
            String firmwareVersion = appController.getObdController().getFirmware();
           if (!firmwareVersion.equals("0")) {
               if (appController.getPrefManager().get(PrefManager.ELD_FIRMWARE, null) == null || appController.getPrefManager().get(PrefManager.ELD_FIRMWARE, null).isEmpty()) {
                   Log.d(Common.LOG_TAG, "Firmware version->" + firmwareVersion + "<-");
                   appController.getPrefManager().update(PrefManager.ELD_FIRMWARE, firmwareVersion.trim());
               }
           }
        }
        return appController.getPrefManager().get(PrefManager.ELD_FIRMWARE, "") + "";
    }

    public static String getAppVersion(){ return "32"; }

    public static int getAppCode() { return 290; }
}
