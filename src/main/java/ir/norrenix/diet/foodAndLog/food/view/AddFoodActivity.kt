/*
 * Starts the add-food flow in the user's saved locale. It applies the saved language and country,
 * inflates and shows the layout, then starts the personal-food navigation graph with the launching
 * intent's extras as the start destination's arguments. Finally it logs a visit event.
 */
package ir.norrenix.diet.foodAndLog.food.view

import android.os.Bundle
import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.findNavController
import app.food.navigation.BaseAddFoodActivity
import databinding.ActivityAddFoodBinding
import ir.norrenix.diet.R
import ir.norrenix.diet.application.App
import app.locale.LocaleHelper
import app.diet.util.AnalyticsTracker
import java.util.Locale
import java.util.Objects

class AddFoodActivity : BaseAddFoodActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Reads the language and country stored in LocaleHelper's private preferences; a missing
        // entry falls back to fa and IR.
        val sharedPref = getSharedPreferences(LocaleHelper::class.java.name, Context.MODE_PRIVATE)
        val savedLanguage = sharedPref.getString("Locale.Helper.Selected.Language", "fa")
        val savedCountry = sharedPref.getString("Locale.Helper.Selected.Country", "IR")

        val locale = Locale(savedLanguage ?: "fa", savedCountry ?: "IR")
        // The locale is set before super.onCreate and before any layout is inflated, so the views
        // below are created after it takes effect.
        setLocale(locale)
        super.onCreate(savedInstanceState)
        val rootView = layoutInflater.inflate(R.layout.activity_add_food, null, false)
        // A null inflation result throws a NullPointerException with the message rootView instead
        // of failing later on the cast.
        Objects.requireNonNull(rootView, "rootView")
        val layout = rootView as ConstraintLayout
        ActivityAddFoodBinding(layout)
        setContentView(layout)
        val navController = findNavController(R.id.nav_host_AddFood)
        val arguments = intent.extras
        // The intent extras pass through unchanged as the start destination's arguments; a launch
        // without extras gives it null arguments.
        navController.setGraph(R.navigation.add_personal_food_graph, arguments)

        AnalyticsTracker.getInstance(App.context)
            ?.logEvent("diary_add_food_visited")
    }
}
