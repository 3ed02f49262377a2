package com.zenvirio.trucktax.eld.activity.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.activity.BaseFullActivity;
import com.zenvirio.trucktax.eld.common.Calculation;
import com.zenvirio.trucktax.eld.common.Common;
import com.zenvirio.trucktax.eld.common.Format;

import java.util.Calendar;

public class DateTimePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
    AppController appController;
    BaseFullActivity activity;
    private int currentHour, currentMinute;
    /**
     * These bounds are never read in this class.
     */
    private int minHour = 0, minMinute = 0, maxHour = 24, maxMinute = 60;
    String currentDate;
    String monthDate;
    int[] ids;
    TimePickerDialog.OnTimeSetListener timeSetListener;

    public void setAppController(AppController appController, BaseFullActivity activity, TimePickerDialog.OnTimeSetListener timeSetListener, int... ids) {
        this.appController = appController;
        this.activity = activity;
        this.timeSetListener = timeSetListener;
        this.ids = ids;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        final Bundle arguments = getArguments();

        // Use the current date as the default date in the picker
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        // Arguments must be set; a null bundle throws here.
        currentDate = String.valueOf(arguments.get("currentDate"));

        Log.i(Common.LOG_TAG, "currentDate : " + currentDate);
        // "MM/DD HH:MM" is the placeholder text, which is not a real date.
        if (currentDate != null && arguments.getString("currentDate", "").length() > 0 && !currentDate.equals("MM/DD HH:MM")) {

            Calendar tempCal = Calendar.getInstance();

            // Converting current date and year into date format so we can set current
            // date to datePicker as default one...
            Calendar cal = Calculation.convertStringToDate(appController, currentDate + " " + arguments.getString("currentYear", String.valueOf(tempCal.get(Calendar.YEAR))), "MM/dd HH:mm yyyy");

            if (cal != null) {
                year = cal.get(Calendar.YEAR);
                month = cal.get(Calendar.MONTH);
                day = cal.get(Calendar.DAY_OF_MONTH);
            }

        }
        int theme = 4;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1)
            theme = android.R.style.Theme_DeviceDefault_Dialog_Alert;

        // Create a new instance of DatePickerDialog and return it
        // Load the bundle and initialize the date picker to the date selected

        final DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), theme, this, year, month, day);

        if (arguments.getBoolean("setMinDate"))
            datePickerDialog.getDatePicker().setMinDate(arguments.getLong("minDate"));
        if (arguments.getBoolean("setMaxDate"))
            datePickerDialog.getDatePicker().setMaxDate(arguments.getLong("maxDate"));

        return datePickerDialog;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // Once user selects the date then we open TimePickerFragment so
        // user can select a time from it and send selected date too to set time
        TimePickerFragment timePicker = new TimePickerFragment();
        timePicker.setAppController(appController, timeSetListener);

        Bundle args = new Bundle();
        args.putInt("year", year);
        args.putInt("month", month);
        args.putInt("day", day);
        args.putString("currentDate", currentDate);
        args.putBoolean("fromDatePicker", true);
        args.putIntArray("ids", ids);

        timePicker.setArguments(args);

        // Kept for getMonthDate as MM/dd/yyyy using the one-based month.
        monthDate = Format.twoDigitWholeNumber.format(month + 1) + "/"
                + Format.twoDigitWholeNumber.format(day) + "/" + year;

        timePicker.show(getActivity().getFragmentManager(), "TimePicker");

    }

    /**
     * Returns the picked date as MM/dd/yyyy
     *
     * @return the picked date
     */
    public String getMonthDate() {
        return this.monthDate;
    }
}
