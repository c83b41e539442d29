/*
 * When the category list stops scrolling, cancels and hides the refresh image's fade if one is
 * attached, then always asks the fragment to update category visibility.
 */
package app.recipe.book

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ir.norrenix.diet.recipe.view.nux.recipeBook.RecipeBookFragment

class RecipeBookScrollListener(private val fragment: RecipeBookFragment) :
    RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (fragment.binding!!.refreshImage.animation != null) {
                fragment.binding!!.refreshImage.animation?.cancel()
                fragment.binding!!.refreshImage.visibility = View.GONE
            }
            fragment.updateCategoryNuxVisibility()
        }
    }
}
