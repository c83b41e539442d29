package app.dispatch

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.blog.prefs.SecurePreferences
import blog.search.GarleRenObserver
import blog.search.GarleRenTagsFragment
import ir.norrenix.diet.R
import ir.norrenix.diet.main.tribun.tribuneProfileSetting.view.fragments.userName.view.TribuneUserNameFragment
import username.UsernameBottomSheet
import username.UsernamePresenter
import java.util.Objects
import java.util.regex.Pattern

/**
 * (text, GarleRenTagsFragment): searches the hashtags for the host's search text. Nothing is sent
 * when the text is the one already shown or when no tribune token is stored; otherwise the old
 * results are cleared and the loading container is shown until GarleRenObserver reports.
 * (UsernameBottomSheet, text) / (TribuneUserNameFragment, text): the first commit's username checks (kinds 26 and 27
 * of app/dispatch/DietGenerationHandler), word for word; a name that passes them is checked with the server.
 */
class DispatchRunnable private constructor(private val argument: String, private val target: Any) : Runnable {
    constructor(text: String, fragment: GarleRenTagsFragment) : this(text, fragment as Any)

    constructor(bottomSheet: UsernameBottomSheet, text: String) : this(text, bottomSheet as Any)

    constructor(fragment: TribuneUserNameFragment, text: String) : this(text, fragment as Any)

