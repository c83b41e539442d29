/*
 * Opens the recipe detail screen for the tapped suggestion, passing its id, its name and its image
 * URL; a fixed placeholder string is sent when the recipe has no image.
 */
package app.grocery

import android.content.Intent
import ir.norrenix.diet.recipe.data.remote.models.RecipeNux
import ir.norrenix.diet.recipe.view.nux.recipeDetail.RecipeDetailActivity
import recipe.ui.RecipeNuxAdapter

internal class RecipeNuxClickListener constructor(
    private val fragment: KitchenFragment
) : RecipeNuxAdapter.OnItemClickListener {
    override fun onItemClick(item: RecipeNux) {
        fragment.startActivity(
            Intent(fragment.requireContext(), RecipeDetailActivity::class.java)
                .putExtra("id", item.id)
                .putExtra("name", item.name)
                .putExtra("imageUrl", item.image ?: "gg")
        )
    }

}
