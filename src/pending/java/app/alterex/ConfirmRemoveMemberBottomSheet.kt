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

    var listener: ConfirmListener? = null
    var binding: ConfirmRemoveMemberBinding? = null
    val viewModel by activityViewModels<AlteRexMemberViewModel>()

    class ConfirmThemedDialog(context: Context, theme: Int) : BottomSheetDialog(context, theme)

    override fun Z2(context: Context) {
        super.Z2(context)
        // G is checked first, then the context; whichever is used must implement ConfirmListener
        // or the cast throws.
        listener = (G ?: context) as ConfirmListener
    }

    override fun c3(
        inflater: LayoutInflater, container: ViewGroup?, arguments: Bundle?
    ): View {
        binding = ConfirmRemoveMemberBinding.inflate(inflater, container, false)
        binding?.lifecycleOwner = this
        binding?.viewModel = viewModel
        return binding!!.getRoot()
    }

    override fun e3() {
        super.e3()
        binding = null
        listener = null
    }

    override fun o3(view: View, arguments: Bundle?) {
        try {
            view.viewTreeObserver.addOnGlobalLayoutListener(BottomSheetShowListener(this))
            // isSuccess uses index 0 and errorMessage index 1 in ConfirmObserverListener; both use
            // Q2() as owner.
            viewModel.isSuccess.e(Q2(), ConfirmObserverListener(this, 0))
            viewModel.errorMessage.e(Q2(), ConfirmObserverListener(this, 1))
            // ConfirmClickListener acts on index 1 only; indices 0 and 2 both take its other
            // branch.
            binding!!.cancelButton.setOnClickListener(ConfirmClickListener(this, 0))
            binding!!.confirmButton.setOnClickListener(ConfirmClickListener(this, 1))
            binding!!.closeButton.setOnClickListener(ConfirmClickListener(this, 2))
        } catch (e: Exception) {
            // Any setup exception is printed and F3 called instead of propagating.
            e.printStackTrace()
            F3()
        }
    }

    override fun I3(arguments: Bundle?): Dialog {
        return ConfirmThemedDialog(x3(), R.style.BottomSheetDialogTheme)
    }

    override fun H3(): Int {
        return R.style.BottomSheetDialogTheme
    }

    interface ConfirmListener {
        fun onRemoveConfirmed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
