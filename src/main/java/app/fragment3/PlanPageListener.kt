/*
 * Serves PlanFragment twice: it labels each tab from tabTitles by position, and it observes
 * shareCount, switching the pager to that page and then clearing the value so each request acts
 * once.
 */
package app.fragment3

import androidx.lifecycle.Observer
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class PlanPageListener(private val fragment: PlanFragment) :
    Observer<Int?>, TabLayoutMediator.TabConfigurationStrategy {


    override fun onChanged(chatNumber: Int?) {
        chatNumber?.let { number ->
            fragment.binding!!.viewPager.setCurrentItem(number)
            fragment.planViewModel.shareCount.setValue(null)
        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.setText(fragment.tabTitles[position])
    }
}
