/*
 * Shows a weight-picking screen whose state lives in UserRegistrationShareViewModel, which is
 * shared with the host activity. onCreateView inflates R.layout.fragment_weight through data
 * binding and binds the view model. onViewCreated then hands the picker and both click targets to
 * listener objects that receive this fragment. The binding exists from onCreateView until
 * onDestroyView, and the lifecycle methods that use binding!! rely on that window.
 */
package ir.norrenix.diet.user.view.weight

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.profile.CallbackAdapter
import app.base.ButtonConfig
import app.base.ViewActionRunnable
import app.databinding.UserRegistrationShareBinding2
import ir.norrenix.diet.R
import ir.norrenix.diet.user.view.UserRegistrationShareViewModel
import app.login.BaseFragment
import app.weight.nav.WeightClickListener

class WeightFragment : BaseFragment() {

    /**
     * Activity-scoped, so every fragment of the same activity that asks for this type gets this
     * same instance.
     */
    private val viewModel: UserRegistrationShareViewModel by activityViewModels()

    fun getWeightViewModel() = viewModel

    var binding: UserRegistrationShareBinding2? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_weight, container, false)

        // Without a lifecycle owner, LiveData expressions in the layout would not update the
        // views.
        binding?.lifecycleOwner = this

        binding?.setViewModel(viewModel)

        return binding!!.root
    }

    override fun onDetach() {
        super.onDetach()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // On each resume the shared button state is reset to enabled with the continuation label,
        // keeping the submit button's current progress.
        viewModel.buttonStateLiveData.setValue(
            ButtonConfig(
                true,
                context?.resources?.getString(R.string.continuation),
                binding!!.submitButton.progress)
        )
        // The no-argument Handler uses the main looper here, so the runnable runs on the UI thread
        // 500 ms after resume.
        Handler().postDelayed(ViewActionRunnable(this), 500)
    }

    override fun onPause() {
        super.onPause()
        binding!!.submitButton.visibility = View.INVISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding!!.weightPicker.setOnWeightChangedListener(CallbackAdapter(this))
        // Submit and back share one listener class, told apart only by the second argument.
        binding!!.submitButton.setOnClickListener(WeightClickListener(this, 1))
        binding!!.backImage.setOnClickListener(WeightClickListener(this, 0))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The picker's listener is cleared before the binding is dropped, so the picker no longer
        // holds this fragment.
        binding!!.weightPicker.setOnWeightChangedListener(null)
        binding = null
    }
}
