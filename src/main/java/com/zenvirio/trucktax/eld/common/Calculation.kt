/*
 * Converts between UTC epoch milliseconds, home terminal times and wall-clock strings, and turns
 * durations into text; the rest are unit, screen and number-test helpers. Home terminal values are
 * made by adding getHomeTerminalOffset to a UTC time and are then formatted or parsed in UTC,
 * while getOffSet shifts them for the device zone. Every parse and format builds its own
 * SimpleDateFormat with Locale.US, so no formatter is shared between calls.
 */
package com.zenvirio.trucktax.eld.common

import android.app.Activity
import android.content.res.Resources
import android.graphics.Rect
import android.util.DisplayMetrics
import android.util.TypedValue
import com.zenvirio.eld.util.Calculations
import com.zenvirio.trucktax.eld.AppController
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Date, time zone, offset, unit and format helpers.
 *
 * Times come in two forms: UTC epoch milliseconds, and home terminal times (homeTerminalTime),
 * which are UTC plus the home terminal's offset, so that their UTC fields read as the home
 * terminal's wall clock. A home terminal time plus getOffSet() formats in the device's zone as
 * that same wall clock.
 */
object Calculation {

    /**
     * Home terminal times are formatted and parsed in this zone, so their fields read as the home
     * terminal wall clock.
     */
    private val UTC: TimeZone = TimeZone.getTimeZone("UTC")

    /**
     * Minus the device zone's offset now: added to a home terminal time, the device's calendar
     * shows the home terminal's wall clock.
     */
    @JvmStatic
    fun getOffSet(): Long = -TimeZone.getDefault().getOffset(System.currentTimeMillis()).toLong()

    /**
     * Minus the device zone's offset at that instant.
     */
    @JvmStatic
    fun getOffSet(timeInMillis: Long): Long = -TimeZone.getDefault().getOffset(timeInMillis).toLong()

    /**
     * The driver's home terminal time zone (driver details "homeTerminal"); the device zone while
     * no driver is logged in or the value can't be read.
     */
    @JvmStatic
    fun getTimeZone(appController: AppController?): TimeZone {
        // Any failure to read the driver details is logged and falls back to the device zone. An
        // id that TimeZone does not know yields GMT, not the device zone.
        return try {
            val details = appController?.driverDetails
            if (details != null && details.has("homeTerminal"))
                TimeZone.getTimeZone(details.getString("homeTerminal"))
            else TimeZone.getDefault()
        } catch (e: Exception) {
            ErrorLog.mErrorLog(e)
            TimeZone.getDefault()
        }
    }

    /**
     * Offset of the home terminal zone now, in milliseconds (UTC + offset = home terminal time).
     */
    @JvmStatic
    fun getHomeTerminalOffset(appController: AppController?): Long =
        getHomeTerminalOffset(appController, System.currentTimeMillis())

    /**
     * Offset of the home terminal zone at that instant, in milliseconds.
     */
    @JvmStatic
    fun getHomeTerminalOffset(appController: AppController?, timeInMillis: Long): Long =
        getTimeZone(appController).getOffset(timeInMillis).toLong()

    /**
     * Short name of a zone id at the current date, e.g. "America/Chicago" gives "CST" or "CDT".
     */
    @JvmStatic
    fun getThreeLetterTimeZone(timeZoneId: String?): String {
        // TimeZone.getTimeZone gives GMT for an id it doesn't know, so that case shows "GMT".
        val timeZone = TimeZone.getTimeZone(timeZoneId)
        // Today's date chooses between the daylight and standard name, whatever time the caller
        // shows.
        return timeZone.getDisplayName(timeZone.inDaylightTime(Date()), TimeZone.SHORT, Locale.US)
    }

    /**
     * Start (00:00:00.000) of the home terminal day that is current now, as a home terminal time.
     */
    @JvmStatic
    fun getDayStartTime(appController: AppController?): Long =
        Common.getDayStartTime(System.currentTimeMillis() + getHomeTerminalOffset(appController))

    /**
     * Start of the day of a home terminal time.
     */
    @JvmStatic
    fun getStartOfDay(appController: AppController?, homeTerminalTime: Long): Long =
        Common.getDayStartTime(homeTerminalTime)

