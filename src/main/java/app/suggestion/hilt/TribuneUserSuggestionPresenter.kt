/*
 * Presenter for the user suggestion screen that is itself a TribuneUserSuggestionsView: most view
 * calls become view actions through runViewAction, carrying a message with a numeric code or a
 * tag, while showSuggestions forwards to the attached view directly. loadSuggestions fetches a
 * page off the main thread and routes the result or the error back the same way.
 */
package app.suggestion.hilt

import app.blog.async.SuggestionsDispatcher
import mvp.BasePresenter
import app.callbacks.StringActionConsumer
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.models.tribune.user.suggestions.ResponseTribuneUserSuggestions
import ir.norrenix.diet.network.retrofit.handleRxExeption.RetrofitException
import app.serialization.TaggedBundleDispatcher
import app.serialization.TaggedDispatcher
import tribune.TribuneUserDataSource
import tribune.TribuneUserSuggestionsView

class TribuneUserSuggestionPresenter(tribuneUserSuggestionsIntractorAbstraction: TribuneUserDataSource)  :
    BasePresenter<TribuneUserSuggestionsView>(),TribuneUserSuggestionsView {
    /**
     * Public so that the row listeners can send follow and follow-status requests through the same
     * data source.
     */
    val interactor: TribuneUserDataSource = tribuneUserSuggestionsIntractorAbstraction

    override fun showMessage(message: String?) {
        runViewAction(StringActionConsumer(message, 1))
    }
    override fun showSuggestions(data: ResponseTribuneUserSuggestions) {
        // Does nothing when no view is attached.
        view?.showSuggestions(data)
    }

    override fun showError(message: String?) {
        runViewAction(StringActionConsumer(message, 3))
    }

    override fun showLoading() {
        runViewAction(TaggedBundleDispatcher.TAG14)
    }

    override fun hideLoading() {
        runViewAction(TaggedDispatcher.TAG15)
    }

    override fun showEmptyState(message: String?) {
        runViewAction(StringActionConsumer(message, 2))
    }

    fun loadSuggestions(token:String, page: Int, pageSize: Int) {
        interactor.getUserSuggestions(token, page, pageSize)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : io.reactivex.observers.DisposableSingleObserver<ResponseTribuneUserSuggestions>() {
                override fun onSuccess(t: ResponseTribuneUserSuggestions) {
                    // Results are observed on the main thread and passed on wrapped in a
                    // SuggestionsDispatcher.
                    runViewAction(SuggestionsDispatcher(t, 1))
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    if (e is RetrofitException) {
                        val error: BaseResponse = e.getErrorResponse(BaseResponse::class.java)
                        // Both error paths report through code 1, the same code showMessage uses.
                        showMessage(error.message)
                    } else {
                        runViewAction(StringActionConsumer("خطایی رخ داده است، لطفا دوباره تلاش کنید", 1))
                    }
                }
            })
    }
}
