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
import dialogs.LoadingDialog
import app.hilt.waterhistory.CallbackDispatcher
import ir.norrenix.diet.R
import ir.norrenix.diet.network.models.tribune.search.UserSearch
import ir.norrenix.diet.network.models.tribune.user.suggestions.ResponseTribuneUserSuggestions
import ir.norrenix.diet.utils.EndlessRecyclerViewScrollListener
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_tribune_user_suggestion.*
import app.locale.LocaleHelper
import app.blog.prefs.SecurePreferences
import app.suggestion.hilt.BaseSuggestionActivity
import app.suggestion.hilt.LoadMoreScrollListener
import suggestion.RegisterDialogListener
import app.suggestion.hilt.SuggestionUserListener
import app.suggestion.hilt.TribuneUserSuggestionPresenter
import tribune.suggestion.UserSuggestionAdapter
import tribune.TribuneUserSuggestionsView
import username.UsernameBottomSheet
import usersearch.UserSearchHolder
import java.util.Locale

class TribuneUserSuggestionActivity : BaseSuggestionActivity(), TribuneUserSuggestionsView, UsernameBottomSheet.UsernameHost {

    /**
     * Registered during construction because registerForActivityResult must be called before the
     * activity reaches STARTED.
     */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CallbackDispatcher(this))

    fun showDialogRegister() {
        val dialog = UsernameBottomSheet()
        dialog.setListener(RegisterDialogListener(dialog, this))
        dialog.show(supportFragmentManager, dialog.tag)
    }

    // While more pages are loading, errors go to a toast; otherwise the progress view shows them with a retry.
    override fun showMessage(s: String?) {
        // isLoadingMore is read with !!, so it must never be set to null.
        if (isLoadingMore!!) {
            isLoadingMore = true
            Toast.makeText(this, s, Toast.LENGTH_SHORT).show()
            progressBarLoadMore?.visibility = View.GONE
        } else
            progressView?.showError(s) {
                progressView?.visibility = View.GONE
                progressBarLoadMore?.visibility = View.VISIBLE
                // The token is read again on every retry, and the request is sent only when it is
                // non-null.
                val token: String? = SecurePreferences.getInstance(applicationContext).getToken("null")
                // The retry continues from nextOffset and falls back to 0 once onDestroy has
                // cleared it; 50 matches the initial page size.
                if (token != null)
                    (presenter as TribuneUserSuggestionPresenter).loadSuggestions(token, nextOffset ?: 0, 50)
            }
    }

    override fun showSuggestions(data: ResponseTribuneUserSuggestions) {
        count = data.getCount()
        // Each page is appended to the existing items rather than replacing them.
        adapter?.let { adapter ->
            adapter.items.addAll(data.getSuggestions())
            adapter.notifyDataSetChanged()
        }
        progressView?.visibility = View.GONE
        progressBarLoadMore?.visibility = View.GONE
        scrollListener?.reset()
    }

    override fun showError(s: String?) {
        progressDialog?.cancel()
        Toast.makeText(this@TribuneUserSuggestionActivity, s, Toast.LENGTH_SHORT).show()
        // selectedUser must be set here, because !! throws otherwise; the relation goes back to
        // "follow" and only that row is redrawn.
        selectedUser?.relation = "follow"
        adapter?.let { adapter -> adapter.refreshItem(adapter.items.indexOf(selectedUser!!)) }

    }

    override fun createPresenter(): TribuneUserSuggestionPresenter {
        return tribuneUserSuggestionPresenter
    }


    override fun showLoading() {
        // showLoading and hideLoading both release and clear the selected user and close the
        // dialog.
        UserSearchHolder.release(selectedUser)
        selectedUser = null
        progressDialog?.cancel()
    }

    override fun hideLoading() {
        UserSearchHolder.release(selectedUser)
        selectedUser = null
        progressDialog?.cancel()
    }

    @Inject
    lateinit var tribuneUserSuggestionPresenter: TribuneUserSuggestionPresenter
    var progressDialog: LoadingDialog? = null
    var selectedUser: UserSearch? = null
    var scrollListener: EndlessRecyclerViewScrollListener? = null
    var adapter: UserSuggestionAdapter? = null
    var isLoadingMore: Boolean? = false
    var count: Int? = 0
    var nextOffset: Int? = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the saved language and country, defaulting to fa/IR, and applies them before
        // setContentView so the layout inflates with that locale.
        val sharedPreferences: SharedPreferences = getSharedPreferences(LocaleHelper::class.java.name,
                Context.MODE_PRIVATE)
        val language: String = sharedPreferences.getString("Locale.Helper.Selected.Language", "fa")
                ?: "fa"
        val country: String = sharedPreferences.getString("Locale.Helper.Selected.Country", "IR")
                ?: "IR"
        val locale = Locale(language, country)
        setLocale(locale)
        setContentView(R.layout.activity_tribune_user_suggestion)
        progressDialog = LoadingDialog(this)
        // A non-cancelable dialog means the user cannot dismiss it while a request is running.
        progressDialog?.setCancelable(false)
        back?.setOnClickListener {
            // The back button always returns RESULT_OK with an empty intent.
            setResult(Activity.RESULT_OK, Intent())
            finish()
        }


        adapter = UserSuggestionAdapter(this, ArrayList(), SuggestionUserListener(this))
        val linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recyclerView?.adapter = adapter
        (recyclerView?.itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations = false
        recyclerView?.layoutManager = linearLayoutManager
        scrollListener = LoadMoreScrollListener(linearLayoutManager, this)
        recyclerView?.addOnScrollListener(scrollListener as EndlessRecyclerViewScrollListener)

        val token: String? = SecurePreferences.getInstance(applicationContext).getToken("null")
        if (token != null)
            (presenter as TribuneUserSuggestionPresenter).loadSuggestions(token, 0, 50)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Callbacks that arrive after this see a null adapter and skip the list update through
        // ?.let.
        count = null
        adapter = null
        nextOffset = null
        progressDialog?.cancel()
        progressDialog = null
    }

    override fun showEmptyState(s: String?) {
        progressDialog?.cancel()
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show()
        // An empty state clears the relation to null rather than setting it to "follow".
        selectedUser?.relation = null
        adapter?.let { adapter -> adapter.refreshItem(adapter.items.indexOf(selectedUser!!)) }
    }


}
