package grocery.quickadd

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.databinding.QuickAddGroceryBinding
import app.foodlog3.MultiCallback
import coach.BottomSheetShowListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ir.norrenix.diet.R
import ir.norrenix.diet.home.data.remote.models.grocery.FoodGrocery
import ir.norrenix.diet.home.view.grocery.bottomSheetQuickAdd.QuickAddGroceryViewModel

/**
 * Edits the free text of a quick-added kitchen or shopping entry (one with no food id) and hands
 * the entry back, marked selected, through QuickAddListener.
 */
class QuickAddBottomSheet() : BottomSheetDialogFragment() {

    interface QuickAddListener {
        fun onGroceryQuickAdded(foodGrocery: FoodGrocery)
    }

    class QuickAddDialog(context: Context, theme: Int) : BottomSheetDialog(context, theme)

    var item: FoodGrocery? = null
    var binding: QuickAddGroceryBinding? = null
    var listener: QuickAddListener? = null
    val viewModel: QuickAddGroceryViewModel by viewModels()

    /**
     * The entry lives only in this field; a sheet recreated by the system has none and closes
     * itself.
     */
    constructor(item: FoodGrocery) : this() {
        this.item = item
    }

    /**
     * MultiCallback keeps this model's input state in step with the typed text.
     */
    fun getQuickAddViewModel(): QuickAddGroceryViewModel = viewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Shown from a navigation destination through its parent fragment manager, so the
        // destination is that manager's primary navigation fragment.
        listener = (parentFragmentManager.primaryNavigationFragment ?: parentFragment ?: context)
                as? QuickAddListener
    }

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return QuickAddDialog(requireContext(), R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_quick_add_grocery, container, false)
        binding!!.lifecycleOwner = viewLifecycleOwner
        binding!!.setViewModel(viewModel)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val entry = item
        if (entry == null) {
            dismiss()
            return
        }
        view.viewTreeObserver.addOnGlobalLayoutListener(BottomSheetShowListener(this))
        viewModel.itemName.value = entry.quickAdd
        binding!!.groceryInput.setText(entry.quickAdd)
        viewModel.itemName.observe(viewLifecycleOwner, MultiCallback(this))
        binding!!.clearButton.setOnClickListener { dismiss() }
        binding!!.addButton.setOnClickListener {
            // Blank text keeps the sheet open; surrounding spaces are trimmed.
            val text = binding!!.groceryInput.text?.toString()?.trim().orEmpty()
            if (text.isNotEmpty()) {
                listener?.onGroceryQuickAdded(entry.copy(quickAdd = text, selected = true))
                dismiss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }
}
