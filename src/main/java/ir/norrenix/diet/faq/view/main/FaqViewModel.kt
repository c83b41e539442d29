package ir.norrenix.diet.faq.view.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ir.norrenix.diet.faq.data.remote.models.CategoriesItem
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.retrofit.handleRxExeption.RetrofitException
import app.network.auth.ResultTransformer
import app.faq.usecase.GetFaqCategoriesUseCase
import app.ui.sheet.setResponseMessage

class FaqViewModel(
    private val useCaseGetCategories: GetFaqCategoriesUseCase
) : ViewModel() {

    private val disposables = io.reactivex.disposables.CompositeDisposable()

    var categories = MutableLiveData<List<CategoriesItem>>()
    var unreadTicketCount = MutableLiveData<Int>()
    var loading = MutableLiveData<Boolean>()
    /**
     * Starts true and changes only when a Success result arrives, so the empty state shows until
     * categories load.
     */
    var empty = MutableLiveData(true)
    var loaded = MutableLiveData<Boolean>()
    var errorMessage = MutableLiveData<String>()
    var selectedProblemIndex = MutableLiveData<Int>()

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
        disposables.dispose()
    }

    fun loadCategories() {
        // Categories are only fetched once; later calls just stop the loading state
        val alreadyLoaded = !categories.value.isNullOrEmpty()
        // A previous load that returned an empty list counts as not loaded, so the next call
        // fetches again.
        if (!alreadyLoaded) {
            loading.setValue(true)
            useCaseGetCategories.faqRepository.getCategories()
                .map<GetFaqCategoriesUseCase.FaqCategoriesResult> {
                    GetFaqCategoriesUseCase.FaqCategoriesResult.Success(it)
                }
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(ResultTransformer())
                .subscribe(object : io.reactivex.observers.DisposableSingleObserver<GetFaqCategoriesUseCase.FaqCategoriesResult>() {
                    override fun onSuccess(t: GetFaqCategoriesUseCase.FaqCategoriesResult) {
                        handleData(t)
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        // Retrofit errors carry the server's body parsed as BaseResponse; any
                        // other throwable gets a fixed 500 response with a generic retry message.
                        if (e is RetrofitException) {
                            val baseResponse = e.getErrorResponse(BaseResponse::class.java)
                            handleData(
                                GetFaqCategoriesUseCase.FaqCategoriesResult.Failure(baseResponse)
                            )
                        } else {
                            handleData(
                                GetFaqCategoriesUseCase.FaqCategoriesResult.Failure(
                                    BaseResponse(
                                        500,
                                        false,
                                        "خطایی رخ داده است، لطفا دوباره تلاش کنید"
                                    )
                                )
                            )
                        }
                    }
                })
        } else {
            loading.setValue(false)
        }
    }

    private fun handleData(result: GetFaqCategoriesUseCase.FaqCategoriesResult) {
        // Failure changes only errorMessage; loading, loaded and the lists keep their previous
        // values.
        when (result) {
            is GetFaqCategoriesUseCase.FaqCategoriesResult.Success -> {
                loaded.setValue(true)
                unreadTicketCount.setValue(result.categories.unreadTicketCount)
                categories.setValue(result.categories.categories)
                loading.setValue(false)
                // Derived from the list just posted: zero categories gives true, three gives
                // false.
                empty.setValue(result.categories.categories.isEmpty())
            }

            is GetFaqCategoriesUseCase.FaqCategoriesResult.Failure -> {
                setResponseMessage(result.throwable, errorMessage)
            }

            is GetFaqCategoriesUseCase.FaqCategoriesResult.Empty -> {
                loading.setValue(false)
            }
        }
    }

}
