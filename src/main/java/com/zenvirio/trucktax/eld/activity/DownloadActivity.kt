/*
 * Lets the user pick a file whose name ends in "db" from the app's external Downloads folder and
 * copy it over one of the app's database files. The file list is a radio group with one button per
 * matching file. It is built on create and again after each configuration change, which inflates a
 * fresh binding. downloadDb(View) forwards to the private downloadDb. That method reads both radio
 * groups, resolves the source and destination paths, and copies with CommonKt.copyFile.
 */
package com.zenvirio.trucktax.eld.activity

import android.Manifest
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import android.widget.RadioButton
import android.widget.Toast

import com.zenvirio.trucktax.eld.R
import com.zenvirio.trucktax.eld.common.Common
import com.zenvirio.trucktax.eld.common.CommonKt
import com.zenvirio.trucktax.eld.common.Constants
import com.zenvirio.trucktax.eld.databinding.ActivityDownloadBinding

import java.io.File
import java.io.IOException
import java.util.Date

class DownloadActivity : BaseFullActivity() {
    lateinit var binding:ActivityDownloadBinding

    private var className = this::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityDownloadBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The same two calls are repeated in onRestart, so this state is set again whenever the
        // activity comes back.
        hasParent = true
        setCurrentActivity(this@DownloadActivity)

        // The file list is built right away, without waiting for the permission result.
        requestPermission()
        showInternalFileList()


    }

    private fun showInternalFileList(){
        // The method name is read from the current stack trace, so the enter and exit log lines
        // name the method without hardcoding it.
        val funcName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + funcName)
        // Android returns null here when shared storage is unavailable; in that case no buttons
        // are added.
        val root = this.baseContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        if (root != null) {
            if(root.exists()){
                // Clearing first means a repeated call replaces the buttons instead of appending
                // duplicates.
                binding.downloadInternalFiles.removeAllViews()

                // listFiles gives null on an I/O error, and then the group stays empty.
                root.listFiles()?.let {
                    for(file in it){
                        // Any name ending in "db" matches, for example "Eld.db" but also "mydb".
                        if(file.isFile && file.name.endsWith("db")){
                            val radioButton = layoutInflater.inflate(R.layout.spinner_single_radio,null) as RadioButton
                            radioButton.text = file.name
                            // downloadDb finds the selected button through checkedRadioButtonId,
                            // so each button needs its own id.
                            radioButton.id = radioButton.hashCode()
                            binding.downloadInternalFiles.addView(radioButton)
                        }
                    }
                }
            }
        }
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + funcName)

    }

    override fun onRestart() {
        super.onRestart()
        hasParent = true
        setCurrentActivity(this@DownloadActivity)
    }

    private fun requestPermission() {
        // Runtime permission requests exist only from API 23; earlier versions grant permissions
        // at install.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val permissions = arrayOf<String>(Manifest.permission.READ_EXTERNAL_STORAGE)
            requestPermissions(permissions, 786)
        }
    }

    // Copies the selected file from the app's Downloads folder (the one listed) into the app's database directory
    @Throws(IOException::class)
    private fun downloadDb(){
        Log.d(Common.LOG_TAG,"Enter:downloadDb")
        try{
            // A failure while showing the toast is swallowed, so it cannot stop the import.
            Toast.makeText(this,"Import started."+ Date(),Toast.LENGTH_SHORT).show()
        }catch(Ex:Exception){}
        val selectedLocationRad = binding.root.findViewById<RadioButton>(binding.downloadInternalFiles.checkedRadioButtonId)
        // This default stays when the checked destination is none of the three ids below.
        var dbTo = "truckTaxEld"
        when(binding.downloadDbTo.checkedRadioButtonId){
            R.id.download_db_to_eld ->{
                dbTo = "Eld.db"
            }
            R.id.download_db_to_load_sheet ->{
                dbTo = "loadSheet.db"
            }
            R.id.download_db_to_rules ->{
                dbTo = "rules.db"
            }
        }

        // checkedRadioButtonId is -1 when nothing is checked, so nothing is copied unless both a
        // source and a destination are chosen.
        if (binding.downloadInternalFiles.checkedRadioButtonId > 0 &&
            binding.downloadDbTo.checkedRadioButtonId > 0
        ) {
            val internalDir = this.baseContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            if(internalDir!=null){
                if(internalDir.exists()){
                    // The button text is the bare file name set in showInternalFileList, so
                    // joining it to the folder rebuilds the full path.
                    val srcPath = File(internalDir.path+File.separator+selectedLocationRad.text)
                    if(srcPath.exists()) {
                        Log.d(Common.LOG_TAG, "File exists");
                        // Only the parent of this path is used, so choosing rules.db writes to
                        // rules.db inside the app's databases directory.
                        val dbPath = appController.getDatabasePath("truckTaxEld")
                        val destPath = File(dbPath?.parent + File.separator+dbTo)
                        // An empty file is created first so the copy always has an existing
                        // target.
                        if (!destPath.exists()) {
                            destPath.createNewFile();
                        }

                        if (destPath.exists()) {
                            // A false result shows no message at all; only success is reported.
                            val status = CommonKt.copyFile(srcPath, destPath)
                            if (status) {
                                try{
                                    Toast.makeText(this,"Import complete."+ Date(), Toast.LENGTH_SHORT).show()
                                }catch(Ex:Exception){}
                            }
                        }
                    }
                }
            }
        }


        Log.d(Common.LOG_TAG,"Exit:downloadDb")
    }

    @Throws(IOException::class)
    fun downloadDb(view: View) {
        downloadDb()
    }

    fun onBackPressed(view: View) {
        onBackPressed()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Log.e("DEBUG", "onConfigurationChanged: ")
        // A fresh binding replaces the old one, so the views match the new configuration, but
        // earlier radio selections are lost and the list is rebuilt.
        binding = ActivityDownloadBinding.inflate(layoutInflater)
        setContentView(binding.root)
        showInternalFileList()
    }
}
