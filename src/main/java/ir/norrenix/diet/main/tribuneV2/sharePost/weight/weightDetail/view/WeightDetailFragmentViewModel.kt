/*
 * Holds the weight, time and camera-mode state for the weight detail screen, starting at 0f, 0L
 * and true. It lives only as long as the fragment that owns it.
 */
package ir.norrenix.diet.main.tribuneV2.sharePost.weight.weightDetail.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Responsible to save data in fragment lifecycle
 */
class WeightDetailFragmentViewModel : ViewModel() {
    var weight: MutableLiveData<Float> = MutableLiveData(0f)
    var time : MutableLiveData<Long> = MutableLiveData(0L)

    var cameraMode: MutableLiveData<Boolean> = MutableLiveData(true)

    /**
     * Writes only when the value is non-null and different. For example, true followed by
     * set(false) updates and notifies observers, while set(true) does nothing.
     */
    fun setCameraMode(set: Boolean) {
        if (cameraMode.value != null && cameraMode.value!! != set) {
            cameraMode.value = set
        }
    }

}
