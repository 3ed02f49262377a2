/*
 * Converts images to Base64 text and shrinks bitmaps through files in the app cache. For Base64, a
 * Bitmap is taken from an ImageView or decoded from a file under the app folder, then encoded as
 * lossless PNG. Shrinking writes the bitmap as a full-quality JPEG to a temporary file. That file
 * is then reread with sampling, redrawn at a target width of at most 1024, and rotated by its EXIF
 * orientation. The result is saved as JPEG at quality 80 under a new timestamped name and decoded
 * back.
 */
package com.zenvirio.trucktax.eld.common

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.media.ExifInterface
import android.util.Base64
import android.util.Log
import android.widget.ImageView
import com.zenvirio.trucktax.eld.AppController
import com.zenvirio.trucktax.eld.common.CommonKt.Companion.getAppFolderPath
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

open class ModelBase64(val appController: AppController) {
    private val className: String = this.javaClass.simpleName
    var base64Image: String? = null

    //Encode the image view's bitmap as base64 imageValue
    fun convertImageViewToString(imageView: ImageView): String {
        var imageStringValue = ""
        // The as cast throws when the view holds a null or non-bitmap drawable, so an empty string
        // comes back only when the drawable has no bitmap.
        val drawable = imageView.drawable as BitmapDrawable
        val bitmap = drawable.bitmap
        if (bitmap != null)
            imageStringValue = convertBitmapToString(bitmap)

        return imageStringValue
    }

    //Encode bitmap as base64 PNG imageValue
    private fun convertBitmapToString(bitmap: Bitmap): String {
        val baos = ByteArrayOutputStream()
        // PNG is lossless, so the quality argument has no effect, and Base64.DEFAULT wraps the
        // text with line breaks.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
        val byteArray = baos.toByteArray()
        return Base64.encodeToString(byteArray, Base64.DEFAULT)
    }

    //Parse image File to base64 imageValue
    fun convertFileToString(context: Context, fileName: String, source: String): String? {

        // The path is built by plain string concatenation, so source and fileName must carry their
        // own separators. Null is returned when either the folder or the file is missing.
        val imageDir = File(getAppFolderPath(context) + source)

        if (imageDir.exists()) {

            val photoFile = File(imageDir.toString() + fileName)

            if (photoFile.exists()) {

                // decodeFile returns null for data it cannot decode, and passing that to the
                // non-null parameter throws.
                val bitmap = BitmapFactory.decodeFile(photoFile.path)
                return convertBitmapToString(bitmap)
            } else
                return null
        } else
            return null
    }

