/*
 * Reacts to observed values on the crop screen, with actionType choosing how each value is read.
 * With 0 the value is a list of gallery paths that is appended to the fragment's gallery adapter.
 * Otherwise it is one file path: the file is decoded, its orientation is fixed through
 * fragment.bitmapHelper, it is scaled so its longer side is 1280 pixels, and it is shown in the
 * CropperView. The cropper's maximum zoom is set from its width right away, or by
 * CropZoomPreDrawListener before layout, and a crop rectangle saved for the path is applied later
 * through a delayed DeferredAction.
 */
package main.tribune.cropimage

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import com.fenchtose.nocropper.CropperView
import app.callbacks.DeferredAction
import ir.norrenix.diet.R
import ir.norrenix.diet.main.tribuneV2.sharePost.cropImage.view.TribuneAddPostCropImageFragment
import java.io.File

class CropImageObserver(
    private val fragment: TribuneAddPostCropImageFragment,
    private val actionType: Int
) : Observer<Any> {
    override fun onChanged(selectedPath: Any?) {
        when(actionType) {
            0 -> {
                // The cast is unchecked, and this branch has no try, so a value that is not a list
                // throws to the caller.
                val paths = selectedPath as List<String>
                fragment.galleryAdapter.paths.addAll(paths)
                fragment.galleryAdapter.notifyDataSetChanged()
            }
            else -> {
                // The cast comes before the try, so a null or non-String value throws instead of
                // navigating up.
                val path = selectedPath as String
                try {
                    // Reset before loading so that rotations counted for a previous image do not
                    // carry over.
                    fragment.rotationCount = 0
                    // An empty path navigates up and returns. If fragment.bitmap is null, the
                    // bitmap!! below throws and the catch navigates up.
                    if (path != "") {
                        fragment.bitmap = BitmapFactory.decodeFile(path)
                        // FileProvider.getUriForFile throws IllegalArgumentException for a file
                        // outside the provider's configured roots, and the catch below turns that
                        // into navigating up.
                        val uri = FileProvider.getUriForFile(
                            fragment.requireContext(),
                            "ir.norrenix.diet.provider",
                            File(path)
                        )
                        fragment.bitmap = fragment.bitmapHelper.fixOrientation(fragment.bitmap!!, uri)
                    } else {
                        NavHostFragment.findNavController(fragment).navigateUp()
                        return
                    }
                    // ratio maps the longer side to 1280: a 2560x1920 image gives 2.0 and scales
                    // to 1280x960, while a 640x480 image gives 0.5 and is enlarged to that same
                    // size.
                    val ratio = Math.max(
                        fragment.bitmap!!.width,
                        fragment.bitmap!!.height
                    ) / 1280F
                    // A width of 0 means the view has not been laid out yet, so the listener sets
                    // the zoom later. For example, a width of 1080 gives a max zoom of 2160/1280 =
                    // 1.6875.
                    if (fragment.requireView().findViewById<CropperView>(R.id.cropperView).width != 0) {
                        fragment.requireView().findViewById<CropperView>(R.id.cropperView).setMaxZoom(
                            fragment.requireView().findViewById<CropperView>(R.id.cropperView)
                                .width * 2 / 1280F
                        )
                    } else {
                        fragment.requireView().findViewById<CropperView>(R.id.cropperView)
                            .viewTreeObserver.addOnPreDrawListener(
                                CropZoomPreDrawListener(
                                    fragment
                                )
                            )
                    }
                    // The new sizes are truncated by toInt.
                    fragment.bitmap = Bitmap.createScaledBitmap(
                        fragment.bitmap!!,
                        (fragment.bitmap!!.width / ratio).toInt(),
                        (fragment.bitmap!!.height / ratio).toInt(),
                        true
                    )
                    fragment.requireView().findViewById<CropperView>(R.id.cropperView)
                        .setImageBitmap(fragment.bitmap)
                    if (path != "") {
                        // A DeferredAction is scheduled only for a path that has a saved rectangle
                        // in cropInfos, and it runs 30 ms later on the current thread's Looper.
                        fragment.cropInfos[path]?.let { rect ->
                            Handler().postDelayed(
                                DeferredAction(
                                    fragment,
                                    rect
                                ), 30)
                        }
                    }
                    // The centre-crop runs at once, so any DeferredAction posted above runs after
                    // it.
                    fragment.requireView().findViewById<CropperView>(R.id.cropperView)
                        ?.cropToCenter()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    // A failure in decoding, scaling or view lookup leaves the screen rather than
                    // showing a partly loaded image.
                    NavHostFragment.findNavController(fragment).navigateUp()
                }
            }
        }

    }
}
