/*
 * Loads the diet types as soon as the ViewModel is created and publishes them, a flag for an empty
 * category list and any error message as LiveData.
 */
package ir.norrenix.diet.plan.view.dietType

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.ui.sheet.setResponseMessage

import diet.usecase.GetDietTypesUseCase

import ir.norrenix.diet.plan.data.remote.models.dietTyps.ResponseDietTypes

class DietTypesViewModel(private val getDietTypesRemoteUseCase: GetDietTypesUseCase) :
    ViewModel() {
    var dietTypes = MutableLiveData<ResponseDietTypes>()

    var isLoading = MutableLiveData<Boolean>()
    /**
     * Starts true, so observers see an empty list until the first response arrives.
     */
    var isEmpty = MutableLiveData(true)
    var errorMessage = MutableLiveData<String>()

    init {
        loadDietTypes()
    }

    fun loadDietTypes() {
        isLoading.setValue(true)
        getDietTypesRemoteUseCase.execute({
            dietTypes.setValue(it)
            isEmpty.setValue(it.categories.isEmpty())
            isLoading.setValue(false)
        }, {
            setResponseMessage(it, errorMessage)

        }, {})
    }

}
