/*
 * Holds the LiveData state for changing an hourly fasting time: the fasting plan, an error
 * message, a loading flag and a saved flag.
 */
package ir.norrenix.diet.plan.view.fasting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import diet.usecase.ChangeFastingTimeUseCase

import ir.norrenix.diet.network.models.dorlaVik.generate.FastingDiet

class ChangeHourlyFastingTimeViewModel
    (
    val updateFastingUseCase: ChangeFastingTimeUseCase
) : ViewModel() {

    var fasting = MutableLiveData<FastingDiet>()
    var errorMessage = MutableLiveData<String>()
    var isLoading = MutableLiveData<Boolean>()
    // Starts false, so observers see no saved time until a save is reported.
    var timeSaved = MutableLiveData(false)
    private var type = MutableLiveData(-2)


}
