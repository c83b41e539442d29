/*
 * Watches the post text and, when the text ends with a hashtag or a mention, shows the suggestion
 * panel and starts a tag or user search through the fragment's presenter API. Each change rescans
 * the whole text for #word and @word tokens and takes the last of each. It then uses the token at
 * the very end of the text to choose the search kind. Only the latest search is tracked, in
 * pendingSearch, and each new request disposes it before subscribing. Results go to
 * TagsSearchObserver or UserSearchObserver. The panel is hidden whenever the text is blank or does
 * not end in a token.
 */
package tribune.edit

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import app.blog.prefs.SecurePreferences
import io.reactivex.disposables.Disposable
import ir.norrenix.diet.R
import ir.norrenix.diet.main.tribuneV2.editPost.view.TribuneEditPostFragment
import java.util.regex.Matcher
import java.util.regex.Pattern

class HashtagMentionWatcher (
    val fragment: TribuneEditPostFragment
) : TextWatcher {

    /**
     * Subscription of the latest tag or user search, captured in doOnSubscribe so the next
     * keystroke can cancel it.
     */
    private var pendingSearch: Disposable? = null

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        // Blank or whitespace-only text falls to the final else and hides the panel.
        if (editable.toString().trim().length > 0){
            val input = editable.toString()
            // \S+ takes every non-space character, so "#a#b" is a single match whose group is
            // "a#b".
            val hashTagPattern = Pattern.compile("#(\\S+)")
            val hashtagMatcher: Matcher = hashTagPattern.matcher(input)
            val hashtags: MutableList<String> = java.util.ArrayList()
            while (hashtagMatcher.find()) {
                hashtags.add(hashtagMatcher.group(1)) // group 1 is the hashtag without "#"
            }
            val mentionText = "@(\\S+)"
            val mentionPattern = Pattern.compile(mentionText)
            val mentionMatcher: Matcher = mentionPattern.matcher(input)
            val mentions: MutableList<String> = java.util.ArrayList()
            while (mentionMatcher.find()) {
                mentions.add(mentionMatcher.group(1)) // group 1 is the mention without "@"
            }
            var isTagSearch = false
            val key = if (hashtags.isNotEmpty()){
                // Splitting on # keeps only the part after the last inner #; for example, "a#b"
                // gives "b", and "a#" gives an empty key.
                hashtags.last().split("#").last()
            }else{
                ""
            }
            val key2 = if (mentions.isNotEmpty()){
                // Same split for mentions; for example, "x@y" gives "y".
                mentions.last().split("@").last()
            }else{
                ""
            }
            if (hashtags.isEmpty() && mentions.isEmpty()){
                fragment.view?.findViewById<RelativeLayout>(R.id.relSuggestion)?.visibility = View.GONE
            }else if ((hashtags.isNotEmpty() && input.endsWith("#${hashtags.last()}"))
                || (mentions.isNotEmpty() && input.endsWith("@${mentions.last()}"))){
                // Search tags unless the text ends with the last mention
                if (key == "" || key2 == ""){
                    // With only hashtags, key2 is empty and a tag search is chosen. With only
                    // mentions, isTagSearch stays false and the user search runs.
                    if(key2 == "") {
                        isTagSearch = true
                    }
                }else{
                    // When both kinds are present, the token at the end decides. For example,
                    // "#diet @sam" searches users for "sam", while "@sam #diet" searches tags for
                    // "diet".
                    if (!input.endsWith("@${key2}")){
                        isTagSearch = true
                    }else{
                        isTagSearch = false
                    }
                }
                val key3 = if (isTagSearch){
                    key
                }else{
                    key2
                }

                // Old suggestions are cleared before any search, even when key3 is empty and no
                // request starts.
                fragment.suggestionAdapter?.clear()
                // An empty key starts no search; for example, text ending in "#a#" leaves an empty
                // tag key after the split.
                if (key3 != ""){
                    fragment.view?.findViewById<RelativeLayout>(R.id.relSuggestion)?.visibility = View.VISIBLE
                    fragment.view?.findViewById<ProgressBar>(R.id.progressBarSuggestion)?.visibility = View.VISIBLE
                    if (isTagSearch){
                        val prefs = SecurePreferences.getInstance(fragment.requireContext())
                        // As on save, the search runs only if a non-null token comes back.
                        val token = prefs.getToken("null")
                        token?.let {
                            val presenter = fragment.presenter
                            if (presenter != null) {
                                // Every keystroke that passes these checks starts a new request;
                                // an earlier one still pending is cancelled first.
                                pendingSearch?.dispose()
                                presenter.api.searchHashtags(token, key3)
                                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                    .doOnSubscribe { pendingSearch = it }
                                    .subscribe(TagsSearchObserver(presenter))
                            }
                        }
                    }else{
                        val prefs = SecurePreferences.getInstance(fragment.requireContext())
                        val token = prefs.getToken("null")
                        token?.let {
                            val presenter = fragment.presenter
                            if (presenter != null) {
                                // pendingSearch is shared with the tag branch, so a pending tag
                                // search is also cancelled when a user search starts.
                                pendingSearch?.dispose()
                                presenter.api.searchUser(token, key3)
                                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                    .doOnSubscribe { pendingSearch = it }
                                    .subscribe(UserSearchObserver(presenter))
                            }
                        }
                    }
                }
            }else{
                // Tokens exist but the text does not end with one, for example after typing "#diet
                // ", so the panel is hidden.
                fragment.view?.findViewById<RelativeLayout>(R.id.relSuggestion)?.visibility = View.GONE
            }
        }else{
            fragment.view?.findViewById<RelativeLayout>(R.id.relSuggestion)?.visibility = View.GONE
        }
    }
}
