/*
 * Shows the member removal sheet and passes a confirmed removal on to a RemoveListener. The
 * secondary constructor supplies homeId and homeUser, and onViewCreated copies them into the
 * activity-scoped AlteRexMemberViewModel. The save button opens ConfirmRemoveMemberBottomSheet as
 * a child, whose onAttach takes this fragment as its ConfirmListener. onRemoveConfirmed then hands
 * the selected user to the listener and dismisses.
 */
package app.alterex

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.databinding.DataBindingUtil
import app.databinding.AlteRexMemberBinding
import coach.BottomSheetShowListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import ir.norrenix.diet.R
import ir.norrenix.diet.home.data.remote.models.members.HomeUser
import ir.norrenix.diet.home.view.members.bottomSheetRemoveHomeMember.AlteRexMemberViewModel

class RemoveMemberBottomSheet() : BottomSheetInjectedFragment(), ConfirmRemoveMemberBottomSheet.ConfirmListener {

    /**
     * Set only by the secondary constructor; a fragment recreated through the no-argument
     * constructor has both fields null and dismisses itself in onViewCreated.
     */
    var homeId: String? = null
    var homeUser: HomeUser? = null
    var binding: AlteRexMemberBinding? = null
    var listener: RemoveListener? = null
    val viewModel by activityViewModels<AlteRexMemberViewModel>()

    constructor(homeId: String, homeUser: HomeUser) : this() {
        this.homeId = homeId
        this.homeUser = homeUser
    }

    class RemoveThemedDialog(context: Context, theme: Int) : BottomSheetDialog(context, theme)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        /**
         * The parent fragment is checked first, then the context; whichever is used must implement RemoveListener or
         * the cast throws ClassCastException.
         */
        listener = (parentFragment ?: context) as RemoveListener
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, arguments: Bundle?
    ): View {
        // Inflated through DataBindingUtil from the layout id, while the confirmation sheet uses
        // the generated inflate.
        binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_home_remove_member, container, false)
        binding?.lifecycleOwner = this
        binding?.setViewModel(viewModel)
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
                return
            }
            // homeId is written to the view model's message LiveData and homeUser to selectedUser,
            // which onRemoveConfirmed reads later.
            viewModel.message.value = homeId
            viewModel.selectedUser.value = homeUser
            // The save button uses index 0 to open the confirmation sheet; the image view uses
            // index 1 to dismiss.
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
     * The member is read from the shared view model, not the field, which onDetach clears.
     */
    override fun onRemoveConfirmed() {
        // The !! throws if selectedUser holds null when confirmation arrives.
        listener?.onRemoveRequested(viewModel.selectedUser.value!!)
        dismiss()
    }

    interface RemoveListener {
        fun onRemoveRequested(homeUser: HomeUser)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
