/*
 * Bottom sheet where the user types a username. Typing is debounced and handed to
 * ActionDispatcher, and the submit click goes to DispatchingClickListener. The presenter built in
 * createPresenter calls back into showInfo, showError, hideLoading and goBack. These callbacks
 * switch the error text, progress bar, clear icon, submit state and input border, finding each
 * view through findCachedView, whose cache is emptied when the view is destroyed. goBack stores
 * the trimmed name, logs an analytics event and notifies the SubmitHandler, if one was set.
 */
package username

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import app.ui.listeners.DispatchingClickListener
import androidx.core.content.ContextCompat
import coach.ActionDispatcher
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jakewharton.rxbinding2.widget.RxTextView
import app.blog.prefs.SecurePreferences
import tribune.view.FoodLogView
import api.client.ApiClient
import ir.norrenix.diet.R
import ir.norrenix.diet.application.App
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton
import java.util.concurrent.TimeUnit
import app.bottomsheet.BottomSheetLayoutListener
import blog3.BlogUserRepositoryImpl
import app.diet.util.AnalyticsTracker

class UsernameBottomSheet : MvpBottomSheet<FoodLogView, UsernamePresenter>(), FoodLogView {
    var isLoading: Boolean? = false

    /**
     * Marker type: onAttach requires the parent fragment, or the context when there is no parent
     * fragment, to implement it, or the cast throws ClassCastException.
     */
    interface UsernameHost

    private var submitHandler: SubmitHandler? = null
    private var host: UsernameHost? = null
    private val cachedViews: MutableMap<Int, View> = LinkedHashMap()

