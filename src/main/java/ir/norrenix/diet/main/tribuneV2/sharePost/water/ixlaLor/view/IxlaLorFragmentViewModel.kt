/*
 * Keeps the selected mode, water amount and detail visibility. setDetailVisible writes only when
 * the current value is non-null and differs, which spares observers from redundant updates.
 */
package ir.norrenix.diet.main.tribuneV2.sharePost.water.ixlaLor.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class IxlaLorFragmentViewModel : ViewModel() {
    var selectedMode: MutableLiveData<Int> = MutableLiveData(0)
    var waterAmount = MutableLiveData(0L)
    var detailVisible = MutableLiveData(true)

    fun setDetailVisible(detailVal: Boolean) {
        if (detailVisible.value != null && detailVisible.value!! != detailVal) {
            detailVisible.value = detailVal
        }
    }
}