    /**
     * Last millisecond of the day of a home terminal time.
     */
    @JvmStatic
    fun getEndOfDay(appController: AppController?, homeTerminalTime: Long): Long =
        Common.getDayEndTime(homeTerminalTime)

    /**
     * True during the first second (00:00:00) of the home terminal day.
     */
    @JvmStatic
    fun firstSecond(appController: AppController?): Boolean =
        secondOfDay(appController) == 0L

    /**
     * True during the last second (23:59:59) of the home terminal day.
     */
    @JvmStatic
    fun lastSecond(appController: AppController?): Boolean =
        secondOfDay(appController) == TimeUnit.DAYS.toSeconds(1) - 1

    private fun secondOfDay(appController: AppController?): Long {
        // The home terminal time now: UTC 05:00 with an offset of -6 hours reads 23:00 of the
        // previous day.
        val homeTerminalTime = System.currentTimeMillis() + getHomeTerminalOffset(appController)
        // floorMod keeps the result in 0..86,399 even for a negative time; 86,399,500 ms gives
        // 86,399, which lastSecond matches.
        return Math.floorMod(homeTerminalTime / 1000, TimeUnit.DAYS.toSeconds(1))
    }

    /**
     * Formats a home terminal time as its wall clock.
     */
    @JvmStatic
    fun longToDate(homeTerminalTime: Long, format: String?): String =
        format(homeTerminalTime, format, UTC)

    /**
     * Formats a UTC time in the home terminal zone.
     */
    @JvmStatic
    fun longUTCToDate(appController: AppController?, utcTime: Long, format: String?): String =
        format(utcTime, format, getTimeZone(appController))

    /**
     * Formats milliseconds in the device zone.
     */
    @JvmStatic
    fun millisToString(timeInMillis: Long, format: String?): String =
        format(timeInMillis, format, TimeZone.getDefault())

    /**
     * Formats a calendar in its own zone.
     */
    @JvmStatic
    fun convertDateToString(calendar: Calendar, format: String?): String =
        format(calendar.timeInMillis, format, calendar.timeZone)

    /**
     * Formats milliseconds in the device zone.
     */
    @JvmStatic
    fun convertDateToString(timeInMillis: Long, format: String?): String =
        format(timeInMillis, format, TimeZone.getDefault())

    /**
     * The pattern is used as given: a null or invalid pattern makes the SimpleDateFormat
     * constructor throw, and nothing here catches it.
     */
    private fun format(timeInMillis: Long, format: String?, timeZone: TimeZone): String {
        val sdf = SimpleDateFormat(format, Locale.US)
        sdf.timeZone = timeZone
        return sdf.format(Date(timeInMillis))
    }

    /**
     * Parses a wall clock string in the given zone (the device zone when null). Throws
     * ParseException when the string doesn't match.
     */
    @JvmStatic
    fun convertStringToDate(timeZone: TimeZone?, dateString: String?, formatString: String?): Calendar {
        val zone = timeZone ?: TimeZone.getDefault()
        val sdf = SimpleDateFormat(formatString, Locale.US)
        sdf.timeZone = zone
        val calendar = Calendar.getInstance(zone)
        // A null string is parsed as empty, which fails with ParseException rather than a
        // null-pointer error.
        calendar.time = sdf.parse(dateString ?: "")!!
        return calendar
    }

    /**
     * Parses a home terminal wall clock string into a calendar holding the home terminal time
     * (read its fields as the wall clock); null when the string doesn't match.
     */
    @JvmStatic
    fun convertStringToDate(appController: AppController?, dateString: String?, formatString: String?): Calendar? {
        return try {
            // Parsing in UTC rather than the home terminal zone keeps the wall clock in the
            // fields: "10:00" with "HH:mm" gives 36,000,000 ms.
            convertStringToDate(UTC, dateString, formatString)
        } catch (e: Exception) {
            ErrorLog.mErrorLog(e)
            null
        }
    }

    /**
     * Home terminal time of a wall clock string; 0 when it doesn't match.
     */
    @JvmStatic
    fun dateStringToLong(dateString: String?, format: String?): Long {
        return try {
            convertStringToDate(UTC, dateString, format).timeInMillis
        } catch (e: Exception) {
            ErrorLog.mErrorLog(e)
            // A failed parse returns 0, the same value that a matching 00:00 on the epoch's first
            // day would give.
            0L
        }
    }

