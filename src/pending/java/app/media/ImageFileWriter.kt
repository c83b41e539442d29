/*
 * Writes captured image bytes to a file and then posts the rest of the work to handler. That
 * posted step decodes the file, center-crops it to a square of the fragment's image size and
 * passes it through bitmapHelper.processBitmap. On success it deletes the file, puts the result in
 * one of two view models and navigates. A failed write, decode or processing step instead shows an
 * error toast and cancels the fragment's dialog.
 */
package app.media

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.RectF
import android.os.Handler
import android.util.Log
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.navigation.fragment.findNavController
import ir.norrenix.diet.R
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import tribune.camera.PermissionResultCallback

class ImageFileWriter(
    private val data: ByteArray,
    private val file: File,
    private val handler: Handler,
    private val callback: PermissionResultCallback
) : Runnable {

    override fun run() {
        var outputFile: File? = null

        // An existing file is deleted first, and if that delete fails nothing is written, so
        // outputFile stays null and the error toast is shown.
        if (!file.exists() || file.delete()) {
            try {
                BufferedOutputStream(FileOutputStream(file)).use {
                    it.write(data)
                    it.flush()
                    // Set only after write and flush succeed. An IOException from writing or from
                    // closing the stream resets it to null.
                    outputFile = file
                }
            } catch (ignore: IOException) {
                outputFile = null
            }
        }
        // Copied into a val so the posted lambda captures a fixed value instead of the mutable
        // var.
        val savedFile = outputFile
        handler.post {
            val fragment = callback.fragment
            savedFile?.let {
                val bitmapHelper = fragment.bitmapHelper
                val path = it.absolutePath
                // Height and width both come from imageSize, so the crop target is always square.
                val targetHeight = fragment.captureSettings().imageSize()
                val targetWidth = fragment.captureSettings().imageSize()
                Log.d("TAG", "scaleBitmapFromPath: $path")
                var bitmap: Bitmap? = null
                try {
                    val options = BitmapFactory.Options()
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888
                    bitmap = FileInputStream(File(path)).use { stream ->
                        BitmapFactory.decodeStream(stream, null, options)
                    }
                    // decodeStream returns null for data it cannot decode, and the resulting
                    // exception is caught below, which leads to the error toast.
                    val source = bitmap!!
                    // Center-crop the decoded image into a targetWidth x targetHeight bitmap
                    val scale = Math.max(
                        targetWidth.toFloat() / source.width,
                        targetHeight.toFloat() / source.height
                    )
                    val scaledWidth = source.width * scale
                    val scaledHeight = scale * source.height
                    // max picks the larger ratio so the scaled image covers the whole target. For
                    // a 4000x3000 source and a target of 1000, the ratios are 0.25 and 0.333,
                    // giving 1333x1000, left -166.5 and top 0, so equal strips are cut from both
                    // sides.
                    val left = (targetWidth - scaledWidth) / 2
                    val top = (targetHeight - scaledHeight) / 2
                    val targetRect = RectF(left, top, scaledWidth + left, scaledHeight + top)
                    val dest = Bitmap.createBitmap(targetWidth, targetHeight, source.config)
                    Canvas(dest).drawBitmap(source, null, targetRect, null)
                    val selectedUri = FileProvider.getUriForFile(
                        bitmapHelper.context,
                        "ir.norrenix.diet.provider",
                        File(path)
                    )
                    // If processBitmap throws, bitmap still holds the uncropped decode and that is
                    // cleared below, so the error toast is shown.
                    bitmap = bitmapHelper.processBitmap(dest, selectedUri)
                } catch (e: Exception) {
                    // Any exception from decoding, cropping, URI lookup or processing discards the
                    // result.
                    e.printStackTrace()
                    bitmap = null
                }
                bitmap?.let { image ->
                    val deletePath = it.absolutePath
                    fragment.fileHelper()
                    // Remove the captured file once it has been decoded
                    val capturedFile = File(deletePath)
                    // The captured file is deleted only on success, and a failed run leaves it on
                    // disk.
                    if (capturedFile.exists()) {
                        capturedFile.delete()
                    }
                    fragment.dialog?.cancel()
                    // fromSharePost must be non-null here. When it is true the result goes back to
                    // the previous screen, and otherwise it opens the preview screen.
                    if (fragment.fromSharePost!!) {
                        fragment.sharePostViewModel.bitmap.value = image
                        fragment.findNavController().popBackStack()
                    } else {
                        fragment.shareViewModel.postBitmap.value = image
                        NavigatorHelper.navigate(
                            fragment.findNavController(),
                            R.id.action_tribuneAddPostCaptureCameraFragment_to_previewImageResultFragment
                        )
                        // Ending this branch with Unit keeps the let result non-null, so the ?:
                        // run error branch below does not also run after a success.
                        Unit
                    }
                } ?: run {
                    Toast.makeText(
                        fragment.requireContext(),
                        "\u062e\u0637\u0627 \u062f\u0631 \u0627\u0646\u062a\u062e\u0627\u0628 \u0639\u06a9\u0633. \u0644\u0637\u0641\u0627 \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f",
                        Toast.LENGTH_SHORT
                    ).show()
                    fragment.dialog?.cancel()
                }
            } ?: run {
                // Reached when writing the file failed or the file could not be replaced.
                Toast.makeText(
                    fragment.requireContext(),
                    "\u062e\u0637\u0627 \u062f\u0631 \u0627\u0646\u062a\u062e\u0627\u0628 \u0639\u06a9\u0633. \u0644\u0637\u0641\u0627 \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f",
                    Toast.LENGTH_SHORT
                ).show()
                fragment.dialog?.cancel()
            }
        }
    }
}
