/*
 * Handles clicks for several controls of IxlaLorFragment, with the action code given at
 * construction choosing the behaviour. Code 0 shows the detail panel through the fragment's view
 * model. Code 1 hides that panel when a final image is already set, and otherwise opens the
 * picture-picking bottom sheet. Code 2 navigates up. Any other code renders the frame container to
 * a bitmap, hands it to the share-post view model, clears the shared preview state and pops back
 * to the add-post screen.
 */
package ixlalor

import android.graphics.Bitmap
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import app.sharepost.ui.SelectPictureBottomSheet
import ir.norrenix.diet.R
import ir.norrenix.diet.main.tribuneV2.sharePost.sharePost.view.SharePostViewModel
import ir.norrenix.diet.main.tribuneV2.sharePost.water.ixlaLor.view.IxlaLorFragment

class IxlaLorClickListener(
    val fragment: IxlaLorFragment, val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
                0 -> {
                    fragment.ixlaLorViewModel.setDetailVisible(true)
                }
                1 -> {
                    // Only an explicit true hides the detail; false, or null before any value is
                    // set, opens the bottom sheet.
                    when (fragment.shareViewModel._setFinalImage.value) {
                        true -> {
                            fragment.ixlaLorViewModel.setDetailVisible(false)
                        }
                        else -> {
                            //شروع افزودن پست
                            val selectPictureBottomSheet = SelectPictureBottomSheet()
                            selectPictureBottomSheet.show(
                                fragment.childFragmentManager,
                                selectPictureBottomSheet.tag
                            )
                        }
                    }
                }
                2 -> {
                    // بازگشت به صفحه قبلی
                    fragment.findNavController().navigateUp()
                }
                else -> {
                    // render the frame into a bitmap for the post and return to the add-post screen
                    fragment.progressDialog?.show()
                    val view = fragment.findCachedViewById(R.id.frame_container) as ConstraintLayout
                    val bitmap: Bitmap = fragment.bitmapHelper.viewToBitmap(view)
                    fragment.sharePostViewModel.bitmap.setValue(bitmap)
                    // Resetting the preview and the final-image flag to null also means a later
                    // code 1 click opens the bottom sheet again.
                    fragment.shareViewModel.previewBitmap.value = null
                    fragment.shareViewModel._setFinalImage.value = null
                    fragment.progressDialog?.cancel()
                    fragment.findNavController()
                        .popBackStack(R.id.addPostFragment, false)
                }
            }
    }

}
