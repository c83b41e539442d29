/*
 * Hosts the kitchen and shopping screens. It applies the language and country saved in shared
 * preferences, then inflates the layout and starts the navigation graph, handing the launching
 * intent's extras to the start destination as its arguments.
 */
package ir.norrenix.diet.home.view.kitchenShopping

import android.os.Bundle
import androidx.navigation.Navigation
import app.locale.LocaleHelper
import home.kitchenshopping.KitchenShoppingBaseActivity
import ir.norrenix.diet.R
import java.util.Locale

class KitchenShoppingActivity : KitchenShoppingBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        val prefs = getSharedPreferences(LocaleHelper::class.java.name, MODE_PRIVATE)
        // A missing key yields the fa and IR defaults, so a fresh install opens in that locale.
        val langCode = prefs.getString("Locale.Helper.Selected.Language", "fa") ?: "fa"
        val countryCode = prefs.getString("Locale.Helper.Selected.Country", "IR") ?: "IR"

        // Update locale before view creation
        setLocale(Locale(langCode, countryCode))

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_kitchen_shopping)
        val navController =
            Navigation.findNavController(this, R.id.nav_host_recipeKitchenShopping)
        // The extras passed here become the start fragment's arguments, which is where
        // KitchenShoppingFragment's navArgs, including tabPosition, are read from.
        navController.setGraph(R.navigation.recipe_kitchen_shopping_graph, intent.extras)
    }
}
