/*
 * Shows one pending home invite in a bottom sheet and lets the user accept it or close the sheet.
 * The home id comes from the secondary constructor. When the view is created it is copied into the
 * view model's message, and the home details are loaded from there. Loading, error and detail
 * state go to the data-bound layout as LiveData. The three buttons share InviteActionListener,
 * told apart by an action code. Accepting goes through a child confirm fragment, which calls back
 * onConfirmed. That callback tells the resolved BackNavigationListener and then dismisses the
 * sheet.
 */
package app.fenvevex

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.databinding.DataBindingUtil
import app.databinding.InviteRequestsBinding
import app.sheet2.FenveVexConfirmFragment
import coach.BottomSheetShowListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import home.kitchenshopping.ErrorPoster
import ir.norrenix.diet.R
import ir.norrenix.diet.home.view.members.bottomSheetHomeRequests.FenveVexRequestsViewModel
import kotlinx.coroutines.launch

class FenveVexRequestsSheet() : HiltBottomSheetFragment(), FenveVexConfirmFragment.InviteCodeListener {

    interface BackNavigationListener {
        fun onBackNavigated()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parent = parentFragment
        // Checks the parent fragment first and only falls back to the host context. If the one
        // chosen does not implement BackNavigationListener, the cast throws here.
        listener = if (parent != null) parent as BackNavigationListener else context as BackNavigationListener
    }

    class InviteSheetDialog(context: Context, themeResId: Int) : BottomSheetDialog(context, themeResId)

    var listener: BackNavigationListener? = null
    var binding: InviteRequestsBinding? = null
    val viewCache: MutableMap<Int, View> = mutableMapOf()
    val viewModel: FenveVexRequestsViewModel by viewModels()
    var homeId: String? = null

    /**
     * This is the only way homeId gets set. A sheet recreated through the no-arg constructor has a
     * null homeId and dismisses itself in onViewCreated.
     */
    constructor(homeId: String) : this() {
        this.homeId = homeId
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return InviteSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Setting the lifecycle owner lets the LiveData bound in the layout update the views.
        binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_home_manage_invite_request, container, false)
        binding?.lifecycleOwner = this
        binding?.setViewModel(viewModel)
        return binding!!.root
    }

    /**
     * Drops the binding, listener and home id when the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding = null
        listener = null
        homeId = null
    }

    /**
     * Called by the child confirm fragment opened from the accept button.
     */
    override fun onConfirmed() {
        listener?.onBackNavigated()
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try {
            view.viewTreeObserver.addOnGlobalLayoutListener(BottomSheetShowListener(this))
            if (homeId == null) {
                dismiss()
                return
            }
            // Must be set before the launch below, which reads message.value with !!.
            viewModel.message.value = homeId
            // Load the details of the invited home
            val model = viewModel
            // isLoading is set true and showRequests false first. The success callback stores the
            // details. The failure callback stores the error text and shows the requests again.
            // The third callback clears isLoading.
            model.viewModelScope.launch {
                model.isLoading.value = true
                model.showRequests.value = false
                model.useCaseGetHomeDetailById.launch(
                    { model.homeDetail.value = it },
                    {
                        model.errorMessage.value = it.message
                        model.showRequests.value = true
                    },
                    { model.isLoading.value = false },
                    model.message.value!!
                )
            }
            // Action codes: 0 opens the confirm fragment, 1 and 2 both dismiss.
            binding!!.acceptButton.setOnClickListener(InviteActionListener(this, 0))
            binding!!.avatarImage.setOnClickListener(InviteActionListener(this, 1))
            binding!!.sendButton.setOnClickListener(InviteActionListener(this, 2))
        } catch (e: Exception) {
            e.printStackTrace()
            dismiss()
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }
}
