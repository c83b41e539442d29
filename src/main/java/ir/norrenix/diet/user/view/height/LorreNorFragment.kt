/*
 * Drives the height step of registration. It inflates a layout bound to the activity-scoped shared
 * view model and to its own RegistrationViewModel. It then routes the height picker, the submit
 * and back buttons and three RegistrationViewModel LiveData streams to coded LorreNorCallback and
 * LorreNorClickHandler instances. onStart publishes the button state and schedules a delayed
 * LorreNorRunnable, and onFinished saves the promotion flag and leaves the flow.
 */
package ir.norrenix.diet.user.view.height

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.base.ButtonConfig
import app.databinding.HeightRegistrationBinding
import app.databinding.HeightRegistrationBinding2
import app.dialog.SuccessDialog
import app.prefs.UserPreferences
import app.login.BaseFragment
import lorrenor.callbacks.LorreNorCallback
import lorrenor.callbacks.LorreNorClickHandler
import lorrenor.callbacks.LorreNorRunnable
import ir.norrenix.diet.R
import ir.norrenix.diet.application.App
import ir.norrenix.diet.splash.SplashActivity
import ir.norrenix.diet.user.view.UserRegistrationShareViewModel

class LorreNorFragment : BaseFragment(), SuccessDialog.SuccessCallback {

    /**
     * Set in onCreateView and cleared in onDestroy; the other methods read it with !!, which
     * throws if they run outside that span.
     */
    var binding: HeightRegistrationBinding2? = null

    private val viewCache: MutableMap<Int, View> = mutableMapOf()
    /**
     * Scoped to the host activity, so every fragment of that activity shares this one instance and
     * its LiveData.
     */
    val shareViewModel: UserRegistrationShareViewModel by activityViewModels()
    var dialog: SuccessDialog? = null
    val registrationViewModel: RegistrationViewModel by viewModels()
    var promotionEligible: Boolean? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<HeightRegistrationBinding2>(
            inflater,
            R.layout.fragment_height,
            container, false
        )
        binding?.setViewModel(shareViewModel)
        binding?.setRegistrationViewModel(registrationViewModel)
        binding?.lifecycleOwner = this
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    /**
     * Called as SuccessDialog.SuccessCallback. Saves promotionEligible, with null counting as
     * false, and restarts at SplashActivity only if none of the five App flags is set. For
     * example, with App.recipeDetailOpened true, it only finishes this activity.
     */
    override fun onFinished() {
        val preferences = UserPreferences.getInstance(requireContext())
        preferences.prefs.edit().putBoolean("register_promotion", promotionEligible ?: false).apply()
        if (!App.shopActivityOpened
            && !App.recipeDetailOpened
            && !App.tribunePostDetailOpened
            && !App.referrerActivityOpened
            && !App.tribuneUserProfileOpened
        ) {
            val intent = Intent(context, SplashActivity::class.java)
            // CLEAR_TASK together with NEW_TASK removes every activity in the task before
            // SplashActivity starts, so Back cannot return to registration.
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        } else {
            activity?.finish()
        }
    }

    override fun onStart() {
        super.onStart()
        // Republished on each start because the shared LiveData outlives this fragment and other
        // steps overwrite it; the third value is taken from the submit button's current progress.
        shareViewModel.buttonStateLiveData.value =
            ButtonConfig(
                true,
                context?.resources?.getString(R.string.continuation),
                binding!!.submitButton.getProgress()
            )
        // Runs LorreNorRunnable 500 ms after every start. The Handler posts to the current
        // thread's looper.
        Handler().postDelayed(LorreNorRunnable(this, 0), 500)
    }

    override fun onStop() {
        super.onStop()
        binding!!.submitButton.setVisibility(View.INVISIBLE)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {

        // The number passed to LorreNorCallback and LorreNorClickHandler tells apart
        // instances that share this fragment. Codes 0 to 3 are reused across different sources.
        binding!!.heightPicker.setOnHeightChangedListener(
            LorreNorCallback(
                this, 1
            )
        )
        binding!!.submitButton.setOnClickListener(LorreNorClickHandler(this, 1))
        // Observed with viewLifecycleOwner so each observer is removed with the view and a
        // recreated view does not stack duplicates;
        // RegistrationViewModel.onSuccessSendUserInfoToServer sets this to true.
        registrationViewModel.registrationSuccess.observe(
            viewLifecycleOwner,
            LorreNorCallback(
                this, 2
            )
        )
        registrationViewModel.errorMessage.observe(
            viewLifecycleOwner,
            LorreNorCallback(
                this, 3
            )
        )
        // progressVisible starts with no value, so this observer does not fire until something
        // assigns it.
        registrationViewModel.progressVisible.observe(
            viewLifecycleOwner,
            LorreNorCallback(
                this, 0
            )
        )
        binding!!.backIcon.setOnClickListener(LorreNorClickHandler(this, 0))
        // The optional referral code: its binding writes what is typed to the share view model's
        // errorLiveData, which the submit sends as referrer.
        HeightRegistrationBinding(null, view.findViewById(R.id.referrerField)).also {
            it.fifthView = shareViewModel
            it.sixthView = registrationViewModel
            it.lifecycleOwner = viewLifecycleOwner
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the picker's listener so the picker no longer holds the LorreNorCallback, and
        // through it this fragment, once the view is gone.
        binding!!.heightPicker.setOnHeightChangedListener(null)
        viewCache.clear()
    }
}
