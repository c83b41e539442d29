package main.tribune.cropimage

import android.graphics.Bitmap
import android.graphics.Matrix
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.navigation.fragment.NavHostFragment
import com.fenchtose.nocropper.CropperView
import com.fenchtose.nocropper.b_2
import com.fenchtose.nocropper.c_2
import ir.norrenix.diet.R
import ir.norrenix.diet.main.tribuneV2.sharePost.cropImage.view.TribuneAddPostCropImageFragment
import n4.i_2

/**
 * actionType 0 toggles the crop lock, 1 rotates the image, 2 starts cropping, and any other value
 * navigates up.
 */
class CropActionClickListener(
    private val fragment: TribuneAddPostCropImageFragment,
    private val actionType: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(actionType) {
            0 -> {
                // The flag read here is the state before the toggle. It is flipped after whichever
                // branch runs.
                if (fragment.cropLocked) {
                    fragment.requireView().findViewById<CropperView>(R.id.cropperView).a()
                } else {
                    val imageView = fragment.requireView()
                        .findViewById<CropperView>(R.id.cropperView).a
                    // While imageView.D is set, this branch only logs, but cropLocked is still
                    // flipped below.
                    if (imageView.D) {
                        Log.e("CropperImageView", "Cropping current bitmap. Can't perform this action right now.")
                    } else {
                        val drawable = imageView.drawable
                        if (drawable != null) {
                            imageView.g(drawable, imageView.width)
                        }
                    }
                }
                fragment.cropLocked = !fragment.cropLocked
            }
            1 -> {
                val oldBitmap = fragment.bitmap
                if (oldBitmap != null) {
                    // rotate the current bitmap by 90 degrees
                    val matrix = Matrix()
                    matrix.postRotate(90F)
                    // Creates a rotated copy, so width and height swap; for example, 1280x960
                    // becomes 960x1280.
                    fragment.bitmap = Bitmap.createBitmap(oldBitmap, 0, 0, oldBitmap.width, oldBitmap.height, matrix, true)
                    fragment.requireView().findViewById<CropperView>(R.id.cropperView).setImageBitmap(fragment.bitmap)
                    // Counts quarter turns since the image was loaded. CropImageObserver resets it
                    // to 0.
                    fragment.rotationCount = fragment.rotationCount + 1
                }
            }
            2 -> {
                fragment.progressDialog?.show()
                val cropperView = fragment.requireView()
                    .findViewById<CropperView>(R.id.cropperView)
                val callback = CropResultCallback(fragment)
                // When cropperView.c is set, no crop is started and a retry toast is shown.
                val cropResult = if (cropperView.c) {
                    b_2.FAILURE_GESTURE_IN_PROCESS
                } else {
                    // The cropped result is delivered to CropResultCallback.
                    i_2(callback).execute(c_2(cropperView.a.cropInfo, cropperView.a.loadedBitmap))
                    b_2.STARTED
                }
                if (cropResult == b_2.FAILURE_GESTURE_IN_PROCESS) {
                    Toast.makeText(fragment.context, "لطفا دوباره تلاش کنید", Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
                NavHostFragment.findNavController(fragment).navigateUp()
            }
        }
    }
}
