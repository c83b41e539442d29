/*
 * Moves the divider under the tab strip while the pager scrolls. Its right margin becomes the
 * fractional page position times the one-tab width that KitchenShoppingRunnable stores in
 * fragment.tabIndex.
 */
package home.kitchenshopping

import android.widget.RelativeLayout
import androidx.viewpager2.widget.ViewPager2
import ir.norrenix.diet.home.view.kitchenShopping.KitchenShoppingFragment

class KitchenPageScrollListener(val fragment: KitchenShoppingFragment) :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        val layout = fragment.binding!!.divider.layoutParams as RelativeLayout.LayoutParams
        // The page position plus its offset gives a fractional page, e.g. position 1, offset 0.5,
        // tabIndex 200 gives a margin of 300 px.
        val newMargin = (positionOffset + position) * fragment.tabIndex
        layout.setMargins(
            layout.leftMargin,
            layout.topMargin,
            newMargin.toInt(),
            layout.bottomMargin
        )
        fragment.binding!!.divider.layoutParams = layout
        // Sets the changed params back on the view and requests a new layout, so the new margin is
        // actually drawn.
        fragment.binding!!.divider.requestLayout()
    }
}
