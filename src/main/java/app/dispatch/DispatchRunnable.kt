package app.dispatch

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.blog.prefs.SecurePreferences
import blog.search.GarleRenObserver
import blog.search.GarleRenTagsFragment
import ir.norrenix.diet.R
import ir.norrenix.diet.main.tribun.tribuneProfileSetting.view.fragments.userName.view.TribuneUserNameFragment
import username.UsernameBottomSheet
import username.UsernamePresenter

/**
 * (text, GarleRenTagsFragment): searches the hashtags for the host's search text. Nothing is sent
 * when the text is the one already shown or when no tribune token is stored; otherwise the old
 * results are cleared and the loading container is shown until GarleRenObserver reports.
 * (UsernameBottomSheet, text) / (TribuneUserNameFragment, text): validates the typed username.
 */
class DispatchRunnable private constructor(private val text: String, private val target: Any) : Runnable {
    constructor(text: String, fragment: GarleRenTagsFragment) : this(text, fragment as Any)

    constructor(bottomSheet: UsernameBottomSheet, text: String) : this(text, bottomSheet as Any)

    constructor(fragment: TribuneUserNameFragment, text: String) : this(text, fragment as Any)

    override fun run() {
        when (val target = target) {
            is UsernameBottomSheet -> validate(target.requireContext(), target.getPresenter(),
                target.findCachedView(R.id.progressBar), target.findCachedView(R.id.clear), target.findCachedView(R.id.error))
            is TribuneUserNameFragment -> validate(target.requireContext(), target.presenter as UsernamePresenter,
                target.progressBar, target.clearSearch, target.error)
            else -> searchTags(target as GarleRenTagsFragment)
        }
    }

    /**
     * An empty name is not sent. Otherwise the progress bar replaces the clear and error views
     * until the presenter answers (hideLoading or showError).
     */
    private fun validate(context: Context, presenter: UsernamePresenter, progressBar: View?, clear: View?, error: View?) {
        val userName = text.trim()
        if (userName.isEmpty()) return
        val token = SecurePreferences.getInstance(context).getToken("null") ?: return
        progressBar?.visibility = View.VISIBLE
        clear?.visibility = View.GONE
        error?.visibility = View.GONE
        presenter.validateUserName(token, userName)
    }

    private fun searchTags(fragment: GarleRenTagsFragment) {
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
