/*
 * Hosts the sub-category recipe list screen. It reads a saved language and country from the
 * LocaleHelper preferences file and applies them with setLocale before the base onCreate and
 * layout inflation run. It then adds RecipesBySubCategoryTagFragment to the container, passing the
 * launching intent's extras as the fragment's arguments.
 */
package ir.norrenix.diet.recipe.view.subCategoryDetail

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.add
import androidx.fragment.app.commit
import app.locale.LocaleHelper
import dagger.hilt.android.AndroidEntryPoint
import ir.norrenix.diet.R
import java.util.Locale
import recipelist.RecipeSubCategoryHiltActivity

@AndroidEntryPoint
class RecipeSubCategoryActivity : RecipeSubCategoryHiltActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        val sharedPref = getSharedPreferences(LocaleHelper::class.java.name, Context.MODE_PRIVATE)
        val language = sharedPref.getString("Locale.Helper.Selected.Language", "fa")
        val country = sharedPref.getString("Locale.Helper.Selected.Country", "IR")

        setLocale(
            Locale(
                language ?: "fa", country ?: "IR"
            )
        )

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_recipe_sub_category)
        // After recreation the fragment manager restores the existing fragment, so adding it only
        // on a fresh start avoids a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                setReorderingAllowed(true)
                add<RecipesBySubCategoryTagFragment>(R.id.fragment_container_view, args = intent.extras)
            }
        }
    }
}
