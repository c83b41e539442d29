/*
 * Supplies the hosting activity's default ViewModel factory; requireActivity throws if the
 * fragment is detached.
 */
package coach

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

inline fun fragmentViewModelFactory(fragment: Fragment): ViewModelProvider.Factory =
    fragment.requireActivity().defaultViewModelProviderFactory
