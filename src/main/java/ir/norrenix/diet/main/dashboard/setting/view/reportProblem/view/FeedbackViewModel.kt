/*
 * Collects feedback form fields in LiveData and sends them through ReportProblemUseCase, setting
 * loading, sending and progress state around the request.
 */
package ir.norrenix.diet.main.dashboard.setting.view.reportProblem.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui.sheet.setResponseMessage
import diet.usecase.ReportProblemUseCase
import ir.norrenix.diet.network.models.reportProblem.ReportProblemParams

class FeedbackViewModel(val reportProblemUseCase: ReportProblemUseCase) : ViewModel() {
    var isLoading = MutableLiveData<Boolean>()
    var description = MutableLiveData<String>("")
    var progress = MutableLiveData<Int>(-2)
    var isSending = MutableLiveData<Boolean>(false)

    var submitError = MutableLiveData<String>()
    var contact = MutableLiveData<String>(null)
    var reportType = MutableLiveData<String>()
    var isSubmitted = MutableLiveData<Boolean>()

    fun submitReport() {
        isSending.value = true
        isLoading.value = true
        progress.value = 50

        // The description is trimmed and contact may stay null. If reportType is unset, the !!
        // throws before anything is sent, which leaves isSending and isLoading true.
        val params = ReportProblemParams(description.value.toString().trim(), reportType.value!!, contact.value)
        reportProblemUseCase.execute({
            isSubmitted.value = true
        }, {
            setResponseMessage(it, submitError)
        }, {
            isLoading.value = false
            isSending.value = false
            progress.value = 0
        }, params)
    }
}
