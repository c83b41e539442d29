package dorlaVik.presenter

import android.annotation.SuppressLint
import app.base.BasePresenter
import app.dispatch3.DispatchHandler
import app.dispatch3.MultiPurposeAdapter
import app.dorlavik.callbacks.BaseDietCallback
import diet.api.DietRepository
import ir.norrenix.diet.dorlaVik.view.viewModel.DorlaVikOverviewViewModel

/**
 * Presenter for generating a diet. It saves the overview and reloads it, and it is its own
 * BaseDietCallback.
 */
class DietGeneratePresenter(intractorAbstraction: DietRepository) : BasePresenter<BaseDietCallback>(), BaseDietCallback {

    var interactor: DietRepository = intractorAbstraction
    /**
     * Each subscription passes its d here. Nothing in this class disposes the container.
     */
    var disposables: io.reactivex.disposables.CompositeDisposable? = io.reactivex.disposables.CompositeDisposable()

    override fun onStart() {
        // The same action is dispatched when saveDiet fails.
        dispatch(DispatchHandler.SET_PLAYER_ERROR)
    }

    @SuppressLint("CheckResult")
    fun saveDiet(dorlaVikOverviewViewModel: DorlaVikOverviewViewModel) {
        interactor.insertDietOverview(dorlaVikOverviewViewModel).l(io.reactivex.schedulers.Schedulers.io()).i(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).a(object : io.reactivex.MaybeObserver<Any> {
            override fun onComplete() {
                // Completing with no value refreshes just as success does.
                dispatch(MultiPurposeAdapter.REFRESH_DIET)
            }

            override fun a(d: io.reactivex.disposables.Disposable) {
                disposables?.b(d)
            }

            override fun onSuccess(t: Any) {
                // Throws ClassCastException if the result is not a Long, which skips the refresh.
                t as Long
                dispatch(MultiPurposeAdapter.REFRESH_DIET)
            }

            override fun onError(error: Throwable) {
                error.printStackTrace()
                dispatch(DispatchHandler.SET_PLAYER_ERROR)
            }
        })
    }

    override fun onRetry() {
        // Retrying dispatches the same refresh as a successful save.
        dispatch(MultiPurposeAdapter.REFRESH_DIET)
    }

    override fun showOverview(dorlaVikOverviewViewModel: DorlaVikOverviewViewModel) {
        dispatch(MedicalDataAction(dorlaVikOverviewViewModel, 4))
    }

    @SuppressLint("CheckResult")
    fun fetchDiet() {
        interactor.dietOverview
                .l(io.reactivex.schedulers.Schedulers.io())
                .i(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .a(object : io.reactivex.observers.DisposableMaybeObserver<Any>() {
                    override fun onComplete() {
                        // With no stored overview, a default view model is shown.
                        showOverview(DorlaVikOverviewViewModel())
                    }

                    override fun onSuccess(t: Any) {
                        t as DorlaVikOverviewViewModel
                        showOverview(t)
                    }

                    override fun onError(error: Throwable) {
                        error.printStackTrace()
                    }
                })
    }
}
