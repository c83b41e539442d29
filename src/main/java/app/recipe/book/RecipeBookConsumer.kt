/*
 * Handles items emitted by RecipeBookFragment's RxJava streams, with type choosing both the
 * expected item class and the effect. Type 0 opens a recipe's detail and 1 opens a subcategory
 * screen. Any other value selects a category in the fragment's view model and refreshes category
 * visibility.
 */
package app.recipe.book

import android.content.Intent
import io.reactivex.functions.Consumer
import ir.norrenix.diet.recipe.data.remote.models.CategoryNux
import ir.norrenix.diet.recipe.data.remote.models.RecipeNux
import ir.norrenix.diet.recipe.data.remote.models.SubCategory
import ir.norrenix.diet.recipe.view.nux.recipeBook.RecipeBookFragment
import ir.norrenix.diet.recipe.view.nux.recipeDetail.RecipeDetailActivity
import ir.norrenix.diet.recipe.view.subCategoryDetail.RecipeSubCategoryActivity

class RecipeBookConsumer(
    private val fragment: RecipeBookFragment,
    private val type: Int
) : Consumer<Any> {
    override fun accept(t: Any?) {
        when (type) {
            0 -> {
                // The cast throws ClassCastException when the emitted item does not match type, so
                // each consumer must be subscribed to a stream of the matching class.
                val nux = t as RecipeNux
                val imageUrl = nux.image ?: "gg"
                fragment.startActivity(
                    Intent(fragment.context, RecipeDetailActivity::class.java)
                        .putExtra("id", nux.id)
                        .putExtra("name", nux.name)
                        .putExtra("imageUrl", imageUrl)
                )
            }
            1 -> {
                val data = t as SubCategory
                fragment.startActivity(
                    Intent(fragment.context, RecipeSubCategoryActivity::class.java)
                        .putExtra(
                            "subCategoryId",
                            data.id
                        )
                        .putExtra("type", data.type)
                        .putExtra("typePersian", data.name)
                )
            }
            else -> {
                val category = t as CategoryNux
                // The selection is made first, so updateCategoryNuxVisibility runs with the new
                // category already in place.
                fragment.viewModel.selectCategory(category.id)
                fragment.updateCategoryNuxVisibility()
            }
        }
    }
}
