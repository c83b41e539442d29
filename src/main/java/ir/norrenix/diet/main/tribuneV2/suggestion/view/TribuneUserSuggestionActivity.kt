/*
 * Shows a paged list of suggested users that the presenter fills in through the
 * TribuneUserSuggestionsView callbacks. onCreate applies the saved locale, builds the adapter and
 * scroll listener, and asks for the first 50 suggestions when a token is stored. Each page that
 * arrives is appended in showSuggestions. showLoading and hideLoading cache and clear
 * selectedUser, while showError and showEmptyState rewrite its relation and redraw its row. The
 * non-cancelable registerDialog is cancelled by each of those four callbacks and again in
 * onDestroy.
 */
package ir.norrenix.diet.main.tribuneV2.suggestion.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.dialog.ProgressDialog
import app.blog.async.BlogFragment
import app.hilt.waterhistory.CallbackDispatcher
import ir.norrenix.diet.R
import ir.norrenix.diet.network.models.tribune.search.UserSearch
import ir.norrenix.diet.network.models.tribune.user.suggestions.ResponseTribuneUserSuggestions
import app.diet.util.EndlessScrollListener
import javax.inject.Inject
import app.locale.LocaleHelper
import app.blog.prefs.SecurePreferences
import app.suggestion.hilt.BaseSuggestionActivity
import app.suggestion.hilt.LoadMoreScrollListener
import app.suggestion.hilt.RegisterResultListener
import app.suggestion.hilt.SuggestionUserListener
import app.suggestion.hilt.TribuneUserSuggestionPresenter
import tribune.suggestion.UserSuggestionAdapter
import tribune.TribuneUserSuggestionsView
import username.UsernameBottomSheet
import java.util.Locale

class TribuneUserSuggestionActivity : BaseSuggestionActivity<TribuneUserSuggestionsView, TribuneUserSuggestionPresenter>(), TribuneUserSuggestionsView, UsernameBottomSheet.UsernameHost {

