/*
 * Loads, counts and saves diseases and the diet overview through DietRepository for a
 * DiseaseCallback view. Every chain runs its repository work on the io scheduler and delivers on
 * the main thread. It then ends in one of the presenter's own DiseaseCallback overrides, which
 * forward to the view through ifViewAttached. Empty results are mapped to defaults: an empty list,
 * a count of 0, or a default overview. Saving diseases leads to onDiseasesEmpty, and saving the
 * overview leads to onRetry.
 */
package dorlaVik.presenter

import android.annotation.SuppressLint
import mvp.BasePresenter
import app.dorlavik.callbacks.DiseaseCallback
import diet.api.DietRepository
import ir.norrenix.diet.dorlaVik.view.viewModel.DorlaVikOverviewViewModel
import ir.norrenix.diet.network.models.dorlaVik.disease.Disease

class DiseasePresenter(intractorAbstraction: DietRepository) :
    BasePresenter<DiseaseCallback>(), DiseaseCallback {

    private val interactor: DietRepository = intractorAbstraction

    @SuppressLint("CheckResult")
    fun loadDiseases() {
        interactor.getDiseases()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : io.reactivex.MaybeObserver<List<Disease>> {
                // The Disposable is dropped, so this subscription is not added to any container
                // and is not cancelled from here; the same holds for each onSubscribe below.
                override fun onSubscribe(disposable: io.reactivex.disposables.Disposable) {

                }

                // An empty Maybe means no stored diseases, so the view gets an empty list instead
                // of no call.
                override fun onComplete() {
                    showDiseases(ArrayList())
                }

                override fun onError(e: Throwable) {
                    // Errors are printed, and the view gets an empty list, as for an empty result.
                    e.printStackTrace()
                    showDiseases(ArrayList())
                }

                override fun onSuccess(diseases: List<Disease>) {
                    showDiseases(diseases)
                }

            })
    }

    @SuppressLint("CheckResult")
    fun loadCount() {
        interactor.getDiseaseCount()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : io.reactivex.MaybeObserver<Int> {
                override fun onSubscribe(disposable: io.reactivex.disposables.Disposable) {

                }

                // With no stored count, the view is told 0 was selected. A failed count is only
                // printed, and the view gets no call.
                override fun onComplete() {
                    onDiseaseSelected(0)
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }

                // A stored count of, for example, 3 reaches the view as onDiseaseSelected(3).
                override fun onSuccess(diseases: Int) {
                    onDiseaseSelected(diseases)
                }

            })
    }

    @SuppressLint("CheckResult")
    fun saveDiseases(diseases: List<Disease>) {
        interactor.insertDiseases(diseases)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : io.reactivex.MaybeObserver<List<Long>> {
                override fun onSubscribe(disposable: io.reactivex.disposables.Disposable) {

                }

                // Whether the insert emits row ids or completes empty, the view gets
                // onDiseasesEmpty. An error only prints its stack trace.
                override fun onComplete() {
                    onDiseasesEmpty()
                }

                override fun onSuccess(t: List<Long>) {
                    onDiseasesEmpty()
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }
            })
    }

    @SuppressLint("CheckResult")
    fun saveOverview(dorlaVikOverviewViewModel: DorlaVikOverviewViewModel) {
        interactor.insertDietOverview(dorlaVikOverviewViewModel)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : io.reactivex.MaybeObserver<Long> {
                override fun onSubscribe(disposable: io.reactivex.disposables.Disposable) {

                }

                // Unlike in DifficultyPresenter, a failed overview save here is only printed and
                // does not call onStart.
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }

                override fun onSuccess(t: Long) {
                    onRetry()
                }

                override fun onComplete() {
                    onRetry()
                }
            })
    }

    /**
     * These overrides implement DiseaseCallback on the presenter itself, so the observers above
     * route through them and never hold the view.
     */
    override fun onRetry() {
        ifViewAttached { it.onRetry() }
    }

    override fun showDiseases(diseases: List<Disease>?) {
        ifViewAttached { it.showDiseases(diseases) }
    }

    override fun onDiseaseSelected(i: Int) {
        ifViewAttached { it.onDiseaseSelected(i) }
    }

    override fun onDiseasesEmpty() {
        ifViewAttached { it.onDiseasesEmpty() }
    }

    override fun onStart() {
        ifViewAttached { it.onStart() }
    }

    override fun showOverview(dorlaVikOverviewViewModel: DorlaVikOverviewViewModel) {
        ifViewAttached { it.showOverview(dorlaVikOverviewViewModel) }
    }

    @SuppressLint("CheckResult")
    fun loadOverview() {
        interactor.getDietOverview()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : io.reactivex.observers.DisposableMaybeObserver<DorlaVikOverviewViewModel>() {
                // A failed overview load is only printed, and the view is not told.
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }

                override fun onSuccess(dorlaVikOverviewViewModel: DorlaVikOverviewViewModel) {
                    showOverview(dorlaVikOverviewViewModel)

                }

                override fun onComplete() {

                    // An empty result is shown as a default DorlaVikOverviewViewModel, so the
                    // overview always appears unless loading fails.
                    showOverview(DorlaVikOverviewViewModel())

                }
            })
    }

}
