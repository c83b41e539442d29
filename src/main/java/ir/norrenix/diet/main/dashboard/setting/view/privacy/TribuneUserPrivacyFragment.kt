/*
 * Shows a two-option privacy choice in a data-binding layout and preselects one option from the
 * privacy string in the navigation arguments. Clicks on the icon, both option containers and the
 * title all go to PrivacyClickListener, told apart only by an index. Two PrivacyObserver instances
 * watch the view model's success and error LiveData. The binding must be inflated in onCreateView
 * before onViewCreated reads it.
 */
package ir.norrenix.diet.main.dashboard.setting.view.privacy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.databinding.RadioFilterBinding
import app.dialog.ProgressDialog
import app.hilt.privacy.HiltPrivacyBaseFragment
import app.hilt.privacy.PrivacyClickListener
import app.hilt.privacy.PrivacyFragmentArgs
import app.hilt.privacy.PrivacyObserver
import ir.norrenix.diet.R

class TribuneUserPrivacyFragment : HiltPrivacyBaseFragment() {
    companion object {
        const val defaultFlags = 0
    }

    /**
     * Set in onCreateView; each !! access throws if it runs before inflation.
     */
    var binding: RadioFilterBinding? = null
    val viewModel: TribuneUserPrivacyViewModel by viewModels()
    var progressDialog: ProgressDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_tribune_user_privacy,
            container,
            false
        )
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        progressDialog = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args: PrivacyFragmentArgs by navArgs()
        // Built on each view creation and not cancelable by the back key or an outside touch;
        // onDestroy drops the reference.
        progressDialog = ProgressDialog(requireActivity()).apply {
            setCancelable(false)
        }

        binding!!.icon.setOnClickListener(PrivacyClickListener(this, 0))

        val currentPrivacy = args.privacy
        // An empty string or "public" checks optionTwo and "private" checks optionOne; any other
        // value unchecks both.
        binding!!.optionTwo.isChecked = currentPrivacy == "" || currentPrivacy == "public"
        binding!!.optionOne.isChecked = currentPrivacy == "private"

        requireView().findViewById<ConstraintLayout>(R.id.containerPublic)
            .setOnClickListener(PrivacyClickListener(this, 1))

        requireView().findViewById<ConstraintLayout>(R.id.containerPrivate)
            .setOnClickListener(PrivacyClickListener(this, 2))

        binding!!.titleText.setOnClickListener(PrivacyClickListener(this, 3))

        // Observing with viewLifecycleOwner ends both subscriptions when the view is destroyed, so
        // a recreated view does not stack observers.
        viewModel.updateSuccess.observe(viewLifecycleOwner, PrivacyObserver(this, 0))

        viewModel.errorMessage.observe(viewLifecycleOwner, PrivacyObserver(this, 1))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
