/*
 * Handles clicks on the meal detail screen, with the constructor value choosing the action. Value
 * 1 disables submit when a final image is already set, or else opens a picture-picking bottom
 * sheet. Value 2 navigates up. Any other value snapshots the frame container to a bitmap and hands
 * it to the share post view model. It then clears the share view model's preview and final-image
 * flag and pops back to the add-post screen.
 */
package app.meal.detail

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.NavHostFragment
import app.sharepost.ui.SelectPictureBottomSheet
import ir.norrenix.diet.R
import ir.norrenix.diet.main.tribuneV2.sharePost.meal.mealDetail.view.MealDetailFragment
import ir.norrenix.diet.main.tribuneV2.sharePost.sharePost.view.SharePostViewModel

/**
 * The value of constructor picks the action: 0 enables submit, 1 handles the final-image flag, 2
 * calls m() on NavHostFragment.a(fragment), and any other value shares the layout as a bitmap.
 */
class MealDetailClickListener(
    val fragment: MealDetailFragment,
    val constructor: Int
) : View.OnClickListener {

    override fun onClick(button: View) {
        when (constructor) {
            0 ->
                {
                    fragment.mealDetailViewModel.setSubmitEnabled(true)
            return
          }
            1 -> {
                // Only an exact true counts; a null or false value opens the bottom sheet instead.
                if (fragment.shareViewModel._setFinalImage.value == true)
                     fragment.mealDetailViewModel.setSubmitEnabled(false)
                else {
                    val callbackFrag: SelectPictureBottomSheet = SelectPictureBottomSheet()
                    // A newly created fragment has no tag before it is shown, so the sheet is
                    // added with a null tag.
                    callbackFrag.show( fragment.childFragmentManager,callbackFrag.tag)
                    return
                }
            }
            2 -> {
                NavHostFragment.findNavController(fragment).navigateUp()
                return
            }
            else -> {
                // The loading dialog is shown and cancelled within the same click, around the
                // synchronous view-to-bitmap capture.
                fragment.loadingDialog?.show()
                val convertView = fragment.findCachedViewById(R.id.frame_container) as ConstraintLayout
                val bitmap  = fragment.bitmapHelper.viewToBitmap( convertView)
                fragment.sharePostViewModel.bitmap.setValue(bitmap)
                // Clearing previewBitmap and _setFinalImage resets the share state, so a later
                // click with value 1 opens the bottom sheet again rather than disabling submit.
                fragment.shareViewModel.previewBitmap.value = null
                fragment.shareViewModel._setFinalImage.value = null
                fragment.loadingDialog?.cancel()
                // With inclusive set to false, addPostFragment stays on the stack and becomes the
                // visible screen.
                NavHostFragment.findNavController(fragment).popBackStack(
                    R.id.addPostFragment, false,)
            }
        }
    }
}
