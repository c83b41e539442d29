/*
 * Holds the LiveData of the FAQ search screen, namely results, loading, error and message text,
 * and the query. Subscriptions kept in its CompositeDisposable are released when the view model is
 * cleared.
 */
package ir.norrenix.diet.faq.view.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.faq.usecase.SearchQuestionUseCase
import io.reactivex.disposables.CompositeDisposable
import ir.norrenix.diet.faq.data.remote.models.ResponseSearchFaq

class FaqSearchViewModel(
    val useCaseSearchQuestion: SearchQuestionUseCase,
) : ViewModel() {

    private val disposables = CompositeDisposable()

    var searchResultLiveData: MutableLiveData<ResponseSearchFaq> = MutableLiveData()

    val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData()

    val errorLiveData: MutableLiveData<String> = MutableLiveData()

    val messageLiveData: MutableLiveData<String> = MutableLiveData()

    /**
     * Starts as an empty query rather than null.
     */
    var queryLiveData: MutableLiveData<String> = MutableLiveData("")

    /**
     * clear disposes every held subscription, and dispose then marks the container disposed, so
     * RxJava disposes anything added later at once.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.clear()
        disposables.dispose()
    }

}
