/*
 * Handles the back, yes and no taps on the special-type screen. Any state other than back sets
 * isVegetarian, to true for forward and false otherwise, and then saves the diet through the
 * presenter.
 */
package app.diet.edit

import android.view.View
import dorlaVik.presenter.DietGeneratePresenter

class VegetarianClickListener(private val fragmentRef: DorlaVikSpecialTypeFragment, private val state: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (state) {
            BACK_BUTTON -> {
                fragmentRef.activity?.onBackPressed()
            }
            FORWARD_BUTTON -> {
                // If viewModel is null, the `?.` assignment is skipped, but the `!!` on the next
                // line then throws.
                fragmentRef.viewModel?.isVegetarian = true
                (fragmentRef.presenter as DietGeneratePresenter).saveDiet(fragmentRef.viewModel!!)
            }
            else ->{
                fragmentRef.viewModel?.isVegetarian = false
                (fragmentRef.presenter as DietGeneratePresenter).saveDiet(fragmentRef.viewModel!!)
            }
        }
    }

    companion object {
        internal val BACK_BUTTON : Int= 0
        internal val FORWARD_BUTTON : Int= 1
        internal val NO_BUTTON : Int= 2
    }
}
