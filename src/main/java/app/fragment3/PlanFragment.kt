/*
 * Shows a two-page tab screen, with a ViewPager2 fed by PlanPagerAdapter and tabs labelled through
 * TabLayoutMediator by PlanPageListener. The binding is built once and kept across view
 * recreations until onDetach, so later onCreateView calls only apply pending state. The
 * activity-scoped view models drive page choice: sessionState gives the page index, tabChangeEvent
 * and shareCount ask for switches, and isRefreshing turns sharing back on.
 */
package app.fragment3

import torlaLin.ActiveDietFragment
import app.diet.util.AnalyticsTracker
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.databinding.TabbedPagerBinding
import com.google.android.material.tabs.TabLayoutMediator
import app.diet.diettype.DietTypeFragment
import tribune.followers4.TribuneUserFollowersFragment
import tribune.followings.TribuneUserFollowingsFragment
import ir.norrenix.diet.R
import ir.norrenix.diet.application.App
import ir.norrenix.diet.main.mainActivity.view.MainActivityShareViewModel
import ir.norrenix.diet.plan.view.PlanFragmentShareViewModel

class PlanFragment : InjectableFragmentBase(),
    TribuneUserFollowersFragment.FollowersListener,
    TribuneUserFollowingsFragment.FollowingsHost {

    companion object {
        @JvmField
        val defaultTab = 0
    }

    val tabTitles = arrayOf(
        "\u0628\u0631\u0646\u0627\u0645\u0647\u200c\u0647\u0627\u06cc \u063a\u0630\u0627\u06cc\u06cc",
        "\u0628\u0631\u0646\u0627\u0645\u0647 \u0645\u0646"
    )
    val mainViewModel: MainActivityShareViewModel by createViewModelLazy(
        MainActivityShareViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )
    val planViewModel: PlanFragmentShareViewModel by createViewModelLazy(
        PlanFragmentShareViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )
    var viewCache: MutableMap<Int, View> = LinkedHashMap()
    var binding: TabbedPagerBinding? = null
    var contentFragment: ActiveDietFragment? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding outlives onDestroyView and is cleared only in onDetach, so when the view is
        // recreated the same inflated layout is returned and only the else branch runs.
        if (binding == null) {
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_plan, container, false
            ) as TabbedPagerBinding
            // The first build already opens the page from sessionState below, so any pending tab
            // change event is dropped here to stop it being applied again on a later recreation.
            mainViewModel.tabChangeEvent.setValue(null)
            // This one instance is what the adapter returns for page 1, so it must exist before
            // the adapter can create that page.
            contentFragment = ActiveDietFragment()
            val sessionState = this.mainViewModel.sessionState
            binding!!.viewPager.setAdapter(
                PlanPagerAdapter(this)
            )
            // Attach comes after setAdapter because the mediator needs the pager's adapter to
            // build one tab per page.
            TabLayoutMediator(
                binding!!.tabLayout, binding!!.viewPager,
                PlanPageListener(this)
            ).attach()
            // sessionState is used directly as a page index without animation, e.g. 1 opens the
            // second tab.
            binding!!.viewPager.setCurrentItem(sessionState, false)
            // Swiping is off, so pages change only through tab taps or setCurrentItem calls here
            // and in PlanPageListener.
            binding!!.viewPager.setUserInputEnabled(false)
            // The pager does not restore its own state, so the open page always comes from
            // sessionState or later events.
            binding!!.viewPager.isSaveEnabled = false
            // Apply the Vazir font to every text label inside the tabs
            val tabsGroup: ViewGroup = binding!!.tabLayout.getChildAt(0) as ViewGroup
            for (i in 0 until tabsGroup.childCount) {
                val tabView: ViewGroup = tabsGroup.getChildAt(i) as ViewGroup
                for (j in 0 until tabView.childCount) {
                    val tabViewChild = tabView.getChildAt(j)
                    if (tabViewChild is TextView) {
                        tabViewChild.setTypeface(
                            Typeface.createFromAsset(
                                getContext()?.assets,
                                "fonts/Vazir.ttf"
                            )
                        )
                    }
                }
            }
        } else {
            // A non-null event means a tab switch was requested while this view was gone; it is
            // applied once and then cleared.
            if (mainViewModel.tabChangeEvent.value != null) {
                binding!!.viewPager.setCurrentItem(
                    mainViewModel.sessionState,
                    false
                )
                mainViewModel.tabChangeEvent.setValue(null)
            }
            // The refresh flag is consumed here: sharing is switched back on and the flag is reset
            // so it fires only once.
            if (mainViewModel.isRefreshing) {
                planViewModel.shareEnabled.setValue(true)
                mainViewModel.isRefreshing = false
            }
        }
        // Logged on every onCreateView, both the first build and each recreation.
        AnalyticsTracker.getInstance(App.context)?.logEvent("plan_visited")
        val planPageListener = PlanPageListener(this)
        // Bound to the view lifecycle, so the observer is removed in onDestroyView and a fresh one
        // is added on each recreation.
        planViewModel.shareCount.observe(
            getViewLifecycleOwner(),
            planPageListener
        )
        return binding!!.root
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping both references makes the next onCreateView rebuild the layout, adapter and
        // page 1 fragment.
        binding = null
        contentFragment = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    /**
     * The page count follows tabTitles, so with two titles only positions 0 and 1 are requested.
     */
    inner class PlanPagerAdapter(fragment: Fragment?) :
        FragmentStateAdapter(fragment!!) {
        override fun getItemCount(): Int {
            return tabTitles.size
        }

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> DietTypeFragment()
                // The shared instance is created in onCreateView; it is null after onDetach.
                1 -> contentFragment!!
                else -> ActiveDietFragment()
            }
        }
    }
}
