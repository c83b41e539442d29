package ixlalor

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import ir.norrenix.diet.R
import ir.norrenix.diet.main.tribuneV2.sharePost.water.ixlaLor.view.IxlaLorFragment
import app.water.dao.IxlaLorInfo
import java.io.File

/**
 * Serves as both a LiveData observer and an activity result callback; kind selects the branch. As
 * an observer, 0 watches a Boolean and any other value loads IxlaLorInfo. As a result
 * callback, 2 is a permission answer and any other value is an image pick or capture.
 */
class IxlaLorResultCallback(val fragment: IxlaLorFragment, val kind: Int) :
    Observer<Any?>, ActivityResultCallback<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
                0 -> {
                    // Comparing with true ignores false, null and non-Boolean values.
                    if (value == true) {
                        fragment.ixlaLorViewModel.setDetailVisible(false)
                    }
                }
                else -> {
                    //to initialize the data
                    val ixlaLorInfo = value as IxlaLorInfo?
                    if (ixlaLorInfo == null) {
                        Toast.makeText(
                            fragment.requireContext(),
                            "\u062e\u0637\u0627 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a",
                            Toast.LENGTH_SHORT
                        ).show()
                        fragment.findNavController().popBackStack()
                    } else {
                        // The card's binding formats the glass count from selectedMode and the date from waterAmount.
                        fragment.ixlaLorViewModel.selectedMode.value = ixlaLorInfo.amount
                        fragment.ixlaLorViewModel.waterAmount.value = ixlaLorInfo.date
                    }
                }
            }
        }

    override fun onActivityResult(result: Any?) {
        when (kind) {
                2 -> {
                    // دسترسی به گالری
                    if (result as Boolean) {
                        fragment.openGallery()
                    } else {
                        Toast.makeText(
                            fragment.requireContext(),
                            "\u0628\u0631\u0627\u06cc \u0627\u0646\u062a\u062e\u0627\u0628 \u0639\u06a9\u0633 \u0628\u0627\u06cc\u062f \u062f\u0633\u062a\u0631\u0633\u06cc \u0628\u0647 \u062d\u0627\u0641\u0638\u0647 \u0631\u0627 \u0628\u062f\u0647\u06cc\u062f",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
                else -> {
                    val result = result as ActivityResult
                    // Cancelled or failed results are ignored.
                    if (result.resultCode == Activity.RESULT_OK) {
                        val data = result.data
                        // without a picked image uri, or with a capture action, the photo came from the camera
                        val fromCamera = if (data != null && data.data != null) {
                            val imageTag: String? = data.action
                            imageTag != null && imageTag == MediaStore.ACTION_IMAGE_CAPTURE
                        } else {
                            true
                        }
                        val resultUri: Uri? = if (fromCamera) {
                            // Camera output is read from pickImageResult.jpeg in the external
                            // cache dir; the uri is null when that directory is unavailable.
                            val cacheDir: File? = fragment.activity?.externalCacheDir
                            if (cacheDir != null) {
                                Uri.fromFile(
                                    File(
                                        cacheDir.path,
                                        "pickImageResult.jpeg"
                                    )
                                )
                            } else {
                                null
                            }
                        } else {
                            //this is from galary capture
                            data!!.data
                        }
                        resultUri ?: return
                        // If no path can be resolved from the uri, no navigation happens.
                        fragment.fileHelper.getPathFromUri(resultUri!!)?.let { path ->

                            val bundle = Bundle()
                            bundle.putString("path", path)
                            // This passes false, unlike the default of true in
                            // IxlaLorNavDirections.
                            bundle.putBoolean("openFromShareFragment", false)
                            fragment.findNavController().navigate(
                                R.id.action_ixlaLorFragment_to_tribuneAddPostCropImageFragment, bundle
                            )
                        }
                    }
                }
            }
        }
}
