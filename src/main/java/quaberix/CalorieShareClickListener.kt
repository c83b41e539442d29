package quaberix

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import ir.norrenix.diet.R
import ir.norrenix.diet.main.tribuneV2.sharePost.calorie.quabeRix.view.QuabeRixFragment

class CalorieShareClickListener(
    private val fragment: QuabeRixFragment,
    private val clickAction: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // 0 and 1 pass true or false to setDetailVisible, 2 and any value above are handled
        // below, and every other value shares the view.
        when (clickAction) {
            0 -> {
                fragment.quabeRixViewModel.setDetailVisible(true)
            }
            1 -> {
                fragment.quabeRixViewModel.setDetailVisible(false)
            }
            2 -> {
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateUp()
            }
            else -> {
                // The dialog stays up while the bitmap is built; a null loadingDialog skips both
                // calls.
                fragment.loadingDialog?.show()
                val view = fragment.findCachedViewById(R.id.frame_container) as ConstraintLayout // we need to get our view
                fragment.sharePostViewModel.bitmap.value = fragment.bitmapHelper.viewToBitmap(view) // getting Bitmap from View
                fragment.loadingDialog?.cancel()
                // The bitmap is stored in sharePostViewModel before going back to addPostFragment,
                // which stays on the stack.
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).popBackStack(
                    R.id.addPostFragment,
                    false
                )
            }
        }
    }
}
