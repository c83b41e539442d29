/*
 * Reads the saved language and country from private preferences, falling back to "fa" and "IR"
 * when nothing is stored, applies them as the locale, and then shows the recipe book layout.
 */
package ir.norrenix.diet.recipe.view.nux.recipeBook

import dagger.hilt.android.AndroidEntryPoint

import ir.norrenix.diet.R

import java.util.Locale

import app.locale.LocaleHelper
import app.recipe.book.HiltRecipeBookActivity

@AndroidEntryPoint
class RecipeBookActivity : HiltRecipeBookActivity() {

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        val prefs =
            getSharedPreferences(LocaleHelper::class.java.name, android.content.Context.MODE_PRIVATE)
        val language = prefs.getString("Locale.Helper.Selected.Language", "fa")
        val country = prefs.getString("Locale.Helper.Selected.Country", "IR")

        val defaultLocale = Locale(
            language ?: "fa",
            country ?: "IR"
        )

        // This runs before super.onCreate and setContentView, so both of them run after the locale
        // has been applied.
        setLocale(defaultLocale)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recipe_book)


    }
}
