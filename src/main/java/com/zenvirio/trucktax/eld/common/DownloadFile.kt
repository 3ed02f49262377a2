/*
 * Downloads one or more files from Configurations.DOWNLOAD_API into cacheDir/downloads on a
 * background thread and reports to an optional DownloadCallBack. doInBackground walks the entries
 * in order, with onStart, updateSize and onDownloadError running on the worker thread, while
 * progress reaches onDownloadProgress and, at the end, onDownloadComplete on the main thread. An
 * exception while fetching or writing one entry is logged and reported, and the loop then moves on
 * to the next entry. onDownloadComplete receives the returnObj given at construction, not the
 * result string.
 */
package com.zenvirio.trucktax.eld.common

import android.os.AsyncTask
import android.util.Log

import com.zenvirio.trucktax.eld.AppController

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.Arrays

class DownloadFile(
    private val appController: AppController,
    private val dCallBack: DownloadCallBack? = null,
    private val returnObj: Any? = null
    ) :
    AsyncTask<String, Int, String>() {

    override fun onPreExecute() {
        super.onPreExecute()
        Log.i(Common.LOG_TAG, "Entering DownloadFile - onPreExecute")
        Log.i(Common.LOG_TAG, "Exiting DownloadFile - onPreExecute")
    }

    override fun doInBackground(vararg params: String?): String? {
        Log.i(Common.LOG_TAG, "Entering DownloadFile - doInBackground")
        var fileList = arrayOf<String>()

        val downloadFolder = File(appController.cacheDir.absolutePath + "/downloads")
        if(!downloadFolder.exists()){
            downloadFolder.mkdir()
        }
        // Each entry has the form "serverPath`fileName"
        for(urlDetails in params){
            val split = urlDetails?.split("`")
            val serverURL = split?.get(0) ?: ""
            val fileName = split?.get(1) ?: ""
            Log.d(Common.LOG_TAG, "doInBackground: downloading $serverURL$fileName")
            if(!fileList.contains(fileName)){
                dCallBack?.onStart(fileName)
                val mapFile = File(downloadFolder.absolutePath + "/" + fileName)
                try {
                    Log.d(Common.LOG_TAG, "doInBackground: downloadURL: " + Configurations.DOWNLOAD_API + serverURL + fileName)
                    val url = URL(Configurations.DOWNLOAD_API+ serverURL + fileName)

                    val yc = url.openConnection() as HttpURLConnection
                    yc.connect()
                    // Any other status writes nothing, raises no error callback and leaves the
                    // entry out of the result.
                    if (yc.responseCode == 200) {
                        val contentlength = yc.contentLength
                        val sizeUnitLevel = getMaxSizeUnitLevel(contentlength.toLong())
                        // The buffer grows with the reported length: under 1 KB uses 512 bytes,
                        // under 1 MB uses 1024, and anything larger uses 2048, while an unknown
                        // length of -1 falls into level 0.
                        val buffer = when(sizeUnitLevel){
                            0 -> ByteArray(512)
                            1 -> ByteArray(1024)
                            else -> ByteArray(2048)
                        }
//                    Updating progress bar size
                        dCallBack?.updateSize(contentlength)

                        val inputStream = yc.inputStream
                        try {

                            // An existing file is kept, but FileOutputStream without append
                            // truncates it, so its old content is replaced.
                            if (mapFile.exists()) {
//                        do nothing
                            }else{
                                mapFile.createNewFile()
                            }

                            FileOutputStream(mapFile).use { fileOutputStream ->
                                var completeLength = 0
                                var lastSize = 0
                                // The first pass writes zero bytes and each later pass writes the
                                // previous read, so the final read of -1 is never written.
                                // Progress reports the bytes written before each read plus that
                                // read's count, such as 0 and 2048 after the first full read.
                                do {
                                    completeLength += lastSize
                                    fileOutputStream.write(buffer, 0, lastSize)
                                    lastSize = inputStream.read(buffer)
                                    publishProgress(completeLength, lastSize)
                                } while (lastSize > -1)
                            }
                        } catch (e: IOException) {
                            // The partial file is removed before the error reaches the outer
                            // catch, which logs it and calls onDownloadError.
                            mapFile.delete()
                            throw e
                        }
                        // Records the file only once the copy has completed.
                        fileList += serverURL + fileName
                    }
                } catch (e: Exception) {
                    ErrorLog.mErrorLog(e)
                    dCallBack?.onDownloadError(e)
                }
            }
        }
        Log.i(Common.LOG_TAG, "Exiting DownloadFile - doInBackground")

        // For serverURL "maps/" and fileName "a.zip" this yields "[maps/a.zip]".
        return Arrays.toString(fileList)
    }

    override fun onProgressUpdate(vararg progress: Int?) {
        super.onProgressUpdate(*progress)
        dCallBack?.onDownloadProgress(progress)
        Log.d(Common.LOG_TAG, "onProgressUpdate " + progress[0])
    }

    override fun onPostExecute(result: String?) {
        super.onPostExecute(result)
        Log.i(Common.LOG_TAG, "Entering DownloadFile - onPostExecute")
        Log.d(Common.LOG_TAG, "onPostExecute: Download Complete for $result")
        // Runs whether or not any entry succeeded.
        dCallBack?.onDownloadComplete(returnObj)
        Log.i(Common.LOG_TAG, "Exiting DownloadFile - onPostExecute")
    }
}
