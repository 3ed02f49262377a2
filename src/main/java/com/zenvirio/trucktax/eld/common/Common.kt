/*
 * Shared static helpers for the truck ELD app. They turn a linked chain of duty logs into chart
 * series and hours-of-service totals, check and tidy form input, resolve location and country,
 * unpack zips, and build request headers and alert texts. writeLogToFile starts streaming logcat
 * into a new cache file and records its name in currentLogFile. getFileBytes, sendFile,
 * sendLogcatFiles and deleteLogFile all read that name to skip or remove the active file.
 * sendLogcatFiles uploads the other files one by one through SendFileCallBack, using the shared
 * sendFileIndex and sendFileRetry counters and reading the status text sendFile emits.
 * getCurrentLocation fills the shared latitude and longitude, and getCountryFromLocation reads
 * them.
 */
package com.zenvirio.trucktax.eld.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Geocoder
import android.net.ConnectivityManager
import android.os.Environment
import android.os.Handler
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.android.volley.Request
import com.android.volley.toolbox.JsonObjectRequest
import com.google.android.material.textfield.TextInputLayout
import com.zenvirio.eld.violation.DutyLogList
import com.zenvirio.trucktax.eld.AppController
import com.zenvirio.trucktax.eld.R
import com.zenvirio.trucktax.eld.activity.DashboardActivity
import com.zenvirio.trucktax.eld.activity.SettingsActivity
import com.zenvirio.trucktax.eld.bean.enums.EventType
import com.zenvirio.trucktax.eld.common.dialog.AppControllerDialog
import com.zenvirio.trucktax.eld.common.dialog.TokenExpireDialog
import com.zenvirio.trucktax.eld.customResources.chart.StyledChartPoint2
import com.zenvirio.trucktax.eld.customResources.chart.StyledChartPointSeries2
import com.zenvirio.trucktax.eld.customResources.chart.StyledXyChartView
import com.zenvirio.trucktax.eld.service.EldSetupApi
import com.zenvirio.trucktax.eld.db.eld.handler.EldSetupHandler

