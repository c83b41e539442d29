/*
 * Holds the save-reminder use case that the fragment calls directly, plus the message LiveData the
 * fragment observes.
 */
package ir.norrenix.diet.main.dashboard.setting.view.weight

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dashboard.settings.SaveWeightReminderUseCase

class WeightViewModel(
    val useCase: SaveWeightReminderUseCase
) : ViewModel() {
    var loading = MutableLiveData<Boolean>()
    val message = MutableLiveData<String>()
}
