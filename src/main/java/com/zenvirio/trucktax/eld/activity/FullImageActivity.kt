/*
 * Runs one of two modes, chosen by the "display" extra. In capture mode the frame the view finder
 * shows is grabbed as a bitmap; it can then be rotated in quarter turns and is saved as a JPEG. In
 * gallery mode, existing picture files become a scrolling row of thumbnails, and tapping one fills
 * the large view. The picture field carries the current capture across the take, rotate, retake
 * and accept buttons, and showPreview switches the layout groups between finder and preview.
 */
package com.zenvirio.trucktax.eld.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.drawToBitmap
import com.zenvirio.trucktax.eld.common.Common
import com.zenvirio.trucktax.eld.common.CommonKt
import com.zenvirio.trucktax.eld.common.Constants
import com.zenvirio.trucktax.eld.common.ErrorLog
import com.zenvirio.trucktax.eld.databinding.ActivityFullImageBinding
import java.io.File
import java.io.FileOutputStream

/**
 * Full-screen pictures. "display" 1 takes a picture (the fuel purchase bill): take, then rotate,
 * accept or retake; an accepted picture is saved under the app folder's "Fuel Purchase Bills" and
 * handed back to FuelPurchaseActivity as its "fileName" extra. "display" 2 shows the pictures
 * named in "images" (paths joined with a backtick), as the load sheet form passes them.
 */
class FullImageActivity : BaseFullActivity() {
    private val className = javaClass.simpleName
    private lateinit var binding: ActivityFullImageBinding
    /**
     * The captured frame waiting to be accepted. It is null before a take and after a retake, and
     * then rotate and accept do nothing.
     */
    private var picture: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Stack frame 2 is this method's own frame, after getThreadStackTrace and getStackTrace,
        // so methodName is "onCreate".
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_ENTER + " " + className + " - " + methodName)
        super.onCreate(savedInstanceState)
        binding = ActivityFullImageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        hasParent = true
        setCurrentActivity(this)
        mContentView = binding.root

        binding.closeImgBtn.setOnClickListener { finish() }
        // The default of 1 means a missing extra opens capture, as does any value other than 2.
        if (intent.getIntExtra("display", 1) == 2) {
            // A missing "images" extra gives an empty list, which leaves every view blank.
            // "a.jpg`b.jpg" becomes two paths.
            showImages(intent.getStringExtra("images")?.split("`") ?: emptyList())
        } else {
            defineCapture()
        }
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_EXIT + " " + className + " - " + methodName)
    }

    override fun onRestart() {
        super.onRestart()
        // Set again on every return to the screen, so it is registered as current once more.
        hasParent = true
        setCurrentActivity(this)
    }

    private fun showImages(paths: List<String>) {
        binding.takePictureGroup.visibility = View.GONE
        binding.picturePreviewGroup.visibility = View.GONE
        binding.viewFinder.visibility = View.GONE
        binding.photoPreviewSet.removeAllViews()
        // Thumbnails are squares sized to the scroll row's fixed height. A wrap or match height is
        // negative, and it or a zero height falls back to 200 pixels.
        val size = binding.photoPreviewSetScroll.layoutParams?.height?.takeIf { it > 0 } ?: 200
        // Paths whose files no longer exist are skipped rather than shown blank.
        for (path in paths.filter { File(it).exists() }) {
            val thumb = ImageView(this)
            thumb.layoutParams = LinearLayout.LayoutParams(size, size)
            thumb.scaleType = ImageView.ScaleType.CENTER_CROP
            thumb.setImageBitmap(BitmapFactory.decodeFile(path))
            // Each tap decodes the file again at full size rather than reusing the thumbnail's
            // bitmap.
            thumb.setOnClickListener { binding.fullImageView.setImageBitmap(BitmapFactory.decodeFile(path)) }
            binding.photoPreviewSet.addView(thumb)
        }
        // The first file that exists is shown large at the start. If none exist, the large view
        // stays empty.
        paths.firstOrNull { File(it).exists() }?.let { binding.fullImageView.setImageBitmap(BitmapFactory.decodeFile(it)) }
    }

    private fun defineCapture() {
        binding.photoPreviewSetScroll.visibility = View.GONE
        showPreview(false)
        // CameraX is not served here: the picture is the frame the preview view shows.
        binding.takePictureBtn.setOnClickListener {
            // drawToBitmap copies what the view finder is drawing right now, and it needs the view
            // to be laid out.
            picture = binding.viewFinder.drawToBitmap()
            showPreview(true)
        }
        binding.pictureRotateBtn.setOnClickListener {
            picture?.let {
                // Each tap builds a new bitmap turned 90 degrees clockwise, which swaps width and
                // height. Four taps return to the start.
                picture = Bitmap.createBitmap(it, 0, 0, it.width, it.height, Matrix().apply { postRotate(90f) }, true)
                binding.fullImageView.setImageBitmap(picture)
            }
        }
        binding.pictureNotOkBtn.setOnClickListener {
            picture = null
            showPreview(false)
        }
        binding.pictureOkBtn.setOnClickListener { picture?.let { saveBill(it) } }
    }

    private fun showPreview(taken: Boolean) {
        binding.takePictureGroup.visibility = if (taken) View.GONE else View.VISIBLE
        binding.picturePreviewGroup.visibility = if (taken) View.VISIBLE else View.GONE
        binding.viewFinder.visibility = if (taken) View.GONE else View.VISIBLE
        binding.fullImageView.visibility = if (taken) View.VISIBLE else View.GONE
        // When picture is null after a retake, this clears the large view.
        binding.fullImageView.setImageBitmap(picture)
    }

    /**
     * The name handed back starts with the separator, as FuelPurchaseActivity.showBill appends it
     * to the folder. A bill taken before and not yet saved with a purchase ("prevPhotos") is
     * replaced.
     */
    private fun saveBill(bitmap: Bitmap) {
        // The folder sits under the app folder. mkdirs does nothing when the folder already
        // exists.
        val folder = File(CommonKt.getAppFolderPath(this) + "/Fuel Purchase Bills")
        // The leading slash lets folder.path plus fileName join into one path, and the millisecond
        // time gives each bill its own name.
        val fileName = "/" + System.currentTimeMillis() + ".jpg"
        try {
            folder.mkdirs()
            // use closes the stream even when compress throws. Quality 90 is passed to the JPEG
            // encoder.
            FileOutputStream(File(folder.path + fileName)).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        } catch (e: Exception) {
            ErrorLog.mErrorLog(e)
            // After a failed write the screen stays open, and no name is handed back.
            return
        }
        // The earlier bill is deleted only after the new one is written, so a failed save keeps
        // the old one.
        intent.getStringExtra("prevPhotos")?.let { File(folder.path + it).delete() }
        // CLEAR_TOP removes the activities above an existing FuelPurchaseActivity in the task, so
        // the form receives the new name.
        startActivity(Intent(this, FuelPurchaseActivity::class.java)
            .putExtra("fileName", fileName)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        finish()
    }
}
