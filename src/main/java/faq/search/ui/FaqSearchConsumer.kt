package faq.search.ui

import app.faq.usecase.SearchQuestionUseCase
import app.ui.sheet.setResponseMessage
import io.reactivex.functions.Consumer
import ir.norrenix.diet.faq.view.search.FaqSearchFragment

/**
 * kind 0 runs the FAQ search for the typed text (the text arrives off the main thread, so the
 * first values are posted); loading is shown until the result or the error
 * arrives.
 */
class FaqSearchConsumer(val fragment: FaqSearchFragment, val kind: Int) : Consumer<String> {
    override fun accept(text: String) {
        val viewModel = fragment.viewModel
        viewModel.queryLiveData.postValue(text)
        viewModel.loadingLiveData.postValue(true)
        viewModel.useCaseSearchQuestion.execute(
            {
                viewModel.loadingLiveData.value = false
                viewModel.searchResultLiveData.value = it
            },
            {
                viewModel.loadingLiveData.value = false
                setResponseMessage(it, viewModel.errorLiveData)
            },
            params = SearchQuestionUseCase.SearchQuestionParams(text)
        )
    }
}
