package coach

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import ir.norrenix.diet.coach.view.coach.CoachFragmentViewModel

/**
 * Wires one LiveData of the coach screen to CoachFragmentCallback under the given key, and hands
 * back the view model so the next field can be chained.
 */
object CoachObservers {

    fun observe(fragment: CoachFragment, key: Int, data: LiveData<*>, owner: LifecycleOwner): CoachFragmentViewModel {
        data.observe(owner, CoachFragmentCallback(fragment, key))
        return fragment.coachViewModel
    }
}
