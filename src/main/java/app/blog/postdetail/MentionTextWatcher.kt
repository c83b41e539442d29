/*
 * Watches the comment input for a trailing hashtag or `@` mention and starts a search for it.
 * After each edit, it finds every `#word` and `@word` token, where a token runs up to the next
 * whitespace. It decides whether the text ends in a hashtag or in a mention and picks the query
 * from that token. Then it shows the suggestion panel and sends a hashtag or user search with the
 * saved token. Results go to `TagSearchObserver` or `UserSearchObserver`, which hand them to the
 * presenter. Text that is blank, has no tokens or does not end in a token hides the panel.
 */
package app.blog.postdetail

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import app.blog.prefs.SecurePreferences
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import ir.norrenix.diet.R
import io.reactivex.schedulers.Schedulers
import java.util.regex.Pattern

class MentionTextWatcher(private val fragment: BlogDetailFragment) : TextWatcher {

    /**
     * Holds the subscription of the latest search. It is disposed before each new request, so an
     * older search cannot deliver results after a newer one starts.
     */
    private var pendingSearch: Disposable? = null

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        val text = s.toString()
        if (text.trim().isNotEmpty()) {
            // Because `\S+` runs to the next whitespace, "#a#b" gives the single match "a#b".
            val hashTagMatcher = Pattern.compile("#(\\S+)").matcher(s.toString())
            val matches = ArrayList<String>()
            while (hashTagMatcher.find()) {
                matches.add(hashTagMatcher.group(1)!!)
            }
            val userNameMatcher = Pattern.compile("@(\\S+)").matcher(s.toString())
            val userNameMatches = ArrayList<String>()
            while (userNameMatcher.find()) {
                userNameMatches.add(userNameMatcher.group(1)!!)
            }

            if (matches.isNotEmpty() || userNameMatches.isNotEmpty()) {
                // Suggestions appear only when the text ends with the last token. "hi #food"
                // searches "food", but "hi #food " ends in a space, so the panel is hidden.
                if (matches.isNotEmpty() && s.toString().endsWith("#" + matches.last()) || userNameMatches.isNotEmpty() && s.toString()
                        .endsWith("@" + userNameMatches.last())
                ) {
                    val hashTagSearch: String = if (matches.isNotEmpty()) {
                        // Splitting on '#' keeps the last piece, so "a#b" searches "b".
                        val arrayWithoutHashTag = matches.last().split("#")
                        if (arrayWithoutHashTag.isNotEmpty()) arrayWithoutHashTag.last() else matches.last()
                    } else ""

                    val userName: String = if (userNameMatches.isNotEmpty()) {
                        val arrayWithoutAt = userNameMatches.last().split("@")
                        if (arrayWithoutAt.isNotEmpty()) arrayWithoutAt.last() else userNameMatches.last()
                    } else ""

                    // When both are present, search users only if the text ends with the mention
                    val isHashTag = if (userName != "" && hashTagSearch != "") {
                        // For "#diet @ali" the text ends with "@ali", so this is false and users
                        // are searched. For "@ali #diet" it is true and tags are searched.
                        userName == "" || !s.toString().endsWith("@$userName")
                    } else {
                        // Only one kind is present here, so a hashtag search is chosen exactly
                        // when there is no username.
                        userName == ""
                    }
                    val searchQuery = if (isHashTag) {
                        hashTagSearch
                    } else {
                        userName
                    }

                    // Old suggestions are cleared even when no search follows.
                    fragment.suggestionAdapter?.clear()
                    // The query can be empty. For the text "##", the match is "#" and splitting it
                    // leaves "". In that case the adapter is cleared, but the panel's visibility
                    // is not changed.
                    if (searchQuery.isNotEmpty()) {
                        fragment.view?.findViewById<RelativeLayout>(R.id.relSuggestion)?.visibility =
                            View.VISIBLE
                        fragment.view?.findViewById<ProgressBar>(R.id.progressBarSuggestion)?.visibility =
                            View.VISIBLE
                        // Check field for tag or username
                        if (isHashTag) {
                            // If no token is returned, no request is sent, but the panel and
                            // progress bar stay visible.
                            SecurePreferences.getInstance(fragment.requireContext())
                                .getToken("null")?.let { token ->
                                    pendingSearch?.dispose()
                                    // The response reaches the view through `TagSearchObserver`,
                                    // which runs `TribuneTagsAction` with view type 0.
                                    fragment.presenter?.interactor?.searchHashtags(
                                        token,
                                        searchQuery
                                    )
                                    ?.subscribeOn(Schedulers.io())
                                    ?.observeOn(AndroidSchedulers.mainThread())
                                    ?.doOnSubscribe { pendingSearch = it }
                                    ?.subscribe(TagSearchObserver(fragment.presenter!!))
                                }
                        } else {
                            SecurePreferences.getInstance(fragment.requireContext())
                                .getToken("null")?.let { token ->
                                    pendingSearch?.dispose()
                                    // The response reaches the view through `UserSearchObserver`,
                                    // which runs `TribuneUserAction` with view type 0.
                                    fragment.presenter?.interactor?.searchZenleRen(
                                        token,
                                        searchQuery
                                    )
                                    ?.subscribeOn(Schedulers.io())
                                    ?.observeOn(AndroidSchedulers.mainThread())
                                    ?.doOnSubscribe { pendingSearch = it }
                                    ?.subscribe(UserSearchObserver(fragment.presenter!!))
                                }
                        }
                    }
                } else {
                    fragment.view?.findViewById<RelativeLayout>(R.id.relSuggestion)?.visibility =
                        View.GONE
                }
            } else {
                fragment.view?.findViewById<RelativeLayout>(R.id.relSuggestion)?.visibility =
                    View.GONE
            }
        } else {
            fragment.view?.findViewById<RelativeLayout>(R.id.relSuggestion)?.visibility =
                View.GONE
        }
    }
}
