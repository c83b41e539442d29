package navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import java.util.Stack

/**
 * Keeps one fragment back stack per bottom-bar tab in a single container. Switching tabs detaches
 * the current tab's top fragment and attaches (or first creates, from the root fragment factory)
 * the selected tab's; the stacks live as long as the navigator.
 */
class TabNavigator(params: SlingShotParams, savedInstanceState: Bundle?) {

    enum class TransactionType { PUSH, POP, REPLACE }

    /**
     * Told when a tab has been switched to and when a tab's shown root changes. A listener that is
     * also a [ReselectListener] is told when the selected tab is selected again.
     */
    interface TabListener {
        fun onTabTransaction(fragment: Fragment?, index: Int)

        fun onRootFragmentChanged(rootFragment: Fragment?, transactionType: TransactionType?)
    }

    interface ReselectListener {
        fun onTabReselected(fragment: Fragment?, index: Int)
    }

    class SlingShotParams(
        val savedInstanceState: Bundle?,
        val fragmentManager: FragmentManager,
        val containerId: Int
    ) {
        var tabListener: TabListener? = null
        var rootFragmentFactory: RootFragmentFactory? = null
        var tabCount = 0
        var startingIndex = 0
    }

    val fragmentManager: FragmentManager = params.fragmentManager
    val containerId: Int = params.containerId
    val transactionListener: TabListener? = params.tabListener
    private val rootFragmentFactory: RootFragmentFactory = requireNotNull(params.rootFragmentFactory)
    val fragmentStacks: List<Stack<Fragment>> = List(params.tabCount) { Stack<Fragment>() }

    /** -1 until a tab has been selected. */
    var selectedTabIndex = -1
        private set
    var currentFragment: Fragment? = null
    private var tagCount = 0

    /** True while the selected tab shows its root (or no tab is selected). */
    val isRootFragment: Boolean
        get() = selectedTabIndex == -1 || fragmentStacks[selectedTabIndex].size <= 1

    init {
        // The stacks are not saved, so fragments the system restored into the container are
        // dropped and every tab starts again from its root.
        if (savedInstanceState != null) {
            val transaction = fragmentManager.beginTransaction()
            fragmentManager.fragments.filter { it.id == containerId }.forEach { transaction.remove(it) }
            transaction.commitNow()
        }
        selectTab(params.startingIndex)
    }

    fun selectTab(index: Int) {
        require(index in fragmentStacks.indices) { "Tab index $index is outside 0 until ${fragmentStacks.size}" }
        if (index == selectedTabIndex) {
            (transactionListener as? ReselectListener)?.onTabReselected(currentFragment, index)
            return
        }
        val transaction = fragmentManager.beginTransaction()
        currentFragment?.let { transaction.detach(it) }
        selectedTabIndex = index
        val fragment = reattachPreviousFragment(transaction) ?: run {
            val stack = fragmentStacks[index]
            val top = if (stack.isEmpty()) getRootFragment(index).also { stack.push(it) } else stack.peek()
            transaction.add(containerId, top, top.tag ?: generateTag(top))
            top
        }
        transaction.commit()
        executePendingTransactions()
        currentFragment = fragment
        transactionListener?.onTabTransaction(fragment, index)
    }

    /**
     * Pops the selected tab back to its root; the reset runs in [transaction] when one is given.
     */
    fun resetStack(transaction: FragmentTransaction?) {
        if (selectedTabIndex == -1) return
        val stack = fragmentStacks[selectedTabIndex]
        if (stack.size <= 1) return
        val reset = transaction ?: fragmentManager.beginTransaction()
        while (stack.size > 1) {
            fragmentManager.findFragmentByTag(stack.pop().tag)?.let { reset.remove(it) }
        }
        val root = reattachPreviousFragment(reset) ?: stack.peek().also { reset.add(containerId, it, it.tag) }
        reset.commit()
        executePendingTransactions()
        currentFragment = root
        transactionListener?.onRootFragmentChanged(root, TransactionType.POP)
    }

    /**
     * Attaches the top fragment of the selected tab's stack in [transaction] when the fragment
     * manager still holds it; null when it has to be added anew.
     */
    fun reattachPreviousFragment(transaction: FragmentTransaction): Fragment? {
        val stack = fragmentStacks[selectedTabIndex]
        if (stack.isEmpty()) return null
        val fragment = stack.peek().tag?.let { fragmentManager.findFragmentByTag(it) } ?: return null
        transaction.attach(fragment)
        return fragment
    }

    fun getRootFragment(index: Int): Fragment = rootFragmentFactory.createFragment(index)

    fun generateTag(fragment: Fragment): String = fragment.javaClass.name + ++tagCount

    fun executePendingTransactions() {
        fragmentManager.executePendingTransactions()
    }
}
