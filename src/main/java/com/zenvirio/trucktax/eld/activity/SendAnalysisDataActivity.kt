/*
 * Gets the app's database files and shared preferences off the device, either by uploading them or
 * by copying them into storage. onCreate fills `list` with the file names to handle, and setRules
 * binds the ListView adapter that callBack.log appends to, so each step is shown on screen as well
 * as in Logcat. directSend passes each listed database to CommonKt.sendFile and then posts the
 * "truck_tax_eld" preferences as JSON through Volley, while sendSp posts only the preferences.
 * export asks for write permission if it is missing; otherwise it copies each matching file from
 * the database folder into a new timestamped folder and also writes it into Downloads.
 */
package com.zenvirio.trucktax.eld.activity

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.documentfile.provider.DocumentFile
import com.android.volley.Request
import com.android.volley.toolbox.JsonObjectRequest
import com.zenvirio.trucktax.eld.R
import com.zenvirio.trucktax.eld.common.Common
import com.zenvirio.trucktax.eld.common.CommonKt
import com.zenvirio.trucktax.eld.common.Configurations
import com.zenvirio.trucktax.eld.common.Constants
import com.zenvirio.trucktax.eld.common.ErrorLog
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.sql.Timestamp
import org.json.JSONException
import org.json.JSONObject

