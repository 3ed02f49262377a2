/*
 * Shows a date-picker dialog whose starting date, limits and styling come from its arguments, and
 * writes the picked date into a TextView. The setters must run before the dialog is shown:
 * onDateSet uses appController, and onCreateDialog reads the text view's original label and the
 * optional external listener. When an external listener is set, it replaces this class's
 * onDateSet, so the TextView is then left unchanged.
 */
package com.zenvirio.trucktax.eld.activity.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.activity.BaseFullActivity;
import com.zenvirio.trucktax.eld.common.Common;

import java.text.DecimalFormat;
import java.util.Calendar;

public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
    private AppController appController;
    private TextView textView;
    private BaseFullActivity activity;
    /**
     * The TextView's text when it was attached. A currentDate equal to it counts as no date picked
     * yet, so the picker opens on today.
     */
    private String defaultLabel;
    private DatePickerDialog.OnDateSetListener dateSetListener = null;
    /**
     * Set when the caller passes className "LoginActivity"; it turns the picked date white.
     */
    private boolean isLogin;

    public void setAppController(AppController appController, BaseFullActivity activity, TextView textView) {
        setAppController(appController);
        this.activity = activity;
        setTextView(textView);
    }

    public void setAppController(AppController appController) {
        this.appController = appController;
    }

    /**
     * textView must be non-null, because its current text is read at once.
     */
    public void setTextView(TextView textView) {
        this.textView = textView;
        defaultLabel = textView.getText().toString();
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
        String currentDate = null;
        if (arguments != null) {
            // currentDate stays null only when there are no arguments, so the null check below
            // also keeps arguments from being read when absent.
            currentDate = String.valueOf(arguments.get("currentDate"));
        }

        Log.i(Common.LOG_TAG, "currentDate : " + currentDate);
        if (currentDate != null && arguments.getString("currentDate", "").length() > 0 && !currentDate.equals(defaultLabel)) {
            // Expects MM/dd/yyyy. Calendar months start at zero, so a month part of "03" becomes
            // 2. Any split that does not give three parts keeps today's date.
            String[] date = arguments.getString("currentDate", "").split("/");
            if (date.length == 3) {
                year = Integer.parseInt(date[2]);
                month = Integer.parseInt(date[0]) - 1;
                day = Integer.parseInt(date[1]);
            }
        }

        int theme = 4;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1)
            theme = android.R.style.Theme_DeviceDefault_Dialog_Alert;

        // The external listener is used when one was set; otherwise this fragment receives the
        // picked date.
        DatePickerDialog datePickerDialog = new DatePickerDialog(requireContext(), theme, (dateSetListener == null) ? this : dateSetListener, year, month, day);

        // Minimum and maximum dates are epoch milliseconds and apply only when their flags are
        // true.
        if (arguments != null) {
            if (arguments.getBoolean("setMinDate"))
                datePickerDialog.getDatePicker().setMinDate(arguments.getLong("minDate"));
            if (arguments.getBoolean("setMaxDate"))
                datePickerDialog.getDatePicker().setMaxDate(arguments.getLong("maxDate"));

            if (arguments.getString("className") != null && arguments.getString("className").equalsIgnoreCase("LoginActivity"))
                isLogin = true;
        }

        return datePickerDialog;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        if (textView != null) {
            DecimalFormat mFormat = new DecimalFormat("00");
            String date = mFormat.format(month + 1) + "/" + mFormat.format(day) + "/" + year;
            textView.setText(date);
            if (isLogin)
                textView.setTextColor(Color.WHITE);
            else {
                textView.setTextColor(Common.getColorFromAttr(requireContext(), R.attr.textDefaultColor));
            }
        }
        // The navigation bar is hidden after every pick, even when no TextView is attached.
        appController.getCommon().hideNavBar();
    }

    /**
     * Sets the Listener for future references when date is changed
     *
     * @param dateSetListener {@link DatePickerDialog.OnDateSetListener}
     */
    public void setDateSetListener(DatePickerDialog.OnDateSetListener dateSetListener) {
        // Read in onCreateDialog, so it affects only dialogs created after the call.
        this.dateSetListener = dateSetListener;
    }
}
