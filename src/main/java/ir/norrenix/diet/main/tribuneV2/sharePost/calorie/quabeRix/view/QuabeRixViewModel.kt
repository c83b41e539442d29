/*
 * Holds LiveData state for QuabeRixFragment's layout: selected mode starting at 0, a calorie count
 * starting at 0 and detail visibility starting true.
 */
package ir.norrenix.diet.main.tribuneV2.sharePost.calorie.quabeRix.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class QuabeRixViewModel : ViewModel() {

    val selectedMode = MutableLiveData(DEFAULT_MODE)
    val calorieCount = MutableLiveData(0L)
    val detailVisible = MutableLiveData(true)

    fun setDetailVisible(value: Boolean) {
        // Writes only on change, so setDetailVisible(true) while true emits nothing; as a setValue
        // call it must run on the main thread.
        if (this.detailVisible.value != null &&
            this.detailVisible.value != value
        ) this.detailVisible.value = value
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
