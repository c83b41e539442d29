/*
 * Hosts the exercise daily log screen. It applies the saved language and country before the
 * activity is created, inflates a layout holding a navigation host and logs a visit event. It then
 * gives the navigation graph the launching intent's extras as start arguments.
 */
package ir.norrenix.diet.exercise.view.dailyLog

import android.content.Context
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import databinding.ActivityExerciseDailyLogBinding
import exercise.dailylog.injection.InjectableActivity
import ir.norrenix.diet.R
import ir.norrenix.diet.application.App
import app.locale.LocaleHelper
import app.diet.util.AnalyticsTracker
import java.util.Locale

class ExerciseDailyLogActivity : InjectableActivity(){
    /**
     * Resource ids are used in place of inline literals when wiring the host and graph below.
     */
    private val navHost get() = R.id.nav_host
    private val graph get() = R.navigation.add_activity_log_graph

    override fun onCreate(savedInstanceState: Bundle?) {

        // The preferences file is named after LocaleHelper's class name, and a missing or null key
        // falls back to fa and IR.
        val pref = getSharedPreferences(LocaleHelper::class.java.name, Context.MODE_PRIVATE)
        val lang = pref.getString("Locale.Helper.Selected.Language", "fa")
        val country = pref.getString("Locale.Helper.Selected.Country", "IR")
        // This runs before super.onCreate and the layout inflation, so the locale is set before
        // anything is created.
        setLocale(Locale(lang ?: "fa", country ?: "IR"))
        super.onCreate(savedInstanceState)
        val binding = ActivityExerciseDailyLogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // getInstance may return null, in which case ?. skips the event.
        AnalyticsTracker.getInstance(App.context)?.logEvent("diary_activity_visited")

        // The intent extras become the start destination's arguments.
        // The host fragment's controller: its view (where findNavController looks) is not made yet in onCreate.
        (supportFragmentManager.findFragmentById(navHost) as NavHostFragment).navController.setGraph(graph, intent.extras)
    }

}
