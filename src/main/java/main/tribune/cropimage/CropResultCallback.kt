/*
 * Receives the result of the asynchronous crop started by CropActionClickListener. A non-null
 * bitmap goes to one of the fragment's two view models, chosen by isSharePost, and the code then
 * navigates back or on to the preview screen. A null bitmap shows an error toast instead, and
 * onOutOfMemoryError shows only a retry toast.
 */
package main.tribune.cropimage

import android.graphics.Bitmap
import android.os.Bundle
import android.widget.Toast
import androidx.navigation.fragment.NavHostFragment
import ir.norrenix.diet.R
import ir.norrenix.diet.main.tribuneV2.sharePost.cropImage.view.TribuneAddPostCropImageFragment
import com.fenchtose.nocropper.CropperCallback

class CropResultCallback(
    private val fragment: TribuneAddPostCropImageFragment
) : CropperCallback() {
    override fun onCropped(bitmap: Bitmap?) {
        // success holds the result of let. It is non-null whenever bitmap is non-null, because
        // navigateUp returns a Boolean and navigate returns Unit, and it is null only for a null
        // bitmap. The body runs at the null check below.
        val success by lazy {

            bitmap?.let {
                fragment.progressDialog?.cancel()
                // isSharePost!! throws if the flag is null.
                when(fragment.isSharePost!!) {
                    true -> {
                        fragment.sharePostViewModel.bitmap.value = it
                        NavHostFragment.findNavController(fragment).navigateUp()
                    }
                    else -> {
                        fragment.shareViewModel.postBitmap.value = it
                        NavHostFragment.findNavController(fragment)
                            .navigate(R.id.action_tribuneAddPostCropImageFragment_to_previewImageResultFragment, Bundle())
                    }
                }
            }
        }
        if (success == null) {
            Toast.makeText(
                fragment.context,
                "خطا در انتخاب عکس. لطفا دوباره تلاش کنید",
                Toast.LENGTH_SHORT
            ).show()
            fragment.progressDialog?.cancel()
        }
    }

    override fun onOutOfMemoryError() {
        Toast.makeText(fragment.context, "دوباره تلاش کنید", Toast.LENGTH_SHORT).show()
    }
}
