/*
 * Runs the login screen for phone-number and Google sign-in. It inflates a data-bound layout tied
 * to a fragment-scoped view model and an activity-scoped shared view model, and routes their
 * LiveData changes and view clicks to LoginResultCallback and LoginClickListener objects picked by
 * integer codes. It also moves the input container's top margin while the soft keyboard is up.
 * Google sign-in starts in startGoogleSignIn, whose dialog callback passes the view model's login
 * result to handleResponseLoginWithGoogle. That method stores the session, registers the user with
 * analytics services, schedules a periodic sync, and then opens the name screen or finishes the
 * activity.
 */
package ir.norrenix.diet.user.view.phoneNumber

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import app.base.ButtonConfig
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.onesignal.OneSignal
import com.webengage.sdk.android.WebEngage
import app.databinding.UserRegistrationBinding2
import app.dialog.SuccessDialog
import app.ui.listeners3.UserInputFocusListener
import ir.norrenix.diet.R
import ir.norrenix.diet.application.App
import ir.norrenix.diet.metrix.MetrixSyncData
import ir.norrenix.diet.network.models.verifyCode.VerifyCodeResponse
import ir.norrenix.diet.user.view.UserRegistrationShareViewModel
import ir.norrenix.diet.utils.KeyboardEventListener
import ir.norrenix.diet.utils.Keys
import app.login.BaseFragment
import app.login.KeyboardVisibilityLambda
import app.login.LoginClickListener
import app.login.LoginResultCallback
import app.login.TermsOfUseSpan
import app.prefs.UserPreferences
import session.PreferenceUtils
import session.AppContextHolder
import session.LyticsPreferences
import session.TokenStore
import app.diet.util.AnalyticsTracker
import app.diet.util.LazyDelegate
import timer.ShareTimer
import navigation.navigateSafe
import java.util.HashMap
import java.util.concurrent.TimeUnit

