/*
 * Serves the weight detail fragment both as an activity result callback and as a LiveData
 * observer, with mode choosing the branch in each role. As an observer, it leaves camera mode when
 * the final-image flag turns true, or copies a loaded weight entry into the detail view model and
 * leaves the screen when the entry is null. As a result callback, it turns a picked or captured
 * image into a file path and opens the crop screen, or reacts to the storage permission.
 */
package app.weight

import android.app.Activity
import android.net.Uri
import android.provider.MediaStore
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.weight3.WeightLogEntity
import java.io.File
import ir.norrenix.diet.R
import ir.norrenix.diet.main.tribuneV2.sharePost.weight.weightDetail.view.WeightDetailFragment

// As a result callback: mode 0 handles a picked or captured image, other modes the storage permission.
// As an observer: mode 2 watches the final-image flag, other modes the weight entry.
class WeightDetailResultHandler(
    val fragment: WeightDetailFragment,
    val mode: Int
) : ActivityResultCallback<Any?>, Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (mode) {
            2 -> {
                // A null or false flag does nothing, so camera mode changes only when a final
                // image is set.
                val finalImageSet = value as Boolean?
                if (finalImageSet == true) {
                    fragment.weightDetailViewModel.setCameraMode(false)
                }
            }

            else -> {
                val entity = value as WeightLogEntity?
                if (entity == null) {
                    Toast.makeText(
                        fragment.requireContext(),
                        "خطا در دریافت اطلاعات",
                        Toast.LENGTH_SHORT
                    ).show()

                    // With no entry to display, the screen shows a short toast and pops itself off
                    // the back stack.
                    fragment.findNavController().popBackStack()
                } else {
                    fragment.weightDetailViewModel.weight.setValue(entity.weight)
                    fragment.weightDetailViewModel.time.setValue(entity.date)
                }
            }
        }
    }

    override fun onActivityResult(result: Any?) {
        when (mode) {
            0 -> {
                val activityResult = result as ActivityResult
                if (activityResult.resultCode != Activity.RESULT_OK) return

                val data = activityResult.data
                val uri: Uri? =
                    if (data?.data == null || data.action == MediaStore.ACTION_IMAGE_CAPTURE) {
                        // For a capture, the image is expected at a fixed file in the external
                        // cache, and if the activity or its cache dir is null the uri is null and
                        // the handler returns below.
                        fragment.activity?.externalCacheDir?.let {
                            Uri.fromFile(File(it.path, "pickImageResult.jpeg"))
                        }
                    } else {
                        data.data
                    }

                uri ?: return
                // A null uri returns above. A null path skips navigation without any
                // message.
                val path = fragment.fileHelper.getPathFromUri(uri!!)

                path?.let {
                    // Unlike the generated directions' default, openFromShareFragment is false
                    // here.
                    fragment.findNavController().navigate(
                        R.id.action_weightDetailFragment_to_tribuneAddPostCropImageFragment,
                        bundleOf("path" to it, "openFromShareFragment" to false)
                    )
                }
            }

            else -> {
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
        }
    }
}
