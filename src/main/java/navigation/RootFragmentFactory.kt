package navigation

import androidx.fragment.app.Fragment

/**
 * Creates the root fragment of a tab.
 */
interface RootFragmentFactory {
    fun createFragment(index: Int): Fragment
}