class LoginFragment2 : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; every !! use assumes the call happens
     * while the view exists.
     */
    var binding: UserRegistrationBinding2? = null


    val viewModel: LoginFragmentViewModel by LazyDelegate(viewModels<LoginFragmentViewModel>())
    /**
     * Scoped to the hosting activity, so other fragments of that activity see the same instance,
     * unlike the fragment-scoped viewModel above.
     */
    val sharedViewModel: UserRegistrationShareViewModel by activityViewModels()
    /**
     * Created in startGoogleSignIn and dropped in onDestroy.
     */
    var loadingDialog: SuccessDialog? = null


    /**
     * Replaced on every onResume and told about pauses in onPause.
     */
    var keyboardEventListener: KeyboardEventListener? = null
    /**
     * Assigned in onViewCreated; onPause reads it whenever keyboardWasShown is true.
     */
    lateinit var paramsText: ConstraintLayout.LayoutParams

    /**
     * Margin captured in onViewCreated so the layout can be put back after the keyboard closes.
     */
    var originalTopMargin: Int = 0

    /**
     * Read by onPause to decide whether the keyboard must be hidden and the margin restored.
     */
    var keyboardWasShown: Boolean = false

    var googleSignInHelper: GoogleSignInClient? = null

    /**
     * Registered in the initializer, because activity result launchers must be registered before
     * the fragment is created; results go to the code-3 callback.
     */
    val googleSignInLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), LoginResultCallback(this, 3))

    /**
     * Assigns layoutParams only when the margin differs, which avoids a needless relayout. For
     * example, a current margin of 0 and a target of 48 writes 48. Focus leaves the phone field in
     * both cases.
     */
    fun applyTopMargin(params: ConstraintLayout.LayoutParams, topMargin: Int) {
        if (params.topMargin != topMargin) {
            params.topMargin = topMargin
            binding!!.container.layoutParams = params
        }
        binding!!.phoneLayout.editText?.clearFocus()
    }

    /**
     * Hides the end icon and sets isSubmitEnabled, which the code-2 observer receives; the number
     * itself is posted to phoneNumberError, which the code-1 observer watches.
     */
    fun submitPhoneNumber(phoneNumber: String) {
        viewModel.phoneNumberError.value = phoneNumber
        binding!!.phoneLayout.isEndIconVisible = false
        viewModel.isSubmitEnabled.value = true

    }


    fun startGoogleSignIn() {
        AnalyticsTracker.getInstance(context)?.logEvent("authentication_email_clicked")

        // The dialog's onFinished reads _successGoogleLogin with !!, so the dialog must finish
        // only after the view model has posted a result.
        loadingDialog = SuccessDialog(requireActivity(), object : SuccessDialog.SuccessCallback {
            override fun onFinished() {
                handleResponseLoginWithGoogle(viewModel._successGoogleLogin.value!!)
            }
        })
        // The dialog cannot be dismissed, so the user cannot skip the step that calls
        // handleResponseLoginWithGoogle.
        loadingDialog!!.setCancelable(false)
        loadingDialog?.show()

        // googleSignInHelper is null until onViewCreated builds it, so this must not run before
        // then.
        val intent = googleSignInHelper!!.signInIntent

        googleSignInLauncher.launch(intent)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_login,
                container, false
        )
        // A lifecycle owner is needed for LiveData used in binding expressions to update the
        // views.
        binding?.lifecycleOwner = this
        binding?.setLoginViewModel(viewModel)
        binding?.setUserViewModel(sharedViewModel)
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        keyboardEventListener = null
        googleSignInHelper = null
        loadingDialog = null
    }

    override fun onPause() {
        super.onPause()
        if (keyboardWasShown) {
            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Hides the keyboard through the phone field's window token, then restores the margin
            // that openKeyboard changed.
            imm.hideSoftInputFromWindow(binding!!.phoneLayout.editText?.windowToken, 0)
            applyTopMargin(paramsText, originalTopMargin)
        }
        keyboardEventListener?.onLifecyclePause()
    }

    override fun onResume() {
        super.onResume()
        // Each resume resets the shared button to disabled with empty text.
        sharedViewModel.buttonStateLiveData.value = ButtonConfig(false, "", 0)
        // A new listener is created on every resume; onPause tells the old one about the pause.
        keyboardEventListener = KeyboardEventListener(requireActivity(), KeyboardVisibilityLambda(this))
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.phoneLayout.isEndIconVisible = false

        // Requests the email address and an ID token for the client key, so the returned account
        // carries both.
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().requestIdToken(Keys.getGoogleAppKey()).build()
        googleSignInHelper = GoogleSignIn.getClient(requireContext(), options)


        paramsText = binding!!.container.layoutParams as ConstraintLayout.LayoutParams
        originalTopMargin = paramsText.topMargin

        binding!!.hintText.setOnClickListener(LoginClickListener(this, 0))
        // Each LiveData observer is bound to viewLifecycleOwner, so it stops when the view is
        // destroyed, even if the fragment lives on.
        viewModel._successGoogleLogin.observe(viewLifecycleOwner, LoginResultCallback(this, 0))

        viewModel.phoneNumberError.observe(viewLifecycleOwner, LoginResultCallback(this, 1))
        // Error messages go through the same code-1 handler as phoneNumberError.
        viewModel.errorMessage.observe(viewLifecycleOwner) { LoginResultCallback(this, 1).onChanged(it) }

        viewModel.isLoading.observe(viewLifecycleOwner, LoginResultCallback(this, 5))

        sharedViewModel.nameLiveData.observe(viewLifecycleOwner, LoginResultCallback(this, 4))

        binding!!.divider.setOnClickListener(LoginClickListener(this, 2))

        val spannableString = SpannableString(
                requireContext().resources.getString(R.string.bento_rules)
        )
        val clickListener = TermsOfUseSpan(this)

        // Characters 22 through 33 of the string resource are colored and made clickable, so the
        // text must have at least 34 characters or setSpan throws.
        spannableString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.blue)),
                22, 34,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(clickListener, 22, 34, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(
                null, 22, 34, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding!!.titleText.text = spannableString
        // LinkMovementMethod lets the clickable span receive taps; the transparent highlight color
        // hides the press highlight.
        binding!!.titleText.movementMethod = LinkMovementMethod.getInstance()
        binding!!.titleText.highlightColor = Color.TRANSPARENT

        binding!!.phoneLayout.editText?.onFocusChangeListener = UserInputFocusListener(this)
        binding!!.phoneLayout.setEndIconOnClickListener(LoginClickListener(this, 1))
        viewModel.isSubmitEnabled.observe(viewLifecycleOwner, LoginResultCallback(this, 2))
        AnalyticsTracker.getInstance(context)?.logEvent("authentication_verify_started")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here and the view hierarchy
        // is not kept alive.
        binding = null
    }

    /**
     * Clears loading, starts ShareTimer, then moves to the verify screen; if navigate throws, for
     * example because the current destination has no such action, the method simply returns.
     */
    fun onSuccessSendPhoneNumber() {
        try {
            viewModel.isLoading.value = false
            ShareTimer.start()
            findNavController().navigate(R.id.action_loginFragment_to_verifyFragment, Bundle())
        } catch (e: Exception) {
            // failures here are ignored
        }
    }

    fun openKeyboard(params: ConstraintLayout.LayoutParams) {
        // Raises the container to the keyboard-on margin; applyTopMargin with originalTopMargin
        // undoes this.
        params.topMargin = resources.getDimension(R.dimen.nameFragment_relName_keyBoard_on_Margin_top).toInt()
        binding!!.container.layoutParams = params
    }

    /**
     * Saves the tokens, the user id and the email into UserPreferences, sets the username to
     * empty, and writes the token to the shared session store. It then logs the user in to
     * WebEngage with a "google" authentication event and schedules the Metrix sync. New users,
     * including those whose newUser is null, go to the name screen. Returning users get their
     * profile saved, are tagged in OneSignal, and finish the activity with RESULT_OK.
     */
    fun handleResponseLoginWithGoogle(response: VerifyCodeResponse) {

        //region ANALYTICS
        AnalyticsTracker.getInstance(App.context)?.logEvent("authentication_verify_completed")
        //endregion

        //region NORMAL-KEYS
        UserPreferences.getInstance(App.context).token = response.token
        UserPreferences.getInstance(App.context).refreshToken = response.refreshToken
        UserPreferences.getInstance(App.context).username = ""
        UserPreferences.getInstance(App.context).id = response.user.id
        // An email missing from the response is stored as an empty string.
        UserPreferences.getInstance(App.context).email = response.user.email ?: ""
        //endregion

        //region WebEngage
        // keep the token in the shared session store
        val token = response.token
        // TokenStore is created lazily. The token is written only when AppContextHolder.context is
        // non-null; otherwise this step is skipped silently.
        if (TokenStore.instance == null) {
            TokenStore.instance = TokenStore()
        }
        if (TokenStore.instance != null) {
            val storeContext = AppContextHolder.context
            if (storeContext != null) {
                if (LyticsPreferences.instance == null) {
                    LyticsPreferences.instance = LyticsPreferences(storeContext)
                }
                PreferenceUtils.putString(LyticsPreferences.instance!!.preferences, "token", token)
            }
        }
        // WebEngage identifies the user by the server id, so events link to the same person across
        // devices.
        WebEngage.get().user().login(response.user.id)

        WebEngage.get().analytics().track(
                "authenticated", HashMap<String, String?>().apply {
            put("authentication_type", "google")
        })
        //endregion

        //region METRIX
        val metrixSyncConstraints: Constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
        // Runs every 120 minutes only while a network is connected. Failed runs retry with linear
        // backoff from 10,000 ms: about 10, 20, then 30 seconds.
        val metrixSyncRequest = PeriodicWorkRequest.Builder(MetrixSyncData::class.java, 120, TimeUnit.MINUTES).addTag("TAG_SYNC_METRIX_DATA").setConstraints(metrixSyncConstraints).setBackoffCriteria(
                BackoffPolicy.LINEAR,
                10000,
                TimeUnit.MILLISECONDS
        ).build()
        // KEEP with a unique name means repeated logins leave an existing schedule in place rather
        // than adding another; nothing is queued when the fragment has no context.
        context?.let { WorkManager.getInstance(it).enqueueUniquePeriodicWork("SYNC_METRIX_DATA", ExistingPeriodicWorkPolicy.KEEP, metrixSyncRequest) }
        //endregion

        if (response.newUser == null || response.newUser == true) {
            // The Google account name, or an empty string, fills the shared name field for the
            // next screen.
            sharedViewModel.nameLiveData.value = response.user.name ?: ""
            findNavController().navigateSafe(R.id.action_loginFragment_to_nameFragment)
        } else {
            // Returning user: the profile comes from the response and the name screen is skipped.
            OneSignal.sendTag("name" , response.user.name)
            OneSignal.sendTag("gender" , response.user.sex)

            //region PREFERENCES
            UserPreferences.getInstance(App.context).setRegistered(true)
            UserPreferences.getInstance(App.context).name = response.user.name
            UserPreferences.getInstance(App.context).email = response.user.email ?: ""
            UserPreferences.getInstance(App.context).prefs.edit().putString("image", response.user.avatar).apply()
            UserPreferences.getInstance(App.context).gender = response.user.sex
            UserPreferences.getInstance(App.context).birthday = response.user.birthDate
            // A missing height or weight falls back to 170 or 90f.
            UserPreferences.getInstance(App.context).setHeight(response.user.height ?: 170)
            UserPreferences.getInstance(App.context).setWeight(response.user.weight ?: 90f)
            //endregion

            activity?.setResult(Activity.RESULT_OK)

            // Closing with RESULT_OK tells the launching activity that login finished.
            activity?.finish()
        }
    }
}
