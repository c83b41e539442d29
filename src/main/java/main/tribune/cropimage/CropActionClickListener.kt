/*
 * Handles the crop screen's buttons, with actionType choosing the action: 0 switches between
 * cropping and fitting the image to centre, 1 turns the fragment's bitmap a quarter turn, 2 starts
 * an asynchronous crop whose result goes to CropResultCallback, and any other value navigates up.
 * All state lives on the fragment (cropLocked, bitmap, rotationCount, progressDialog), which each
 * branch reads and writes.
 */
package main.tribune.cropimage

import android.graphics.Bitmap
import android.graphics.Matrix
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.navigation.fragment.NavHostFragment
import com.fenchtose.nocropper.CropperView
import com.fenchtose.nocropper.CropState
import ir.norrenix.diet.R
import ir.norrenix.diet.main.tribuneV2.sharePost.cropImage.view.TribuneAddPostCropImageFragment

class CropActionClickListener(
    private val fragment: TribuneAddPostCropImageFragment,
    private val actionType: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(actionType) {
            0 -> {
                // cropLocked is read before it is flipped, so a true value centre-crops and
                // becomes false, and the next click fits instead.
                if (fragment.cropLocked) {
                    fragment.requireView().findViewById<CropperView>(R.id.cropperView).cropToCenter()
                } else {
                    fragment.requireView().findViewById<CropperView>(R.id.cropperView).fitToCenter()
                }
                fragment.cropLocked = !fragment.cropLocked
            }
            1 -> {
                val oldBitmap = fragment.bitmap
                // With no bitmap loaded, the rotate click does nothing.
                if (oldBitmap != null) {
                    // rotate the current bitmap by 90 degrees
                    val matrix = Matrix()
                    matrix.postRotate(90F)
                    // The rotation matrix swaps width and height, so a 1280x960 bitmap becomes
                    // 960x1280, and filter true smooths the resampled pixels.
                    fragment.bitmap = Bitmap.createBitmap(oldBitmap, 0, 0, oldBitmap.width, oldBitmap.height, matrix, true)
                    fragment.requireView().findViewById<CropperView>(R.id.cropperView).setImageBitmap(fragment.bitmap)
                    // rotationCount counts quarter turns since the image was loaded, and
                    // CropImageObserver resets it to 0.
                    fragment.rotationCount = fragment.rotationCount + 1
                }
            }
            2 -> {
                // The dialog is shown before the crop starts. CropResultCallback cancels it once a
                // result arrives, and the check below dismisses it if the crop never starts.
                fragment.progressDialog?.show()
                val cropperView = fragment.requireView()
                    .findViewById<CropperView>(R.id.cropperView)
                val callback = CropResultCallback(fragment)
                // While a gesture is in progress no crop is started and a retry toast is shown;
                // otherwise the cropped result is delivered to CropResultCallback.
                val cropResult = cropperView.getCroppedBitmapAsync(callback)
                if (cropResult == CropState.FAILURE_GESTURE_IN_PROCESS) {
                    fragment.progressDialog?.dismiss()
                    Toast.makeText(fragment.context, "لطفا دوباره تلاش کنید", Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
                // Any actionType other than 0, 1 or 2 leaves the screen.
                NavHostFragment.findNavController(fragment).navigateUp()
            }
        }
    }
}
