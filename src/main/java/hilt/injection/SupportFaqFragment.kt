/*
 * Shows a support message form as a bottom sheet bound to SupportFaqViewModel. A String given to
 * the constructor seeds the view model's ticketId once the view exists. SupportFaqObserver watches
 * the sendSuccess and errorMessage LiveData, shows toasts and closes the sheet after a successful
 * send. The binding is created in onCreateView, used in onViewCreated and cleared in onDetach. The
 * parent fragment, or else the context, must implement SupportFaqHost by attach time.
 */
package hilt.injection

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import coach.BottomSheetShowListener
import coach.DispatchingClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.databinding.SupportFaqBinding
import ir.norrenix.diet.R
import ir.norrenix.diet.faq.view.support.SupportFaqViewModel

class SupportFaqFragment : HiltBottomSheetFragment {

    private var listener: SupportFaqHost? = null
    private var binding: SupportFaqBinding? = null

    interface SupportFaqHost
    val viewModel: SupportFaqViewModel by viewModels()
    /**
     * Only the String constructor sets this; the no-argument constructor leaves it null, and null
     * is then written to ticketId.
     */
    private var initialText: String? = null

    constructor() : super()


    constructor(str: String?) : super() {
        initialText = str
    }

    override fun getTheme() = R.style.BottomSheetDialogTheme

    /**
     * The dialog uses the same theme that getTheme returns.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme) {}
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A parent fragment takes precedence over the activity. If the chosen object does not
        // implement SupportFaqHost, the cast throws during attach.
        listener = (parentFragment ?: context) as SupportFaqHost
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment returns the root itself.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_support_faq, container, false
        )
        // A lifecycle owner lets the layout's bindings follow the view model's LiveData.
        binding!!.setLifecycleOwner(this)
        binding!!.setViewModel(viewModel)
        return binding!!.root
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the binding here means onViewCreated must not run again after detach without a
        // new onCreateView.
        initialText = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Any exception during setup, including a missing dialog window hitting the non-null
        // assertion, dismisses the sheet instead of leaving it half set up.
        try {
            view.viewTreeObserver.addOnGlobalLayoutListener(
                BottomSheetShowListener(this)
            )

            viewModel.ticketId.setValue(initialText)

            binding!!.titleText.setOnClickListener(
                DispatchingClickListener(this)
            )

            // Kind 0 reacts to a successful send; kind 1 shows error messages.
            viewModel.sendSuccess.observe(
                viewLifecycleOwner,
                SupportFaqObserver(this, 0)
            )

            viewModel.errorMessage.observe(
                viewLifecycleOwner,
                SupportFaqObserver(this, 1)
            )

            // Resize the sheet when the keyboard is opened.
            dialog?.window!!.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            )

            // Focus on the input field on start.
            binding!!.messageInput.requestFocus()
        } catch (e: Exception) {
            dismiss()
        }
    }
}
