/*
 * An MVP view for editing a post's text. In onViewCreated it reads the post from the fragment
 * arguments, fills the editor and the featured-image preview, and wires a suggestion list, click
 * listeners, a layout listener and a hashtag and mention watcher, each given this fragment.
 * Presenter callbacks push results back into the views, and hideProgress writes the edited text
 * into the post, caches it and closes the activity. Views are looked up on each access through the
 * getters, so they yield null whenever the fragment has no view. The adapter's tag and user
 * selection streams are subscribed in onViewCreated and disposed in onDetach.
 */
package ir.norrenix.diet.main.tribuneV2.editPost.view

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import app.blog.async.BlogFragment
import app.blog.search.GarleRenAdapter
import app.dialog.ConfirmDialogListener
import app.dialog.CustomDialog
import app.dialog.ProgressDialog
import app.tribune.search.GarleRenMutualTagAndUser
import com.bumptech.glide.Glide
import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.Functions
import ir.norrenix.diet.R
import ir.norrenix.diet.network.models.blog.posts.BlogPost
import ir.norrenix.diet.network.models.blog.searchBlog.ResponseGarleRenTags
import ir.norrenix.diet.network.models.tribune.search.ResponseGarleRenUser
import ir.norrenix.diet.utils.PreventSoftKeyBoardEditText.OnDismissKeyboardListener
import tribune.edit.BaseMvpFragment
import tribune.edit.EditPostClickListener
import tribune.edit.EditPostView
import tribune.edit.HashtagMentionWatcher
import tribune.edit.LayoutChangeListener
import tribune.edit.SuggestionSelectionConsumer
import tribune.edit.TribuneEditPostFragmentArgs
import tribune.edit.TribuneEditPostPresenter

class TribuneEditPostFragment : BaseMvpFragment<EditPostView, TribuneEditPostPresenter>(), OnDismissKeyboardListener, EditPostView {

