/*
 * Shows the confirm, cancel and close sheet for removing a member, bound to the activity-scoped
 * AlteRexMemberViewModel. onAttach resolves the ConfirmListener, onCreateView inflates the
 * binding, and onViewCreated registers ConfirmObserverListener instances on isSuccess and
 * errorMessage and ConfirmClickListener instances on the buttons. A confirm click locks the sheet
 * and launches the removal. The observers unlock it again, and on success they notify the listener
 * and dismiss.
 */
package app.alterex

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.databinding.ConfirmRemoveMemberBinding
import coach.BottomSheetShowListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import ir.norrenix.diet.R
import ir.norrenix.diet.home.view.members.bottomSheetRemoveHomeMember.AlteRexMemberViewModel

/**
 * Confirmation step; shares AlteRexMemberViewModel with RemoveMemberBottomSheet through the
 * activity scope and reports success through ConfirmListener.
 */
class ConfirmRemoveMemberBottomSheet : BottomSheetInjectedDialogFragment() {

    /**
     * Set in onAttach and cleared in onDetach; ConfirmObserverListener reads it on success.
     */
    var listener: ConfirmListener? = null
    var binding: ConfirmRemoveMemberBinding? = null
    /**
     * Resolves to the same instance as in RemoveMemberBottomSheet because both use the hosting
     * activity's ViewModelStore.
     */
    val viewModel by activityViewModels<AlteRexMemberViewModel>()

    class ConfirmThemedDialog(context: Context, theme: Int) : BottomSheetDialog(context, theme)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is checked first, then the context; whichever is used must implement ConfirmListener
        // or the cast throws.
        listener = (parentFragment ?: context) as ConfirmListener
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, arguments: Bundle?
    ): View {
        binding = ConfirmRemoveMemberBinding.inflate(inflater, container, false)
        // Lets LiveData expressions in the layout update with this fragment's lifecycle.
        binding?.lifecycleOwner = this
        binding?.setViewModel(viewModel)
        return binding!!.getRoot()
    }

    override fun onDetach() {
        super.onDetach()
        binding = null
        listener = null
    }

    override fun onViewCreated(view: View, arguments: Bundle?) {
        try {
            view.viewTreeObserver.addOnGlobalLayoutListener(BottomSheetShowListener(this))
            // isSuccess uses index 0 and errorMessage index 1 in ConfirmObserverListener; both use
            // viewLifecycleOwner as owner.
            viewModel.isSuccess.observe(viewLifecycleOwner, ConfirmObserverListener(this, 0))
            viewModel.errorMessage.observe(viewLifecycleOwner, ConfirmObserverListener(this, 1))
            // Indexes 0 and 2 both reach the dismiss branch of ConfirmClickListener; only index 1
            // confirms.
            binding!!.cancelButton.setOnClickListener(ConfirmClickListener(this, 0))
            binding!!.confirmButton.setOnClickListener(ConfirmClickListener(this, 1))
            binding!!.closeButton.setOnClickListener(ConfirmClickListener(this, 2))
        } catch (e: Exception) {
            // Any failure while wiring, such as a null binding, dismisses the sheet instead of
            // leaving it half set up.
            e.printStackTrace()
            dismiss()
        }
    }

    override fun onCreateDialog(arguments: Bundle?): Dialog {
        // Uses the same style that getTheme reports.
        return ConfirmThemedDialog(requireContext(), R.style.BottomSheetDialogTheme)
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    interface ConfirmListener {
        fun onRemoveConfirmed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
