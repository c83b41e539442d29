package app.dispatch

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.blog.prefs.SecurePreferences
import blog.search.GarleRenObserver
import blog.search.GarleRenTagsFragment
import ir.norrenix.diet.R

/**
 * Searches the hashtags for the host's search text. Nothing is sent when the text is the one
 * already shown or when no tribune token is stored; otherwise the old results are cleared and the
 * loading container is shown until GarleRenObserver reports.
 */
class DispatchRunnable(private val text: String, private val fragment: GarleRenTagsFragment) : Runnable {
    override fun run() {
        if (text == fragment.query) return
        val token = SecurePreferences.getInstance(fragment.requireContext()).getToken("null") ?: return
        fragment.query = text
        fragment.adapter?.clear()
        fragment.view?.findViewById<TextView>(R.id.emptyView)?.visibility = View.GONE
        fragment.view?.findViewById<LinearLayout>(R.id.containerLoading)?.visibility = View.VISIBLE
        val presenter = fragment.presenter
        presenter.interactor.searchHashtags(token, text)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(GarleRenObserver(presenter))
    }
}
