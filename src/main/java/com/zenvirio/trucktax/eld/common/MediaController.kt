/*
 * Removes fuel-purchase bill photos from the "Fuel Purchase Bills" directory in the app folder.
 * initiateDeleteSequence is the public entry and runs deleteUnusedFuelBills. That method keeps
 * only files whose "/"-prefixed names appear in FuelPurchaseDbHelper's photoPathList and deletes
 * every other file there. deletePhoto removes one file named by the activity's "fileName" intent
 * extra.
 */
package com.zenvirio.trucktax.eld.common

import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import com.zenvirio.trucktax.eld.AppController
import com.zenvirio.trucktax.eld.dbHelper.FuelPurchaseDbHelper

import java.io.File

class MediaController(val appController: AppController) {

    private val className = javaClass.simpleName

    private fun deletePhoto(activity: AppCompatActivity) {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, "${Constants.LOG_ENTER}$className - $methodName")

        val previousFileName = activity.intent.getStringExtra("fileName")
        // The extra is appended right after the folder name with no separator, so "/a.jpg" gives
        // ".../Fuel Purchase Bills/a.jpg".
        val fileToDelete = File("${CommonKt.getAppFolderPath(activity)}/Fuel Purchase Bills$previousFileName")
        Log.d(Common.LOG_TAG, "Previous photo to be deleted: ${fileToDelete.absolutePath}")

        // A missing file is skipped without error.
        if (fileToDelete.exists()) {
            val isDeleted = fileToDelete.delete()
            Log.d(Common.LOG_TAG, "Previous photo deletion success: $isDeleted")
        }

        Log.i(Common.LOG_TAG, "${Constants.LOG_EXIT}$className - $methodName")
    }

    fun initiateDeleteSequence() {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, "${Constants.LOG_ENTER} $className - $methodName")

        deleteUnusedFuelBills()

        Log.i(Common.LOG_TAG, "${Constants.LOG_EXIT} $className - $methodName")
    }

    private fun deleteUnusedFuelBills() {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, "${Constants.LOG_ENTER} $className - $methodName")

        val fileDir = File("${CommonKt.getAppFolderPath(appController)}/Fuel Purchase Bills")
        // Entries are matched against "/" plus each file name in the directory.
        val validFileNames = FuelPurchaseDbHelper(appController).photoPathList

        // This iterates through each file and deletes it if it is not present in the validFileNames
        fileDir.list { dir, name ->
            Log.d(Common.LOG_TAG, "$dir ::: $name")
            val previousFileName = name
            val fileToDelete = File(
                    "${dir.absolutePath}/${previousFileName}"
            )

            // A file "bill1.jpg" is kept only if the list holds exactly "/bill1.jpg". Every other
            // file in the directory is deleted.
            if (!validFileNames.contains(
                    "/${previousFileName}"
                )
            ){
                Log.d(Common.LOG_TAG, "Previous photo to be deleted: ${fileToDelete.absolutePath}")

                if (fileToDelete.exists()){
                    val isDeleted = fileToDelete.delete()
                    Log.d(Common.LOG_TAG, "Previous photo deletion success: $isDeleted")
                }
            }

            // The filter's result is ignored, because list serves only to visit each name. If the
            // directory does not exist, no name is visited and nothing is deleted.
            true
        }

        Log.i(Common.LOG_TAG, "${Constants.LOG_EXIT} $className - $methodName")
    }

}
