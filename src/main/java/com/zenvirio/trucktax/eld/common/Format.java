/*
 * Shared number formatters and date-time pattern strings for display, API payloads and device
 * timestamps. The patterns use SimpleDateFormat syntax, and each formatter is a single static
 * DecimalFormat instance shared by every caller.
 */
package com.zenvirio.trucktax.eld.common;

import java.text.DecimalFormat;

public class Format {

    /**
     * Rounding uses DecimalFormat's default half-even mode and trailing zeros are dropped:
     * oneDecimalNumber formats 3.14 as 3.1 and 2.0 as 2, and twoDecimalNumber formats 2.50 as 2.5.
     */
    public static final DecimalFormat oneDecimalNumber = new DecimalFormat("#.#");
    public static final DecimalFormat twoDecimalNumber = new DecimalFormat("#.##");
    /**
     * defaultDecimalFormat is declared below, but it is a compile-time constant, so its value
     * ###.## is already in place here. It keeps up to two decimals without capping integer digits,
     * so 1234.567 becomes 1234.57.
     */
    public static final DecimalFormat defaultDecimal = new DecimalFormat(Format.defaultDecimalFormat);
    public static final DecimalFormat zeroDigitWholeNumber = new DecimalFormat("#");
    /**
     * Pads to two digits, so 5 becomes 05, while zeroDigitWholeNumber above rounds 2.5 to 2 under
     * half-even.
     */
    public static final DecimalFormat twoDigitWholeNumber = new DecimalFormat("00");
    public static final String defaultDateFormat = "MM-dd-yyyy";
    public static final String logReportFormat = "dd-MMM-yyyy";
    public static final String editDateFormat = "yyyy-MM-dd";
    public static final String apiDateFormat = "MM/dd/yyyy";
    public static final String defaultDecimalFormat = "###.##";
    public static final String datePickerFormat = "MM/dd/yyyy";
    public static final String time24HMSFormat = "HH:mm:ss";
    public static final String time24HFormat = "HH:mm";
    public static final String defaultTimeAFormat = "hh:mm aa";
    public static final String dateTimePickerFormat = "MM/dd/yy HH:mm";
    public static final String logReportApiFormat = "dd-MMM-yy HH:mm";
    public static final String logReportApiFormat2 = "dd MMMM, yyyy HH:mm";
    public static final String loadSheetAPIFormat = "yyyy-MM-dd";
    public static final String adminEdit = "MM-dd-yyyy hh:mm aa";
    public static final String year = "yyyy";
    public static final String weekCalFormat = "yyyy-MM-dd hh:mm:ss";
    public static final String selfInspection = "MM/dd/yyyy HH:mm:ss";
    public static final String selfInspectionEdit = "MM/dd HH:mm yyyy";
    public static final String selfInspectionB4Edit = "MM/dd HH:mm";
    /**
     * From here down the fields are not final, so any code can reassign these patterns at runtime
     * and every later user sees the change.
     */
    public static String PHOTO_CAPTURE_TIME = "MMddyy_HHmmss";
    public static String ELD_PACIFIC_TRACK_DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    public static String ELD_PACIFIC_TRACK_DATE = "yyyyMMdd";
    public static String ELD_PACIFIC_TRACK_TIME = "HHmmss";
    public static String DAY_MONTH_TIME = "EEE MMM dd HH:mm:ss zzz yyyy";
    public static String certificate_api = "MM/dd/yyyy";
    public static String dashboardTime = "MMM dd, yyyy hh:mm:ss aa";
    public static String violationTime = "MMM dd, yyyy hh:mm aa";
    /**
     * The embedded newline puts the time on a second line below the date.
     */
    public static String violationTime2 = "MMM dd, yyyy\n hh:mm aa";
    public static String selfInspectionEventStart = "MMM dd/HH:mm";
}