    class ThemedBottomSheetDialog(context: Context, themeResId: Int) :
        BottomSheetDialog(context, themeResId)

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Determine who our host is
        val parentFragment = parentFragment
        host = if (parentFragment != null) {
            parentFragment as UsernameHost?
        } else {
            context as UsernameHost
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bottom_sheet_set_user_username, container, false)
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the handler on detach means goBack no longer notifies the old host.
        submitHandler = null
        isLoading = null
    }

    override fun createPresenter(): UsernamePresenter {
        // One ApiClient singleton fills all six repository dependencies; each !! throws if
        // getInstance returns null.
        val blogUserRepository = BlogUserRepositoryImpl(
            ApiClient.getInstance()!!,
            ApiClient.getInstance()!!,
            ApiClient.getInstance()!!,
            ApiClient.getInstance()!!,
            ApiClient.getInstance()!!,
            ApiClient.getInstance()!!
        )
        return UsernamePresenter(blogUserRepository)
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return UsernameBottomSheet.ThemedBottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Initialize view contents
        try {
            // Any exception in this setup, including the !! on a missing dialog window, dismisses
            // the sheet. showSubmitError starts submit locked until a validation passes and
            // hideLoading unlocks it.
            view.viewTreeObserver.addOnGlobalLayoutListener(BottomSheetLayoutListener(this))
            (findCachedView(R.id.submit) as CircularProgressButton?)?.setOnClickListener(DispatchingClickListener(this))
            showSubmitError()
            val window = dialog?.window
            window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        } catch (e: Exception) {
            this.dismiss()
        }

        // RxBinding emits the current text on subscribe and then each change. debounce passes a
        // value only after 400 ms without typing, so quickly typing a, ab, abc yields one string,
        // abc.
        RxTextView.textChanges(findCachedView(R.id.editText) as EditText)
            .debounce(400, TimeUnit.MILLISECONDS)
            .map { t: CharSequence -> t.toString() }
            .subscribe(ActionDispatcher(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cachedViews.clear()
    }

    override fun clearViewCache() {
        cachedViews.clear()
    }

    // Looks a view up by id under the root view and remembers it
    fun findCachedView(id: Int): View? {
        val cache = cachedViews
        var view = cache[id]
        // Misses are not cached, so an id not found yet is searched again on the next call. Before
        // the view exists or after it is destroyed, the result is null.
        if (view == null) {
            val root = getView() ?: return null
            view = root.findViewById(id)
            if (view != null) {
                cache[id] = view
            }
        }
        return view
    }

    // The names the username checks (app/dispatch/DispatchRunnable) call these two by.
    fun findCachedViewById(id: Int): View? = findCachedView(id)

    fun setBorderColor(drawable: Drawable, colorRes: Int) = applyStrokeColor(drawable, colorRes)

    /**
     * Only GradientDrawable backgrounds get the stroke; others are left unchanged. The width is 1
     * dp turned into pixels with the system density and truncated, so at density 2.75 the stroke
     * is 2 px.
     */
    fun applyStrokeColor(drawable: Drawable, colorRes: Int) {
        if (drawable is GradientDrawable) {
            drawable.setStroke(
                (1 * Resources.getSystem().displayMetrics.density).toInt(),
                ContextCompat.getColor(requireContext(), colorRes)
            )
        }
    }

    /**
     * Shows the message and unlocks submit, leaving the progress bar and border as they are.
     */
    override fun showInfo(code: Int, message: String?) {
        (findCachedView(R.id.error) as TextView?)?.visibility = View.VISIBLE
        (findCachedView(R.id.error) as TextView?)?.text = message
        resetSubmitButton()
    }

    /**
     * Used when validation fails. Submit is locked again while the text stays editable, the
     * message shows, the clear icon replaces the progress bar and the border turns red.
     */
    override fun showError(code: Int, message: String?) {
        isLoading = false
        showSubmitError()
        (findCachedView(R.id.error) as TextView?)?.visibility = View.VISIBLE
        (findCachedView(R.id.error) as TextView?)?.text = message
        (findCachedView(R.id.progressBar) as ProgressBar?)?.visibility = View.GONE
        (findCachedView(R.id.clear) as ImageView?)?.visibility = View.VISIBLE
        applyStrokeColor((findCachedView(R.id.containerUserName) as RelativeLayout).background, R.color.red)
    }

    override fun goBack() {
        val context: Context = requireContext()
        val secureUserPreference: SecurePreferences =
            SecurePreferences.getInstance(context)
        // Saves the field's trimmed text, not a value from the server response.
        secureUserPreference.setUserUserName((findCachedView(R.id.editText) as EditText).text.toString().trim())

        val params = Bundle()
        params.putString("status", "added")
        // ?. skips logging when no tracker instance is returned.
        AnalyticsTracker.getInstance(App.context)?.logEventWithParams("tribune_username_changed", params)

        // Reached after a successful save; without a handler the sheet only stores and logs.
        if (submitHandler != null) {
            submitHandler!!.onSuccess()
        }
    }

    /**
     * Used when validation passes: submit is unlocked and shown, the error is hidden and the
     * border goes back to grey.
     */
    override fun hideLoading() {
        isLoading = true
        resetSubmitButton()
        (findCachedView(R.id.error) as TextView?)?.visibility = View.GONE
        (findCachedView(R.id.progressBar) as ProgressBar?)?.visibility = View.GONE
        (findCachedView(R.id.clear) as ImageView?)?.visibility = View.VISIBLE
        (findCachedView(R.id.submit) as CircularProgressButton?)?.visibility = View.VISIBLE
        applyStrokeColor((findCachedView(R.id.containerUserName) as RelativeLayout).background, R.color.grey)
    }

    /**
     * Locks submit while keeping the text editable so the name can be changed. resetSubmitButton
     * is the inverse, setting progress to 0 and making submit clickable.
     */
    fun showSubmitError() {
        (findCachedView(R.id.submit) as CircularProgressButton?)?.setProgress(-2)
        (findCachedView(R.id.submit) as CircularProgressButton?)?.isClickable = false
        (findCachedView(R.id.editText) as EditText).isEnabled = true
    }

    fun resetSubmitButton() {
        (findCachedView(R.id.submit) as CircularProgressButton?)?.setProgress(0)
        (findCachedView(R.id.submit) as CircularProgressButton?)?.isClickable = true
        (findCachedView(R.id.editText) as EditText).isEnabled = true
    }

    /**
     * Notified from goBack once the username has been saved and stored.
     */
    interface SubmitHandler {
        fun onSuccess()
    }

    fun setSubmitHandler(handler: SubmitHandler) {
        submitHandler = handler
    }
}
