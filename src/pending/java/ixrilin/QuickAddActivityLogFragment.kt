package ixrilin

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import coach.BottomSheetShowListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.databinding.QuickAddActivityLogBinding
import ir.norrenix.diet.R
import ir.norrenix.diet.exercise.view.ixriLin.QuickAddActivityLogViewModel

/**
 * Bottom sheet for logging an activity amount; its host must implement OnLogAddedListener.
 */
class QuickAddActivityLogFragment : HiltBottomSheetDialogFragment {

    interface OnLogAddedListener {
        fun onLogAdded()
    }

    var binding: QuickAddActivityLogBinding? = null
    val viewModel: QuickAddActivityLogViewModel by createViewModelLazy(
        QuickAddActivityLogViewModel::class,
        { (this as ViewModelStoreOwner).v0() },
        null
    )
    var preselectedTime: Long? = null
    var listener: OnLogAddedListener? = null
    var viewCache = mutableMapOf<Int, View>()

    constructor()

    /**
     * Without a preselected time, setup falls back to the current time.
     */
    constructor(time: Long) {
        preselectedTime = time
    }

    override fun I3(savedInstanceState: Bundle?): Dialog {
        return object : BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme) {}
    }

    override fun Z2(context: Context) {
        super.Z2(context)
        val fragment = G
        // G is preferred when non-null, otherwise the context; whichever is chosen must implement
        // OnLogAddedListener, or the cast throws.
        listener = if (fragment != null) fragment as OnLogAddedListener else context as OnLogAddedListener
    }

    override fun c3(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.c(
            inflater,
            R.layout.bottom_sheet_quick_add_activity_log,
            container,
            false
        )
        binding!!.x(this)
        binding!!.setViewModel(viewModel)
        return binding!!.e
    }

    override fun e3() {
        super.e3()
        listener = null
        preselectedTime = null
    }

    override fun o3(view: View, savedInstanceState: Bundle?) {
        // Any exception during setup, including a null window, closes the sheet through F3 instead
        // of propagating.
        try {
            view.viewTreeObserver.addOnGlobalLayoutListener(
                BottomSheetShowListener(this)
            )
            val time = preselectedTime ?: System.currentTimeMillis()
            viewModel.currentDate.setValue(time)
            // These codes must match the constants in QuickAddClickListener and QuickAddObserver;
            // 3 reaches the observer's else branch.
            binding!!.closeButton.setOnClickListener(QuickAddClickListener(this, 0))
            binding!!.submitButton.setOnClickListener(QuickAddClickListener(this, 1))
            viewModel.isLoading.e(viewLifecycleOwner, QuickAddObserver(this, 0))
            viewModel.errorMessage.e(viewLifecycleOwner, QuickAddObserver(this, 1))
            viewModel.activityDescription.e(viewLifecycleOwner, QuickAddObserver(this, 2))
            viewModel.activityName.e(viewLifecycleOwner, QuickAddObserver(this, 3))
            (u0?.window)!!.setSoftInputMode(16)
            binding!!.activityInput.requestFocus()
        } catch (ex: Exception) {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared along with the view, so binding!! calls after this point throw.
        binding = null
        viewCache.clear()
    }

    override fun H3(): Int = R.style.BottomSheetDialogTheme

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
