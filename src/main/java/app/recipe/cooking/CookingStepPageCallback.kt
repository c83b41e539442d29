/*
 * Hides the card view on the page one past the last instruction and shows it on every other page.
 * For example, with 3 instructions positions 0 to 2 show the card and position 3 hides it.
 */
package app.recipe.cooking

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import ir.norrenix.diet.recipe.view.nux.cookingSteps.RecipeCookingFragment

class CookingStepPageCallback(val fragment:RecipeCookingFragment): ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        fragment.binding!!.cardView.visibility = if (position != fragment.instructions.size) {
          View.VISIBLE
        }else{
            View.INVISIBLE
        }
    }
}
