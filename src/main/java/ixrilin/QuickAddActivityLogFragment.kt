/*
 * Shows a bottom sheet where the user types an activity name and a kcal amount and saves them as
 * an activity log. The view model is bound to the layout through data binding. Two
 * QuickAddClickListener instances handle the buttons, and four QuickAddObserver instances react to
 * loading, error, amount and name changes, each chosen by an index. Saving makes the sheet
 * uncancelable, and the isLoading or errorMessage observer makes it cancelable again. A true
 * isLoading also shows a toast, notifies the OnLogAddedListener and dismisses the sheet. The log's
 * date is the preselected time if one was given, otherwise the current time.
 */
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

class QuickAddActivityLogFragment : HiltBottomSheetDialogFragment {

    /**
     * Implemented by the parent fragment or, when there is none, by the host; onLogAdded runs once
     * a save reports success through isLoading.
     */
    interface OnLogAddedListener {
        fun onLogAdded()
    }

    /**
     * Set in onCreateView and nulled in onDestroyView, so the !! reads hold only between those two
     * calls.
     */
    var binding: QuickAddActivityLogBinding? = null
    /**
     * Scoped to this fragment's own view model store, and the null factory argument keeps the
     * default factory.
     */
    val viewModel: QuickAddActivityLogViewModel by createViewModelLazy(
        QuickAddActivityLogViewModel::class,
        { (this as ViewModelStoreOwner).viewModelStore },
        null
    )
    /**
     * Null when no time was given; onViewCreated then falls back to the current time.
     */
    var preselectedTime: Long? = null
    var listener: OnLogAddedListener? = null
    var viewCache = mutableMapOf<Int, View>()

    constructor()

    constructor(time: Long) {
        preselectedTime = time
        // The arguments outlive a rebuild, as after a rotation, when the fragment manager uses the
        // no-argument constructor; onCreate reads the time back from them.
        arguments = Bundle().apply { putLong("preselectedTime", time) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the time constructor sets arguments, so with the no-argument constructor
        // preselectedTime stays null.
        arguments?.let { preselectedTime = it.getLong("preselectedTime") }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme) {}
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val fragment = parentFragment
        // Throws a ClassCastException if the parent fragment, or the host context when there is no
        // parent, does not implement OnLogAddedListener.
        listener = if (fragment != null) fragment as OnLogAddedListener else context as OnLogAddedListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.bottom_sheet_quick_add_activity_log,
            container,
            false
        )
        binding!!.lifecycleOwner = this
        binding!!.setViewModel(viewModel)
        return binding!!.root
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so QuickAddObserver's listener?.onLogAdded call does nothing after the fragment
        // leaves its host.
        listener = null
        preselectedTime = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Any exception during setup, including a null window, closes the sheet through dismiss instead
        // of propagating.
        try {
            view.viewTreeObserver.addOnGlobalLayoutListener(
                BottomSheetShowListener(this)
            )
            val time = preselectedTime ?: System.currentTimeMillis()
            viewModel.currentDate.setValue(time)
            // Index 0 on actionButton dismisses the sheet, while index 1 on progressButton starts
            // the save.
            binding!!.actionButton.setOnClickListener(QuickAddClickListener(this, 0))
            binding!!.progressButton.setOnClickListener(QuickAddClickListener(this, 1))
            // Indices 0 to 2 select the loading, error and amount branches of QuickAddObserver,
            // and index 3 on activityName falls to its else branch. Observing with
            // viewLifecycleOwner stops these observers at onDestroyView, before binding is nulled.
            viewModel.isLoading.observe(viewLifecycleOwner, QuickAddObserver(this, 0))
            viewModel.errorMessage.observe(viewLifecycleOwner, QuickAddObserver(this, 1))
            viewModel.activityDescription.observe(viewLifecycleOwner, QuickAddObserver(this, 2))
            viewModel.activityName.observe(viewLifecycleOwner, QuickAddObserver(this, 3))
            (dialog?.window)!!.setSoftInputMode(16)
            binding!!.firstInput.requestFocus()
        } catch (ex: Exception) {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        viewCache.clear()
    }

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
