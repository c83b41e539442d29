package app.imageutil

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.net.Uri
import android.view.View
import androidx.exifinterface.media.ExifInterface

/**
 * Bitmap helpers of the share-post screens: turns a photo upright by its EXIF orientation and
 * draws a card view into a bitmap for posting.
 */
class ImageOrientationFixer(val context: Context) {

    /**
     * Rotates the bitmap as the EXIF orientation of the image at uri says; an image without EXIF
     * data, or one that can't be read, is returned unchanged.
     */
    fun fixOrientation(bitmap: Bitmap, uri: Uri): Bitmap {
        val orientation = try {
            context.contentResolver.openInputStream(uri)?.use {
                ExifInterface(it).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
            } ?: ExifInterface.ORIENTATION_NORMAL
        } catch (e: Exception) {
            ExifInterface.ORIENTATION_NORMAL
        }
        val degrees = when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90f
            ExifInterface.ORIENTATION_ROTATE_180 -> 180f
            ExifInterface.ORIENTATION_ROTATE_270 -> 270f
            else -> return bitmap
        }
        val matrix = Matrix()
        matrix.postRotate(degrees)
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * The same as fixOrientation, for a bitmap decoded (and cropped) from the image at uri.
     */
    fun processBitmap(bitmap: Bitmap, uri: Uri): Bitmap = fixOrientation(bitmap, uri)

    /**
     * The view as it is drawn now, at its laid-out size.
     */
    fun viewToBitmap(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
