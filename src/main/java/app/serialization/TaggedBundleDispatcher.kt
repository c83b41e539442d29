package app.serialization

import androidx.work.ListenableWorker
import mvp.BasePresenter
import tribune.TribuneUserSuggestionsView

/**
 * Several callbacks merged into one class; [tag] selects the one an instance performs. The app
 * uses tag 0 (a sync step's success result) and tag 14 (showing the suggestion list's loading
 * view).
 */
class TaggedBundleDispatcher(@JvmField val tag: Int) : io.reactivex.functions.Function<Any?, Any?>,
    BasePresenter.ViewAction<Any> {

    override fun apply(o: Any): Any? {
        // Every tag ends the step with a success result; the input is not read.
        return ListenableWorker.Result.Success()
    }

    /**
     * Tag 14 shows the loading view of the suggestion list; no other tag is run on a view.
     */
    override fun run(view: Any) {
        when (tag) {
            14 -> (view as TribuneUserSuggestionsView).showLoading()
        }
    }

    companion object {
        @JvmField val TAG0 = TaggedBundleDispatcher(0)
        @JvmField val TAG14 = TaggedBundleDispatcher(14)
    }
}
