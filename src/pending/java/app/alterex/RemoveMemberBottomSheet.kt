package app.alterex

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.databinding.AlteRexMemberBinding
import coach.BottomSheetShowListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import ir.norrenix.diet.R
import ir.norrenix.diet.home.data.remote.models.members.HomeUser
import ir.norrenix.diet.home.view.members.bottomSheetRemoveHomeMember.AlteRexMemberViewModel

/**
 * Shows the member to remove and forwards a confirmed removal to RemoveListener.
 */
class RemoveMemberBottomSheet() : BottomSheetInjectedFragment(), ConfirmRemoveMemberBottomSheet.ConfirmListener {

    var homeId: String? = null
    var homeUser: HomeUser? = null
    var binding: AlteRexMemberBinding? = null
    var listener: RemoveListener? = null
    val viewModel by activityViewModels<AlteRexMemberViewModel>()

    /**
     * Values live in fields, not in arguments, so a sheet created through the empty constructor
     * has both null.
     */
    constructor(homeId: String, homeUser: HomeUser) : this() {
        this.homeId = homeId
        this.homeUser = homeUser
    }

    class RemoveThemedDialog(context: Context, theme: Int) : BottomSheetDialog(context, theme)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        /**
         * G is checked first, then the context; whichever is used must implement RemoveListener or
         * the cast throws ClassCastException.
         */
        listener = (G ?: context) as RemoveListener
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, arguments: Bundle?
    ): View {
        binding = AlteRexMemberBinding.inflate(inflater, container, false)
        binding?.lifecycleOwner = this
        binding?.viewModel = viewModel
        return binding!!.getRoot()
    }

    override fun onDetach() {
        super.onDetach()
        binding = null
        listener = null
        homeId = null
        homeUser = null
    }

    override fun onViewCreated(view: View, arguments: Bundle?) {
        try {
            view.viewTreeObserver.addOnGlobalLayoutListener(BottomSheetShowListener(this))
            if (homeId == null || homeUser == null) {
                dismiss()
            }
            // The view model is activity-scoped, so ConfirmRemoveMemberBottomSheet in the same
            // activity sees these values.
            viewModel.message.j(homeId)
            viewModel.homeUser.j(homeUser)
            // Index 0 (saveButton) opens the confirmation; index 1 (imageView) takes the other
            // branch.
            binding!!.saveButton.setOnClickListener(RemoveMemberClickListener(this, 0))
            binding!!.imageView.setOnClickListener(RemoveMemberClickListener(this, 1))

        } catch (e: Exception) {
            e.printStackTrace()
            dismiss()
        }
    }

    override fun onCreateDialog(arguments: Bundle?): Dialog {
        return RemoveThemedDialog(requireContext(), R.style.BottomSheetDialogTheme)
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    /**
     * homeUser is read from the shared view model, not the field, which e3 clears.
     */
    override fun onRemoveConfirmed() {
        listener?.onRemoveRequested(viewModel.homeUser.value!!)
        dismiss()
    }

    interface RemoveListener {
        fun onRemoveRequested(homeUser: HomeUser)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
