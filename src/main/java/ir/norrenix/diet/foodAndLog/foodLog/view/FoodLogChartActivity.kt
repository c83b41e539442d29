/*
 * Shows the user's food-log charts as three swipeable pages in a ViewPager2 linked to a TabLayout.
 * onCreate first reads the saved language and country from the LocaleHelper preferences and
 * applies them. It then inflates the binding, draws gray dividers between tabs and attaches the
 * pager adapter through TabLayoutMediator. Finally it sets the Vazir font on each tab's text, logs
 * an analytics event and wires the back image to a click listener. The binding lives from onCreate
 * until onDestroy, which clears it.
 */
package ir.norrenix.diet.foodAndLog.foodLog.view

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import foodlog.chart.FoodLogChartBaseActivity
import app.databinding.AppBarTabsBinding
import app.foodlog.chart.FoodLogChartFragment
import com.google.android.material.tabs.TabLayoutMediator
import app.foodlog3.MultiCallback
import app.fragment2.DailyWaterFragment
import ir.norrenix.diet.R
import ir.norrenix.diet.application.App
import coach.DispatchingClickListener
import app.locale.LocaleHelper
import app.diet.util.AnalyticsTracker
import java.util.Locale

class FoodLogChartActivity : FoodLogChartBaseActivity() {
    /**
     * Assigned in onCreate and set to null in onDestroy, so every `!!` access below relies on
     * onCreate having already run setContentView.
     */
    private var binding: AppBarTabsBinding? = null

    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }

    // Titles of the daily, weekly and monthly tabs
    val tabTitles = arrayOf(
        "روزانه", "هفتگی", "ماهانه"
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        val prefs: SharedPreferences = getSharedPreferences(
            LocaleHelper::class.java.name,
            Context.MODE_PRIVATE
        )
        val language: String? = prefs.getString(
            "Locale.Helper.Selected.Language",
            "fa"
        )
        val country: String? = prefs.getString(
            "Locale.Helper.Selected.Country",
            "IR"
        )

        // The Elvis fallbacks repeat the getString defaults, so a stored null still yields a fa/IR
        // locale.
        val locale = Locale(language?:"fa" , country ?: "IR")
        // Runs before super.onCreate and setContentView, so the locale is set ahead of any
        // inflation in this method.
        setLocale(locale)

        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_food_log_chart)

        binding?.lifecycleOwner = this
        // Treats the TabLayout's first child as the LinearLayout holding the tab views;
        // SHOW_DIVIDER_MIDDLE draws dividers only between tabs, not at the ends.
        val layout = binding!!.tabLayout.getChildAt(0) as LinearLayout
        layout.showDividers= LinearLayout.SHOW_DIVIDER_MIDDLE
        // LinearLayout takes the divider's thickness from the drawable's intrinsic size, so
        // setSize(1, 1) gives a one-pixel line.
        val dividerDrawable = GradientDrawable().apply {
            setColor(Color.GRAY) // Divider color
            setSize(1, 1) // Divider size
        }

        layout.dividerPadding= 10
        layout.dividerDrawable=dividerDrawable

        // The adapter must be set before attach(), because TabLayoutMediator throws an
        // IllegalStateException when the ViewPager2 has no adapter.
        binding!!.viewPager.adapter = FoodLogChartPagerAdapter(this)
        TabLayoutMediator(binding!!.tabLayout, binding!!.viewPager, MultiCallback(this)).attach()
        // With only three pages, a limit of 3 keeps every page alive, so switching tabs does not
        // recreate the chart fragments.
        binding!!.viewPager.offscreenPageLimit = 3
        binding!!.viewPager.isUserInputEnabled = true

        // set font of tabs texts
        val tabLayout = binding!!.tabLayout.getChildAt(0) as ViewGroup
        // Runs after attach() so the tab views already exist; only direct TextView children of
        // each tab view get the font.
        for (i in 0 until tabLayout.childCount) {
            val tabViewChild = tabLayout.getChildAt(i) as ViewGroup
            for (j in 0 until tabViewChild.childCount) {
                val tabViewGrandChild = tabViewChild.getChildAt(j)
                if (tabViewGrandChild is TextView) {
                    val myCustomFont = Typeface.createFromAsset(assets, "fonts/Vazir.ttf")
                    tabViewGrandChild.typeface = myCustomFont
                }
            }
        }

        AnalyticsTracker.getInstance(App.context)
            ?.logEvent("profile_diet_history_visited")


        binding!!.backImage.setOnClickListener(DispatchingClickListener(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    /**
     * Maps positions 0, 1 and 2 to chart fragments for the "day", "week" and "month" segments.
     * getItemCount fixes the page count at 3, and any other position falls back to
     * DailyWaterFragment. A null activity throws at `!!`.
     */
    inner class FoodLogChartPagerAdapter(activity: FragmentActivity?) :
        FragmentStateAdapter(activity!!) {
        override fun getItemCount(): Int =
            3

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> {
                    FoodLogChartFragment("day")
                }
                1 -> {
                    FoodLogChartFragment("week")
                }
                2 -> {
                    FoodLogChartFragment("month")
                }
                else -> {
                    DailyWaterFragment()
                }
            }
        }
    }
}
