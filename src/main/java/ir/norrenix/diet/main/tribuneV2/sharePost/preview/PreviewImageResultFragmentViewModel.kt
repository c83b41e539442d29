/*
 * Holds the preview screen's own state as LiveData for its layout: a progress fraction and a
 * timestamp starting at 0, selected and max indexes starting at defaultSelectedIndex, and a snack
 * type starting at defaultSnack.
 */
package ir.norrenix.diet.main.tribuneV2.sharePost.preview

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class PreviewImageResultFragmentViewModel : ViewModel() {

    var progress: MutableLiveData<Float> = MutableLiveData(0f)
    var selectedIndex: MutableLiveData<Int> = MutableLiveData(defaultSelectedIndex)
    var maxIndex: MutableLiveData<Int> = MutableLiveData(defaultSelectedIndex)
    var snackType: MutableLiveData<String> = MutableLiveData(defaultSnack)
    /**
     * Unlike the others this starts with no value, so observers receive nothing until it is set.
     */
    var errorMessage: MutableLiveData<String?> = MutableLiveData()

    init {
        // A live data is created here but never kept
        MutableLiveData<Any>()
    }

    var timestamp: MutableLiveData<Long> = MutableLiveData(0L)


    companion object {
        private const val defaultSelectedIndex = 0
        private const val defaultSnack = "snack"
    }
}