    /**
     * Rewrites a date string from one format to another; the input unchanged when it doesn't
     * match fromFormat.
     */
    @JvmStatic
    fun stringToString(appController: AppController?, dateString: String?, fromFormat: String?, toFormat: String?): String? {
        return try {
            // Both sides use UTC, so the wall clock passes through unchanged: "13:05" from "HH:mm"
            // to "hh:mm a" gives "01:05 PM".
            format(convertStringToDate(UTC, dateString, fromFormat).timeInMillis, toFormat, UTC)
        } catch (e: Exception) {
            ErrorLog.mErrorLog(e)
            dateString
        }
    }

    /**
     * UTC time of the ELD's clock, given as OBDController gives it: time "HH:mm:ss" and date
     * "MM/dd/yy".
     */
    @JvmStatic
    fun getELDTimeDateStamp(time: String, date: String): Long {
        val sdf = SimpleDateFormat("MM/dd/yy " + Format.time24HMSFormat, Locale.US)
        sdf.timeZone = UTC
        // A mismatch throws ParseException to the caller. The ELD clock is read as UTC, with no
        // offset applied.
        return sdf.parse("$date $time")!!.time
    }

    /**
     * Compares year and day of year, each in its calendar's own zone, so calendars in different
     * zones can differ for the same instant.
     */
    @JvmStatic
    fun isSameDate(first: Calendar, second: Calendar): Boolean =
        first.get(Calendar.YEAR) == second.get(Calendar.YEAR) &&
                first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR)

    /**
     * A duration as text. Each of hours, minutes and seconds is shown with at least its number of
     * digits (zero-padded); a part with 0 digits is left out and its time goes to the next shown
     * part. With units, "H", "M" and "S" follow the numbers. Parts are joined by separator (" "
     * when null). Zero parts are left out unless showZero; with keepInnerZero, only the leading
     * zero parts are left out. Example: (5h 3m 20s, null, true, 2, 2, 2, false, true) gives
     * "05H 03M 20S"; (0, null, true, 2, 2, 0, false, false) gives "".
     */
    @JvmStatic
    fun getDuration(
        millis: Long,
        separator: String? = null,
        withUnits: Boolean = true,
        hourDigits: Int = 2,
        minuteDigits: Int = 2,
        secondDigits: Int = 2,
        showZero: Boolean = false,
        keepInnerZero: Boolean = true
    ): String {
        // The parts are walked from hours down, each taking whole units from what is left. With
        // hourDigits 0 the hours stay in rest, so 5,400,000 ms gives "90M"; with secondDigits 0
        // the leftover seconds are dropped.
        val digits = intArrayOf(hourDigits, minuteDigits, secondDigits)
        val units = arrayOf("H", "M", "S")
        val unitMillis = longArrayOf(TimeUnit.HOURS.toMillis(1), TimeUnit.MINUTES.toMillis(1), TimeUnit.SECONDS.toMillis(1))
        val parts = ArrayList<String>()
        var rest = millis
        for (i in 0..2) {
            if (digits[i] <= 0) continue
            val value = rest / unitMillis[i]
            rest -= value * unitMillis[i]
            // keepInnerZero keeps a zero part once any part is shown, so 1h 0m 5s gives "01H 00M
            // 05S", and "01H 05S" without it. Trailing zero parts are kept the same way.
            if (value == 0L && !showZero && !(keepInnerZero && parts.isNotEmpty())) continue
            // The digit count is a minimum width only: 123 hours with 2 digits gives "123H".
            parts.add(String.format(Locale.US, "%0" + digits[i] + "d", value) + if (withUnits) units[i] else "")
        }
        return parts.joinToString(separator ?: " ")
    }

    /**
     * Whole hours of a duration, two digits at least.
     */
    @JvmStatic
    fun getHoursDigit(millis: Long): String =
        String.format(Locale.US, "%02d", TimeUnit.MILLISECONDS.toHours(millis))

    /**
     * Minutes past the whole hours of a duration, two digits.
     */
    @JvmStatic
    fun getMinutesDigit(millis: Long): String =
        String.format(Locale.US, "%02d", TimeUnit.MILLISECONDS.toMinutes(millis) % 60)

    /**
     * A duration in words, e.g. 3,723,000 gives "1 hour 2 minutes 3 seconds".
     */
    @JvmStatic
    fun millisInWords(millis: Long): String {
        // Days are not capped, and each lower unit is the remainder within the next one up.
        // 90,061,000 ms gives "1 day 1 hour 1 minute 1 second"; anything under one second gives "0
        // seconds", as milliseconds are dropped.
        val values = longArrayOf(
            TimeUnit.MILLISECONDS.toDays(millis),
            TimeUnit.MILLISECONDS.toHours(millis) % 24,
            TimeUnit.MILLISECONDS.toMinutes(millis) % 60,
            TimeUnit.MILLISECONDS.toSeconds(millis) % 60
        )
        val names = arrayOf("day", "hour", "minute", "second")
        val words = ArrayList<String>()
        for (i in values.indices) {
            // Only non-zero units are named, with "s" added for any count but 1.
            if (values[i] != 0L) words.add(values[i].toString() + " " + names[i] + if (values[i] == 1L) "" else "s")
        }
        return if (words.isEmpty()) "0 seconds" else words.joinToString(" ")
    }

    @JvmStatic
    fun minutesToMilliseconds(minutes: Long): Long = TimeUnit.MINUTES.toMillis(minutes)

    @JvmStatic
    fun hoursToMilliseconds(hours: Long): Long = TimeUnit.HOURS.toMillis(hours)

    @JvmStatic
    fun millisecondsToMinutes(millis: Long): Long = TimeUnit.MILLISECONDS.toMinutes(millis)

    /**
     * 1.609344 km to a mile, so 100 kph gives about 62.14 mph.
     */
    @JvmStatic
    fun kphToMph(kph: Double): Double = kph / 1.609344

    @JvmStatic
    fun mphToKph(mph: Double): Double = mph * 1.609344

    /**
     * The value with at most two decimals in the device locale (its decimal separator may be ",").
     */
    @JvmStatic
    fun formatDouble(value: Double): String = Format.defaultDecimal.format(value)

    /**
     * Null text counts as 0.
     */
    @JvmStatic
    fun countChar(text: String?, c: Char): Int = text?.count { it == c } ?: 0

    @JvmStatic
    fun readableFileSize(size: Long): String = getMinSize(size)

    @JvmStatic
    fun dpToPx(resources: Resources, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)

    @JvmStatic
    fun getScreenWidth(activity: Activity?): Int {
        // Without an activity, the system display metrics are used.
        val metrics: DisplayMetrics = activity?.resources?.displayMetrics ?: Resources.getSystem().displayMetrics
        return metrics.widthPixels
    }

    /**
     * True when the visible part of the activity's window is more than a quarter shorter than its
     * root view, as when the soft keyboard covers it.
     */
    @JvmStatic
    fun isKeyBoardOpened(activity: Activity?): Boolean {
        val root = activity?.window?.decorView?.rootView ?: return false
        val visible = Rect()
        root.getWindowVisibleDisplayFrame(visible)
        val height = root.height
        // Example: a root 2,000 px high with 1,200 px visible differs by 800, more than 500, so
        // the result is true. A root not yet laid out (height 0) gives false.
        return height > 0 && height - visible.height() > height / 4
    }

    /**
     * toInt truncates Calculations.distance's result toward zero.
     */
    @JvmStatic
    fun distance(lat1: Double, lon1: Double, lat2: Double, lon2: Double, unit: Char): Int =
        Calculations.distance(lat1, lon1, lat2, lon2, unit).toInt()

    /**
     * This and the next two helpers return false for null without asking Calculations.
     */
    @JvmStatic
    fun isLong(value: String?): Boolean = value != null && Calculations.isLong(value)

    @JvmStatic
    fun isInteger(value: String?): Boolean = value != null && Calculations.isInteger(value)

    @JvmStatic
    fun isFloat(value: String?): Boolean = value != null && Calculations.isFloat(value)

    @JvmStatic
    fun isDouble(value: String?): Boolean = value != null && Calculations.isDouble(value)

    @JvmStatic
    fun isBoolean(value: String?): Boolean = Calculations.isBoolean(value)
}
