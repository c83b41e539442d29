/*
 * Holds the FAQ answer screen's state as LiveData and sends vote and vote-removal requests. vote
 * and deleteVote each run a repository Single on the io scheduler, wrap its value in a Success
 * result, deliver on the main thread and pass the result through ResultTransformer. On either a
 * Failure result or an error, likedState is reset to previousLikedState, and setResponseMessage is
 * given the failure together with the message LiveData, which the fragment observes as toasts. The
 * rollback restores the earlier vote only if previousLikedState is set before a request starts.
 */
package ir.norrenix.diet.faq.view.answer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.retrofit.handleRxExeption.RetrofitException
import observers.ApiSingleObserver
import app.ui.sheet.setResponseMessage
import app.network.auth.ResultTransformer
import app.faq.usecase.DeleteFaqVoteUseCase
import app.faq.usecase.DeleteFaqVoteUseCase.DeleteVoteResult
import app.faq.usecase.ImpressionUseCase
import app.faq.usecase.VoteFaqUseCase
import app.faq.usecase.VoteFaqUseCase.VoteResult

/**
 * The three use cases are constructor arguments. deleteVote and vote call into their faqRepository
 * directly, while the fragment runs the impression use case through execute.
 */
class FaqAnswerViewModel(
    val useCaseDeleteVote: DeleteFaqVoteUseCase,
    val useCaseVote: VoteFaqUseCase,
    val useCaseSetImpression: ImpressionUseCase
) : ViewModel() {

    val disposables = io.reactivex.disposables.CompositeDisposable()
    val questionText = MutableLiveData("")
    val answerText = MutableLiveData("")

    var message: MutableLiveData<String> = MutableLiveData()
    /**
     * Vote state as a string. The fragment seeds it from the question's isLiked, or "none" when
     * that is null.
     */
    var likedState = MutableLiveData("none")
    /**
     * The value likedState falls back to when a vote request fails.
     */
    var previousLikedState = MutableLiveData("none")

    /**
     * Runs when the ViewModel is discarded. Calling clear and then dispose leaves the container
     * empty, and anything added later is disposed at once.
     */
    override fun onCleared() {
        disposables.clear()
        disposables.dispose()
    }

    fun deleteVote(id: String) {
        // The repository value is wrapped as Success before ResultTransformer sees it, so a
        // Failure reaching onSuccess can only come from that transformer.
        useCaseDeleteVote.faqRepository.deleteVote(id).map {
                DeleteVoteResult.Success(it)
            }.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(
            io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
        )
            .compose(ResultTransformer())
            .subscribe(object : ApiSingleObserver<DeleteVoteResult>() {
                override fun onSuccess(t: DeleteVoteResult) {
                    // A Success leaves likedState untouched; only a Failure rolls it back and
                    // reports.
                    if (t is DeleteVoteResult.Failure) {
                        likedState.value = previousLikedState.value
                        setResponseMessage(t.throwable, message)
                    }
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()

                    // A RetrofitException supplies its own BaseResponse through getErrorResponse,
                    // and any other throwable gets a fixed BaseResponse with a built-in message.
                    val baseResponse =
                        if (e is RetrofitException) e.getErrorResponse(BaseResponse::class.java) else BaseResponse(
                            500,
                            false,
                            "خطایی رخ داده است، لطفا دوباره تلاش کنید"
                        )

                    val t = DeleteVoteResult.Failure(baseResponse)

                    // Mirrors the Failure branch in onSuccess, so both failure routes leave the
                    // same state and message.
                    likedState.value = previousLikedState.value
                    setResponseMessage(t.throwable, message)
                }
            })
    }

    /**
     * Same pipeline as deleteVote, with isLike passed to the repository unchanged.
     */
    fun vote(id: String, isLike: Boolean) {
        useCaseVote.faqRepository.vote(id, isLike).map {
                VoteResult.Success(it)
            }.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(
            io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
        )
            .compose(ResultTransformer())
            .subscribe(object : ApiSingleObserver<VoteResult>() {

                override fun onSuccess(t: VoteResult) {
                    if (t is VoteResult.Failure) {
                        likedState.value = previousLikedState.value
                        setResponseMessage(t.throwable, message)
                    }
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()

                    val baseResponse =
                        if (e is RetrofitException) e.getErrorResponse(BaseResponse::class.java) else BaseResponse(
                            500,
                            false,
                            "خطایی رخ داده است، لطفا دوباره تلاش کنید"
                        )

                    // Wrapped as VoteResult.Failure so reporting goes through the same throwable
                    // field as the Failure branch in onSuccess.
                    val t = VoteResult.Failure(baseResponse)

                    likedState.value = previousLikedState.value
                    setResponseMessage(t.throwable, message)
                }
            })
    }
}
