/*
 * Shows a table of average food facts for one day. onCreate applies the saved locale and reads the
 * day and calorie limit from the intent. It then has the presenter's local use case load that
 * day's food logs and passes the collected list to the presenter's getFoods. The facts come back
 * through showLorleTra, which binds them to the list and hides the progress view. If no valid date
 * is given, the activity shows an error toast and closes.
 */
package ir.norrenix.diet.main.diet.dalraTixTable.view

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dalratix.AverageFactAdapter
import app.dalratix.DalraTixTableBaseActivity
import app.dalratix.FoodFactsPresenter
import app.diet.util.AnalyticsTracker
import app.diet.util.DateUtils
import app.foodlog3.GetDeletedFoodLogsUseCase.GetDeletedFoodLogsParams
import app.locale.LocaleHelper
import com.hannesdorfmann.mosby3.mvp.MvpPresenter
import app.ui.listeners.DispatchingClickListener
import lorletra.LorleTraView
import ir.norrenix.diet.R
import ir.norrenix.diet.application.App
import ir.norrenix.diet.foodAndLog.food.domain.models.AverageFactModel
import ir.norrenix.diet.utils.ProgressView
import ir.norrenix.diet.foodAndLog.foodLog.data.remote.models.FoodLog
import java.util.Locale

class DalraTixTableActivity : DalraTixTableBaseActivity<LorleTraView, FoodFactsPresenter>(), LorleTraView {

    /**
     * Read from the "maxCalorie" extra, which defaults to 0 when absent, and given to the adapter
     * as its calorieThreshold.
     */
    var maxCalorie: Int? = null

    override fun showLorleTra(newFacts: List<AverageFactModel>?) {
        // A null list throws NullPointerException here, so callers must always pass a list.
        val facts = newFacts!!
        mealLorleTraAdapter.apply {
            alternateRowColors = true
            calorieThreshold = maxCalorie
        }
        // The vertical, non-reversed layout manager is replaced on every call, together with the
        // adapter.
        with(LinearLayoutManager(this, RecyclerView.VERTICAL, false)) {
            findViewById<RecyclerView>(R.id.recyclerView)?.layoutManager =
                (this)
        }
        findViewById<RecyclerView>(R.id.recyclerView)?.adapter =
            (mealLorleTraAdapter)
        mealLorleTraAdapter.facts = (facts)
        // The whole facts list is replaced, so the entire list is refreshed rather than single
        // rows.
        mealLorleTraAdapter.notifyDataSetChanged()
        findViewById<ProgressView>(R.id.progressView)?.visibility =
            (View.GONE)
    }

    /**
     * Both lateinit fields must be assigned before createPresenter reads them, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mealLorleTraAdapter: AverageFactAdapter
    lateinit var dayFoodFactsTablePresenter: FoodFactsPresenter
    override fun createPresenter(): FoodFactsPresenter {
        return dayFoodFactsTablePresenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Apply the saved app locale before the layout is inflated.
        val sharedPreferences = getSharedPreferences(LocaleHelper::class.java.name, MODE_PRIVATE)
        val language = sharedPreferences.getString(
            "Locale.Helper.Selected.Language",
            "fa"
        )
        val country =
            sharedPreferences.getString("Locale.Helper.Selected.Country", "IR")
        // If either stored value is missing, it falls back to "fa" and "IR".
        val newLocale = Locale(language ?: "fa", country ?: "IR")
        // This runs before super.onCreate and setContentView, so the layout inflates with the
        // chosen locale.
        setLocale(newLocale)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_day_food_fact_table)
        // A missing extra gives 0, which the check below treats as invalid.
        val date = intent.getLongExtra("date", 0)
        maxCalorie = intent.getIntExtra(
            "maxCalorie",
            0
        )
        if (date > 0) {
            val foodFactsPresenter = presenter as FoodFactsPresenter?
            if (foodFactsPresenter != null) {
                // Each delivered batch is appended here, and the last callback hands the full list
                // to getFoods.
                val foodLogs = ArrayList<FoodLog>()
                // Load the food logs of the whole requested day.
                foodFactsPresenter.getFoodLogsLocalUseCase.execute(
                    { foodLogs.addAll(it) },
                    {
                        it.printStackTrace()
                        findViewById<ProgressView>(R.id.progressView)?.visibility =
                            (View.GONE)
                        Toast.makeText(
                            this@DalraTixTableActivity,
                            "\u062e\u0637\u0627 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a",
                            Toast.LENGTH_SHORT
                        ).show()
                    },
                    {},
                    { foodFactsPresenter.getFoods(foodLogs) },
                    GetDeletedFoodLogsParams(
                        DateUtils.getStartOfDay(date),
                        DateUtils.addDaysToEndOfDay(date, 0)
                    )
                )
            }
        } else {
            Toast.makeText(
                this,
                "\u062e\u0637\u0627 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a",
                Toast.LENGTH_SHORT
            ).show()
            // The screen closes at once because no day was given to load.
            finish()
        }

        findViewById<ImageView>(R.id.back)?.setOnClickListener(DispatchingClickListener(this))
        AnalyticsTracker.getInstance(App.context)?.logEvent("diary_food_facts_visted")
    }

    override fun onDestroy() {
        super.onDestroy()
        maxCalorie = null
        // Detaching the adapter stops the RecyclerView from keeping it after destruction.
        findViewById<RecyclerView>(R.id.recyclerView)?.adapter = null
    }

    companion object {
        const val ZERO = 0
    }
}