class SendAnalysisDataActivity : BaseFullActivity(), ActivityCompat.OnRequestPermissionsResultCallback {
    /**
     * Used as the class label in the enter and exit log lines of each method.
     */
    private val className: String = "SendAnalysisDataActivity"
    /**
     * Names of the files that export copies and requestDb sends; export matches them exactly
     * against file names found in the database folder.
     */
    var list = arrayListOf<String>()
    /**
     * Created in setRules; until then it is null, so messages from callBack.log reach only Logcat.
     */
    private var adapter: ArrayAdapter<String>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_send_analysis_data)
        setTitle(R.string.title_activity_send_analysis)
        setCurrentActivity(this)
        list.clear()
        // 'truckTaxEld' has no "db" ending, so export saves its copy as 'truckTaxEld.db'; the
        // other four names keep their own names.
        list.add("truckTaxEld")
        list.add("loadSheet.db")
        list.add("rules.db")
        list.add("Eld.db")
        list.add("eldplus.db")
        createViews()
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName)
    }

    override fun onRestart() {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName)
        super.onRestart()
        setCurrentActivity(this)
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName)
    }

    private fun createViews() {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName)
        mContentView = findViewById<View>(R.id.send_analysis_fullscreen_content)
        setRules()
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName)
    }

    /**
     * Passed to CommonKt.sendFile, so messages from that call go into the same on-screen list as
     * this activity's own steps.
     */
    private val callBack = object : CommonKt.Companion.SendFileCallBack {
        override fun log(value: String) {
            Log.d(Common.LOG_TAG, value)
            adapter?.add(value)
            adapter?.notifyDataSetChanged()
            // Scrolls to adapter.count, which is one past the last row, or to 0 when the adapter
            // is null, so the newest message stays in view.
            findViewById<ListView>(R.id.tv_msg).smoothScrollToPosition(adapter?.count ?: 0)
        }
    }
    private fun setRules() {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName)
        // The new adapter is stored in the field through also, so callBack, requestDb and
        // onRequestPermissionsResult all write to the list that is shown.
        findViewById<ListView>(R.id.tv_msg).adapter =
            ArrayAdapter<String>(this, R.layout.spinner_log_text).also { adapter = it }
        // The first row shows the names, for example "[truckTaxEld, loadSheet.db, rules.db,
        // Eld.db, eldplus.db]".
        adapter?.add(list.toString())
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName)
    }

    /**
     * Button handler; the view is not used. It sends every listed database and then the
     * preferences.
     */
    fun directSend(view: View) {
        requestDb()
    }

    @Throws(IOException::class)
    fun export(view: View) {
        callBack.log("Requesting file to export")
        // Taking the parent of the "truckTaxEld" database path gives the folder that holds all the
        // app's databases; export lists that folder to find files to copy.
        val dir = appController.getDatabasePath("truckTaxEld").parentFile
        callBack.log("Source file " + (if (dir?.exists() == true) " found" else "not found"))
        val deniedMsg: String
        /* Check permission for write operation */
        val checkWritePermission = packageManager.checkPermission(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, packageName
        )
        // PERMISSION_GRANTED is 0, so this flag only feeds the status message, and the branch
        // below uses the constant.
        val checkWriteBoolean = checkWritePermission == 0
        deniedMsg = if (checkWriteBoolean) " Granted" else " not granted"
        callBack.log("Has Write permission: $deniedMsg")
        if (checkWritePermission != PackageManager.PERMISSION_GRANTED) {
            /* Request runtime permissions to perform the export operation */
            callBack.log("Requesting permission")
            val permissionList = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            // Request code 200 is the one onRequestPermissionsResult checks; the export does not
            // resume by itself, and the user must tap Export again.
            ActivityCompat.requestPermissions(this, permissionList, 200)
        } else {
            callBack.log("Permissions granted")
            val destParentDir: File = if (Environment.getExternalStorageState() == null) {
                // When the external storage dir is unavailable
                File(
                    Environment.getDataDirectory().toString()
                            + "/" + resources.getString(R.string.app_name)
                )
            } else {
                // When the external storage dir is available for read and write operation
                File(
                    applicationContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.getPath()
                        .toString() + "/" + resources
                        .getString(R.string.app_name)
                )
            }
            var parent = destParentDir.exists()
            callBack.log("Destination Parent Folder: ${destParentDir.absolutePath}")
            callBack.log("Destination Parent Folder ${if (parent) " found" else "not found"}")
            /* Destination of the file to be saved with the name */
            if (!parent) {
                callBack.log("Creating Destination Folder")
                // mkdir creates only the last folder level, so it returns false if the level above
                // is missing.
                parent = destParentDir.mkdir()
                callBack.log("Destination Folder create ${if (parent) " success" else " failed"}")
            }
            if (parent) {
                val millis = System.currentTimeMillis()
                val s = Timestamp(millis).toString()
                // Timestamp.toString gives the form yyyy-mm-dd hh:mm:ss.f, and swapping '-', ' ',
                // '.' and ':' for '_' gives a folder name such as db_yyyy_mm_dd_hh_mm_ss_f.
                val dateCurrent = s.replace("-", "_")
                    .replace(" ", "_")
                    .replace(".", "_")
                    .replace(":", "_")
                val destDir = File(destParentDir.absoluteFile.toString() + "/db_" + dateCurrent)
                var success = destDir.exists()
                callBack.log("Destination Folder: ${destDir.absolutePath}")
                callBack.log("Destination Folder ${if (!success) "not found" else " found"}")
                // An existing folder of the same name is deleted and made again. File.delete
                // returns false for a folder that is not empty, and mkdir then also returns false
                // because the folder still exists, so no files are copied.
                if (success) {
                    success = destDir.delete()
                }
                if (!success) {
                    callBack.log("Creating Destination Folder")
                    success = destDir.mkdir()
                }
                callBack.log("Destination file create ${if (success) " success" else " failed"}")
                if (success) {
                    // listFiles returns null when the folder is missing or cannot be read, and
                    // then the safe call copies nothing.
                    dir?.listFiles()?.forEach {
                        callBack.log("Found ${it.name}")
                        if (list.contains(it.name)) {
                            val destFilePath = destDir.toString() + "/" + it.name + if (it.name.endsWith("db")) "" else ".db"
                            val destFile = File(destFilePath)
                            try {
                                // An existing file is used again; copyFile opens it with
                                // FileOutputStream, which truncates it, so old contents are
                                // replaced.
                                var successFile = destFile.exists()
                                callBack.log("File: ${destFile.absolutePath}")
                                if (!successFile) {
                                    successFile = destFile.createNewFile()
                                    callBack.log("File create ${if (successFile) " success" else " failed"}")
                                }
                                if (successFile) {
                                    copyFile(it, destFile)
                                    // The source file, not the new copy, is written to Downloads,
                                    // and with no parentFolder it lands directly in the Downloads
                                    // root.
                                    copyFileToDownloads(applicationContext, it)
                                }
                            } catch (e: IOException) {
                                // A failure on one file is logged and the loop moves on to the
                                // next file.
                                ErrorLog.mErrorLog(e)
                            }
                        }
                    }
                }
            }
        }
    }

    @Throws(IOException::class)
    private fun copyFileToDownloads(context: Context, downloadedFile: File, parentFolder: File? = null): Uri? {
        val resolver = context.contentResolver
        val uri: Uri? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, getName(downloadedFile))
                put(MediaStore.MediaColumns.MIME_TYPE, getMimeTypeForUri(downloadedFile))
                put(MediaStore.MediaColumns.SIZE, getSize(downloadedFile))
            }
            resolver.insert(
                MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues
            )
        } else {
            FileProvider.getUriForFile(
                context, context.packageName + ".provider",
                File(File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), parentFolder?.name ?: ""
                    ), getName(downloadedFile)))
        }
        uri?.let {
            // use closes the output stream afterwards; if openOutputStream returns null, the
            // safe-call writes are skipped and nothing is written.
            resolver.openOutputStream(it).use { outputStream ->
                val buffer = ByteArray(1024)
                val inputStream = BufferedInputStream(FileInputStream(downloadedFile.absoluteFile))
                var count = 0
                while (count != -1) {
                    // read returns -1 at end of stream, which ends the loop; any other count
                    // writes exactly that many bytes from the 1 KB buffer.
                    count = inputStream.read(buffer, 0, buffer.size)
                    if (count == -1) {
                        break
                    } else {
                        outputStream?.write(buffer, 0, count)
                    }
                }
                outputStream?.flush()
                inputStream.close()
            }
            return it
        }
        return null
    }

    private fun getMimeTypeForUri(finalUri: File): String {
        // Falls back to the generic binary type when DocumentFile derives no type from the file
        // name.
        return DocumentFile.fromFile(finalUri).type ?: "application/octet-stream"
    }

    private fun getName(finalUri: File): String {
        return DocumentFile.fromFile(finalUri).name ?: ""
    }

    private fun getSize(finalUri: File): Long {
        return DocumentFile.fromFile(finalUri).length()
    }

    @Throws(IOException::class)
    fun copyFile(src: File, dst: File) {
        callBack.log("Exporting file")
        FileInputStream(src).use { `in` ->
            FileOutputStream(dst).use { out ->
                // Transfer bytes from in to out
                val buf = ByteArray(1024)
                var len: Int
                while (`in`.read(buf).also { len = it } != -1) {
                    out.write(buf, 0, len)
                    // Logs each chunk, so a 3000-byte file logs 1024, 1024 and 952.
                    Log.d(Common.LOG_TAG, "Write: $len")
                }
                out.flush()
                callBack.log("Export complete")
                callBack.log("Please find the exported file in the destination:" + dst.absolutePath)
            }
        }
    }

    /**
     * Button handler that uploads only the shared preferences.
     */
    fun sendSp(view: View) {
        requestSp()
    }

    private fun requestDb() {
        adapter?.add("Requesting file")
        adapter?.notifyDataSetChanged()
        val dir = appController.getDatabasePath("truckTaxEld").parentFile
        list.forEach {
            // Each name in list becomes a path in the database folder, and sendFile is called for
            // it whether or not the file exists.
            val file = File(dir?.absolutePath + "/" + it)
            adapter?.add("Finding $file")
            CommonKt.sendFile(appController, file, callBack)
        }
        requestSp()
    }

    private fun requestSp() {
        // Reads every stored entry of the "truck_tax_eld" preferences, whatever its value type.
        val allEntry = appController.getSharedPreferences(
            "truck_tax_eld",
            Context.MODE_PRIVATE
        ).all
        val spObj = JSONObject()
        for ((key, value) in allEntry) {
            try {
                // An entry that JSONObject rejects is logged and skipped, and the remaining
                // entries are still added.
                spObj.put(key, value)
            } catch (e: JSONException) {
                ErrorLog.mErrorLog(e)
            }
        }
        val requestObject = JSONObject()
        try {
            // If loginId is missing, getString throws, and "data" and "requestType" are then never
            // added, because they follow it in the same try block.
            requestObject.put("driverId", appController.driverDetails.getString("loginId"))
            requestObject.put("data", spObj)
            requestObject.put("requestType", "requestSp")
        } catch (e: JSONException) {
            ErrorLog.mErrorLog(e)
        }
        val reqURL: String = Configurations.API_PATH.toString() + "getMobileDatasInformation"
        Log.d(Common.LOG_TAG, "Request: $requestObject")
        // On success only a message is logged. On error, a 401 while there is a current activity
        // opens the token-expired dialog, and every error is logged and suggests a manual export.
        val jsonObjectRequest = JsonObjectRequest(
            Request.Method.POST, reqURL, requestObject, { response ->
                callBack.log("Send analysis data set SharedPreference sent successfully!")
            }, { error ->
                if (error?.networkResponse != null) {
                    if (error.networkResponse.statusCode == 401 && appController != null
                        && appController.currentActivity != null
                    ) {
                        CommonKt.showTokenExpiredDialog(appController)
                    }
                }
                ErrorLog.vErrorLog(error)
                ErrorLog.vErrorLog(error)
                callBack.log("Send analysis data set 2 failed")
                callBack.log("Error Message: ${"Send analysis data set 2 failed: $error"}")
                callBack.log("Try exporting manually")
            })
        // Queued under the tag "uploadSp".
        appController.addToRequestQueue(jsonObjectRequest, "uploadSp")
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String?>,
        grantResults: IntArray
    ) {
        // Only request code 200 from export is handled; the message is added without reading
        // grantResults.
        if (requestCode == 200) {
            adapter?.add("Write permission granted. Tap 'Export' again")
            adapter?.notifyDataSetChanged()
        }
    }
}
