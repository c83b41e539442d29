/*
 * Runs a search screen with three tabs in a ViewPager2, each tab a fragment that receives the
 * query. The saved locale is applied before creation. The three fragments are then found by pager
 * tag or created, and the same instances go to both the pager adapter and the text stream. Typed
 * text is debounced, empty text is dropped, and each result is stored in query and passed to
 * search() on the fragment whose tab is selected. Every fragment can read the current text back
 * through getSearchText, which serves all three provider interfaces.
 */
package ir.norrenix.diet.main.tribuneV2.search.view

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.jakewharton.rxbinding2.widget.RxTextView
import app.fragment2.DailyWaterFragment
import ir.norrenix.diet.R
import app.locale.LocaleHelper
import app.base.fragment.GarleRenMutualFragment
import blog.search.GarleRenTagsFragment
import app.callbacks.GarleRenUsersFragment
import timber.log.Timber
import app.tribune.search3.TribuneBaseActivity
import java.util.Locale
import java.util.concurrent.TimeUnit

class GarleRenActivity : TribuneBaseActivity(), GarleRenMutualFragment.SearchTextProvider,
    GarleRenTagsFragment.SearchTextProvider, GarleRenUsersFragment.SearchTextProvider {

    // Views of activity_tribune_search.
    val back get() = findViewById<android.widget.ImageView>(R.id.back)
    val clearSearch get() = findViewById<android.widget.ImageView>(R.id.clearSearch)
    val search get() = findViewById<android.widget.EditText>(R.id.search)
    val tabs get() = findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabs)
    val viewPager get() = findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager)

    /**
     * These are nullable because onDestroy drops them. The pager adapter unwraps them with !!, so
     * they must be assigned before the adapter is attached.
     */
    var usersFragment: GarleRenMutualFragment? = null
    var hashtagsFragment: GarleRenTagsFragment? = null
    var nameFragment: GarleRenUsersFragment? = null

    /**
     * Holds one title per tab. Its size is getItemCount, so every added title adds a position that
     * createFragment must handle.
     */
    val tabTitles = arrayOf("همه", "هشتگ", "نام کاربری")

    /**
     * getSearchText returns this initial value until the first non-empty debounced text arrives.
     */
    var query: String? = ""
    override fun getSearchText() = query!!

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        // The stored language and country, with defaults "fa" and "IR", are applied before
        // super.onCreate and before the layout is inflated.
        val prefs = getSharedPreferences(LocaleHelper::class.java.name, MODE_PRIVATE)
        val lang = prefs.getString("Locale.Helper.Selected.Language", "fa")
        val country = prefs.getString("Locale.Helper.Selected.Country", "IR")
        val locale = Locale(lang ?: "fa", country ?: "IR")
        setLocale(locale)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tribune_search)

        //init fragments
        usersFragment = supportFragmentManager.findFragmentByTag("f0") as? GarleRenMutualFragment
            ?: GarleRenMutualFragment()
        // Instances restored by the pager are reused, otherwise built once, and kept so the text
        // stream calls search() on the same fragments the pager displays.
        hashtagsFragment = supportFragmentManager.findFragmentByTag("f1") as? GarleRenTagsFragment
            ?: GarleRenTagsFragment()
        nameFragment = supportFragmentManager.findFragmentByTag("f2") as? GarleRenUsersFragment
            ?: GarleRenUsersFragment()

        //init view pager
        viewPager.adapter = TabPagerAdapter(this)
        TabLayoutMediator(
            tabs,
            viewPager
        ) { tab, position -> tab.text = tabTitles[position] }.attach()
        // Opens on tab 0. With three pages, a limit of 2 keeps both of the other pages alive.
        viewPager.currentItem = initialTab
        viewPager.offscreenPageLimit = 2
        viewPager.isUserInputEnabled = true

        // apply the app font to every tab title
        val tabsViewGroup: ViewGroup = tabs?.getChildAt(0) as ViewGroup
        for (j in 0 until tabsViewGroup.childCount) {
            val vgTab: ViewGroup = tabsViewGroup.getChildAt(j) as ViewGroup
            for (i in 0 until vgTab.childCount) {
                val tabViewChild: View = vgTab.getChildAt(i)
                if (tabViewChild is TextView) {
                    tabViewChild.typeface = Typeface.createFromAsset(assets, "fonts/Vazir.ttf")
                }
            }
        }

        //search input stream
        RxTextView.textChanges(search)
            .debounce(400, TimeUnit.MILLISECONDS)
            .filter { t: CharSequence -> t.isNotEmpty() }
            .map { t: CharSequence -> t.toString() }
            .subscribe {
                query = it
                // Only the selected tab's fragment is told to search. Switching tabs does not
                // re-run the search here, though the fragment can read query through
                // getSearchText.
                when (tabs.selectedTabPosition) {
                    0 -> usersFragment?.search(it)
                    1 -> hashtagsFragment?.search(it)
                    2 -> nameFragment?.search(it)
                }
                Timber.i("search : %s", it)
            }

        //handle buttons
        back?.setOnClickListener {
            finish()
        }
        clearSearch?.setOnClickListener {
            // The empty text this produces is filtered out, so query and the fragments' results
            // remain as they were.
            search.setText("")
        }

    }

    companion object {
        const val initialTab = 0
    }

    /**
     * Returns the kept instances rather than new ones. With three titles, positions above 2 are
     * never requested, so the DailyWaterFragment fallback is not reached.
     */
    inner class TabPagerAdapter(fa: FragmentActivity?) : FragmentStateAdapter(fa!!) {
        override fun getItemCount() = tabTitles.size
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                //first: all
                0 -> {
                    usersFragment!!
                }
                //second: hashtag
                1 -> {
                    hashtagsFragment!!
                }
                //third: name
                2 -> {
                    nameFragment!!
                }
                else -> {
                    DailyWaterFragment()
                }
            }
        }
    }

    /**
     * Drops the fragment references after the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        usersFragment = null
        hashtagsFragment = null
        nameFragment = null
    }
}
