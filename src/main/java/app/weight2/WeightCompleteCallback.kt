/*
 * Turns a Maybe of weight logs into view-model state: success publishes the list, an error
 * publishes its message, and an empty completion is reported as an error with a fixed message.
 * Every path clears loading first.
 */
package app.weight2

import io.reactivex.observers.DisposableMaybeObserver
import ir.norrenix.diet.main.tribuneV2.sharePost.weight.weightList.view.WeightListFragmentViewModel

class WeightCompleteCallback constructor(private val viewModel: WeightListFragmentViewModel) :
    DisposableMaybeObserver<Any>() {

    override fun onSuccess(data: Any) {
        // The unchecked cast assumes the emitted value is a list.
        val list = data as List<Nothing>
        viewModel.loading.setValue(false)
        viewModel.hasError.setValue(false)
        viewModel.weightLogs.setValue(list)
    }

    override fun onError(e: Throwable) {
        viewModel.loading.setValue(false)
        viewModel.hasError.setValue(true)
        viewModel.message.setValue(e.message)
    }

    override fun onComplete() {
        viewModel.loading.setValue(false)
        viewModel.hasError.setValue(true)
        viewModel.message.setValue("برای به اشتراک گذاشتن باید وزن خود را در صفحه برنامه روزانه وارد کنید.")
    }
}
