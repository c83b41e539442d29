/*
 * Applies LiveData values to RecipeBookFragment, with type deciding how the untyped value is cast
 * and used. Type 0 fills the horizontal category tags, 1 replaces subcategories, 2 and 3 toggle
 * the loading and refresh shimmers, and any other type preloads image URLs. The fade started here
 * is later cancelled by RecipeBookScrollListener.
 */
package app.recipe.book

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import ir.norrenix.diet.recipe.data.remote.models.ResponseAllCategories
import ir.norrenix.diet.recipe.data.remote.models.ResponseRecipeCategorySubCategories
import ir.norrenix.diet.recipe.view.nux.recipeBook.RecipeBookFragment

class RecipeBookObserver(
    private val fragment: RecipeBookFragment,
    private val type: Int
) : Observer<Any> {
    override fun onChanged(response: Any) {
        when (type) {
            0 -> {
                val allCategories = response as ResponseAllCategories
                // Categories are applied only while the adapter is empty, so later emissions leave
                // the shown tags unchanged; hasLoaded keeps the fade from starting twice.
                if (fragment.recipeTagsAdapterHorizontal.itemCount <= 0) {
                    if (!fragment.hasLoaded) {
                        fragment.binding!!.refreshImage.visibility = View.VISIBLE

                        // Fades refreshImage between opaque and transparent every 1.5 seconds,
                        // reversing forever until cancelled; the fragment keeps the animation in
                        // fadeAnimation.
                        val anim = AlphaAnimation(1.0f, 0.0f)
                        anim.duration = 1500
                        fragment.fadeAnimation = anim
                        anim.repeatCount = Animation.INFINITE
                        anim.repeatMode = Animation.REVERSE
                        fragment.binding!!.refreshImage.startAnimation(anim)

                        fragment.hasLoaded = true
                    }
                    fragment.recipeTagsAdapterHorizontal.categories = allCategories.categories
                    fragment.recipeTagsAdapterHorizontal.selectedId =
                        allCategories.categories.first().id
                    // itemCount is read after the new list is assigned, so the insert covers
                    // whatever count the adapter reports for that list.
                    fragment.recipeTagsAdapterHorizontal.notifyItemRangeInserted(
                        0,
                        fragment.recipeTagsAdapterHorizontal.itemCount
                    )
                }
            }
            1 -> {
                val subCategories = response as ResponseRecipeCategorySubCategories
                fragment.recipeSubCategoryAdapter.setItems(
                    subCategories.categories.map { it.copy() }.toMutableList()
                )
            }
            2 -> {
                val shouldShow = response as Boolean
                if (shouldShow) {
                    fragment.binding!!.loadingShimmer.startShimmer()
                } else {
                    fragment.binding!!.loadingShimmer.stopShimmer()
                }
            }
            3 -> {
                val shouldShow = response as Boolean
                if (shouldShow) {
                    fragment.binding!!.refreshShimmer.startShimmer()
                } else {
                    fragment.binding!!.refreshShimmer.stopShimmer()
                }
            }
            else -> {
                val urls = response as List<String>
                val options = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)
                // Preload each image into the cache
                for (url in urls) {
                    // submit() loads with no target view, filling Glide's caches for later loads
                    // of the same URL; requireContext throws if the fragment is detached.
                    Glide.with(fragment.requireContext())
                        .asBitmap()
                        .load(url)
                        .apply(options)
                        .submit()
                }
            }
        }
    }
}
