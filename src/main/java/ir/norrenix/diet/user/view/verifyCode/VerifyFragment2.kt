/*
 * Shows the screen where a user enters the SMS verification code. It ties together its own
 * view-model, an activity-scoped view-model shared with other screens, and a countdown timer.
 * Input, focus, click and LiveData events go to small helper objects that are given this fragment,
 * so they reach back into its binding, view-model and public methods. onResume registers an SMS
 * receiver and a keyboard listener, and onPause releases them, so those two calls must stay
 * paired. Submitting shows a non-cancelable dialog whose finish callback saves the login,
 * schedules a periodic sync job, and then either finishes the activity or moves on to the name
 * step.
 */
package ir.norrenix.diet.user.view.verifyCode

import android.app.Activity
import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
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
import app.diet.util.AnalyticsTracker
import com.google.android.gms.auth.api.phone.SmsRetriever
import app.databinding.VerifyCodeBinding
import app.dialog.SuccessDialog
import flags.AnalyticsInitializer
import ir.norrenix.diet.R
import ir.norrenix.diet.metrix.MetrixSyncData
import ir.norrenix.diet.network.models.verifyCode.VerifyCodeResponse
import ir.norrenix.diet.user.view.UserRegistrationShareViewModel
import ir.norrenix.diet.utils.KeyboardEventListener
import ir.norrenix.diet.utils.smsRetriever.SmsBroadcastReceiver
import java.util.concurrent.TimeUnit
import app.ui.listeners3.UserInputFocusListener
import navigation.navigateSafe
import app.base.ButtonConfig
import app.login.BaseFragment
import verifycode.CodeTextWatcher
import verifycode.CountdownRunnable
import verifycode.CountdownTimer
import verifycode.KeyboardStateHandler
import verifycode.SmsCodeListener
import verifycode.VerifyClickListener
import verifycode.VerifyResultObserver

/**
 * Implements CountdownTimer.Listener so the timer created in onAttach reports its start, ticks and
 * finish back to this fragment.
 */
class VerifyFragment2 : BaseFragment(), CountdownTimer.Listener {

    /**
     * Binding
     */
    var binding: VerifyCodeBinding? = null
    /**
     * Created in onResume and dropped in onPause, so it exists only while the fragment is resumed.
     */
    private var smsReceiver: SmsBroadcastReceiver? = null
    /**
     * Created on each attach, restarted at 60 seconds in onViewCreated and stopped in onDestroy.
     */
    var countDownTimer: CountdownTimer? = null

    /** [KeyboardEventListener] - Manages keyboard global layout  */
    private var keyboardListener: KeyboardEventListener? = null

    /**
     * Shared through the host activity; its nameLiveData supplies the phone number used for
     * verification.
     */
    val userRegistrationViewModel: UserRegistrationShareViewModel by activityViewModels()
    val viewModel: VerifyFragmentViewModel by viewModels()

    /**
     * Layout params of errorText, captured in onViewCreated; keyboardOpen and applyTopMargin
     * change them and assign them back.
     */
    internal lateinit var textParams: ConstraintLayout.LayoutParams
    /**
     * Top margin of errorText before any keyboard shift, put back in onPause.
     */
    internal var originalTopMargin = 0
    /**
     * Read in onPause: when true, the keyboard is hidden and errorText's margin is returned to
     * originalTopMargin.
     */
    internal var keyboardWasOpen = false

    /**
     * Non-cancelable dialog shown on submit; its onFinished callback starts the post-login flow.
     */
    var loadingDialog: SuccessDialog? = null


