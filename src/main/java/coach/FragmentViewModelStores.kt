/*
 * Returns the hosting activity's ViewModelStore; requireActivity throws when the fragment is
 * detached.
 */
package coach

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

inline fun fragmentViewModelStore(fragment: Fragment): ViewModelStore = fragment.requireActivity().viewModelStore
