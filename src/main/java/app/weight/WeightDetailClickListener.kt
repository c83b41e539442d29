/*
 * Handles taps on the weight detail screen, with one listener per button, chosen by mode. Modes 0
 * and 1 switch camera mode in the detail view model, and mode 2 goes back. Any other mode captures
 * the frame as the post bitmap and returns to the add-post screen.
 */
package app.weight

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import app.sharepost.ui.SelectPictureBottomSheet
import ir.norrenix.diet.R
import ir.norrenix.diet.main.tribuneV2.sharePost.weight.weightDetail.view.WeightDetailFragment

class WeightDetailClickListener(
    val fragment: WeightDetailFragment,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {

            0 -> {
                fragment.weightDetailViewModel.setCameraMode(true)
            }

            1 -> {
                // Camera mode is left only once a final image is set; otherwise the picture source
                // sheet is shown.
                if (fragment.shareViewModel._setFinalImage.value == true) {
                    fragment.weightDetailViewModel.setCameraMode(false)
                } else {
                    val bottomSheet = SelectPictureBottomSheet()
                    bottomSheet.show(fragment.childFragmentManager, bottomSheet.tag)
                }
            }

            2 -> {
                fragment.findNavController().navigateUp()
            }

            else -> {
                fragment.progressDialog?.show()

                val frame = fragment.requireView()
                    .findViewById<ConstraintLayout>(R.id.frame_container)

                val bitmap = fragment.bitmapHelper.viewToBitmap(frame)

                fragment.sharePostViewModel.bitmap.value = bitmap

                // The preview and final-image flag are cleared after the bitmap is stored, and
                // popBackStack with false keeps addPostFragment itself on the stack.
                fragment.shareViewModel.previewBitmap.value = null
                fragment.shareViewModel._setFinalImage.value = null

                fragment.progressDialog?.cancel()

                fragment.findNavController()
                    .popBackStack(R.id.addPostFragment, false)
            }
        }
    }
}