import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.sql.Timestamp
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class CommonKt {

    companion object {

        /**
         * Millisecond window from 3 to 5 minutes, 1000*60*3 = 180000 to 300000. The other "range"
         * values follow the same pattern for 28–30, 58–60 and 118–120 minutes.
         */
        @JvmStatic
        val rangeFiveMinutes = 1000L * 60 * 3..1000L * 60 * 5
        @JvmStatic
        val rangeHalfHour = 1000L * 60 * 28..1000L * 60 * 30
        @JvmStatic
        val rangeOneHour = 1000L * 58 * 60 .. 1000L * 60 * 60
        @JvmStatic
        val rangeTwoHour = 1000L * 118 * 60 .. 1000L * 60 * 120

        /**
         * Window just below rangeFiveMinutes, from 2 to 3 minutes. Both ranges are closed, so
         * exactly 180000 ms lies in this one and in rangeFiveMinutes. Each "lessThan" value sits
         * one minute below its matching range and shares that range's lower bound.
         */
        @JvmStatic
        val lessThanFiveMinutes = 1000L * 60 * 2.. 1000L * 60 * 3
        @JvmStatic
        val lessThanHalfHour = 1000L * 60 * 27..1000L * 60 * 28
        @JvmStatic
        val lessThanOneHour = 1000L * 57 * 60 .. 1000L * 60 * 58
        @JvmStatic
        val lessThanTwoHour = 1000L * 117 * 60 .. 1000L * 60 * 118

        /**
         * Position, in the cache log folder listing, of the next file sendLogcatFiles uploads. It
         * survives between calls and is reset to 0 when it is past the current listing.
         */
        var sendFileIndex = 0
        /**
         * Count of resends of a failed upload. It only returns to 0 after a successful upload.
         */
        var sendFileRetry = 0

        /**
         * Name, not path, of the file logcat is writing to, set by writeLogToFile. Files with this
         * name are neither read nor uploaded.
         */
        var currentLogFile = ""

        /**
         * Rebuilds only the violation series (index 2) of a chart already filled by
         * formGraphPoints and returns the synthetic violation logs it made. Returns null when the
         * chart is missing or does not hold exactly three series.
         */
        fun updateGraphPoints(appController: AppController?, unidentifiedEventChart: StyledXyChartView?): ArrayList<DutyLogList.DutyLog>? {

            var size = unidentifiedEventChart?.series2?.size ?: 0

            if (unidentifiedEventChart != null && size == 3){

                val eldPointNodes = unidentifiedEventChart.series2[0].pointList

                // The walk runs from the first log of the line series up to, but not including,
                // its last log, because the loop breaks on reaching node2 before handling it.
                val node1 = if (eldPointNodes.isNotEmpty()) eldPointNodes.first().log else null
                val node2 = if (eldPointNodes.isNotEmpty()) eldPointNodes.last().log else null

                Log.d(Common.LOG_TAG, "Graph RePlot: \n->||$node1||<-\n->||$node2||<-")

                val xGrid: LongArray = unidentifiedEventChart.xGrid

                val parentBackground = Common.getColorFromAttr(appController?.currentActivity, R.attr.graphBackgroundColor)

                val duplicateViolationLogs: ArrayList<DutyLogList.DutyLog> = arrayListOf()

                var series = unidentifiedEventChart.hos

                val violations = StyledChartPointSeries2()
                violations.singlePointSeries = true

                var logData: DutyLogList.DutyLog? = node1
                while (logData != null) {

                    if (logData == node2) break

                    if (logData.dutyViolations.size > 0) {
                        val color = Common.getColorFromAttr(appController?.currentActivity, R.attr.graphErrorColor)

                        for (dutyViolation in logData.dutyViolations) {

                            var startTime = dutyViolation.occTime
                            var startTimeUTC = dutyViolation.occUTCTime
                            // Violations at or after the chart's right edge are skipped. One that
                            // began before this log is pinned to the log's start so its marker
                            // lands inside the log's span.
                            if (startTime < xGrid[1]) {

                                if (startTime < logData.startTime) {
                                    startTime = logData.startTime
                                    startTimeUTC = logData.startTimeUTC
                                }

                                // Row index counted from the top: with 4 series and event code 3
                                // the marker sits on row 4 - 3 + 1 = 2. Logs not marked as
                                // analyzed take the code of the preceding duty status, or 0 when
                                // there is none.
                                val yAxisCode = series.size - (if (logData.isAnalyze()) logData.eventCode else logData.getPreviousDOS(true)?.eventCode ?: 0) + 1

                                val line = DutyLogList.DutyLog(
                                    10,
                                    yAxisCode,
                                    startTime,
                                    startTimeUTC,
                                    true,
                                    arrayListOf(),
                                    logData.dutyLogList
                                )

                                val violation = StyledChartPoint2(line, yAxisCode.toFloat(),color, parentBackground)
                                Log.d(Common.LOG_TAG, "Graph: v $violation")

                                violations.addPoint(violation)
                                // The description goes into extras so the returned list can show
                                // what each marker stands for.
                                line.extras = arrayListOf(dutyViolation.vType.violationDescription)

                                duplicateViolationLogs.add(line)
                            }
                        }
                    }

                    logData = logData.getNextDOS(false)
                }

                // Replaces the old violation series in place and keeps series 0 and 1.
                unidentifiedEventChart.series2[2] = violations

                unidentifiedEventChart.reDraw()

                return duplicateViolationLogs
            }

            return null
        }

        /**
         * Rebuilds all three chart series from the log chain starting at dataLogSet and draws
         * per-status duration totals. Logs before the window are skipped and logs inside it are
         * plotted; the first log after it closes the line and stops the walk once anything has
         * been plotted. Returns the logs that have a next node, plus one synthetic log per drawn
         * violation.
         */
        @JvmStatic
        fun formGraphPoints(appController: AppController?, vChart: StyledXyChartView, dataLogSet: DutyLogList.DutyLog?): ArrayList<DutyLogList.DutyLog> {

            val points = StyledChartPointSeries2()

            val eldPointSingle = StyledChartPointSeries2()
            eldPointSingle.singlePointSeries = true

            val violations = StyledChartPointSeries2()
            violations.singlePointSeries = true

            val duplicateViolationLogs: ArrayList<DutyLogList.DutyLog> = arrayListOf()

            val xGrid: LongArray = vChart.xGrid
            // Four duty-status rows, or five when the oil-rig rules are on. hosTime holds one
            // total per row, in milliseconds.
            val hosCount = if(DashboardActivity.oilRig){
                5
            }else{
                4
            }
            var hosTime = LongArray(hosCount){ 0 }

            val parentBackground = Common.getColorFromAttr(appController?.currentActivity, R.attr.graphBackgroundColor)

            var logData: DutyLogList.DutyLog? = dataLogSet
            var previousCode = 0
            var graphStarted = 0

            while (logData != null) {
                val startTime = logData.startTime
                val startTimeUTC = logData.startTimeUTC
                // A log ends where the next duty status starts, or at the current time when it is
                // the latest. The offset is removed from the local end time only; the UTC end is
                // left as is.
                val nextData = logData.getNextDOS(true, true)

                val endTime = (nextData?.startTime
                        ?: Common.getCurrentTime(appController)) - Calculation.getOffSet()

                val endTimeUTC = nextData?.startTimeUTC ?: Common.getCurrentTime(appController)

                if (startTime in xGrid[0]..xGrid[1]) {

                    Log.d(Common.LOG_TAG, "Log Data1: " + startTime + " " + xGrid[0] + " " + startTime + " " + xGrid[1])

                    val start = if (startTime < xGrid[0]) xGrid[0].also { startTime - (xGrid[0] - Calculation.getOffSet(it)) } else startTime

                    if (graphStarted == 0) {
                        graphStarted = 1
                    }

                    val end = if (endTime > xGrid[1]) xGrid[1].also { endTime - (endTime - Calculation.getOffSet(it)) } else endTime

                    // The first extras entry picks the segment colour: "E", "W", "I" and "S" map
                    // to error, warning, info and success. Any other value, or no extras, gives
                    // the normal colour.
                    val logCode = if (logData.extras.isNotEmpty()) logData.extras[0] else "N"

                    val parentColor = when(logCode){
                        "E" -> R.attr.graphErrorColor
                        "W" -> R.attr.graphWarningColor
                        "I" -> R.attr.graphInfoColor
                        "S" -> R.attr.graphSuccessColor
                        else -> R.attr.graphNormalColor
                    }

                    // This exact pairing of event type and code with the preceding node's type and
                    // code is always drawn in the error colour, whatever extras say.
                    val attr = if(logData.previousNode != null && logData.eventType == 1 && logData.eventCode == 1 && logData.previousNode?.eventType == 9 && logData.previousNode?.eventCode == 7 ) R.attr.graphErrorColor else parentColor


                    val childColor =  Common.getColorFromAttr( vChart.context, attr)

                    // The point is built with previousCode before it is updated below, so it
                    // carries the row of the preceding duty status. The first plotted point gets
                    // row 0.
                    val pointData = StyledChartPoint2(logData, previousCode.toFloat(), childColor, 0)

                    if(logData.nextNode != null){
                        duplicateViolationLogs.add(logData)
                    }

                    if (logData.eventType == 1){

                        // Maps event code to a row counted from the top: with 4 rows, code 1 gives
                        // 4 and code 4 gives 1. Code 0 gives 5 with four rows, and code 5 gives 0
                        // with five rows; both fall back to row 1 on the next line.
                        previousCode = hosCount - logData.eventCode + 1

                        if(previousCode == 0 || (!DashboardActivity.oilRig && previousCode == 5)){
                            previousCode = 1
                        }

                        val duration = logData.duration

                        // The row number also indexes hosTime, so row 4 adds its duration to
                        // hosTime[3].
                        hosTime[previousCode - 1] += duration

                        Log.d(Common.LOG_TAG, "Log Data: " + previousCode + " " + duration + " " + duration / (60 * 1000) + " " + hosTime[previousCode - 1] / (60 * 1000))

                        points.addPoint(pointData)

                    }else{
                        // Events that are not duty statuses go into the single-point series at row
                        // 0, not onto the line.
                        val singlePoint = StyledChartPoint2(logData, 0f, childColor, 0)
                        val eldPointSeries = StyledChartPointSeries2()
                        eldPointSeries.addPoint(singlePoint)

                        eldPointSingle.addPoint(singlePoint)
                    }


                    if(Configurations.showViolation) {
                        if (logData.dutyViolations.size > 0) {
                            val errorColor = Common.getColorFromAttr(appController?.currentActivity, R.attr.graphErrorColor)
                            val warningColor = Common.getColorFromAttr(appController?.currentActivity, R.attr.graphWarningColor)

                            // Only violations whose state is 'V' are drawn.
                            val dutyViolationsList = logData.dutyViolations.filter { dutyViolation ->
                                dutyViolation.vType.getViolationState() == 'V'
                            }

                            for (dutyViolation in dutyViolationsList) {

                                val occTime = dutyViolation.occTime
                                val occUTCTime = dutyViolation.occUTCTime
                                if (occTime < xGrid[1]) {

                                    var occStart = occTime
                                    var occStartUTC = occUTCTime

                                    // A violation that began before this log is drawn at the log's
                                    // start.
                                    if(occStart < start){
                                        occStart = start
                                        occStartUTC = occStart
                                    }

                                    // Analyzed logs reuse the row just computed. Others take the
                                    // row from the preceding duty status, which must exist here.
                                    var occPreviousCode = if(logData.isAnalyze()){
                                        previousCode
                                    }else{
                                        val occDos = logData.getPreviousDOS(true)
                                        hosCount - occDos!!.eventCode + 1
                                    }

                                    val logViolation = DutyLogList.DutyLog(
                                        eventType = 0,
                                        eventCode = logData.eventCode,
                                        startTime = occStart,
                                        startTimeUTC = occStartUTC,
                                        analyze = true,
                                        extras = arrayListOf(),
                                        dutyLogList = logData.dutyLogList
                                    )

                                    val linePointViolation = StyledChartPoint2(
                                        logViolation,
                                        occPreviousCode.toFloat(),
                                        if (dutyViolation.vType.getViolationState() == 'W') warningColor else errorColor,
                                        parentBackground
                                    )

                                    // Violation markers are added to the line series itself, at
                                    // the row of their duty status.
                                    points.addPoint(linePointViolation)

                                    logViolation.extras = arrayListOf(dutyViolation.vType.violationDescription)

                                    duplicateViolationLogs.add(logViolation)
                                }
                            }


                        }

                    }
                } else if (startTime > xGrid[1]) {
                    // First log past the window: if anything was plotted, a closing point is added
                    // at this log's computed end time, then the walk stops. It copies event type,
                    // code and colour from the last analyzed point, or from the first point when
                    // none is analyzed. If nothing was plotted yet, the walk goes on.
                    val linePoint = points.mPointList
                    if (linePoint.isNotEmpty()) {
                        var eldLastPoint = linePoint.first()
                        for (point in points.mPointList) {
                            if (point.log.isAnalyze()) {
                                eldLastPoint = point
                            }
                        }
                        val newPoint = DutyLogList.DutyLog(
                            eventType = eldLastPoint.log.eventType,
                            eventCode = eldLastPoint.log.eventCode,
                            startTime = endTime,
                            startTimeUTC = endTimeUTC,
                            analyze = true,
                            extras = arrayListOf(),
                            dutyLogList = logData.dutyLogList
                        )
                        points.addPoint(
                            StyledChartPoint2(
                                newPoint,
                                previousCode.toFloat(),
                                eldLastPoint.lineColor,
                                0
                            )
                        )
                        break
                    }
                }
                // Steps through every node via nextNode, so non-duty events are visited too, while
                // end times come only from the next duty status.
                logData = logData.nextNode
            }

            // Clearing first fixes the series order: line at 0, single events at 1, violations at
            // 2. updateGraphPoints relies on this order.
            vChart.clearSeries()
            vChart.addSeries(points)
            vChart.addSeries(eldPointSingle)
            vChart.addSeries(violations)
            vChart.drawHoursOfService(hosTime)

            return duplicateViolationLogs

        }


        /**
         * Builds API request headers from the stored device id and auth token. Either one falls
         * back to an empty string when not stored.
         */
        @JvmStatic
        fun getHeaders(appController: AppController): HashMap<String, String> {

            val headers = HashMap<String, String>()
            headers["User-MAC"] = appController.prefManager.get("uuid", "")
            headers["Auth_Token"] = appController.prefManager.get("authToken", "")
            headers["TENANT_ID"] = "<TENANT_ID>"


            // Only the device id is logged; the token is masked.
            Log.d("User-MAC->31: ", "${appController.prefManager.get("uuid", "")}; Auth_Token: ***")

            return headers
        }

        /**
         * Last known coordinates as strings. The one-character default "X" is what
         * getCountryFromLocation treats as having no location.
         */
        @JvmStatic
        var latitude = "X"
        @JvmStatic
        var longitude = "X"

        /**
         * Keeps the shared coordinates and the OBD stream bean in step, and returns the shared
         * pair as latitude then longitude.
         */
        fun getCurrentLocation(appController: AppController): Array<String> {

            val capturedStreamBean = appController.obdController.streamBean

            if(capturedStreamBean.latitude.isNullOrEmpty() || capturedStreamBean.latitude == "-"){ // No location from the stream, fall back to the last known location
                // The cached pair is written into the stream bean only when the fused location
                // source reports a fix. Otherwise the bean is left as is, and the cached pair,
                // possibly still "X", is returned.
                if(FusedLatLongConnect.isLocationAvailable){
                    capturedStreamBean.latitude = latitude
                    capturedStreamBean.longitude = longitude
                }
            }else{
                // A stream position overwrites the cache so later fallbacks use it.
                latitude = capturedStreamBean.latitude.toString()
                longitude = capturedStreamBean.longitude.toString()
            }

            return arrayOf(latitude, longitude)
        }

        /**
         * Looks up the cached coordinates with the platform Geocoder and takes the first result's
         * country code. Returns 1 for US, 2 for CA or 3 for MX.
         */
        fun getCountryFromLocation(appController: AppController): Int {
            var countryCode = "US"

            Log.d(Common.LOG_TAG, "$latitude ")

            // "X" or an empty string means no coordinates, so the stored countryCode preference is
            // used, defaulting to "US".
            if(latitude.length > 1) {
                val geocoder = Geocoder(appController, Locale.getDefault())
                try {
                    val addressList = geocoder.getFromLocation(latitude.toDouble(), longitude.toDouble(), 1)

                    Log.d(Common.LOG_TAG, "${addressList!!.joinToString()} ")

                    countryCode = addressList[0]!!.countryCode
                } catch (ex: Exception) {
                    countryCode = appController.prefManager.get("countryCode", "US")
                }
            }else{
                countryCode = appController.prefManager.get("countryCode", "US")
            }

            return getCountryIdFromCode(countryCode)
        }

        /**
         * While the property is paused, a new status keeps the "mPause~" marker in front: syncProp
         * "mPause~done" with status "sent" gives "mPause~sent". When syncProp starts with "mPause"
         * and status is exactly "mPause", the result is syncProp without "mPause~", followed by
         * "mPause". In every other case status is returned unchanged.
         */
        fun updateSyncStat(syncProp: String, status: String): String {
            val prefix = if(syncProp.startsWith("mPause") && status.isNotEmpty() && status != "mPause"){
                "mPause~"
            }else if(syncProp.startsWith("mPause") && status == "mPause"){
                syncProp.replace("mPause~", "")
            }else ""
            return prefix.plus(status)
        }

        /**
         * Returns the value's text form for any type, so numbers and booleans come back as strings
         * and a JSON null as "null". Returns null only when the key is absent.
         */
        fun getValueByKey(json: JSONObject, key: String): String?{
           return if(json.has(key)) json.get(key).toString() else null
        }

        /**
         * Returns true when the view fails validation, and marks it with an error text or colour.
         * Whitespace runs in text fields are collapsed first, so input of only spaces counts as
         * empty.
         */
        internal fun validateView(context: Context, view: View?, defaultVal: String?, errorMsg: String): Boolean {
            var showError = false
            // EditText must be tested before TextView because it is a subclass and would otherwise
            // get the TextView rule. Any view kind not listed falls to the else branch and is
            // reported invalid.
            when (view) {
                is Spinner -> {
                    // Position 0 is treated as a placeholder entry, and -1 (nothing selected) also
                    // fails.
                    showError = view.selectedItemPosition <= 0
                    val spinnerText = view.findViewById<TextView>(android.R.id.text1)
                    spinnerText?.setTextColor(if (showError) Common.getColorFromAttr(context, R.attr.validationBorderColor) else Common.getColorFromAttr(context, R.attr.textDefaultColor))
                }
                is TextInputLayout -> {
                    removeEditTextSpaces(view.editText)
                    showError = view.editText?.text?.isEmpty() ?: false
                    // With a non-null defaultVal the message is shown even when the field has
                    // text.
                    view.error = if(showError || defaultVal != null) errorMsg else null
                }
                is EditText -> {
                    removeEditTextSpaces(view)
                    showError = view.text.isEmpty()
                    view.error = if(showError || defaultVal != null) errorMsg else null
                }
                is TextView -> {
                    removeEditTextSpaces(view)
                    if(defaultVal != null){
                        // A TextView fails only when its text still equals defaultVal. With no
                        // defaultVal it never fails, but it is still drawn in the validation
                        // colour.
                        showError = view.text.toString() == defaultVal
                    }
                    view.setTextColor(if (showError || defaultVal == null) Common.getColorFromAttr(context, R.attr.validationTextColor) else Common.getColorFromAttr(context, R.attr.textDefaultColor))
                }
                else -> showError = true
            }
            return showError
        }

        /**
         * Sets the ListView's height to the sum of all item heights plus dividers, so the list
         * shows every item without scrolling itself. Returns false and changes nothing when there
         * is no adapter.
         */
        fun setListViewHeightBasedOnItems(listView: ListView): Boolean {
            val listAdapter = listView.adapter
            return if (listAdapter != null) {
                val numberOfItems = listAdapter.count
                var totalItemsHeight = 0
                for (itemPos in 0 until numberOfItems) {
                    val item = listAdapter.getView(itemPos, null, listView)
                    // Measuring with 0, 0 passes unspecified specs, so each item reports its
                    // natural height. Every item view is created fresh here, one per item.
                    item.measure(0, 0)
                    totalItemsHeight += item.measuredHeight
                }
                // n items have n - 1 dividers between them: 3 items of 40 px with 2 px dividers
                // give 120 + 4 = 124.
                val totalDividersHeight = listView.dividerHeight * (numberOfItems - 1)
                val params = listView.layoutParams
                params.height = totalItemsHeight + totalDividersHeight
                listView.layoutParams = params
                listView.requestLayout()
                true
            } else {
                false
            }
        }

        /**
         * Copies all bytes in 1 KB chunks and closes only the source; the destination is left open
         * for the caller. Returns true or throws.
         */
        @Throws(IOException::class)
        fun copyFile(sourceIns: InputStream, destinationOut: OutputStream): Boolean {

            // Transfer bytes from in to out
            val buf = ByteArray(1024)
            var len: Int
            while (sourceIns.read(buf).also { len = it } != -1) {
                destinationOut.write(buf, 0, len)
            }
            sourceIns.close()
            return true
        }


        /**
         * Opens both files by path. An IOException, including a missing source, is printed and
         * reported as false.
         */
        fun copyFile(source: File, destination: File): Boolean {
            return try {
                copyFile(FileInputStream(source.path), FileOutputStream(destination.path))
            } catch (e: IOException) {
                e.printStackTrace()
                false
            }
        }


        /**
         * Resolves where a zip entry goes, and throws when its canonical path leaves the base
         * folder. The target is path and entryName joined as strings, so a path not ending in a
         * separator acts as a file-name prefix and its parent is the base. Path "/x/pre_" with
         * entry "a.txt" gives "/x/pre_a.txt" under base "/x". Entry "../b" under path "/x/"
         * resolves outside and is rejected.
         */
        @Throws(IOException::class)
        private fun zipEntryTarget(path: String, entryName: String): File {
            val baseDir = if (path.isEmpty() || path.endsWith("/") || path.endsWith(File.separator)) File(path) else (File(path).parentFile ?: File("."))
            val basePath = baseDir.canonicalPath
            val target = File(path + entryName)
            val targetPath = target.canonicalPath
            if (targetPath != basePath && !targetPath.startsWith(basePath + File.separator)) {
                throw IOException("Zip entry is outside of the target directory: $entryName")
            }
            return target
        }

        /**
         * Extracts every entry under path and returns true, or returns false on the first I/O
         * error. Entries written before that error stay on disk.
         */
        fun unpackZip(path: String, zipnameIS: InputStream): Boolean {
            return try {
                val zis = ZipInputStream(BufferedInputStream(zipnameIS))
                var ze: ZipEntry? = zis.nextEntry
                var count: Int
                val buffer = ByteArray(1024)
                while (ze != null) {
                    val filename = ze.name
                    if (ze.isDirectory) {
                        // Directory entries go through the same containment check before they are
                        // created.
                        val fmd = zipEntryTarget(path, filename)
                        fmd.mkdirs()
                        ze = zis.nextEntry
                        continue
                    }
                    val fileout = zipEntryTarget(path, filename)
                    Log.d(Common.LOG_TAG, "FIleOut: " + fileout.exists() + " + " + fileout.length() + " " + fileout.parentFile?.listFiles())
                    val fout = FileOutputStream(fileout)
                    /* get the content and write out to the new inflated file */
                    while (zis.read(buffer).also { count = it } != -1) {
                        fout.write(buffer, 0, count)
                    }
                    fout.close()
                    // Closing the entry moves the stream on, and nextEntry returns null after the
                    // last one.
                    zis.closeEntry()
                    Log.d(Common.LOG_TAG, "FIleOut: " + fileout.exists() + " + " + fileout.length())
                    ze = zis.nextEntry
                }
                zis.close()
                true
            } catch (e: IOException) {
                e.printStackTrace()
                false
            }
        }


        // Gets input method manager and requests it to hide any
        // soft-windows (e.g., the soft keyboard) currently shown to the user.
        @JvmStatic
        fun hideKeyboard(activity: Activity) {
            val inputManager = activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

            // Check if no view has focus:
            val currentFocusedView = activity.currentFocus

            // With nothing focused, a fresh View stands in, so a null focus is never dereferenced.
            inputManager.hideSoftInputFromWindow((currentFocusedView ?: View(activity)).windowToken, 0)
        }

        /**
         * True when at least one activity can handle the intent, so callers can check before
         * calling startActivity.
         */
        @JvmStatic
        fun checkIntentAvailable(context: Context, intent: Intent): Boolean {
            val manager = context.packageManager
            val list = manager.queryIntentActivities(intent, 0)
            return list.size > 0
        }

        @JvmStatic
        fun getUnitOfMeasureText(): String{
            // Any value other than "metric" gives miles.
            return if(Configurations.MEASURE_TYPE.equals("metric")) "KM" else "Miles"
        }

        /**
         * Builds the proactive warning title and text, with the lead time taken from string
         * resources. An unmatched violation type gives two empty strings.
         */
        @JvmStatic
        fun getVoilationAlertTitleAndMessage(context: Context,violationType: AppController.ViolationType , proactiveViolationType: AppController.ProactiveViolationType): Pair<String, String>
        {
            var violationTitle = ""
            var violationText = ""
            val duration = when(proactiveViolationType){
                AppController.ProactiveViolationType.fiveMinuteViolation -> context.resources.getString(R.string.five_minutes)
                AppController.ProactiveViolationType.halfHourViolation -> context.resources.getString(R.string.half_hours)
                AppController.ProactiveViolationType.oneHourViolation -> context.resources.getString(R.string.one_hour)
                AppController.ProactiveViolationType.twoHourViolation -> context.resources.getString(R.string.two_hour)
                else -> ""
            }

            // Each branch sets the title as a side effect and yields the message as its value.
            violationText = when(violationType) {
                AppController.ViolationType.timeUntilBreak -> {
                    violationTitle = "Continuous Driving Violation Warning"
                    "In $duration you will reach your limit of continuous driving without taking 30 minutes break."
                }
                AppController.ViolationType.dayDrive -> {
                    violationTitle = "Driving Per Day Violation Warning"
                    "In $duration you will reach your limit of driving hours per day."
                }
                AppController.ViolationType.dayDuty -> {
                    violationTitle = "Duty Per Day Violation Warning"
                    "In $duration you will reach your limit of duty hours per day."
                }
                AppController.ViolationType.cycle -> {
                    violationTitle = "Duty Cycle Violation Warning"
                    "In $duration you will reach your limit of weekly driving hours"
                }
                else -> ""
            }
            return Pair(violationTitle, violationText)
        }

        /**
         * Shows the token-expired dialog after one second. The no-argument Handler is bound to the
         * calling thread's Looper, so this must be called from a thread that has one. The current
         * activity must be an AppCompatActivity when the delay ends, or the cast throws.
         */
        @JvmStatic
        fun showTokenExpiredDialog(appController: AppController) {
            Handler().postDelayed({
                val tokenExpireDialog = TokenExpireDialog(appController)
                tokenExpireDialog.showDialog(appController.currentActivity as AppCompatActivity)
            }, 1000)
        }

        /**
         * Inverse of getCountryIdFromCode: 2 and 3 map to CA and MX, and any other id maps to US.
         */
        fun getCountryCodeFromId(id: Int): String {
                return when(id){
                    2 -> "CA"
                    3 -> "MX"
                    else -> "US"
                }
            }

        /**
         * CA is 2 and MX is 3. Every other code is 1, including lowercase ones.
         */
        fun getCountryIdFromCode(code: String): Int {
            return if(code == "CA") 2 else if(code == "MX") 3 else 1
        }


        fun removeMultipleSpace(text: String): String {
            // Collapses any run of whitespace, tabs and newlines included, to one space and trims
            // both ends: "  a \t b " becomes "a b".
            return text.replace("\\s+".toRegex(), " ").trim()
        }

        /**
         * Writes the normalized text back into the view and returns it; a null view yields "".
         */
        fun removeEditTextSpaces(editText: TextView?): String {

            var value = editText?.text?.toString() ?: ""

            editText?.text = removeMultipleSpace(value)

            return editText?.text?.toString() ?: ""
        }

        fun getAppFolderPath(context: Context): String {
            return context.filesDir.absolutePath
        }

        /**
         * Makes sure a folder named after the app exists at the external storage root, and returns
         * its absolute path.
         */
        fun getAppExternalFolderPath(context: Context): String {
            val rootDirectory : File = File(
                    if (Environment.getExternalStorageState() == null) {
                        android.os.Environment.getDataDirectory().toString()
                    } else {
                        Environment.getExternalStorageDirectory().toString()
                    }
            )

            if (!rootDirectory.exists()) {
                rootDirectory.mkdir()
            }

            val appDirectory = File(rootDirectory.absolutePath + "/" + context.resources.getString(R.string.app_name))

            if (!appDirectory.exists()) {
                appDirectory.mkdir()
            }
            return appDirectory.absolutePath
        }


        /**
         * True when the time zone's daylight-saving state differs between the given instant and 24
         * hours minus 1 ms later. That means a transition falls within a rolling day that starts
         * at the instant, not at midnight. milli 0 means now.
         */
        fun isDSTDay(appController: AppController, milli: Long = 0): Boolean {
            val timeZone: TimeZone = Calculation.getTimeZone(appController)
            val calendar = Calendar.getInstance()
            val nextDay = Calendar.getInstance()
            calendar.setTimeInMillis(if(milli == 0L) calendar.timeInMillis else milli)
            nextDay.setTimeInMillis(calendar.timeInMillis + 1000L * 3600 * 24 - 1)
            return timeZone.inDaylightTime(calendar.time) != timeZone.inDaylightTime(nextDay.time)
        }


        /**
         * Returns true as soon as a character is not an ASCII digit, letter, space, '-' (45) or
         * '.' (46). "AB-12" gives false, "AB_12" gives true, and an empty string gives false.
         */
        fun hasEditFieldSpecialChar(str: String): Boolean {
            var isStringValid = false

            for (i in str.indices) {
                if (((str[i].code in 48..57)
                                || (str[i].code in 65..90)
                                || (str[i].code in 97..122)
                                || (str[i].code == 32)
                                || str[i].code in 45..46))
                    continue else {
                    isStringValid = true
                    break
                }
            }

            return isStringValid
        }


        /**
         * Lists, in order and with repeats, each character that is not an ASCII digit, letter,
         * space, '@' or one of '-', '.', '/' (45 to 47): "a#b#" gives ['#', '#']. Non-ASCII
         * letters are listed too.
         */
        fun getLoadSheetSpecialChar(str: String): ArrayList<Char> {
            val invalidCharacters: ArrayList<Char> = arrayListOf<Char>()

            for (i in str.indices) {
                if (((str[i].code in 48..57)
                                || (str[i].code in 65..90)
                                || (str[i].code in 97..122)
                                || (str[i].code == 32)
                                || (str[i].code == 64))
                ) {
                    // do nothing
                } else if ((str[i].code !in 45..47)) {
                    invalidCharacters.add(str[i])
                }
            }

            return invalidCharacters
        }


        /**
         * Uses the active network's connected flag; no active network counts as offline.
         */
        fun isNetworkAvailable(currentActivity: Activity): Boolean {
            val connectivityManager = currentActivity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            return connectivityManager.activeNetworkInfo?.isConnected ?: false
        }

        /**
         * Starts a logcat capture into a new timestamp-named file under the cache "log" folder and
         * records its name in currentLogFile.
         */
        fun writeLogToFile(appController: AppController){

            val logFolder = appController.cacheDir.absolutePath + "//log"
            val folder = File(logFolder)

            val dateTime = Timestamp(System.currentTimeMillis()).toString()
            // Dashes, spaces, dots and colons in the timestamp text become underscores, so the
            // only dot left in the name is the one before "txt".
            var fileName = "log_${dateTime.replace("-", "_").replace(" ", "_").replace(".", "_").replace(":", "_")}.txt"
            val file = File(folder, fileName)
            // The name is recorded before the file exists, so upload code never picks up this
            // file.
            currentLogFile = file.name
            Log.d(Common.LOG_TAG, "Log File Name: " + currentLogFile)
            var success = true
            if (!folder.exists()) {
                success = folder.mkdir();
            }
            if (success && !file.exists()) {
                file.createNewFile()
            }

            try {
                // The buffer is cleared first so the new file starts with fresh entries. The
                // second command runs as a separate process that keeps appending to the file.
                Runtime.getRuntime().exec("logcat -c")
                Runtime.getRuntime().exec("logcat -f $file")
            } catch (e: IOException) {
                e.printStackTrace();
            }

            Log.i(Common.LOG_TAG, "Build version: 32 (290)")
            Log.i(Common.LOG_TAG, "Build Type: eldmandate")
            Log.d(Common.LOG_TAG, "Log Directory: $file")
            folder.listFiles().forEach { file ->
                Log.d(Common.LOG_TAG, "Log Files: $file")
            }

        }


        /**
         * Reads a whole file into memory. For the active log file it returns an empty array
         * without opening the file.
         */
        fun getFileBytes(file: File): ByteArray{
            var bytes: ByteArray? = null
            var fileLength: Long = 0L
            if(file.name != currentLogFile) {
                val inp = FileInputStream(file)
                // The buffer is sized from the stream's available count, but never below
                // DEFAULT_BUFFER_SIZE, so it rarely needs to grow.
                val baos = ByteArrayOutputStream(kotlin.math.max(DEFAULT_BUFFER_SIZE, inp.available()))
                val buffer = ByteArray(DEFAULT_BUFFER_SIZE)

                var n = inp.read(buffer)
                print("File Bytes: $n")

                while (n >= 0) {
                    baos.write(buffer, 0, n)
                    fileLength = fileLength.plus(n)
                    n = inp.read(buffer)
                    print(n)
                }
                println()
                bytes = baos.toByteArray()
                inp.close()
            }

            Log.d(Common.LOG_TAG, "Log file size: $fileLength ${Calculation.readableFileSize(bytes?.size?.toLong() ?: 0L)}")

            return bytes ?: byteArrayOf()
        }


        /**
         * Copies the file into the app's external folder. The returned array is always empty.
         */
        private fun copyToExternal(appController: AppController, file: File): ByteArray{
            val newFile = File(getAppExternalFolderPath(appController) + "/" + file.name)
            Log.d(Common.LOG_TAG, "File Status is copying")
            newFile.createNewFile()
            file.copyTo(newFile)
            Log.d(Common.LOG_TAG, "File Status is copied")
            return byteArrayOf()
        }


        /**
         * Uploads one log file as Base64 inside a JSON POST and reports progress to back as plain
         * text. Does nothing for the active log file or a missing one.
         */
        fun sendFile(appController: AppController, file: File, back: SendFileCallBack?){

            if(file.name != currentLogFile && file.exists()){

                val data = getFileBytes(file)

                back?.log("File length: ${data.size}|${file.name}|${Calculation.readableFileSize(data.size.toLong())}")

                // An empty file is reported and no request is sent. This message ends in neither
                // the success text nor the failure text that sendLogcatFiles reacts to, so the
                // upload chain stops here.
                if(data.isEmpty()){
                    back?.log("Send analysis data set '$file' is empty")
                    return
                }

                // Base64.DEFAULT inserts line breaks into the encoded text.
                var encodedString = Base64.encodeToString(data, Base64.DEFAULT)
                val compressedBytes = ByteArray(0)
                val mainPayload = JSONObject()
                val loggingPayload = JSONObject()
                try {
                    mainPayload.put("driverId", appController.driverDetails["loginId"])
                    mainPayload.put("requestType", "requestDb")
                    // Dots in the name become underscores, so "log_a.txt" is sent as "log_a_txt".
                    mainPayload.put("fileName", file.name.replace(".", "_"))
                    mainPayload.put("data", encodedString)

                    loggingPayload.put("driverId", appController.driverDetails["loginId"])
                    loggingPayload.put("requestType", "requestDb")
                    loggingPayload.put("fileName", file.name.replace(".", "_"))

                    // The logged copy carries at most the first 100 encoded characters, which
                    // keeps the request log short.
                    if(encodedString.length > 100){
                        loggingPayload.put("data",  encodedString.substring(0, 100))
                    }else{
                        loggingPayload.put("data",  encodedString)
                    }
                    encodedString = ""
                } catch (ex: JSONException) {
                    ErrorLog.mErrorLog(ex)
                }

                val url = Configurations.API_PATH + "getMobileDatasInformation"

                Log.d(Common.LOG_TAG, "Request : $url $loggingPayload")
                // Success and failure messages both quote the file path between single quotes.
                // sendLogcatFiles takes the path from there and reacts to the " sent
                // successfully!" and " failed!" endings.
                val jsonObjReq = JsonObjectRequest(Request.Method.POST, url, mainPayload,
                    { response ->
                        back?.log("Send analysis data set '$file' sent successfully!")
                    }) { error ->
                    if (error?.networkResponse?.statusCode == 401 && appController.currentActivity != null) {
                        // A 401 opens the token-expired dialog only when there is a current
                        // activity to show it on.
                        showTokenExpiredDialog(appController)
                    }
                    val errorMsg = "Send analysis data set '$file' failed!"
                    back?.log(errorMsg)
                    back?.log("Error Message: $errorMsg: $error")
                    back?.log("Try exporting manually")
                }
                // Queued under the endpoint name as its tag.
                appController.addToRequestQueue(jsonObjReq, "getMobileDatasInformation")

                Log.d(Common.LOG_TAG, "${null} $encodedString$compressedBytes")
            }
        }


        /**
         * Uploads the cached log files other than the active one, one at a time, deleting each
         * after it uploads successfully and moving to the next. The work is posted to the current
         * thread's Looper, so the enter and exit log lines print before it runs.
         */
        fun sendLogcatFiles(appController: AppController){
            val functionName = Thread.currentThread().stackTrace[2].methodName
            Log.i(Common.LOG_TAG, Constants.LOG_ENTER + "CommonKt - " + functionName + "")
            Handler().post {

                val folder = File(appController.cacheDir.absolutePath + "//log")

                val files = folder.listFiles()

                // A single file is never sent, since it is assumed to be the active logcat target;
                // sendFileIndex is global and is reset here when a stale index exceeds this
                // listing.
                if(files.size > 1){
                    if(sendFileIndex >= files.size){
                        sendFileIndex = 0
                    }
                    // listFiles does not guarantee an order, so which file goes first depends on
                    // the file system.
                    var file = files[sendFileIndex]

                    // Skips the active file. If the active file is last in the listing, file stays
                    // the active one and sendFile does nothing.
                    if(file.name == currentLogFile){
                        sendFileIndex++
                        if(files.size > sendFileIndex){
                            file = files[sendFileIndex]
                        }
                    }

                    Log.d(Common.LOG_TAG, "Log Files send analysis: ${file.absolutePath}")
                    sendFile(appController, file, object: SendFileCallBack{

                        override fun log(value: String) {

                            Log.d(Common.LOG_TAG, "Log sent status$value")
                            if(value.endsWith(" sent successfully!")){
                                // The path comes from the quoted part of the success message: "...
                                // set '/c/log/a.txt' sent successfully!" gives "/c/log/a.txt".
                                val deleteFilePath = value.split(Regex("'"))[1]
                                val deleteFile = File(deleteFilePath)
                                val isDeleted = if(deleteFile.exists()) deleteFile.delete() else false
                                Log.d(Common.LOG_TAG, "Log file to be deleted: $deleteFilePath:$isDeleted")
                                sendFileRetry = 0
                                // The chain ends when the index reaches the listing size. If the
                                // next file is the active log, sendFile skips it silently and the
                                // chain also ends there.
                                sendFileIndex++
                                if(sendFileIndex != files.size){
                                    val fileNext = files[sendFileIndex]
                                    sendFile(appController, fileNext, this)
                                }
                            }else if(value.endsWith(" failed!") && sendFileRetry < 2){
                                // At most two resends while sendFileRetry is below 2; the counter
                                // only returns to 0 after a success.
                                sendFileRetry++
                                sendFile(appController, file, this)
                            }
                        }
                    })
                }

            }
            Log.i(Common.LOG_TAG, Constants.LOG_EXIT + "CommonKt - " + functionName + "")
        }

        /**
         * Deletes the active logcat file by name. A missing file reports false, and errors are
         * logged rather than thrown.
         */
        fun deleteLogFile(appController: AppController){
            try {
                val file = File(appController.cacheDir.toString() + "//log/" + currentLogFile)
                val isDeleted = if(file.exists()) file.delete() else false
                Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " CommonKt - delete log '${file.name}' on exit $isDeleted")
            } catch (ex: Exception) {
                ErrorLog.mErrorLog(ex)
            }
        }

        /**
         * type is a sample value whose runtime class picks the check: 0 checks that the value
         * parses as an Int, 0L as a Long. The value is read as a string, so JSON "5" and 5 both
         * pass as Int. With no type only presence is checked. A null json, a missing key or any
         * other type gives false.
         */
        fun checkJsonKeyType(json: JSONObject?, key: String, type: Any? = null): Boolean {
            var isValidType = false
            if(json != null && json.has(key)) {
                if (json.has(key)) {
                    isValidType = if (type == null) {
                        true
                    } else if (type is Boolean) {
                        Calculation.isBoolean(json.getString(key))
                    } else if (type is Int) {
                        Calculation.isInteger(json.getString(key))
                    } else if (type is Long) {
                        Calculation.isLong(json.getString(key))
                    } else if (type is Double) {
                        Calculation.isDouble(json.getString(key))
                    } else if (type is Float) {
                        Calculation.isFloat(json.getString(key))
                    } else false
                }
            }
            return isValidType
        }

        /**
         * Records a border-crossing event naming the new rule, stores the rule's country code and
         * restarts the app controller. The rule switch goes ahead even if building the event
         * fails.
         */
        @JvmStatic
        fun afterRuleSwitch(appController: AppController, ruleId: String, ruleChangeCallBack: AppControllerDialog.RuleChangeCallBack? = null) {
            try {
                val otherReadings = JSONObject()
                otherReadings.put("eventComments", "Border Crossing. Switching to $ruleId")
                appController.stEventDutyStatusEds.setOtherReadings(otherReadings, EventType.BorderCrossingAutomatic)
                appController.stEventDutyStatusEds.initEventEds()
            } catch (ex: JSONException) {
                ErrorLog.mErrorLog(ex)
            }
            val rule = appController.vc.getRuleByIdN(ruleId)
            // The rule's country id goes through getCountryCodeFromId, so any id other than 2 or 3
            // stores "US".
            appController.prefManager.update("countryCode", getCountryCodeFromId(rule.countryId))
            appController.restart()
        }

        @JvmStatic
        fun checkAndUpdateConnectivity(appController: AppController, settingUICallBack: SettingsActivity.UICallBack?) {
            // GlobalScope.launch without a dispatcher runs on a background pool, so
            // updateConnectivity is called off the main thread and must switch to it before
            // touching views. Server reachability is tested first, and plain network availability
            // only when that fails.
            GlobalScope.launch {
                // 1: server reachable, 2: network only, 0: offline
                val connectivity = if (appController.isServerReachable()) 1 else if (appController.isNetworkAvailable()) 2 else 0
                settingUICallBack?.updateConnectivity(connectivity)
            }
        }

        /**
         * Fetches the ELD setup record and stores its user id, ssid, vehicle id (as fleet id) and
         * ELD type locally.
         */
        fun getEldSetupInfo(appController: AppController){

            val mEldSetupAPI = EldSetupApi(appController, object : EldSetupApi.ResponseCallback {
                override fun onResponse(success: Boolean, message: String, data: String?) {
                    Log.d(Common.LOG_TAG, "$success : $message : $data")
                    if (data != null){
                        try {
                            // The response is a JSON array whose first element holds the record as
                            // JSON text. An empty array or a missing field raises JSONException,
                            // which is logged, and nothing is saved.
                            val jsonArray = JSONArray(data)
                            val elem = jsonArray.getString(0)
                            val dataJson = JSONObject(elem)

                            val mEldSetupHandler = EldSetupHandler(appController)

                            mEldSetupHandler.saveSetupData(
                                userId = dataJson.getLong("userId"),
                                ssid = dataJson.getString("ssid"),
                                fleetId = dataJson.getLong("vehicleId"),
                                deviceType = dataJson.getString("eldType"),
                            )

                        } catch (ex: JSONException) {
                            ErrorLog.jErrorLog(ex)
                        }
                    }


                }
            })

            mEldSetupAPI.getSetupDetails()
        }

        /**
         * Receives each status line from sendFile. Implementations may start further sends from
         * inside log.
         */
        interface SendFileCallBack{
            fun log(value: String)
        }
    }
}
