/*
 * Runs the name-entry step of user registration. It inflates a data-bound layout and wires into it
 * a view model shared with the activity and one owned by this fragment. It attaches click, text,
 * focus and keyboard listeners, each given this fragment. The binding exists only between
 * onCreateView and onDestroyView. A keyboard listener is created on each resume and paused on
 * pause and on view destruction.
 */
package ir.norrenix.diet.user.view.nameAndLastName

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.base.ButtonConfig
import app.base.ViewActionRunnable
import app.databinding.NameFragmentBinding
import app.diet.util.AnalyticsTracker
import app.profile.CallbackAdapter
import app.login.BaseFragment
import app.ui.listeners3.EndIconTextWatcher
import app.ui.listeners3.KeyboardToggleListener
import app.ui.listeners3.NameClickListener
import app.ui.listeners3.UserInputFocusListener
import ir.norrenix.diet.R
import ir.norrenix.diet.user.view.UserRegistrationShareViewModel
import ir.norrenix.diet.utils.KeyboardEventListener

class NameFragment : BaseFragment() {

    private var _binding: NameFragmentBinding? = null
    /**
     * Throws outside the span between onCreateView and onDestroyView, because _binding is null
     * there.
     */
    val binding get() = _binding!!
    val userRegistrationViewModel: UserRegistrationShareViewModel by activityViewModels()
    val nameViewModel: NameFragmentViewModel by viewModels()
    private var keyboardListener: KeyboardEventListener? = null

    /**
     * Read in onPause: when true, the input layout's error display is turned off.
     */
    var errorShown = false

    // Restores the name block's top margin once the soft keyboard is hidden.
    fun closeKeyboard() {
        binding.inputLayout.editText?.clearFocus()
        val params = binding.relName.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin =
            resources.getDimension(R.dimen.nameFragment_relName_keyBoard_off_Margin_top).toInt()
        binding.relName.layoutParams = params
    }

    // Moves the name block while the soft keyboard is shown.
    fun openKeyboard() {
        val params = binding.relName.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin =
            resources.getDimension(R.dimen.nameFragment_relName_keyBoard_on_Margin_top).toInt()
        binding.relName.layoutParams = params
    }

    fun hideKeyboard() {
        // Hides the soft keyboard using the edit text's window token; flag 0 adds no extra hide
        // conditions.
        val inputMethodManager =
            context?.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(binding.inputLayout.editText?.windowToken, 0)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Sets the lifecycle owner so LiveData bound into fragment_user_info from both view models
        // updates the layout.
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_info, container, false)
        _binding?.apply {
            lifecycleOwner = this@NameFragment
            shareViewModel = userRegistrationViewModel
            setNameViewModel(this@NameFragment.nameViewModel)
        }
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        keyboardListener = null
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard()
        if (errorShown) {
            hideKeyboard()
            binding.inputLayout.isErrorEnabled = false
        }
        keyboardListener?.onLifecyclePause()
    }

    override fun onResume() {
        super.onResume()
        // A new listener replaces the previous one on every resume; onPause and onDestroyView call
        // onLifecyclePause on it.
        keyboardListener =
            KeyboardEventListener(requireActivity(), KeyboardToggleListener(this))
        // Publishes the continuation label and the submit button's current progress to the shared
        // view model.
        userRegistrationViewModel.buttonStateLiveData.value = ButtonConfig(
            true, context?.resources?.getString(R.string.continuation),
            binding.submitButton.progress
        )
        // Runs ViewActionRunnable with this fragment 500 ms later on the calling thread's looper.
        Handler().postDelayed(
            ViewActionRunnable(this),
            500
        )
    }

    override fun onStop() {
        super.onStop()
        binding.submitButton.visibility = View.INVISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val index = DEFAULT_INDEX
        binding.inputLayout.setEndIconVisible(false)
        binding.let {
            it.backButton.setOnClickListener(NameClickListener(this, index))
            // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed.
            userRegistrationViewModel.textLiveData.observe(
                viewLifecycleOwner,
                CallbackAdapter(this)
            )

            // Back, submit and end-icon clicks share NameClickListener, told apart by the index 0,
            // 1 or 2.
            it.submitButton.setOnClickListener((NameClickListener(this, 1)))
            it.inputLayout.editText?.addTextChangedListener(EndIconTextWatcher(this))

            it.inputLayout.editText?.onFocusChangeListener = UserInputFocusListener(this)
            it.inputLayout.setEndIconOnClickListener(NameClickListener(this, 2))
        }
        AnalyticsTracker.getInstance(context)?.logEvent("authentication_register_started")
        binding.inputLayout.setEndIconVisible(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        keyboardListener?.onLifecyclePause()
        // Dropped so the view hierarchy is not held while the fragment outlives its view.
        _binding = null
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
