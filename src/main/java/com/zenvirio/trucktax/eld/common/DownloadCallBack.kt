/*
 * Every event has an empty default body, so a listener overrides only the events it needs, and
 * DownloadFile fires them.
 */
package com.zenvirio.trucktax.eld.common

interface DownloadCallBack {
    fun onStart(fileName: String){

    }
    fun updateSize(size: Int){

    }
    fun onDownloadProgress(progress: Array<out Int?>){

    }
    fun onDownloadComplete(returnObj: Any?){

    }

    fun onDownloadError(returnObj: Exception){

    }

}
