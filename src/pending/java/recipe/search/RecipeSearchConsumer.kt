package recipe.search

import android.content.Intent
import app.base.ViewActionRunnable
import ee.Consumer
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
                // The text stream may deliver off the main thread, so the view work is posted to
                // the UI thread.
                fragment.activity?.runOnUiThread(
                    ViewActionRunnable(fragment)
                )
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
