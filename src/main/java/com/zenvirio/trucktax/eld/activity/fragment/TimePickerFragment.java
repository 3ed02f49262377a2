/*
 * Builds a 24-hour TimePickerDialog whose starting time is read from the "currentDate" argument.
 * setAppController must be called first to supply the listener that receives the chosen time.
 */
package com.zenvirio.trucktax.eld.activity.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.TimePickerDialog;
import android.os.Build;
import android.os.Bundle;

import com.zenvirio.trucktax.eld.AppController;

public class TimePickerFragment extends DialogFragment {

    AppController appController;
    TimePickerDialog timePickerDialog;
    TimePickerDialog.OnTimeSetListener timeSetListener;

    /**
     * These are the start values used when no usable time is passed; maxHour and maxMin are not
     * read in this file.
     */
    private int minHour=00, minMin=00, maxHour=24, maxMin=60;

    public void setAppController(AppController appController,
                                 TimePickerDialog.OnTimeSetListener timeSetListener) {
        this.appController = appController;
        this.timeSetListener=timeSetListener;

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Bundle bundle = this.getArguments();
        // Arguments must have been set, or this lookup throws on a null bundle.
        String date = bundle.getString("currentDate");

        // Skips a null value, an empty one and the "MM/DD HH:MM" placeholder. Otherwise the text
        // after the first space is split on ':'; a second part of "09:45" gives hour 9 and minute
        // 45.
        if (date != null && bundle.getString("currentDate","").length() > 0
                && !date.equals("MM/DD HH:MM")) {
            date = date.split(" ")[1];
            minHour = Integer.parseInt(date.split(":")[0]);
            minMin = Integer.parseInt(date.split(":")[1]);
        }

        final int currentHour = minHour;
        final int currentMinute = minMin;
        boolean is24HourView = true;

        int themeResId = AlertDialog.THEME_DEVICE_DEFAULT_DARK;
        // From API 22 on, the device-default alert dialog style replaces the dark theme.
        if (Build.VERSION.SDK_INT >= 22) {
            themeResId = android.R.style.Theme_DeviceDefault_Dialog_Alert;
        }

        // Create a new instance of TimePickerDialog and return it
        timePickerDialog=new TimePickerDialog(getActivity(),
                themeResId, timeSetListener, currentHour,
                currentMinute, is24HourView);

        return timePickerDialog;

    }

}
