/*
 * Keeps tab title fonts in step with selection: the newly selected tab gets the bold font and the
 * tab left gets the regular font, both through the fragment's setTabTypeface by tab position.
 */
package app.recipe.detail

import android.graphics.Typeface
import com.google.android.material.tabs.TabLayout
import ir.norrenix.diet.recipe.view.nux.recipeDetail.RecipeDetail2Fragment

class TabTypefaceListener(
    private val fragment: RecipeDetail2Fragment,
): TabLayout.OnTabSelectedListener{
    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let {
            with(fragment) {
                setTabTypeface(tab.position, Typeface.createFromAsset(context?.assets, "fonts/Vazir-Bold.ttf"))
            }}
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.let {
            with(fragment) {
                setTabTypeface(tab.position, Typeface.createFromAsset(context?.assets, "fonts/Vazir.ttf"))

            }}
    }

    /**
     * Reselecting a tab changes nothing.
     */
    override fun onTabReselected(tab: TabLayout.Tab?){}

}
