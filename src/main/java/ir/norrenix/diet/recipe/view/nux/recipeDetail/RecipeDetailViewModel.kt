/*
 * Exposes the injected UserPreferences, which the detail activity checks for registration.
 */
package ir.norrenix.diet.recipe.view.nux.recipeDetail

import androidx.lifecycle.ViewModel
import app.prefs.UserPreferences

class RecipeDetailViewModel(bentoMainPreferences: UserPreferences) : ViewModel() {
    val preferences = bentoMainPreferences
}
