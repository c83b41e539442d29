package navigation

import android.app.Application
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** MainActivity's bottom bar: each tab keeps its own fragment; tapping the shown tab again only reports a reselect. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TabNavigatorTest {

    private val calls = mutableListOf<String>()

    private inner class Listener : TabNavigator.TabListener, TabNavigator.ReselectListener, RootFragmentFactory {
        override fun createFragment(index: Int): Fragment = Fragment().also { calls += "create $index" }
        override fun onTabTransaction(fragment: Fragment?, index: Int) { calls += "switch $index" }
        override fun onRootFragmentChanged(rootFragment: Fragment?, transactionType: TabNavigator.TransactionType?) {}
        override fun onTabReselected(fragment: Fragment?, index: Int) { calls += "reselect $index" }
    }

    @Test
    fun tabsKeepTheirFragmentsAndTheShownTabIsReselected() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setContentView(FrameLayout(activity).apply { id = 7 })
        val listener = Listener()
        val navigator = TabNavigator(TabNavigator.SlingShotParams(null, activity.supportFragmentManager, 7).apply {
            tabListener = listener
            rootFragmentFactory = listener
            tabCount = 5
        }, null)
        val diet = navigator.currentFragment!!

        navigator.selectTab(3)
        val history = navigator.currentFragment!!
        assertTrue(diet.isDetached)
        navigator.selectTab(0)
        assertSame(diet, navigator.currentFragment)
        assertTrue(history.isDetached && !diet.isDetached)
        navigator.selectTab(0)

        assertEquals(listOf("create 0", "switch 0", "create 3", "switch 3", "switch 0", "reselect 0"), calls)
        assertEquals(listOf(1, 0, 0, 1, 0), navigator.fragmentStacks.map { it.size })
    }
}
