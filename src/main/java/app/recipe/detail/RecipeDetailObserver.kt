/*
 * Fills the recipe detail fragment's views from the view model's LiveData values, with one
 * observer class serving many sources: the action code chosen at construction decides how the
 * untyped value is cast and used. Lists replace adapter contents, a message shows a toast, the
 * bookmark state is logged and returned to the calling activity, the loading flag builds the tab
 * pager, and a category becomes a chip. The class also supplies tab titles to TabLayoutMediator.
 */
package app.recipe.detail

import android.app.Activity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import android.graphics.Typeface
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.google.android.material.chip.Chip
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import io.sentry.Sentry
import ir.norrenix.diet.R
import ir.norrenix.diet.application.App
import ir.norrenix.diet.recipe.data.remote.models.CategoryNux
import ir.norrenix.diet.foodAndLog.food.domain.models.AverageFactModel
import ir.norrenix.diet.recipe.data.remote.models.detail.Ingredient
import ir.norrenix.diet.recipe.data.remote.models.detail.Instruction
import ir.norrenix.diet.recipe.view.nux.recipeDetail.RecipeDetail2Fragment
import app.base.ViewActionRunnable
import app.diet.util.AnalyticsTracker

class RecipeDetailObserver(
    private val fragment: RecipeDetail2Fragment,
    private val action: Int
): Observer<Any?>, TabLayoutMediator.TabConfigurationStrategy {
    /**
     * Titles come from tabTitles by position, so it needs an entry for every page the pager
     * adapter holds.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = fragment.tabTitles[position]
    }
    override fun onChanged(t: Any?) {
        when(action){
            0 -> run {
                with(fragment) {
                    // The old row count is read before the list is swapped and the new count is
                    // announced as inserted, so the list shows a full replacement; for example 5
                    // old steps and 3 new ones notify removal of rows 0 to 4 and insertion of rows
                    // 0 to 2.
                    val items = t as List<Instruction>
                    recipeInstructionAdapter.notifyItemRangeRemoved(0, recipeInstructionAdapter.itemCount) // the rows shown go first
                    recipeInstructionAdapter.items = items
                    recipeInstructionAdapter.notifyItemRangeInserted(0, items.size)
                }}
            1 -> run {
                with(fragment) {
                    recipeFoodFactsAdapter.notifyItemRangeRemoved(0, recipeFoodFactsAdapter.itemCount) // the rows shown go first
                    recipeFoodFactsAdapter.items = t as List<AverageFactModel>
                    // Here the insert count is read after the swap, so it equals the new list's
                    // size.
                    recipeFoodFactsAdapter.notifyItemRangeInserted(0, recipeFoodFactsAdapter.itemCount)
                }}
            2 -> run {
                with(fragment) {
                    val items = t as List<Ingredient>
                    getIngredientAdapter().ingredients = items
                    getIngredientAdapter().notifyDataSetChanged() // a serving change replaces the shown rows
                }}
            3 -> run {
                with(fragment) {
                    Toast.makeText(context, t as String?, Toast.LENGTH_SHORT).show()
                }}
            4 -> run {
                with(fragment) {

                    // The value must be a non-null Boolean; true and false each log their own
                    // analytics event.
                    if (t as Boolean) {
                        AnalyticsTracker.getInstance(App.context)
                            ?.logEvent("recipe_bookmarked")
                    } else {
                        AnalyticsTracker.getInstance(App.context)
                            ?.logEvent("recipe_unbookmarked")
                    }
                    // The bookmark state and recipe id go on the fragment's intent, which is set
                    // as the activity's OK result so the activity's caller can read the change.
                    intent.putExtra("bookmark", t)
                    intent.putExtra("bookmarkId", fragmentViewModel.recipeId.value)
                    activity?.setResult(Activity.RESULT_OK, intent)
                }}
            5 -> run {
                with(fragment) {
                    // True means loading and starts the shimmer; false builds the pager and tabs
                    // and stops the shimmer at the end.
                    if (t as Boolean) {
                        binding!!.shimmerLayout.startShimmer()
                    } else {
                        binding!!.pager.adapter = RecipeDetailPagerAdapter(this)
                        TabLayoutMediator(binding!!.tabLayout, binding!!.pager, RecipeDetailObserver(this,8)).attach()
                        // The pager falls back to page 0 when no tab is selected, but getTabAt
                        // uses !!, so selectedTab must be set before loading finishes.
                        binding!!.pager.setCurrentItem(fragmentViewModel.selectedTab.value ?: 0)
                        binding!!.tabLayout.getTabAt(fragmentViewModel.selectedTab.value!!)?.select()

                        // Add tab selection listener to change typeface
                        binding!!.tabLayout.addOnTabSelectedListener(
                            TabTypefaceListener(this)
                        )
                        // Posted so the runnable runs later on the main thread, after the tabs
                        // attached above exist.
                        binding!!.tabLayout.post(ViewActionRunnable(this))
                        // Add PageChangeCallback
                        binding!!.pager.registerOnPageChangeCallback(PageChangeCallback(this))

                        // Find and set typeface of tab title text views
                        val tabLayout = binding!!.tabLayout.getChildAt(0) as ViewGroup
                        // The TabLayout's first child holds one view per tab; the title TextView
                        // in the selected tab gets the bold font and the other tabs' titles the
                        // regular one, as TabTypefaceListener does on later selections.
                        for (i in 0 until tabLayout.childCount) {
                            val tab = tabLayout.getChildAt(i) as ViewGroup
                            for (j in 0 until tab.childCount) {
                                val tabView = tab.getChildAt(j)
                                if (tabView is TextView) {
                                    if (i == fragmentViewModel.selectedTab.value) {
                                        tabView.typeface = Typeface.createFromAsset(
                                            requireActivity().assets,
                                            "fonts/Vazir-Bold.ttf"
                                        )
                                    } else {
                                        tabView.typeface = Typeface.createFromAsset(
                                            requireActivity().assets,
                                            "fonts/Vazir.ttf"
                                        )
                                    }

                                }
                            }
                        }
                        binding!!.shimmerLayout.stopShimmer()
                    }
                }}
            6 -> run {
                with(fragment) {

                    // A null category leaves the chip group as it is.
                    val category = t as CategoryNux?
                    if (category != null) {
                        try {
                            val categoryChip : Chip = Chip(context,null)
                            categoryChip?.text = category.name
                            categoryChip?.setChipBackgroundColorResource(R.color.chipColor_nux)

                            categoryChip?.isCloseIconVisible = false
                            categoryChip?.isCheckable = false
                            categoryChip?.isFocusable = false
                            categoryChip.setTextAppearance(R.style.ChipTextAppearance)
                            categoryChip.typeface = Typeface.createFromAsset(
                                requireActivity().assets,
                                "fonts/Vazir.ttf"
                            )
                            // Earlier chips are removed first, so the group shows only this
                            // category.
                            binding!!.chipGroup.removeAllViews()
                            binding!!.chipGroup.addView(categoryChip)


                        } catch (e: Exception) {
                            // If building the chip fails, the group is hidden but keeps its space,
                            // and the error goes to the log and to Sentry.
                            binding!!.chipGroup.setVisibility(View.INVISIBLE)
                            e.printStackTrace()

                            Sentry.captureException(e)
                        }

                    }
                }}
            else -> run {
                with(fragment) {
                    // Any code not listed above treats the value as the bookmark state and writes
                    // it to both bookmarked and bookmarkSnapshot.
                    fragmentViewModel.bookmarked.value = t as Boolean?
                    fragmentViewModel.bookmarkSnapshot.value = t
                    val bookmark: Boolean? = findNavController().currentBackStackEntry?.savedStateHandle?.get<Boolean>("bookmark")
                }}
        }
    }
}
