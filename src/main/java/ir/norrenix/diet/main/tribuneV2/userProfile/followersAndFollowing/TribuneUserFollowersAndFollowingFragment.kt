/*
 * Shows one user's followers and followings as two swipeable tabs. onViewCreated reads the
 * navigation arguments, puts the user name in the toolbar, builds one followers and one followings
 * child fragment that both get the user id, and hands them to the inner pager adapter, which
 * returns those same instances by position. The tabs are then linked to the pager, the start tab
 * is selected, and the tab labels get the app font. The stored child fragments are set in
 * onViewCreated and cleared in onDetach.
 */
package ir.norrenix.diet.main.tribuneV2.userProfile.followersAndFollowing

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.adapter.FragmentStateAdapter
import up.TribuneUserFollowersFragmentArgs
import app.hilt.waterhistory.CallbackDispatcher
import com.google.android.material.tabs.TabLayoutMediator
import tribune.followers4.TribuneUserFollowersFragment
import tribune.followings.TribuneUserFollowingsFragment
import ir.norrenix.diet.R
import app.ui.listeners.DispatchingClickListener
import app.fragment2.DailyWaterFragment

class TribuneUserFollowersAndFollowingFragment : Fragment(), TribuneUserFollowersFragment.FollowersListener, TribuneUserFollowingsFragment.FollowingsHost {
    // Views of fragment_tribune_user_followers_and_following.
    val back get() = view?.findViewById<android.widget.ImageView>(R.id.back)
    val tabs get() = view?.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabs)
    val toolbar_title get() = view?.findViewById<TextView>(R.id.toolbar_title)
    val viewPager get() = view?.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager)

    /**
     * Its size is the page count the adapter reports, so there are exactly two pages, positions 0
     * and 1.
     */
    val tabTitles = arrayOf(
        "\u062f\u0646\u0628\u0627\u0644\u200c\u06a9\u0646\u0646\u062f\u0647\u200c\u0647\u0627",
        "\u062f\u0646\u0628\u0627\u0644\u200c\u0634\u062f\u0647\u200c\u0647\u0627"
    )
    /**
     * createFragment dereferences these with !!, so the adapter must only ask for pages while they
     * are set, between onViewCreated and onDetach.
     */
    private var followersFragment: TribuneUserFollowersFragment? = null
    private var followingFragment: TribuneUserFollowingsFragment? = null

    companion object {
        /**
         * Position of the followers tab; the followings tab is position 1.
         */
        const val DEFAULT_TAB_INDEX = 0
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_tribune_user_followers_and_following,
            container, false
        )
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the references lets the child fragments be released once this fragment is
        // detached.
        followersFragment = null
        followingFragment = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args: TribuneUserFollowersFragmentArgs by navArgs()

        toolbar_title?.text = args.userName
        val userUid = args.userId
        // Both children read the user id from the "param1" argument key.
        followersFragment = TribuneUserFollowersFragment().apply {
            arguments = Bundle().apply { putString("param1", userUid) }
        }
        followingFragment = TribuneUserFollowingsFragment().apply {
            arguments = Bundle().apply { putString("param1", userUid) }
        }
        // true opens on followers (0), false on followings (1).
        var defaultPage =
            if (args.followersIsDefaultTab) DEFAULT_TAB_INDEX else 1

        // The adapter must be in place before the mediator is attached, since
        // TabLayoutMediator.attach throws when the ViewPager2 has no adapter.
        viewPager!!.adapter = TabsPagerAdapter(this)

        TabLayoutMediator(tabs!!, viewPager!!, CallbackDispatcher(this)).attach()
        // Set after attaching and without smooth scroll, so the pager opens directly on the chosen
        // tab instead of animating from page 0.
        viewPager!!.setCurrentItem(defaultPage, false)
        viewPager!!.isUserInputEnabled = true

        // apply the app font to every tab title
        val tabsChildCount = tabs?.getChildAt(0) as ViewGroup
        // Walks the TabLayout's first child, the strip of tab views, and each TextView directly
        // inside a tab; labels exist here only because the mediator has already built the tabs. A
        // new Typeface is loaded from assets for every label.
        for (i in 0 until tabsChildCount.childCount) {
            val tabViewChild = tabsChildCount.getChildAt(i) as ViewGroup
            for (j in 0 until tabViewChild.childCount) {
                val tabViewChildChild = tabViewChild.getChildAt(j)
                if (tabViewChildChild is TextView) {
                    tabViewChildChild.typeface = Typeface.createFromAsset(context?.assets, "fonts/Vazir.ttf")
                }
            }
        }
        back?.setOnClickListener(DispatchingClickListener(this))
    }


    /**
     * Hands back the fragments built in onViewCreated rather than new ones, so each page carries
     * the user id set there.
     */
    inner class TabsPagerAdapter(fragment: Fragment?) : FragmentStateAdapter(fragment!!) {
        override fun getItemCount(): Int = tabTitles.size

        override fun createFragment(position: Int): Fragment = when (position) {
            DEFAULT_TAB_INDEX -> {
                followersFragment!!
            }
            1 -> {
                followingFragment!!
            }
            else -> {
                DailyWaterFragment()
            }
        }

    }
}
