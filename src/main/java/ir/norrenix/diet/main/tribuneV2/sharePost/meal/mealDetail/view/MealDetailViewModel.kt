/*
 * Holds the meal-detail screen's state as LiveData for data binding: mode, text, caption, post id
 * and whether submit is enabled.
 */
package ir.norrenix.diet.main.tribuneV2.sharePost.meal.mealDetail.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class MealDetailViewModel : ViewModel() {

    var mode: MutableLiveData<Int> = MutableLiveData(0)
    var text: MutableLiveData<String> = MutableLiveData("")

    var caption: MutableLiveData<String> = MutableLiveData("")

    var postId: MutableLiveData<Long> = MutableLiveData(0L)
    var submitEnabled = MutableLiveData(true)

    /**
     * Writes only a changed value, so observers are not notified again for the same one. A null
     * value is never replaced.
     */
    fun setSubmitEnabled(enabled: Boolean) {
        if (submitEnabled.value != null && submitEnabled.value!! != enabled) {
            submitEnabled.value = enabled
        }
    }

}
