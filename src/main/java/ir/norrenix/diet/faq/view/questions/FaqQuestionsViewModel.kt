/*
 * Loads the FAQ questions of one sub-category and exposes them, with loading, empty and error
 * state, as LiveData. loadQuestions either returns early for an id it already holds or resets
 * state and runs one request. The request runs on the io scheduler, and its result is delivered on
 * the main thread. Every outcome, including errors, becomes a FaqSubCategoryResult handled by
 * handleData, which sets the final state. The subscriptions are released in onCleared.
 */
package ir.norrenix.diet.faq.view.questions

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import coach.clearLiveList
import ir.norrenix.diet.faq.data.remote.models.FaqsItem
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.retrofit.handleRxExeption.RetrofitException
import app.network.auth.ResultTransformer
import app.faq.usecase.GetFaqSubCategoryUseCase
import app.ui.sheet.setResponseMessage

class FaqQuestionsViewModel(
    private val useCaseGetQuestions: GetFaqSubCategoryUseCase
) : ViewModel() {

    /**
     * clear() disposes the requests in flight, and dispose() then makes any later add dispose
     * immediately.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    var questions = MutableLiveData<List<FaqsItem>>()
    var loading = MutableLiveData<Boolean>()
    var empty = MutableLiveData(false)
    var errorMessage = MutableLiveData<String>()
    /**
     * Starts as "" and is set back to "" on failure, so the skip check only matches once questions
     * for that id are held.
     */
    var selectedCategoryId = MutableLiveData("")

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
        disposables.dispose()
    }

    /**
     * The lint suppression allows errorMessage to be set to null to clear an old error. For
     * example, after a load for "7" returns 3 items, a second call for "7" only sets loading to
     * false. If that load had returned 0 items, questions would be empty and the second call would
     * fetch again.
     */
    @SuppressLint("NullSafeMutableLiveData")
    fun loadQuestions(id: String) {
        // Skip reloading when the same category's questions are already present
        val alreadyLoaded = !questions.value.isNullOrEmpty() && id == selectedCategoryId.value
        if (alreadyLoaded) {
            loading.setValue(false)
        } else {
            selectedCategoryId.setValue(id)
            loading.setValue(true)
            errorMessage.setValue(null)
            questions.clearLiveList()
            empty.setValue(false)
            // handleData uses setValue, which must run on the main thread, so the result is moved
            // there with observeOn after the request runs on io.
            disposables.add(useCaseGetQuestions.faqRepository.getSubCategories(id)
                .map<GetFaqSubCategoryUseCase.FaqSubCategoryResult> {
                    GetFaqSubCategoryUseCase.FaqSubCategoryResult.Success(it)
                }
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(ResultTransformer())
                .subscribeWith(object : io.reactivex.observers.DisposableSingleObserver<GetFaqSubCategoryUseCase.FaqSubCategoryResult>() {
                    override fun onSuccess(t: GetFaqSubCategoryUseCase.FaqSubCategoryResult) {
                        handleData(t)
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        // A RetrofitException carries the server's error body, which is parsed
                        // into a BaseResponse. Any other error gets a built BaseResponse with code
                        // 500 and a fixed message.
                        if (e is RetrofitException) {
                            val baseResponse = e.getErrorResponse(BaseResponse::class.java)
                            handleData(
                                GetFaqSubCategoryUseCase.FaqSubCategoryResult.Failure(baseResponse)
                            )
                        } else {
                            handleData(
                                GetFaqSubCategoryUseCase.FaqSubCategoryResult.Failure(
                                    BaseResponse(
                                        500,
                                        false,
                                        "خطایی رخ داده است، لطفا دوباره تلاش کنید"
                                    )
                                )
                            )
                        }
                    }
                }))
        }
    }

    private fun handleData(result: GetFaqSubCategoryUseCase.FaqSubCategoryResult) {
        when (result) {
            is GetFaqSubCategoryUseCase.FaqSubCategoryResult.Success -> {
                // Example: a response with zero faqs sets questions to an empty list and sets
                // empty to true.
                questions.setValue(result.categories.faqs)
                loading.setValue(false)
                empty.setValue(result.categories.faqs.isEmpty())
            }

            is GetFaqSubCategoryUseCase.FaqSubCategoryResult.Failure -> {
                // Failure stops loading and updates the id and errorMessage.
                loading.setValue(false)
                // Clearing the id makes the next loadQuestions call with the same id fetch again.
                selectedCategoryId.setValue("")
                setResponseMessage(result.throwable, errorMessage)
            }
            is GetFaqSubCategoryUseCase.FaqSubCategoryResult.Empty -> {
                // questions and empty keep the values set before the request.
                loading.setValue(false)
            }
        }
    }
}