    // Views of fragment_tribune_edit_post.
    val back get() = view?.findViewById<android.widget.ImageView>(R.id.back)
    val containerSelectedImage get() = view?.findViewById<android.widget.LinearLayout>(R.id.containerSelectedImage)
    val editTextTextMultiLine get() = view?.findViewById<ir.norrenix.diet.utils.PreventSoftKeyBoardEditText>(R.id.editTextTextMultiLine)
    val progressBarSuggestion get() = view?.findViewById<android.widget.ProgressBar>(R.id.progressBarSuggestion)
    val recyclerViewSuggestion get() = view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerViewSuggestion)
    val relSuggestion get() = view?.findViewById<android.widget.RelativeLayout>(R.id.relSuggestion)
    val selectedImage get() = view?.findViewById<android.widget.ImageView>(R.id.selectedImage)
    val submit get() = view?.findViewById<android.widget.TextView>(R.id.submit)

    /**
     * This class never assigns it, yet createPresenter returns it, so it must be set from outside
     * before a presenter is requested; otherwise UninitializedPropertyAccessException is thrown.
     */
    lateinit var tribuneEditPostPresenter: TribuneEditPostPresenter

    /**
     * Filled from the navigation arguments in onViewCreated, and hideProgress changes its text in
     * place before caching it.
     */
    var blogPost: BlogPost? = null
    var suggestionAdapter: GarleRenAdapter? = null
    /**
     * This class never writes it, but onDismissKeyboard reads it to choose between hiding the
     * keyboard and opening the discard dialog.
     */
    var keyboardVisible: Boolean = false
    var progressDialog: ProgressDialog? = null

    /**
     * Subscriptions to the adapter's tag and user selection streams, both disposed in onDetach.
     */
    var tagDisposable: Disposable? = null
    var userDisposable: Disposable? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_tribune_edit_post, container, false)
    }

    override fun createPresenter(): TribuneEditPostPresenter {
        return tribuneEditPostPresenter
    }

    override fun onDetach() {
        super.onDetach()
        progressDialog = null

        // Disposing ends both subscriptions, so their SuggestionSelectionConsumer instances, which
        // were built with this fragment, get no further selections.
        tagDisposable?.dispose()
        userDisposable?.dispose()
        suggestionAdapter = null
        recyclerViewSuggestion?.adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mvpDelegate.onViewCreated(view, savedInstanceState)

        progressDialog = ProgressDialog(requireActivity())
        // The user cannot cancel it; in this class it is closed only by showError or hideProgress.
        progressDialog!!.setCancelable(false)

        suggestionAdapter = GarleRenAdapter(
            context,
            mutableListOf()
        )

        recyclerViewSuggestion?.layoutManager =
            LinearLayoutManager(context)
        recyclerViewSuggestion?.adapter = suggestionAdapter

        // Tag selections reach SuggestionSelectionConsumer built with 0, and user selections below
        // reach one built with 1. Errors go to RxJava's ON_ERROR_MISSING, which reports them to
        // the global error handler as OnErrorNotImplementedException.
        tagDisposable =
            suggestionAdapter!!
                .tagSource
                .subscribe(
                    SuggestionSelectionConsumer(this, 0),
                    Functions.ON_ERROR_MISSING,
                    Functions.EMPTY_ACTION,
                    Functions.emptyConsumer()
                )

        userDisposable =
            suggestionAdapter!!
                .userSource
                .subscribe(
                    SuggestionSelectionConsumer(this, 1),
                    Functions.ON_ERROR_MISSING,
                    Functions.EMPTY_ACTION,
                    Functions.emptyConsumer()
                )


        // The same listener class serves submit, built with 0, and back, built with 1 further
        // down.
        submit?.setOnClickListener(EditPostClickListener(this, 0))

        selectedImage?.setOnClickListener { }

        // Registered on the root view, so every global layout pass of the window reaches
        // LayoutChangeListener. It is never removed in this class.
        view.rootView?.viewTreeObserver
            ?.addOnGlobalLayoutListener(LayoutChangeListener(view, this))

        editTextTextMultiLine?.addTextChangedListener(HashtagMentionWatcher(this))

        // Key events that the edit text passes on reach onDismissKeyboard below.
        editTextTextMultiLine?.setHandleDismissingKeyboard(this)

        back?.setOnClickListener(EditPostClickListener(this, 1))

        // The arguments come from the start bundle of the navigation graph, and if they are
        // missing the fragment throws instead of opening an empty editor.
        val bundle = arguments ?: throw IllegalStateException(
            "Fragment $this has null arguments"
        )

        TribuneEditPostFragmentArgs.fromBundle(bundle).run {
            blogPost = post
        }

        // With a null post, the editor stays empty and the image container keeps its visibility
        // from the layout.
        blogPost?.let {
            if (it.text != "null" || it.text.trim().isEmpty()) {
                editTextTextMultiLine?.setText(it.text)
            }

            // The path is trimmed before both checks and before loading, so a path of only spaces
            // hides the container, and a path with surrounding spaces loads without them.
            if (it.featuredImagePath.trim() != "" && it.featuredImagePath.trim() != "null") {
                containerSelectedImage?.visibility = View.VISIBLE
                Glide.with(requireContext())
                    .load(it.featuredImagePath.trim())
                    .placeholder(R.drawable.ic_notification)
                    .error(R.drawable.ic_notification)
                    .into(selectedImage!!)
            } else {
                containerSelectedImage?.visibility = View.GONE
            }
        }

    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun showMessage(errorMessage: String) {
        Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
    }

    /**
     * Each tag is wrapped as an item with only tribuneTag set and handed to addItems, then the
     * list scrolls to the top. Three tags give three items. An empty result hides the whole
     * suggestion panel rather than changing the list.
     */
    override fun showTagSuggestions(responseTribune: ResponseGarleRenTags) {
        if (responseTribune.data.isNotEmpty()) {
            progressBarSuggestion?.visibility = View.GONE
            val mutualItems: MutableList<GarleRenMutualTagAndUser> = mutableListOf()
            responseTribune.data.forEach { mutualItems += GarleRenMutualTagAndUser(tribuneTag = it) }
            suggestionAdapter?.addItems(mutualItems)

            // The cast holds because onViewCreated installs a LinearLayoutManager.
            val mLayoutManager = recyclerViewSuggestion!!.layoutManager as LinearLayoutManager
            mLayoutManager.scrollToPositionWithOffset(0, 0)
        } else {
            relSuggestion?.visibility = View.GONE
        }
    }

    /**
     * Works the same way as showTagSuggestions, except that each user is wrapped as an item with
     * only user set.
     */
    override fun showUserSuggestions(responseTribune: ResponseGarleRenUser) {
        if (responseTribune.users.isNotEmpty()) {
            progressBarSuggestion?.visibility = View.GONE
            val items: MutableList<GarleRenMutualTagAndUser> = mutableListOf()
            responseTribune.users.forEach { items += GarleRenMutualTagAndUser(user = it) }
            suggestionAdapter?.addItems(items)

            val mLayoutManager = recyclerViewSuggestion!!.layoutManager as LinearLayoutManager
            mLayoutManager.scrollToPositionWithOffset(0, 0)
        } else {
            relSuggestion?.visibility = View.GONE
        }
    }

    override fun showSuccess(s: String?) {
        Toast.makeText(context, s, Toast.LENGTH_SHORT).show()
    }

    override fun showError(s: String?) {
        // Unlike showMessage and showSuccess, this also closes the progress dialog before showing
        // the text.
        progressDialog?.cancel()
        Toast.makeText(context, s, Toast.LENGTH_SHORT).show()
    }

    /**
     * This is also the success path. It writes the trimmed editor text back into the post, hands
     * the post to BlogFragment.cachePost, and closes the activity. Only the text is updated on
     * the shared post.
     */
    override fun hideProgress() {
        progressDialog?.cancel()
        blogPost?.let {
            it.text =
                editTextTextMultiLine!!.text.toString()
                    .trim()
            BlogFragment.cachePost(it)
        }
        Toast.makeText(context, "پست با موفقیت ویرایش شد", Toast.LENGTH_SHORT).show()
        activity?.finish()
    }

    // Back key closes the suggestions first, then the keyboard, then asks to discard the edit
    override fun onDismissKeyboard(event: KeyEvent?) {

        // Only the Back key is handled. With the panel open and the keyboard up, the first Back
        // hides the panel, the second hides the keyboard, and the third opens the discard dialog.
        if (event!!.keyCode == KeyEvent.KEYCODE_BACK) {
            if (relSuggestion?.visibility == View.VISIBLE) {
                relSuggestion?.visibility = View.GONE
            } else if (keyboardVisible) {
                val view = editTextTextMultiLine!!
                val inputMethodManager =
                    requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
            } else {
                showDiscardDialog()
            }
        }
    }

    /**
     * A positive answer closes the host activity without writing the text to the post, and a
     * negative answer runs no code here.
     */
    fun showDiscardDialog() {
        val dialog = CustomDialog(
            requireActivity(),
            object : ConfirmDialogListener {
                override fun onPositive() {
                    activity?.finish()
                }

                override fun onNegative() {

                }
            },
            "",
            "آیا از ویرایش پست منصرف شده اید؟",
            "بله",
            "خیر"
        )
        dialog.show()
    }

}
