/*
 * Downscales an image read from a content URI on the IO dispatcher and saves it as a new JPEG,
 * keeping a fixed set of EXIF tags. The source is opened three times: first to read only its
 * bounds and pick a sample size, then to decode the bitmap with that size, then to read the tag
 * values into the map from getExifTagMap. The bitmap is compressed into a new URI from createUri.
 * That file is then reopened read-write so the saved tag values can be written back into it.
 */
package com.talmetec.driver.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import com.talmetec.driver.R
import com.talmetec.driver.app.TalmetecApplication
import com.talmetec.driver.util.ktext.createUri
import java.io.IOException
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UriImageExtensions {
  suspend fun downscaleScaleImage(
    uri: Uri,
    targetWidth: Int = 180,
    targetHeight: Int = 320,
  ): Uri =
    withContext(Dispatchers.IO) {
      val bitmapOptions = BitmapFactory.Options()
      val tags = getExifTagMap()

      // Read only the image bounds first to pick a sample size
      TalmetecApplication.getInstance().contentResolver.openInputStream(uri)?.use {
        // In bounds-only mode the decode fills outWidth and outHeight without allocating pixels.
        bitmapOptions.inJustDecodeBounds = true
        BitmapFactory.decodeStream(it, null, bitmapOptions)
        val imageWidth = bitmapOptions.outWidth
        val imageHeight = bitmapOptions.outHeight
        // The smaller of the two ratios is used, so neither side shrinks below its target.
        // Example: 1080x1920 against 180x320 gives min(6, 6) = 6. An image smaller than the target
        // gives ratios of 0, which max raises to 1. If the stream is null, the sample size stays
        // at its default.
        bitmapOptions.inSampleSize = max(1, min(imageWidth / targetWidth, imageHeight / targetHeight))
        // This must be reset, or the second decode would again return no bitmap.
        bitmapOptions.inJustDecodeBounds = false
      }

      // A null stream or a failed decode throws an IOException with the localized processing-error
      // message.
      val bitmap =
        TalmetecApplication.getInstance().contentResolver.openInputStream(uri)?.use {
          BitmapFactory.decodeStream(it, null, bitmapOptions)
        } ?: throw IOException(
          TalmetecApplication.getInstance().getString(R.string.error_processing_image)
        )

      TalmetecApplication.getInstance().contentResolver.openInputStream(uri)?.use {
        val ei = ExifInterface(it)
        // Each key's null placeholder is replaced by the source's value, or by null where the tag
        // is absent.
        tags.forEach { (key, _) -> tags[key] = ei.getAttribute(key) }
      }

      // The name includes the current time in milliseconds so that each call gets its own file.
      val outputUri = createUri("JPEG_SCALED${System.currentTimeMillis()}.jpg")
      TalmetecApplication.getInstance().contentResolver.openOutputStream(outputUri)?.use { fileOut ->
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOut)
      }

      // The tags are written after compressing, because the compressed JPEG does not carry them,
      // and saveAttributes needs a read-write descriptor.
      TalmetecApplication.getInstance().contentResolver.openFileDescriptor(outputUri, "rw")?.use {
        val ei = ExifInterface(it.fileDescriptor)
        tags.forEach { (key, value) -> ei.setAttribute(key, value) }
        ei.saveAttributes()
      }

      return@withContext outputUri
    }

  /**
   * A fresh map is built on each call; it holds only keys, with values set to null until filled.
   */
  private fun getExifTagMap(): HashMap<String, String?> = hashMapOf(
    Pair(ExifInterface.TAG_ORIENTATION, null),
    Pair(ExifInterface.TAG_DATETIME, null),
    Pair(ExifInterface.TAG_MAKE, null),
    Pair(ExifInterface.TAG_MODEL, null),
    Pair(ExifInterface.TAG_SOFTWARE, null),

    Pair(ExifInterface.TAG_OFFSET_TIME, null),
    Pair(ExifInterface.TAG_OFFSET_TIME_ORIGINAL, null),
    Pair(ExifInterface.TAG_OFFSET_TIME_DIGITIZED, null),

    Pair(ExifInterface.TAG_SUBSEC_TIME, null),
    Pair(ExifInterface.TAG_SUBSEC_TIME_ORIGINAL, null),
    Pair(ExifInterface.TAG_SUBSEC_TIME_DIGITIZED, null),

    Pair(ExifInterface.TAG_GPS_VERSION_ID, null),
    Pair(ExifInterface.TAG_GPS_LATITUDE_REF, null),
    Pair(ExifInterface.TAG_GPS_LATITUDE, null),
    Pair(ExifInterface.TAG_GPS_LONGITUDE_REF, null),
    Pair(ExifInterface.TAG_GPS_LONGITUDE, null),
    Pair(ExifInterface.TAG_GPS_ALTITUDE_REF, null),
    Pair(ExifInterface.TAG_GPS_ALTITUDE, null),
    Pair(ExifInterface.TAG_GPS_TIMESTAMP, null),
    Pair(ExifInterface.TAG_GPS_SATELLITES, null),
    Pair(ExifInterface.TAG_GPS_STATUS, null),
    Pair(ExifInterface.TAG_GPS_MEASURE_MODE, null),
    Pair(ExifInterface.TAG_GPS_DOP, null),
    Pair(ExifInterface.TAG_GPS_SPEED_REF, null),
    Pair(ExifInterface.TAG_GPS_SPEED, null),
    Pair(ExifInterface.TAG_GPS_TRACK_REF, null),
    Pair(ExifInterface.TAG_GPS_TRACK, null),
    Pair(ExifInterface.TAG_GPS_IMG_DIRECTION_REF, null),
    Pair(ExifInterface.TAG_GPS_IMG_DIRECTION, null),
    Pair(ExifInterface.TAG_GPS_MAP_DATUM, null),
    Pair(ExifInterface.TAG_GPS_DEST_LATITUDE_REF, null),
    Pair(ExifInterface.TAG_GPS_DEST_LATITUDE, null),
    Pair(ExifInterface.TAG_GPS_DEST_LONGITUDE_REF, null),
    Pair(ExifInterface.TAG_GPS_DEST_LONGITUDE, null),
    Pair(ExifInterface.TAG_GPS_DEST_BEARING_REF, null),
    Pair(ExifInterface.TAG_GPS_DEST_BEARING, null),
    Pair(ExifInterface.TAG_GPS_DEST_DISTANCE_REF, null),
    Pair(ExifInterface.TAG_GPS_DEST_DISTANCE, null),
    Pair(ExifInterface.TAG_GPS_AREA_INFORMATION, null),
    Pair(ExifInterface.TAG_GPS_DATESTAMP, null),
    Pair(ExifInterface.TAG_GPS_DIFFERENTIAL, null),
    Pair(ExifInterface.TAG_GPS_H_POSITIONING_ERROR, null),
  )
}
