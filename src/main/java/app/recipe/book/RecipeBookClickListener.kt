/*
 * Routes a click in RecipeBookFragment by the action code fixed at construction. Code 0 opens
 * recipe search, 1 opens bookmarks and 2 finishes the host activity. Any other value opens the
 * detail screen for the view model's suggested recipe.
 */
package app.recipe.book

import android.content.Intent
import android.view.View
import ir.norrenix.diet.recipe.view.bookmark.RecipeBookmarkActivity
import ir.norrenix.diet.recipe.view.nux.recipeBook.RecipeBookFragment
import ir.norrenix.diet.recipe.view.nux.recipeDetail.RecipeDetailActivity
import ir.norrenix.diet.recipe.view.search.RecipeSearchActivity

class RecipeBookClickListener(
    private val fragment: RecipeBookFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                fragment.startActivity(
                    Intent(
                        fragment.context,
                        RecipeSearchActivity::class.java
                    )
                )
            }
            1 -> {
                fragment.startActivity(
                    Intent(
                        fragment.context,
                        RecipeBookmarkActivity::class.java
                    )
                )
            }
            2 -> {
                fragment.activity?.finish()
            }
            else -> {
                // Nothing happens when no suggested recipe is loaded. The extras id, name and
                // imageUrl match those RecipeBookConsumer sends, and a fixed fallback string is
                // used when image is null.
                fragment.viewModel.suggestedRecipe.value?.let { nux ->
                    val imageUrl = nux.image ?: "gg"
                    fragment.startActivity(
                        Intent(fragment.context, RecipeDetailActivity::class.java)
                            .putExtra("id", nux.id)
                            .putExtra("name", nux.name)
                            .putExtra("imageUrl", imageUrl)
                    )
                }
            }
        }
    }
}
