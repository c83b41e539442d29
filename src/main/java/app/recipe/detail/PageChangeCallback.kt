package app.recipe.detail

import android.widget.RelativeLayout
import androidx.viewpager2.widget.ViewPager2
import ir.norrenix.diet.recipe.view.nux.recipeDetail.RecipeDetail2Fragment

class PageChangeCallback(
    private val fragment: RecipeDetail2Fragment
): ViewPager2.OnPageChangeCallback() {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        with(fragment) {
            val layoutParams = binding!!.divider.layoutParams as RelativeLayout.LayoutParams
            // The indicator moves through its right margin, (position + offset) × tabWidth.
            // For example, halfway from page 1 to page 2 with a width of 120 px gives 1.5 × 120 =
            // 180 px.
            layoutParams.setMargins(
                layoutParams.leftMargin, layoutParams.topMargin,
                ((positionOffset + position) * tabWidth).toInt(),
                layoutParams.bottomMargin
            )
            binding!!.divider.layoutParams = layoutParams
            binding!!.divider.requestLayout()
        }
    }

    /**
     * setAdapter is called with each newly selected page.
     */
    override fun onPageSelected(position: Int) {
        with(fragment) {
            setAdapter(position)
        }}
}
