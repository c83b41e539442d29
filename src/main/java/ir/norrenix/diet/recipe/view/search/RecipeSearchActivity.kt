/*
 * Hosts the recipe search fragment: after applying the saved locale, it inflates a container
 * layout and adds the fragment with the intent's extras as its arguments.
 */
package ir.norrenix.diet.recipe.view.search

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.commit
import ir.norrenix.diet.R
import app.locale.LocaleHelper
import recipesearch.BaseSearchActivity
import recipe.search.RecipeSearchFragment
import java.util.Locale

class RecipeSearchActivity : BaseSearchActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Apply the saved language and country before the views are inflated
        val sharedPreferences = getSharedPreferences(LocaleHelper::class.java.name, Context.MODE_PRIVATE)
        // The defaults "fa" and "IR" cover both an absent key and a stored null.
        val language = sharedPreferences.getString("Locale.Helper.Selected.Language", "fa") ?: "fa"
        val country = sharedPreferences.getString("Locale.Helper.Selected.Country", "IR") ?: "IR"
        setLocale(Locale(language, country))
        super.onCreate(savedInstanceState)
        val intent = intent
        setContentView(R.layout.activity_recipe_search)

        // Adds the fragment only on first creation; after recreation the fragment manager restores
        // the fragment already added, so adding it again would show two.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                setReorderingAllowed(true)
                add(R.id.fragment_container_view_search_recipe,RecipeSearchFragment::class.java, intent.extras)
            }
        }


    }
}
