/*
 * Sets the cropper's maximum zoom to twice its width divided by 1280 just before drawing, for the
 * case where the width was still 0 when the image loaded.
 */
package main.tribune.cropimage

import android.view.ViewTreeObserver
import com.fenchtose.nocropper.CropperView
import ir.norrenix.diet.R
import ir.norrenix.diet.main.tribuneV2.sharePost.cropImage.view.TribuneAddPostCropImageFragment

class CropZoomPreDrawListener(
    private val fragment: TribuneAddPostCropImageFragment
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        // The listener removes itself first, so it runs only on the first pre-draw.
        fragment.requireView().findViewById<CropperView>(R.id.cropperView)?.viewTreeObserver?.removeOnPreDrawListener(this)
        fragment.requireView().findViewById<CropperView>(R.id.cropperView).setMaxZoom(
            fragment.requireView().findViewById<CropperView>(R.id.cropperView).width * 2 / 1280F
        )
        // Returning true lets the pending draw go ahead.
        return true
    }
}
