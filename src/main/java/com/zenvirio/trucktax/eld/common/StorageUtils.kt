package com.zenvirio.trucktax.eld.common

import android.os.Environment
import android.os.StatFs

class StorageUtils {

	companion object {

		// Returns the number of bytes free in the External Storage in long format
		@JvmStatic
		fun getAvailableExternalSpaceInBytes() : Long {
			// StatFs reports in blocks, so free bytes are free blocks times block size; the Long
			// getters keep large volumes from overflowing Int.
			val statfs = StatFs(Environment.getExternalStorageDirectory().path)
			return statfs.availableBlocksLong * statfs.blockSizeLong
		}

		// Returns the total number of bytes in the External Storage in long format
		@JvmStatic
		fun getTotalExternalSpaceInBytes() : Long {
			val statfs = StatFs(Environment.getExternalStorageDirectory().path)
			return statfs.blockCountLong * statfs.blockSizeLong
		}

		// Returns the total number of bytes in the Internal Storage in long format
		@JvmStatic
		fun getTotalInternalSpaceInBytes() : Long? {
			val statfs = StatFs(Environment.getDataDirectory().path)
			// Block count times block size gives the whole volume size in bytes, including space
			// already used.
			return statfs.blockCountLong * statfs.blockSizeLong
		}

		// Returns the number of bytes free in the Internal Storage in long format
		@JvmStatic
		fun getAvailableInternalSpaceInBytes() : Long {
			val statfs = StatFs(Environment.getDataDirectory().path)
			return statfs.availableBlocksLong * statfs.blockSizeLong
		}

		// Returns true if external storage is available for reading
		@JvmStatic
		fun isExternalStorageReadable() : Boolean {
			val state = Environment.getExternalStorageState()

			return Environment.MEDIA_MOUNTED == state || Environment.MEDIA_MOUNTED_READ_ONLY == state
		}

		// Returns formatted (in MB) version of long space value
		@JvmStatic
		fun getReadableSize(size: Long) : String {
			// Zero and negative sizes both print as "0" instead of a negative or zero megabyte
			// value.
			if (size <= 0) return "0"

			// Divides by 1024 * 1024 as a Double, so 5242880 bytes gives "5.0" and the fraction is
			// not rounded.
			return (size / 1048576.0).toString()
		}
	}
}
