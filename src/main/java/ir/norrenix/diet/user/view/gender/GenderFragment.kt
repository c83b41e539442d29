/*
 * Lets the user choose a gender on a two-option screen and restyles the options through
 * setButtonColors. Clicks on both options, the submit button and the back icon go to
 * GenderClickListener with distinct codes, and the shared genderLiveData is observed for the life
 * of the view. On resume the shared button state is republished and a view action runs after 500
 * ms; on pause the submit button is hidden.
 */
package ir.norrenix.diet.user.view.gender

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.login.BaseFragment
import app.base.ButtonConfig
import app.base.ViewActionRunnable
import androidx.core.content.ContextCompat
import app.databinding.UserRegistrationShareBinding
import app.gender.GenderClickListener
import app.profile.CallbackAdapter
import ir.norrenix.diet.R
import ir.norrenix.diet.user.view.UserRegistrationShareViewModel

class GenderFragment : BaseFragment() {
    val viewModel : UserRegistrationShareViewModel by activityViewModels()
    var binding: UserRegistrationShareBinding? = null

    /**
     * Styles the options as a pair: titleText takes the top drawable and text color, subTitleText
     * the bottom ones, and the close and header icons are tinted with the top and bottom text
     * colors. Needs a live binding and an attached context, so it must run between onCreateView
     * and onDestroyView.
     */
    fun setButtonColors(
        @DrawableRes topButton: Int,
        @DrawableRes bottomButton: Int,
        @ColorRes topText: Int,
        @ColorRes bottomText: Int
    ) {
        val activeBinding = binding!!
        activeBinding.subTitleText.setBackgroundResource(bottomButton)
        activeBinding.titleText.setBackgroundResource(topButton)
        activeBinding.subTitleText.setTextColor(ContextCompat.getColor(requireContext(), bottomText))
        activeBinding.titleText.setTextColor(ContextCompat.getColor(requireContext(), topText))
        activeBinding.headerIcon.setColorFilter(ContextCompat.getColor(requireContext(), bottomText))
        activeBinding.closeIcon.setColorFilter(ContextCompat.getColor(requireContext(), topText))
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?)= DataBindingUtil
        .inflate<UserRegistrationShareBinding>(inflater, R.layout.fragment_user_sex, container,false).apply {

            binding = this
            this.lifecycleOwner = this@GenderFragment
            this.setViewModel(this@GenderFragment.viewModel)
        }.root

    override fun onResume() {
        super.onResume()

        viewModel
            .buttonStateLiveData
            .value = ButtonConfig(
            true,
            context?.resources?.getString(R.string.continuation),
            binding!!.submitButton.progress
        )

        Handler().postDelayed(ViewActionRunnable(this), 500L)
    }

    override fun onPause() {
        super.onPause()


        binding!!.submitButton.visibility = View.INVISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.apply {
            // Each view gets the same listener class with its own code: 1 for subTitleText, 2 for
            // titleText, 3 for submit, 0 for back.
            this.subTitleText.setOnClickListener(GenderClickListener(this@GenderFragment, 1))
            this.titleText.setOnClickListener(GenderClickListener(this@GenderFragment, 2))
            this.submitButton.setOnClickListener(GenderClickListener(this@GenderFragment, 3))
            this.backIcon.setOnClickListener(GenderClickListener(this@GenderFragment, 0))
        }


        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // re-added on the next onViewCreated without piling up.
        viewModel
            .genderLiveData
            .observe(viewLifecycleOwner, CallbackAdapter(this))


    }
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
    companion object{
        const val DEFAULT_FLAG = 0
    }
}