    //Compress a bitmap by way of a temporary file
    fun compressImageFromBitmap(bmp: Bitmap): Bitmap {
        // The quality-100 JPEG is only an intermediate copy; the real reduction happens in
        // compressImage(String), which reads it back from disk.
        val bs = ByteArrayOutputStream()
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, bs)
        return compressImage(bs)
    }

    /**
     * This method reduce image size
     */
    private fun compressImage(bs: ByteArrayOutputStream): Bitmap {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodName)
        val dir = File(appController.cacheDir.path, "/ImageProcessing")
        var dirExist = dir.exists()
        var f = ""
        if (!dirExist)
            dirExist = dir.mkdir()

        if (dirExist) {
            f = System.currentTimeMillis().toString() + ".png"
            val newImageFile = File(dir.absoluteFile.toString() + f)
            try {
                // f becomes a file path only after the bytes are written; an IOException is logged
                // and not rethrown.
                if (newImageFile.createNewFile()) {
                    val fo = FileOutputStream(newImageFile)
                    fo.write(bs.toByteArray())
                    fo.flush()
                    fo.close()
                    val fileSize = newImageFile.length()
                    Log.d(Common.LOG_TAG, "fileSize: $fileSize")
                    f = newImageFile.path
                }
            } catch (exception: IOException) {
                ErrorLog.mErrorLog(exception)
            }
        }
        var scaledBitmap: Bitmap?
        val fileName: String?

        fileName = compressImage(f)
        // Decodes the output file written by compressImage(String); the !! turns a failed decode
        // into a NullPointerException.
        scaledBitmap = BitmapFactory.decodeFile(fileName)


        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodName)
        return scaledBitmap!!
    }

    private fun compressImage(imageUri: String): String {

        // Example: a 3000x2000 image gives imgRatio 1.5 and maxHeight about 682.7, so the target
        // becomes 1024x682; a 2000x3000 image becomes 1024x1536.
        val maxWidth = 1024.0f
        var scaledBitmap: Bitmap? = null

        val options = BitmapFactory.Options()

        //      by setting this field as true, the actual bitmap pixels are not loaded in the memory. Just the bounds are loaded. If
        //      you try the use the bitmap here, you will get null.
        options.inJustDecodeBounds = true
        var bmp = BitmapFactory.decodeFile(imageUri, options)

        var actualHeight = options.outHeight
        var actualWidth = options.outWidth

        //      max width of the compressed image is 1024, max height follows the aspect ratio

        val imgRatio = (actualWidth * 1.0 / actualHeight).toFloat()
        val maxHeight = maxWidth / imgRatio
        // maxRatio is derived back from imgRatio, so the two agree up to float rounding and the
        // last branch is the one normally taken. Images within both limits keep their size.
        val maxRatio = maxWidth / maxHeight
        if (actualHeight > maxHeight || actualWidth > maxWidth)
            if (imgRatio < maxRatio) {
                actualWidth = (maxHeight / actualHeight * actualWidth).toInt()
                actualHeight = maxHeight.toInt()
            } else if (imgRatio > maxRatio) {
                actualHeight = (maxWidth / actualWidth * actualHeight).toInt()
                actualWidth = maxWidth.toInt()
            } else {
                actualHeight = maxHeight.toInt()
                actualWidth = maxWidth.toInt()

            }


        //      setting inSampleSize value allows to load a scaled down version of the original image

        options.inSampleSize = calculateInSampleSize(options, actualWidth, actualHeight)

        //      inJustDecodeBounds set to false to load the actual bitmap
        options.inJustDecodeBounds = false

        //      this options allow android to claim the bitmap memory if it runs low on memory
        options.inPurgeable = true
        options.inInputShareable = true
        options.inTempStorage = ByteArray(16 * 1024)

        try {
            //          load the bitmap from its path
            bmp = BitmapFactory.decodeFile(imageUri, options)
        } catch (exception: OutOfMemoryError) {
            exception.printStackTrace()

        }

        try {
            scaledBitmap = Bitmap
                    .createBitmap(actualWidth, actualHeight, Bitmap.Config.ARGB_8888)
        } catch (exception: OutOfMemoryError) {
            exception.printStackTrace()
        }

        // After the real decode, outWidth and outHeight describe the sampled bitmap, so these
        // ratios stretch it to the exact target. With inSampleSize 3, the 3000x2000 example
        // decodes about 1000 pixels wide, giving ratioX near 1.024.
        val ratioX = actualWidth / options.outWidth.toFloat()
        val ratioY = actualHeight / options.outHeight.toFloat()
        val middleX = actualWidth / 2.0f
        val middleY = actualHeight / 2.0f

        val scaleMatrix = Matrix()
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY)

        val canvas = Canvas(scaledBitmap!!)
        canvas.setMatrix(scaleMatrix)
        // The bitmap is drawn centred and the matrix scales it about the centre, so it fills the
        // target: a 1000-wide bitmap on a 1024 canvas starts at x 12, and scaling by 1.024 about x
        // 512 makes it span 0 to 1024.
        canvas.drawBitmap(bmp, middleX - bmp.width / 2, middleY - bmp.height / 2, Paint(Paint.FILTER_BITMAP_FLAG))


        //      check the rotation of the image and display it properly
        try {
            val exif = ExifInterface(imageUri)
            // 6, 3 and 8 are the standard EXIF codes for 90, 180 and 270 degree rotation; any
            // other value, including the default 0 for a missing tag, leaves the matrix as
            // identity.
            val orientation = exif.getAttributeInt("Orientation", 0)

            Log.d("EXIF", "Exif: $orientation")
            val matrix = Matrix()
            if (orientation == 6) {
                matrix.postRotate(90f)
                Log.d("EXIF", "Exif: $orientation")
            } else if (orientation == 3) {
                matrix.postRotate(180f)
                Log.d("EXIF", "Exif: $orientation")
            } else if (orientation == 8) {
                matrix.postRotate(270f)
                Log.d("EXIF", "Exif: $orientation")
            }
            try {
                scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0,
                        scaledBitmap.width, scaledBitmap.height, matrix,
                        true)
            } catch (exception: IOException) {
                exception.printStackTrace()
            }

        } catch (exception: IOException) {
            exception.printStackTrace()
        }

        // Each read of filename produces a new timestamped path, so it is read once and that
        // single value is both written to and returned.
        val filePath = this.filename

        try {
            val out = FileOutputStream(filePath)

            //          write the compressed bitmap at the destination specified by filePath.
            scaledBitmap!!.compress(Bitmap.CompressFormat.JPEG, 80, out)

        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }

        return filePath

    }

    //  to get the path of the image
    val filename: String
        get() {
            // The folder is created on demand; two reads in the same millisecond return the same
            // path.
            val dir = File(appController.cacheDir.path, "/Compressed Images")
            if (!dir.exists())
                dir.mkdirs()
            return dir.absolutePath + "/" + System.currentTimeMillis()+".png"
        }

    //  to resize the photo
    fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int,
                              reqHeight: Int): Int {
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1

        // Example: a 3000x2000 source with a 1024x682 target rounds both ratios from about 2.93 to
        // 3, and the smaller ratio, 3, is taken.
        if (height > reqHeight || width > reqWidth) {

            val heightRatio = Math.round(height.toFloat() / reqHeight.toFloat())
            val widthRatio = Math.round(width.toFloat() / reqWidth.toFloat())
            inSampleSize = if (heightRatio < widthRatio) heightRatio else widthRatio
        }
        // The loop raises the sample size until the decoded pixel count is at most twice the
        // target area. In the example, 6,000,000 / 9 is about 666,667, under the cap of 1,396,736,
        // so it stays at 3.
        val totalPixels = (width * height).toFloat()
        val totalReqPixelsCap = (reqWidth * reqHeight * 2).toFloat()

        while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
            inSampleSize++
        }

        return inSampleSize
    }
}
