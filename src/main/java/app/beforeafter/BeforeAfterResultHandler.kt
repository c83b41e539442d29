/*
 * Handles the before/after fragment's activity results, with one instance per registered launcher,
 * chosen by mode. An image result is turned into a uri and passed to the crop navigator. A
 * permission result either opens the gallery or camera through the fragment or shows a long toast.
 */
package app.beforeafter

import android.app.Activity
import android.provider.MediaStore
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import ir.norrenix.diet.main.tribuneV2.sharePost.beforeAfter.BeforeAfterFragment

// mode 0: picked or captured image, mode 1: storage permission, other: camera permission
class BeforeAfterResultHandler(
    val fragment: BeforeAfterFragment,
    val mode: Int
) : ActivityResultCallback<Any?> {

    override fun onActivityResult(result: Any?) {
        when (mode) {
            0 -> {
                // The cast assumes mode 0 is registered with a contract that yields
                // ActivityResult, while permission modes expect a Boolean, so a mismatched mode
                // throws at the cast.
                val activityResult = result as ActivityResult
                if (activityResult.resultCode != Activity.RESULT_OK) return

                val data = activityResult.data
                // A capture returns no data uri, so the fragment's stored imageUri is used, or
                // createImageUri when none is stored, while a gallery pick supplies its own uri.
                val uri = if (data?.data == null || data.action == MediaStore.ACTION_IMAGE_CAPTURE) {
                    fragment.imageUri ?: fragment.createImageUri()
                } else {
                    data.data
                }

                BeforeAfterNavigator.openCrop(
                    fragment,
                    uri.toString(),
                    fragment.currentMode!!
                )
            }

            1 -> {
                val granted = result as Boolean
                if (granted) {
                    fragment.openGallery()
                } else {
                    Toast.makeText(
                        fragment.requireContext(),
                        "برای انتخاب عکس باید دسترسی به حافظه را بدهید",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            else -> {
                val granted = result as Boolean
                if (granted) {
                    fragment.openCamera()
                } else {
                    Toast.makeText(
                        fragment.requireContext(),
                        "برای استفاده از دوربین دسترسی را بدهید",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }
}
