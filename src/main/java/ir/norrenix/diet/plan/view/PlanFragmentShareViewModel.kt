/*
 * Shared LiveData for whether sharing is enabled and for a share count; neither holds a value
 * until one is set.
 */
package ir.norrenix.diet.plan.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class PlanFragmentShareViewModel : ViewModel() {
    var shareEnabled = MutableLiveData<Boolean>()
    var shareCount = MutableLiveData<Int>()

}
