/*
 * Handles clicks on the share-post screen by mode: modes 0 to 4 each navigate from the add-post
 * destination to the calorie, meal, water, weight or before-after destination with an empty
 * Bundle, and any other mode opens SelectPictureBottomSheet.
 */
package app.sharepost.ui

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import ir.norrenix.diet.R
import ir.norrenix.diet.main.tribuneV2.sharePost.sharePost.view.SharePostFragment

class SharePostNavClickListener(val fragment: SharePostFragment, val mode: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                fragment.findNavController().navigate(R.id.action_addPostFragment_to_calorieListFragment, Bundle())
            }
            1 -> {
                fragment.findNavController().navigate(R.id.action_addPostFragment_to_mealListFragment, Bundle())
            }
            2 -> {
                fragment.findNavController().navigate(R.id.action_addPostFragment_to_waterListFragment, Bundle())
            }
            3 -> {
                fragment.findNavController().navigate(R.id.action_addPostFragment_to_weightListFragment, Bundle())
            }
            4 -> {
                fragment.findNavController().navigate(R.id.action_addPostFragment_to_beforeAfterFragment, Bundle())
            }
            else -> {
                // Shown through childFragmentManager, so the sheet's parentFragment is this
                // fragment and the sheet's onAttach takes its listener from it.
                val selectPictureBottomSheet = SelectPictureBottomSheet()
                selectPictureBottomSheet.show(fragment.childFragmentManager, selectPictureBottomSheet.tag)
            }
        }
    }
}
