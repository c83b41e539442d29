/*
 * Runs one of three deferred UI tasks chosen by type. Type 0 sizes the divider to one tab's width
 * and stores that width in tabIndex for KitchenPageScrollListener. Type 1 posts a type-2 runnable
 * on the main thread 50 ms later. Any other type restores the saved pager page without animation.
 */
package home.kitchenshopping

import android.os.Handler
import android.os.Looper
import android.widget.RelativeLayout
import ir.norrenix.diet.home.view.kitchenShopping.KitchenShoppingFragment

class KitchenShoppingRunnable(val fragment: KitchenShoppingFragment, val type: Int) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                // This is integer division of the measured tab strip width, e.g. 1080 px over 2
                // tabs gives 540, so it needs the layout to be measured first.
                fragment.tabIndex = fragment.binding!!.tabLayout.width / fragment.binding!!.tabLayout.tabCount
                val layout = fragment.binding!!.divider.layoutParams as RelativeLayout.LayoutParams
                layout.width = fragment.tabIndex
                fragment.binding!!.divider.layoutParams = layout
            }
            1 -> {
                Handler(Looper.getMainLooper()).postDelayed(KitchenShoppingRunnable(fragment, 2), 50)
            }
            else -> {
                with(fragment.binding!!.viewPager) {
                    // If no page was saved, the pager falls back to page 0; the false argument
                    // jumps straight there without a smooth scroll.
                    setCurrentItem(fragment.viewModel.lastSelectedTabPosition.value ?: 0,false)
                }
            }
        }
    }
}