    /**
     * Registered when the fragment is constructed, because the activity result API requires
     * registration before the fragment is started.
     */
    internal val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        VerifyResultObserver(this, 0)
    )

    override fun onResume() {
        super.onResume()
        // A new listener is built on each resume and released through onLifecyclePause in onPause.
        keyboardListener = KeyboardEventListener(
            requireActivity(),
            KeyboardStateHandler(this)
        )
        userRegistrationViewModel.buttonStateLiveData.value = ButtonConfig(false, "", 0)
        smsReceiver = SmsBroadcastReceiver()
        smsReceiver!!.listener = SmsCodeListener(this)
        val intentFilter = IntentFilter()
        intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION)
        // Receives SMS_RETRIEVED_ACTION broadcasts; onPause unregisters it and clears its
        // listener, which keeps registration balanced across resume and pause.
        requireContext().registerReceiver(smsReceiver, intentFilter)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The timer is given this fragment as its listener before any view exists; onViewCreated
        // starts it.
        countDownTimer = CountdownTimer(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_verify_code2,
            container,
            false
        )
        // Lets the layout's LiveData bindings follow this fragment's lifecycle.
        binding?.lifecycleOwner = this
        binding?.shareViewModel = userRegistrationViewModel
        binding?.verifyViewModel = viewModel

        // onDestroyView sets binding back to null, so every binding!! below needs a live view.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Copies the phone number from the shared view-model; submitVerifyCode sends nothing while
        // it is null.
        viewModel.phoneNumber.value = userRegistrationViewModel.nameLiveData.value
        binding!!.codeInputLayout.setEndIconVisible(false)
        // Records errorText's params and margin before any keyboard change, so the original can be
        // restored.
        textParams = binding!!.errorText.layoutParams as ConstraintLayout.LayoutParams
        originalTopMargin = textParams.topMargin
        binding!!.codeInputLayout.editText?.addTextChangedListener(
            CodeTextWatcher(this)
        )
        binding!!.codeInputLayout.editText?.onFocusChangeListener =
            UserInputFocusListener(this)

        // Each observer is tied to viewLifecycleOwner, so it stops when the view is destroyed and
        // is added again for a new view.
        viewModel.isResendEnabledLiveData.observe(
            viewLifecycleOwner,
            VerifyResultObserver(this, 2)
        )
        viewModel.errorMessageLiveData.observe(viewLifecycleOwner, VerifyResultObserver(this, 3))
        viewModel._successVerifyCode.observe(
            viewLifecycleOwner,
            VerifyResultObserver(this, 1)
        )
        viewModel.isLoadingLiveData.observe(viewLifecycleOwner, VerifyResultObserver(this, 4))

        binding!!.verifyButton.setOnClickListener(VerifyClickListener(this, 3))
        binding!!.resendButton.setOnClickListener(VerifyClickListener(this, 2))
        binding!!.timerText.setOnClickListener(VerifyClickListener(this, 0))


        // Starts the SMS retriever, so a matching message arrives as the broadcast registered in
        // onResume; both outcomes of the task are ignored.
        val client = SmsRetriever.getClient(requireContext())
        val task = client.startSmsRetriever()

        task.addOnSuccessListener { }
        task.addOnFailureListener { }

        binding!!.codeInputLayout.setEndIconOnClickListener(VerifyClickListener(this, 1))

        // Resets the countdown to 60 seconds, marks it running, fires onTimerStart and then starts
        // it; each tick then reaches onCountdownTick.
        countDownTimer?.apply {
            mSecondsLeft = 60
            isStopped = false
            listener.onTimerStart()
            start()
        }

        AnalyticsTracker.getInstance(context)
            ?.logEvent("authentication_code_visited")
    }

    override fun onPause() {
        super.onPause()

        // Undoes any keyboard shift before the screen leaves, so errorText is back at its original
        // margin on return.
        if (keyboardWasOpen) {
            hideKeyboard()
            applyTopMargin(textParams, originalTopMargin)
        }
        keyboardListener?.onLifecyclePause()
        // Pairs with registerReceiver in onResume, and detaching the listener stops the receiver
        // from holding this fragment.
        requireContext().unregisterReceiver(smsReceiver)
        if (smsReceiver != null)
            smsReceiver?.listener = null
        smsReceiver = null

    }

    override fun onDestroy() {
        super.onDestroy()
        // Marks the timer stopped and runs the finish path once more before the fragment goes
        // away.
        countDownTimer?.apply {
            isStopped = true
            listener.onTimerFinish()
        }
        smsReceiver = null
        keyboardListener?.onLifecyclePause()
        keyboardListener = null
    }

    fun submitVerificationCode() {

        AnalyticsInitializer.onFlowStarted()

        // The view-model sends the code only when it has four characters, yet the dialog is shown
        // in every case.
        hideKeyboard()
        viewModel.submitVerifyCode()

        loadingDialog = SuccessDialog(requireActivity(), object : SuccessDialog.SuccessCallback {
            override fun onFinished() {
                // Reads the response stored by a successful verify call, so onFinished must fire
                // only after _successVerifyCode holds a value.
                onSuccessValidation(viewModel._successVerifyCode.value!!)
            }
        })
        loadingDialog?.setCancelable(false)
        loadingDialog?.show()
    }

    fun onError(e: Throwable?) {}

    override fun onCountdownTick(secondsLeft: Int) {
        // Ticks are moved to the UI thread because MutableLiveData.value may only be set on the
        // main thread.
        activity?.runOnUiThread { viewModel.countdownLiveData.value = secondsLeft }
    }

    /** Moves the layout up while the keyboard is shown. */
    internal fun keyboardOpen(params: ConstraintLayout.LayoutParams) {
        // Assigning layoutParams again makes the view apply the keyboard-open margin.
        params.topMargin = resources.getDimension(R.dimen.verify_keyBoard_on_Margin_top).toInt()
        binding!!.errorText.layoutParams = params
    }

    private fun onSuccessValidation(data: VerifyCodeResponse) {
        viewModel.onLoginSuccess(data)

        val constraints: Constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        // Runs every 120 minutes while a network is connected and retries with a linear backoff
        // starting at 10,000 ms; KEEP leaves an already scheduled job with this unique name as it
        // is, so a repeated login does not reset it.
        val myWorkRequest = PeriodicWorkRequest.Builder(
            MetrixSyncData::class.java,
            120L,
            TimeUnit.MINUTES
        )
            .setConstraints(constraints)
            .addTag("TAG_SYNC_METRIX_DATA")
            .setBackoffCriteria(
                BackoffPolicy.LINEAR,
                10000L,
                TimeUnit.MILLISECONDS
            )
            .build()

        context?.let {
            WorkManager.getInstance(it).enqueueUniquePeriodicWork(
                "SYNC_METRIX_DATA",
                ExistingPeriodicWorkPolicy.KEEP,
                myWorkRequest
            )
        }

        // Only an explicit false saves the profile and finishes with RESULT_OK. Both true and null
        // navigate to the name step.
        if (data.newUser == false) {
            viewModel.saveUserInfo(data)
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        } else {
            findNavController().navigateSafe(R.id.action_verifyFragment_to_nameFragment)
        }
        AnalyticsInitializer.onFlowCompleted()
    }

    override fun onTimerStart() {
        // Start and finish work both go through CountdownRunnable on the UI thread; the int tells
        // the two calls apart.
        activity?.runOnUiThread(CountdownRunnable(this, 1))
    }

    override fun onTimerFinish() {
        activity?.runOnUiThread(CountdownRunnable(this, 0))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding, so methods that use binding!! must run only while the view
        // exists.
        binding = null
    }

    fun hideKeyboard() {
        // Requires an attached context and a live binding, because it uses the window token of the
        // code field.
        val inputMethodManager =
            context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(
            binding!!.codeInputLayout.editText?.windowToken, 0
        )
    }

    fun applyTopMargin(params: ConstraintLayout.LayoutParams, topMargin: Int) {
        // Acts only when the margin differs. With params at 48 and topMargin 16, focus is cleared
        // and the margin becomes 16. With 16 and 16, nothing changes.
        if (params.topMargin != topMargin) {
            binding!!.codeInputLayout.editText?.clearFocus()
            params.topMargin = topMargin
            binding!!.errorText.layoutParams = params
        }
    }
}
