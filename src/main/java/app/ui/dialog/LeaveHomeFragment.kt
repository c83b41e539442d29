/*
 * Bottom sheet that runs a leave-from-home request through HomeLeaveViewModel. LeaveClickListener
 * starts the request, the view model publishes isSuccess or message, and LeaveObserver reacts by
 * showing a toast or by notifying the host through LeaveListener and dismissing. The host is
 * captured in onAttach, and the binding lives from onCreateView until onDetach.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.databinding.HomeLeaveBindingBase
import coach.BottomSheetShowListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import ir.norrenix.diet.R
import ir.norrenix.diet.home.view.members.bottomSheetLeave.HomeLeaveViewModel

@AndroidEntryPoint
class LeaveHomeFragment : BaseBottomSheetDialog() {
    /**
     * Set in onCreateView and cleared only in onDetach. onViewCreated dereferences it with !!.
     */
    private var binding: HomeLeaveBindingBase? = null

    interface LeaveListener {
        fun onLeaveConfirmed()
    }

    var listener: LeaveListener? = null

    class LeaveBottomSheetDialog(context: Context, theme: Int) : BottomSheetDialog(context, theme)

    val viewModel: HomeLeaveViewModel by viewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return LeaveBottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
    }

    /**
     * The cast throws ClassCastException if neither host implements LeaveListener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host is either the parent fragment or, without one, the activity
        listener = (parentFragment ?: context) as LeaveListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_leave_home, container, false)
        binding?.lifecycleOwner = this
        binding?.setViewModel(viewModel)
        return binding!!.root
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If any exception occurs while wiring listeners, it is printed and the sheet is dismissed
        // instead of being shown partly wired.
        try {
            view.viewTreeObserver.addOnGlobalLayoutListener(BottomSheetShowListener(this))
            // Index 0 observes success and index 1 observes messages. Both are bound to the view
            // lifecycle, so they stop when the view is destroyed.
            viewModel.isSuccess.observe(viewLifecycleOwner, LeaveObserver(this, 0))
            viewModel.message.observe(viewLifecycleOwner, LeaveObserver(this, 1))
            // In LeaveClickListener, index 1 runs the leave request, and indexes 0 and 2 only
            // dismiss.
            binding!!.confirmButton.setOnClickListener(LeaveClickListener(this, 0))
            binding!!.cancelButton.setOnClickListener(LeaveClickListener(this, 1))
            binding!!.close.setOnClickListener(LeaveClickListener(this, 2))
        } catch (ex: Exception) {
            ex.printStackTrace()
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }
}