    // Views of activity_tribune_user_suggestion.
    val back get() = findViewById<android.widget.ImageView>(R.id.back)
    val progressBarLoadMore get() = findViewById<android.widget.ProgressBar>(R.id.progressBarLoadMore)
    val progressView get() = findViewById<ir.norrenix.diet.utils.ProgressView>(R.id.progressView)
    val recyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)

    /**
     * Registered in a field initializer, so registration happens before the activity reaches
     * STARTED, which the Activity Result API requires.
     */
    val profileLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CallbackDispatcher(this))

    fun showDialogRegister() {
        val dialog = UsernameBottomSheet()
        dialog.setSubmitHandler(RegisterResultListener(dialog, this))
        dialog.show(supportFragmentManager, dialog.tag)
    }

    // While more pages are loading, errors go to a toast; otherwise the progress view shows them with a retry.
    override fun showMessage(s: String?) {
        // The flag is cleared here, so the next error that arrives without a load-more in progress
        // goes to the progress view instead of a toast.
        if (isLoadingMore!!) {
            isLoadingMore = false
            Toast.makeText(this, s, Toast.LENGTH_SHORT).show()
            progressBarLoadMore?.visibility = View.GONE
        } else
            progressView?.showError(s) {
                progressView?.visibility = View.GONE
                progressBarLoadMore?.visibility = View.VISIBLE
                val token: String? = SecurePreferences.getInstance(applicationContext).getToken("null")
                // The retry continues from loadedCount and falls back to 0 once onDestroy has
                // cleared it; 50 matches the initial page size.
                if (token != null)
                    (presenter as TribuneUserSuggestionPresenter).loadSuggestions(token, loadedCount ?: 0, 50)
            }
    }

    override fun showSuggestions(data: ResponseTribuneUserSuggestions) {
        // skipCount takes the count reported by the response, not the number of items appended to
        // the adapter.
        skipCount = data.count
        suggestionAdapter?.let { adapter ->
            adapter.items.addAll(data.suggestions)
            adapter.notifyDataSetChanged()
        }
        progressView?.visibility = View.GONE
        progressBarLoadMore?.visibility = View.GONE
        scrollListener?.reset()
    }

    override fun showError(s: String?) {
        registerDialog?.cancel()
        Toast.makeText(this@TribuneUserSuggestionActivity, s, Toast.LENGTH_SHORT).show()
        // On an error the selected user's relation goes back to "follow" and only that row is
        // redrawn; showEmptyState does the same but sets the relation to null.
        selectedUser?.relation = "follow"
        suggestionAdapter?.let { adapter -> adapter.notifyItemChanged(adapter.items.indexOf(selectedUser!!)) }

    }

    override fun createPresenter(): TribuneUserSuggestionPresenter {
        return tribuneUserSuggestionPresenter
    }


    override fun showLoading() {
        // showLoading and hideLoading do the same thing: the selected user is cached through
        // BlogFragment and then cleared, so later error or empty-state callbacks no longer touch
        // that row.
        BlogFragment.cacheUser(selectedUser)
        selectedUser = null
        registerDialog?.cancel()
    }

    override fun hideLoading() {
        BlogFragment.cacheUser(selectedUser)
        selectedUser = null
        registerDialog?.cancel()
    }

    @Inject
    lateinit var tribuneUserSuggestionPresenter: TribuneUserSuggestionPresenter
    var registerDialog: ProgressDialog? = null
    var selectedUser: UserSearch? = null
    var scrollListener: EndlessScrollListener? = null
    var suggestionAdapter: UserSuggestionAdapter? = null
    /**
     * isLoadingMore is read with !! in showMessage, so it must stay non-null; only skipCount and
     * loadedCount are set to null, in onDestroy.
     */
    var isLoadingMore: Boolean? = false
    var skipCount: Int? = 0
    var loadedCount: Int? = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val sharedPreferences: SharedPreferences = getSharedPreferences(LocaleHelper::class.java.name,
                Context.MODE_PRIVATE)
        // The preferences file is named after LocaleHelper, and missing values default to "fa" and
        // "IR"; the locale is set before setContentView inflates the layout.
        val language: String = sharedPreferences.getString("Locale.Helper.Selected.Language", "fa")
                ?: "fa"
        val country: String = sharedPreferences.getString("Locale.Helper.Selected.Country", "IR")
                ?: "IR"
        val locale = Locale(language, country)
        setLocale(locale)
        setContentView(R.layout.activity_tribune_user_suggestion)
        registerDialog = ProgressDialog(this)
        registerDialog?.setCancelable(false)
        back?.setOnClickListener {
            // The back button always reports RESULT_OK with an empty Intent before finishing.
            setResult(Activity.RESULT_OK, Intent())
            finish()
        }


        suggestionAdapter = UserSuggestionAdapter(this, ArrayList(), SuggestionUserListener(this))
        val linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recyclerView?.adapter = suggestionAdapter
        (recyclerView?.itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations = false
        recyclerView?.layoutManager = linearLayoutManager
        scrollListener = LoadMoreScrollListener(linearLayoutManager, this)
        recyclerView?.addOnScrollListener(scrollListener as EndlessScrollListener)

        // Suggestions are requested only when getToken returns non-null, and the first page starts
        // at offset 0.
        val token: String? = SecurePreferences.getInstance(applicationContext).getToken("null")
        if (token != null)
            (presenter as TribuneUserSuggestionPresenter).loadSuggestions(token, 0, 50)

    }

    override fun onDestroy() {
        super.onDestroy()
        skipCount = null
        // With the adapter set to null, later presenter callbacks skip their list updates through
        // ?.let.
        suggestionAdapter = null
        loadedCount = null
        registerDialog?.cancel()
        registerDialog = null
    }

    override fun showEmptyState(s: String?) {
        registerDialog?.cancel()
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show()
        selectedUser?.relation = null
        suggestionAdapter?.let { adapter -> adapter.notifyItemChanged(adapter.items.indexOf(selectedUser!!)) }
    }


}