    override fun run() {
        when (this.target) {
            is UsernameBottomSheet -> {
                val userNameFragment = this.target
                val userName = this.argument as String
                Objects.requireNonNull(userNameFragment)
                // The checks run in a fixed order and stop at the first failure, each showing its
                // own message. The character check comes first, so every later pattern only sees
                // letters, digits, '_' and '.'. A name such as "ab_c.1" passes: at least 3 allowed
                // characters, no leading or trailing dot, no "..", and not digits only.
                if (userName.length > 0) {
                    // Rejects any character other than ASCII letters, digits, '_' and '.', for
                    // example "ab-c".
                    if (Pattern.compile("[^a-zA-Z0-9_.]").matcher(userName).find()) {
                        userNameFragment.setBorderColor(
                            (userNameFragment.findCachedViewById(R.id.containerUserName) as RelativeLayout).background,
                            R.color.red
                        )
                        (userNameFragment.findCachedViewById(R.id.error) as TextView?)?.visibility = 0
                        (userNameFragment.findCachedViewById(R.id.error) as TextView?)?.text =
                            "\u0627\u0632 \u062d\u0631\u0648\u0641 \u0627\u0646\u06af\u0644\u06cc\u0633\u06cc \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u06a9\u0646\u06cc\u062f"
                        userNameFragment.showSubmitError()
                    } else if (userName.length < 3) {
                        userNameFragment.setBorderColor(
                            (userNameFragment.findCachedViewById(R.id.containerUserName) as RelativeLayout).background,
                            R.color.red
                        )
                        (userNameFragment.findCachedViewById(R.id.error) as TextView?)?.visibility = 0
                        (userNameFragment.findCachedViewById(R.id.error) as TextView?)?.text =
                            "\u0646\u0627\u0645 \u06a9\u0627\u0631\u0628\u0631\u06cc \u062d\u062f\u0627\u0642\u0644 \u0628\u0627\u06cc\u062f \u06f3 \u06a9\u0627\u0631\u06a9\u062a\u0631 \u0628\u0627\u0634\u0647."
                        userNameFragment.showSubmitError()
                    } else if (!Pattern.compile("^(?![.])").matcher(userName).find()) {
                        userNameFragment.setBorderColor(
                            (userNameFragment.findCachedViewById(R.id.containerUserName) as RelativeLayout).background,
                            R.color.red
                        )
                        (userNameFragment.findCachedViewById(R.id.error) as TextView?)?.visibility = 0
                        (userNameFragment.findCachedViewById(R.id.error) as TextView?)?.text =
                            "\u0646\u0642\u0637\u0647 \u0646\u0645\u06cc\u200c\u062a\u0648\u0646\u0647 \u0627\u0648\u0644 \u0646\u0627\u0645 \u06a9\u0627\u0631\u0628\u0631\u06cc \u0642\u0631\u0627\u0631 \u0628\u06af\u06cc\u0631\u0647. "
                        userNameFragment.showSubmitError()
                    } else if (!Pattern.compile("^(?!.*[.]{2})").matcher(userName).find()) {
                        userNameFragment.setBorderColor(
                            (userNameFragment.findCachedViewById(R.id.containerUserName) as RelativeLayout).background,
                            R.color.red
                        )
                        (userNameFragment.findCachedViewById(R.id.error) as TextView?)?.visibility = 0
                        (userNameFragment.findCachedViewById(R.id.error) as TextView?)?.text =
                            "\u0646\u0627\u0645 \u06a9\u0627\u0631\u0628\u0631\u06cc \u0646\u0645\u06cc\u200c\u062a\u0648\u0646\u0647 \u0634\u0627\u0645\u0644 (..) \u0628\u0627\u0634\u0647."
                        userNameFragment.showSubmitError()
                    } else if (!Pattern.compile("(?<![.])\$").matcher(userName).find()) {
                        userNameFragment.setBorderColor(
                            (userNameFragment.findCachedViewById(R.id.containerUserName) as RelativeLayout).background,
                            R.color.red
                        )
                        (userNameFragment.findCachedViewById(R.id.error) as TextView?)?.visibility = 0
                        (userNameFragment.findCachedViewById(R.id.error) as TextView?)?.text =
                            "\u0646\u0642\u0637\u0647 \u0646\u0645\u06cc\u200c\u062a\u0648\u0646\u0647 \u0622\u062e\u0631 \u0646\u0627\u0645 \u06a9\u0627\u0631\u0628\u0631\u06cc \u0642\u0631\u0627\u0631 \u0628\u06af\u06cc\u0631\u0647."
                        userNameFragment.showSubmitError()
                    } else if (Pattern.compile("[^0-9]").matcher(userName).find()) {
                        (userNameFragment.findCachedViewById(R.id.error) as TextView?)?.visibility = 8
                        userNameFragment.setBorderColor(
                            (userNameFragment.findCachedViewById(R.id.containerUserName) as RelativeLayout).background,
                            R.color.grey
                        )
                        (userNameFragment.findCachedViewById(R.id.progressBar) as ProgressBar?)?.visibility = 0
                        (userNameFragment.findCachedViewById(R.id.clear) as ImageView?)?.visibility = 8
                        userNameFragment.showSubmitError()
                        // The availability check is sent only when a token is returned and the
                        // presenter is non-null. Without a token, the progress bar stays shown and
                        // no request is made.
                        val token = SecurePreferences.getInstance(userNameFragment.requireContext())
                            .getToken("null")
                        if (token != null) {
                            (userNameFragment.presenter as UsernamePresenter?)?.validateUserName(token, userName)
                        }
                    } else {
                        userNameFragment.setBorderColor(
                            (userNameFragment.findCachedViewById(R.id.containerUserName) as RelativeLayout).background,
                            R.color.red
                        )
                        (userNameFragment.findCachedViewById(R.id.error) as TextView?)?.visibility = 0
                        (userNameFragment.findCachedViewById(R.id.error) as TextView?)?.text =
                            "\u0646\u0627\u0645 \u06a9\u0627\u0631\u0628\u0631\u06cc \u0646\u0645\u06cc \u062a\u0648\u0646\u0647 \u0641\u0642\u0637 \u0639\u062f\u062f \u0628\u0627\u0634\u0647."
                        userNameFragment.showSubmitError()
                    }
                } else {
                    (userNameFragment.findCachedViewById(R.id.error) as TextView?)?.visibility = 8
                    // Empty input hides the error text but still marks the border red and calls
                    // showSubmitError.
                    userNameFragment.setBorderColor(
                        (userNameFragment.findCachedViewById(R.id.containerUserName) as RelativeLayout).background,
                        R.color.red
                    )
                    userNameFragment.showSubmitError()
                }
            }
            is TribuneUserNameFragment -> {
                val obj = this.target as TribuneUserNameFragment
                val str11 = this.argument as String
                Objects.requireNonNull(obj)
                // Same rules and order as the UsernameBottomSheet branch. This one uses a
                // ConstraintLayout container, hides clearSearch, and calls disableSubmit where
                // that branch calls showSubmitError.
                if (str11.length > 0) {
                    if (Pattern.compile("[^a-zA-Z0-9_.]").matcher(str11).find()) {
                        obj.setBorderColor(
                            (obj.findCachedViewById(R.id.containerUserName) as ConstraintLayout).background,
                            R.color.red
                        )
                        (obj.findCachedViewById(R.id.error) as TextView?)?.visibility = 0
                        (obj.findCachedViewById(R.id.error) as TextView?)?.text =
                            "\u0627\u0632 \u062d\u0631\u0648\u0641 \u0627\u0646\u06af\u0644\u06cc\u0633\u06cc \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u06a9\u0646\u06cc\u062f"
                        obj.disableSubmit()
                    } else if (str11.length < 3) {
                        obj.setBorderColor(
                            (obj.findCachedViewById(R.id.containerUserName) as ConstraintLayout).background,
                            R.color.red
                        )
                        (obj.findCachedViewById(R.id.error) as TextView?)?.visibility = 0
                        (obj.findCachedViewById(R.id.error) as TextView?)?.text =
                            "\u0646\u0627\u0645 \u06a9\u0627\u0631\u0628\u0631\u06cc \u062d\u062f\u0627\u0642\u0644 \u0628\u0627\u06cc\u062f \u06f3 \u06a9\u0627\u0631\u06a9\u062a\u0631 \u0628\u0627\u0634\u0647."
                        obj.disableSubmit()
                    } else if (!Pattern.compile("^(?![.])").matcher(str11).find()) {
                        obj.setBorderColor(
                            (obj.findCachedViewById(R.id.containerUserName) as ConstraintLayout).background,
                            R.color.red
                        )
                        (obj.findCachedViewById(R.id.error) as TextView?)?.visibility = 0
                        (obj.findCachedViewById(R.id.error) as TextView?)?.text =
                            "\u0646\u0642\u0637\u0647 \u0646\u0645\u06cc\u200c\u062a\u0648\u0646\u0647 \u0627\u0648\u0644 \u0646\u0627\u0645 \u06a9\u0627\u0631\u0628\u0631\u06cc \u0642\u0631\u0627\u0631 \u0628\u06af\u06cc\u0631\u0647. "
                        obj.disableSubmit()
                    } else if (!Pattern.compile("^(?!.*[.]{2})").matcher(str11).find()) {
                        obj.setBorderColor(
                            (obj.findCachedViewById(R.id.containerUserName) as ConstraintLayout).background,
                            R.color.red
                        )
                        (obj.findCachedViewById(R.id.error) as TextView?)?.visibility = 0
                        (obj.findCachedViewById(R.id.error) as TextView?)?.text =
                            "\u0646\u0627\u0645 \u06a9\u0627\u0631\u0628\u0631\u06cc \u0646\u0645\u06cc\u200c\u062a\u0648\u0646\u0647 \u0634\u0627\u0645\u0644 (..) \u0628\u0627\u0634\u0647."
                        obj.disableSubmit()
                    } else if (!Pattern.compile("(?<![.])\$").matcher(str11).find()) {
                        obj.setBorderColor(
                            (obj.findCachedViewById(R.id.containerUserName) as ConstraintLayout).background,
                            R.color.red
                        )
                        (obj.findCachedViewById(R.id.error) as TextView?)?.visibility = 0
                        (obj.findCachedViewById(R.id.error) as TextView?)?.text =
                            "\u0646\u0642\u0637\u0647 \u0646\u0645\u06cc\u200c\u062a\u0648\u0646\u0647 \u0622\u062e\u0631 \u0646\u0627\u0645 \u06a9\u0627\u0631\u0628\u0631\u06cc \u0642\u0631\u0627\u0631 \u0628\u06af\u06cc\u0631\u0647."
                        obj.disableSubmit()
                    } else if (Pattern.compile("[^0-9]").matcher(str11).find()) {
                        (obj.findCachedViewById(R.id.error) as TextView?)?.visibility = 8
                        // Only this lookup of the container uses a nullable cast, so a missing
                        // view passes null to setBorderColor instead of throwing.
                        obj.setBorderColor(
                            (obj.findCachedViewById(R.id.containerUserName) as ConstraintLayout?)?.background,
                            R.color.grey
                        )
                        (obj.findCachedViewById(R.id.progressBar) as ProgressBar?)?.visibility =
                            0
                        (obj.findCachedViewById(R.id.clearSearch) as ImageView?)?.visibility =
                            8
                        obj.disableSubmit()
                        val token = SecurePreferences.getInstance(obj.requireContext())
                            .getToken("null")
                        if (token != null) {
                            (obj.presenter as UsernamePresenter?)?.validateUserName(token, str11)
                        }
                    } else {
                        obj.setBorderColor(
                            (obj.findCachedViewById(R.id.containerUserName) as ConstraintLayout).background,
                            R.color.red
                        )
                        (obj.findCachedViewById(R.id.error) as TextView?)?.visibility = 0
                        (obj.findCachedViewById(R.id.error) as TextView?)?.text =
                            "\u0646\u0627\u0645 \u06a9\u0627\u0631\u0628\u0631\u06cc \u0646\u0645\u06cc \u062a\u0648\u0646\u0647 \u0641\u0642\u0637 \u0639\u062f\u062f \u0628\u0627\u0634\u0647."
                        obj.disableSubmit()
                    }
                } else {
                    (obj.findCachedViewById(R.id.error) as TextView?)?.visibility = 8
                    obj.setBorderColor(
                        (obj.findCachedViewById(R.id.containerUserName) as ConstraintLayout).background,
                        R.color.red
                    )
                    obj.disableSubmit()
                }
            }
            else -> searchTags(target as GarleRenTagsFragment)
        }
    }

    private fun searchTags(fragment: GarleRenTagsFragment) {
        if (argument == fragment.query) return
        val token = SecurePreferences.getInstance(fragment.requireContext()).getToken("null") ?: return
        fragment.query = argument
        fragment.adapter?.clear()
        fragment.view?.findViewById<TextView>(R.id.emptyView)?.visibility = View.GONE
        fragment.view?.findViewById<LinearLayout>(R.id.containerLoading)?.visibility = View.VISIBLE
        val presenter = fragment.presenter
        presenter.interactor.searchHashtags(token, argument)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(GarleRenObserver(presenter))
    }
}
