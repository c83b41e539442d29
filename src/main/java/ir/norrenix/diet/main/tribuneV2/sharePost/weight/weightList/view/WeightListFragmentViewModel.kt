/*
 * Starts loading weight logs as soon as the view model is created, passing the current time and
 * 100. The request runs on the io scheduler, and its results are handed on the main thread to a
 * callback built with this view model.
 */
package ir.norrenix.diet.main.tribuneV2.sharePost.weight.weightList.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import app.weight2.WeightCompleteCallback
import weightlog.WeightLogSource
import weight.model.WeightAndWeekModel

class WeightListFragmentViewModel(val weightListIntractor: WeightLogSource) : ViewModel() {

    var weightLogs = MutableLiveData<List<WeightAndWeekModel>>()

    var loading = MutableLiveData<Boolean>(false)
    var hasError = MutableLiveData<Boolean>(false)
    var message = MutableLiveData<String>("")

    /**
     * Captured in doOnSubscribe so onCleared can cancel a request that is still running.
     */
    private var weightLogsDisposable: Disposable? = null

    init {
        loading.value = true
        weightListIntractor.getWeightLogs(System.currentTimeMillis(), 100)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { weightLogsDisposable = it }
                .subscribe(WeightCompleteCallback(this))
    }

    override fun onCleared() {
        weightLogsDisposable?.dispose()
        super.onCleared()
    }
}
