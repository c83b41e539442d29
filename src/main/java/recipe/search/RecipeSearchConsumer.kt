package recipe.search

import android.content.Intent
import io.reactivex.functions.Consumer
import ir.norrenix.diet.recipe.data.remote.models.RecipeNux
import ir.norrenix.diet.recipe.view.nux.recipeDetail.RecipeDetailActivity

/**
 * type is fixed per instance: the fragment passes 0 for the input's text stream and 1 for result
 * taps.
 */
class RecipeSearchConsumer(
    private val fragment: RecipeSearchFragment,
    private val type: Int
) : Consumer<Any?> {


    override fun accept(t: Any?) {
        // 0 receives the typed query, any other type a picked recipe
        when (type) {
            0 -> {
                val query = t as String
                // The text stream may deliver off the main thread, so the search is started on the
                // UI thread, from the first page.
                fragment.activity?.runOnUiThread {
                    fragment.viewModel.searchText.value = query
                    fragment.viewModel.page.value = 0
                    fragment.viewModel.search()
                }
            }
            else -> {
                // A value of another type throws ClassCastException here.
                val item = t as RecipeNux
                fragment.toggleKeyboard()
                // The detail screen gets the recipe through the "id", "name" and "imageUrl"
                // extras.
                fragment.startActivity(
                    Intent(
                        fragment.context,
                        RecipeDetailActivity::class.java
                    ).putExtra(
                        "id",
                        item.id
                    ).putExtra(
                        "name",
                        item.name
                    ).putExtra(
                        "imageUrl",
                        item.image
                    )
                )
            }
        }
    }

}
