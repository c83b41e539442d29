package app.fragment3

import androidx.lifecycle.u_2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.c_2

class PlanPageListener(private val fragment: PlanFragment) :
    u_2<Int?>, c_2.b_2 {


    /**
     * Null is ignored; a non-null number selects that pager page, and shareCount is then given
     * null.
     */
    override fun j(chatNumber: Int?) {
        chatNumber?.let { number ->
            fragment.binding!!.viewPager.setCurrentItem(number)
            fragment.planViewModel.shareCount.j(null)
        }
    }

    /**
     * position must be a valid index into tabTitles.
     */
    override fun f(tab: TabLayout.g_2, position: Int) {
        tab.b(fragment.tabTitles[position])
    }
}
