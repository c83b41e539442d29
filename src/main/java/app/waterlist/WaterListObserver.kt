/*
 * One-shot Maybe observer for the water list view model, where every outcome clears isLoading.
 * Success publishes the list. Completion without a value, or an error, marks the list empty and
 * sets a message.
 */
package app.waterlist

import ir.norrenix.diet.main.tribuneV2.sharePost.water.waterList.view.WaterListViewModel
import io.reactivex.observers.DisposableMaybeObserver
import diet.water.WaterAndWeekModel

class WaterListObserver(
    val viewModel: WaterListViewModel
) :
    DisposableMaybeObserver<Any>() {
    override fun onComplete() {
        viewModel.isLoading.setValue(false)
        viewModel.isEmpty.setValue(true)
        viewModel.message.setValue("برای به اشتراک گذاشتن باید غذای خود را در صفحه برنامه روزانه ثبت کنید.")
    }

    override fun onError(e: Throwable) {
        viewModel.isLoading.setValue(false)
        viewModel.isEmpty.setValue(true)
        viewModel.message.setValue(e.message)
    }

    override fun onSuccess(t: Any) {
        // These casts are unchecked: a non-list value throws ClassCastException, and the elements
        // are assumed to be WaterAndWeekModel.
        val list = t as List<*>
        viewModel.isLoading.setValue(false)
        viewModel.isEmpty.setValue(false)
        viewModel.waterList.setValue(list as List<WaterAndWeekModel>)
    }
}
