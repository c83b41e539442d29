/*
 * Lets the user choose a username and check it while typing. Each edit to the text field is
 * debounced and passed on as a string to an ActionDispatcher, and the clear, submit and back views
 * each get a UsernameClickListener tagged with a companion flag. The FoodLogView callbacks then
 * drive the screen: showError disables submit and paints a red border, hideLoading re-enables it
 * with a grey border, and showInfo shows a message. goBack saves the name, logs an analytics event
 * and hands the name to the caller as a fragment result before popping the back stack.
 */
package ir.norrenix.diet.main.tribun.tribuneProfileSetting.view.fragments.userName.view

import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import app.blog.prefs.SecurePreferences
import app.dialog.ProgressDialog
import app.diet.util.AnalyticsTracker

import com.jakewharton.rxbinding2.widget.RxTextView

import coach.ActionDispatcher

import ir.norrenix.diet.R
import ir.norrenix.diet.application.App

import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout


import tribune.view.FoodLogView

import username.HiltUserNameFragment
import username.UsernameClickListener
import username.UsernameFragmentArgs
import username.UsernamePresenter

import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class TribuneUserNameFragment : HiltUserNameFragment<FoodLogView, UsernamePresenter>(),
    FoodLogView {
    @Inject
    lateinit var tribuneUserNamePresenter: UsernamePresenter

    var progressDialog: ProgressDialog? = null

    // Views of fragment_tribune_user_username.
    val editTextTextMultiLine get() = view?.findViewById<EditText>(R.id.editTextTextMultiLine)
    /**
     * Each getter calls findViewById on every access, so it returns null whenever the fragment has
     * no view.
     */
    val clearSearch get() = view?.findViewById<ImageView>(R.id.clearSearch)
    val submit get() = view?.findViewById<TextView>(R.id.submit)
    val error get() = view?.findViewById<TextView>(R.id.error)
    val progressBar get() = view?.findViewById<ProgressBar>(R.id.progressBar)
    val containerUserName get() = view?.findViewById<ConstraintLayout>(R.id.containerUserName)

    /**
     * Holds the username received in the arguments; goBack uses it to tell a first username from a
     * change.
     */
    private var initialUserName: String? = null

    private var textChangesDisposable: Disposable? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_tribune_user_username, container, false)
    }

    override fun createPresenter(): UsernamePresenter {
        return tribuneUserNamePresenter
    }

    override fun onDetach() {
        super.onDetach()
        progressDialog = null
        editTextTextMultiLine?.addTextChangedListener(null)
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, bundle: Bundle?) {
        mvpDelegate.onViewCreated(view, bundle)

        val args: UsernameFragmentArgs by navArgs()

        progressDialog = ProgressDialog(requireActivity()).apply {
            setCancelable(false)
        }

        // Retrieve the userName from arguments and set it to the EditText
        val userName = args.userName


        // Runs only for a non-null argument. An empty one disables submit and hides the clear
        // button, and any other value enables submit; a null argument leaves the button as the
        // layout defines it.
        userName?.let {
            initialUserName = it
            editTextTextMultiLine?.setText(it)

            if (userName.isEmpty()) {
                disableSubmit()
                clearSearch?.visibility = View.GONE
            } else {
                enableSubmit()
            }
        }


        clearSearch?.setOnClickListener(UsernameClickListener(this, FLAG_REFRESH))


        submit?.setOnClickListener(UsernameClickListener(this, FLAG_SUBMIT))


        view.findViewById<ImageView>(R.id.back)?.setOnClickListener(
            UsernameClickListener(this@TribuneUserNameFragment, FLAG_BACK)
        )


        // Disposing any earlier subscription first keeps a re-created view from feeding two
        // streams; onDestroyView disposes it too.
        textChangesDisposable?.dispose()
        // debounce waits for 700 ms without new text, so typing a, ab and abc in quick succession
        // emits only abc. RxTextView also emits the current text on subscribe, so the prefilled
        // name goes through as well.
        textChangesDisposable = RxTextView.textChanges(editTextTextMultiLine!!)
            .debounce(700, TimeUnit.MILLISECONDS)
            .map { t: CharSequence -> t.toString() }
            .subscribe(ActionDispatcher(this))

    }


    override fun goBack() {
        SecurePreferences.getInstance(requireContext()).setUserUserName(
            editTextTextMultiLine!!.text.trim().toString()
        )


        val bundle = Bundle()
            // Status is added when the starting username was null or empty and changed otherwise;
            // for example, starting from sam gives changed.
            if (initialUserName.isNullOrEmpty() || initialUserName == "") {
                bundle.putString("status", "added")
            } else {
                bundle.putString("status", "changed")
            }


        // getInstance may return null, and the safe call then skips the event.
        val firebaseAnalytics: AnalyticsTracker? =
            AnalyticsTracker.getInstance(App.context)

        firebaseAnalytics?.logEventWithParams(
            "tribune_username_changed",
            bundle
        )


        progressDialog.let { it?.cancel() }
        setFragmentResult(
                "TribuneUser",
                bundleOf("userName" to editTextTextMultiLine!!.text.trim().toString())
        )
        findNavController().popBackStack()
    }

    /**
     * Unlike showError, this leaves the submit button and the border as they are.
     */
    override fun showInfo(code: Int, message: String?) {
        error?.visibility = View.VISIBLE
        error?.text = message
        progressDialog.let { it?.cancel() }
    }

    override fun showError(code: Int, message: String?) {
        disableSubmit()
        error?.visibility = View.VISIBLE
        error?.text = message
        progressBar?.visibility = View.GONE
        clearSearch?.visibility = View.VISIBLE
        // The container's background must be non-null, and the border changes only when it is a
        // GradientDrawable.
        containerUserName!!.background.setBorderColor(R.color.red)
    }

    // The names the username checks (app/dispatch/DispatchRunnable) call these two by.
    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    /**
     * Without the JvmName, this method and the private extension below would both compile to
     * setBorderColor(Drawable, int) and clash on the JVM.
     */
    @JvmName("setBorderColorOf")
    fun setBorderColor(drawable: Drawable?, color: Int) {
        drawable?.setBorderColor(color)
    }

    private fun Drawable.setBorderColor(color: Int) {
        if (this is GradientDrawable) {
            // One density-independent pixel is scaled by the system density and truncated, so a
            // density of 2.75 gives a 2 px stroke.
            val strokeWidth = (1 * Resources.getSystem().displayMetrics.density).toInt()
            // color is a color resource id such as R.color.red, resolved against the fragment's
            // context, so the fragment must be attached.
            val strokeColor = ContextCompat.getColor(requireContext(), color)
            setStroke(strokeWidth, strokeColor)
        }
    }
    fun disableSubmit() {
        submit?.isClickable = false
        submit?.isEnabled = false
        submit?.setTextColor(ContextCompat.getColor(requireContext(), R.color.secondary_text))
    }
    private fun enableSubmit() {
        submit?.isEnabled = true
        submit?.isClickable = true
        submit?.setTextColor(ContextCompat.getColor(requireContext(), R.color.blue))
    }

    /**
     * Resets the form after a check: submit is enabled and shown, the error and spinner are
     * hidden, and the border goes back to grey.
     */
    override fun hideLoading() {
        enableSubmit()
        error?.visibility = View.GONE
        progressBar?.visibility = View.GONE
        clearSearch?.visibility = View.VISIBLE
        submit?.visibility = View.VISIBLE
        containerUserName!!.background.setBorderColor(R.color.grey)
    }

    override fun onDestroyView() {
        textChangesDisposable?.dispose()
        textChangesDisposable = null
        super.onDestroyView()
    }


    companion object {
        // Actions handled by the shared click listener
        const val FLAG_REFRESH = 0
        const val FLAG_SUBMIT = 1
        const val FLAG_BACK = 2
    }
}
