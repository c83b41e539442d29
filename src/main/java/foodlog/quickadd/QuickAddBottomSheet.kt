/*
 * Bottom sheet for logging a quick calorie entry for one meal and date. onAttach resolves the
 * OnFoodAddedListener, and onCreateView binds the layout to a fragment-scoped
 * QuickAddFoodLogViewModel. onViewCreated then seeds the model's meal and date, wires
 * QuickAddClickListener kinds 0 and 1 to the add and submit buttons, and attaches QuickAddObserver
 * to four LiveData fields. Those observers react to loading, error, amount and description
 * changes, and on a completed add they notify the listener and dismiss the sheet. The binding is
 * valid only between onCreateView and onDestroyView.
 */
package foodlog.quickadd

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.LifecycleOwner
import app.databinding.QuickAddFoodLogBinding
import coach.BottomSheetShowListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import ir.norrenix.diet.R
import ir.norrenix.diet.foodAndLog.foodLog.view.quickAdd.QuickAddFoodLogViewModel

class QuickAddBottomSheet : BaseBottomSheetFragment {

    /**
     * Set in onAttach and cleared in onDetach; QuickAddObserver notifies it after a successful
     * add.
     */
    var listener: OnFoodAddedListener? = null
    var binding: QuickAddFoodLogBinding? = null
    var viewCache: MutableMap<Int, View> = mutableMapOf()
    /**
     * Scoped to this fragment's own viewModelStore, so the view model is not shared with the host.
     */
    private val viewModel: Lazy<QuickAddFoodLogViewModel> = createViewModelLazy(
        QuickAddFoodLogViewModel::class, { this.viewModelStore }, null
    )

    /**
     * Set only through the second constructor and cleared in onDetach; when null, onViewCreated
     * uses the current time and the lunch meal.
     */
    var selectedDate: Long? = null
    var mealName: String? = null

    constructor() : super()

    constructor(date: Long, currentMeal: String) : super() {
        this.selectedDate = date
        this.mealName = currentMeal
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return QuickAddBottomSheet.ThemedBottomSheetDialog(
            this.requireContext(),
            R.style.BottomSheetDialogTheme
        )
    }

    fun getViewModel(): QuickAddFoodLogViewModel {
        return (viewModel.value as QuickAddFoodLogViewModel)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parent = this.parentFragment
        // Prefers the parent fragment, else the host context; whichever is chosen must implement
        // OnFoodAddedListener or this cast throws.
        this.listener = ((if (parent != null) (parent as Any) else (context as Any)) as OnFoodAddedListener)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val viewDataBinding =
            DataBindingUtil.inflate<QuickAddFoodLogBinding>(
                inflater,
                R.layout.bottom_sheet_quick_add_food_log,
                container,
                false
            )
        binding = viewDataBinding as QuickAddFoodLogBinding?
        (viewDataBinding as ViewDataBinding).setLifecycleOwner(this as LifecycleOwner)
        viewDataBinding.setViewModel(viewModel.value)
        return viewDataBinding.root
    }

    override fun onDetach() {
        super.onDetach()
        this.listener = null
        this.mealName = null
        this.selectedDate = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Any failure during setup dismisses the sheet rather than leaving it half wired.
        try {
            view.viewTreeObserver.addOnGlobalLayoutListener(BottomSheetShowListener(this))
            val model = viewModel.value
            val date = if (selectedDate != null) selectedDate as Long else System.currentTimeMillis()
            val meal = if (this.mealName != null) this.mealName as String else "lunch"
            // Must be set before a submit, since QuickAddClickListener reads both values with
            // non-null assertions.
            model.meal.value = meal
            model.currentDate.value = date

            binding!!.addButton.setOnClickListener(QuickAddClickListener(this, 0))
            binding!!.submitButton.setOnClickListener(QuickAddClickListener(this, 1))
            // Kinds 0 to 3 select the branch in QuickAddObserver; kind 1 lands in its error-toast
            // branch.
            viewModel.value.isLoading.observe(
                viewLifecycleOwner,
                QuickAddObserver(this, 0)
            )
            viewModel.value.errorMessage.observe(
                viewLifecycleOwner,
                QuickAddObserver(this, 1)
            )
            viewModel.value.amount.observe(
                viewLifecycleOwner,
                QuickAddObserver(this, 2)
            )
            viewModel.value.description.observe(
                viewLifecycleOwner,
                QuickAddObserver(this, 3)
            )

            dialog?.window!!.setSoftInputMode(16)
            binding!!.quantityInput.requestFocus()
        } catch (e: Exception) {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding along with the view; the observers also stop, since they are tied to
        // viewLifecycleOwner.
        binding = null
        viewCache.clear()
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    class ThemedBottomSheetDialog(context: Context, theme: Int) : BottomSheetDialog(context, theme)

    interface OnFoodAddedListener {
        fun onFoodAdded()
    }

    companion object {
        val DEFAULT_FLAG = 0
    }
}
