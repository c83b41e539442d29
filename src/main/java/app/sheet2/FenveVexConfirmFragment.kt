/*
 * Shows a bottom-sheet confirm dialog for a homeId, bound through data binding to
 * FenveVexRequestsConfirmViewModel. onAttach resolves the listener from the parent fragment or the
 * host context, and onCreateView inflates and binds the layout. onViewCreated seeds the view
 * model, attaches ConfirmObserver instances to its success and error streams and wires three views
 * to ConfirmClickListener. Those helpers drive this fragment's cancelable flag, listener and
 * dismiss.
 */
package app.sheet2

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.databinding.FenveVexRequestsConfirmBinding
import coach.BottomSheetShowListener
import ir.norrenix.diet.R
import ir.norrenix.diet.home.view.members.bottomSheetHomeRequests.confirm.FenveVexRequestsConfirmViewModel

class FenveVexConfirmFragment() : InjectableBottomSheet() {
    private var binding: FenveVexRequestsConfirmBinding? = null
    var listener: InviteCodeListener? = null
    /**
     * Set only by the secondary constructor, so a recreated instance has it null and onViewCreated
     * dismisses.
     */
    var homeId: String? = null

    val viewModel: FenveVexRequestsConfirmViewModel by viewModels()

    constructor(homeId: String) : this() {
        this.homeId = homeId
    }

    /**
     * Subclass used only to build the dialog with this sheet's theme in onCreateDialog.
     */
    internal class ConfirmBottomSheetDialog(context: Context, theme: Int) : BottomSheetDialog(context, theme)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return ConfirmBottomSheetDialog(requireContext(), theme)
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    private fun observeViewModel() {
        // Copies homeId into the view model's message before the observers attach.
        viewModel.message.value = homeId
        // Observers tied to viewLifecycleOwner stop with the view; type 0 handles success and type
        // 1 handles errors.
        viewModel.isSuccess.observe(viewLifecycleOwner, ConfirmObserver(this, 0))
        viewModel.errorMessage.observe(viewLifecycleOwner, ConfirmObserver(this, 1))
    }

    interface InviteCodeListener {
        fun onConfirmed()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val fragment = parentFragment
        // The parent fragment, when present, must implement InviteCodeListener or this cast
        // throws; the host context is used only when there is no parent.
        listener = if (fragment != null) fragment as InviteCodeListener else context as InviteCodeListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.bottom_sheet_home_request_accept_confirm,
            container,
            false
        )
        // Lets LiveData bound in the layout update the views.
        binding?.lifecycleOwner = this
        binding?.viewModel = viewModel
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
        listener = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try {
            view.viewTreeObserver.addOnGlobalLayoutListener(BottomSheetShowListener(this@FenveVexConfirmFragment))

            if(homeId == null){
                dismiss()
            }

            observeViewModel()

            //setListeners
            binding!!.acceptButton.setOnClickListener(ConfirmClickListener(this, 0))
            // Accept uses type 0 and dismisses, decline uses type 1 and starts the join request,
            // and avatar uses type 2, which falls to the else branch and dismisses.
            binding!!.declineButton.setOnClickListener(ConfirmClickListener(this, 1))
            binding!!.avatar.setOnClickListener(ConfirmClickListener(this, 2))

        } catch (e: Exception) {
            // Any exception during setup, including a null binding, is printed and closes the
            // sheet.
            e.printStackTrace()
            dismiss()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
