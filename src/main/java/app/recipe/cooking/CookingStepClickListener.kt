package app.recipe.cooking

import android.view.View
import ir.norrenix.diet.recipe.view.nux.cookingSteps.RecipeCookingFragment

class CookingStepClickListener(val fragment:RecipeCookingFragment, val mode: Int):View.OnClickListener {
    override fun onClick(v: View?) {
        // Mode 0 goes back. Any other mode moves the pager one page forward.
        if (mode == 0){
            fragment.navController.popBackStack()
        }else{
            fragment.binding!!.viewPager.currentItem = fragment.binding!!.viewPager.currentItem+1
        }
    }

}
