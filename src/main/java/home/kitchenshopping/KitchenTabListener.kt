/*
 * Responds to tab changes through the fragment. Selecting a tab switches the shown content and
 * buttons and sets that tab in the bold font. Unselecting a tab puts it back in the regular font.
 */
package home.kitchenshopping

import android.graphics.Typeface
import com.google.android.material.tabs.TabLayout
import ir.norrenix.diet.home.view.kitchenShopping.KitchenShoppingFragment

class KitchenTabListener(val fragment: KitchenShoppingFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab is ignored.
        tab?.let {
            fragment.applyTab(it.position)
            fragment.updateTabButtons(it.position)
            // Loads the typeface from the assets each time a tab is selected; context is null only
            // when the fragment is detached.
            fragment.setTabTypeface(
                it.position,
                Typeface.createFromAsset(fragment.context?.assets, "fonts/Vazir-Bold.ttf")
            )
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.let {
            fragment.setTabTypeface(
                it.position,
                Typeface.createFromAsset(fragment.context?.assets, "fonts/Vazir.ttf")
            )
        }
    }

    /**
     * Reselecting the current tab does nothing.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
