/*
 * Loads water logs covering 30 days from the current time as soon as the view model is created.
 * Loading runs on the computation scheduler and results arrive on the main thread, where
 * WaterListObserver receives them along with this view model. The LiveData fields hold the list,
 * loading, empty and message state for the screen. The subscription is captured and disposed in
 * onCleared.
 */
package ir.norrenix.diet.main.tribuneV2.sharePost.water.waterList.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import app.waterlist.WaterListObserver
import water.log.WaterLogRepository
import diet.water.WaterAndWeekModel

class WaterListViewModel(val waterListIntractor: WaterLogRepository) : ViewModel(){
    var waterList: MutableLiveData<List<WaterAndWeekModel>?> = MutableLiveData()
    var isLoading : MutableLiveData<Boolean> = MutableLiveData(false)
    var isEmpty : MutableLiveData<Boolean> = MutableLiveData(false)
    var message : MutableLiveData<String> = MutableLiveData("")
    private var disposable: Disposable? = null

    init {
        val today =System.currentTimeMillis()
        // setValue requires the main thread, so this view model must be created there.
        isLoading.value = true
        waterListIntractor.getWaterLogsForDays(today,30)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { d -> disposable = d }
                .subscribe(WaterListObserver(this))

    }

    override fun onCleared() {
        // Stops a pending load from delivering results to a cleared view model.
        disposable?.dispose()
        super.onCleared()
    }

}
