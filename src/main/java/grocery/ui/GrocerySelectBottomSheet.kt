package grocery.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.databinding.SelectGroceryFoodBinding
import app.diet.util.DateUtils
import coach.BottomSheetShowListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import ir.norrenix.diet.R
import ir.norrenix.diet.home.data.remote.models.grocery.FoodGrocery
import ir.norrenix.diet.home.view.grocery.bottomSheetSelectGroceryFood.SelectGroceryFoodViewModel

/**
 * Asks for the amount, unit and note of one food picked in the kitchen/shopping search and hands
 * the filled-in food back, marked selected, through GrocerySelectListener.
 *
 * The layout's binding shows the view model's title in nameInput (used here for the amount), the
 * food name in unitInput, the unit description in priceInput, the note in quantityInput and, for
 * the kitchen, the food's date in noteInput, shown only (the layout takes no typing there: the
 * kitchen's own edit sheet sets an expiry); the other fields are read back on submit.
 */
class GrocerySelectBottomSheet() : HiltBottomSheetFragment() {

    interface GrocerySelectListener {
        fun onGrocerySaved(foodGrocery: FoodGrocery)
    }

    class GrocerySelectDialog(context: Context, theme: Int) : BottomSheetDialog(context, theme)

    var item: FoodGrocery? = null
    var isKitchen = false
    var binding: SelectGroceryFoodBinding? = null
    var listener: GrocerySelectListener? = null
    val viewModel: SelectGroceryFoodViewModel by viewModels()

    /**
     * The food lives only in this field; a sheet recreated by the system has none and closes
     * itself.
     */
    constructor(item: FoodGrocery, isKitchen: Boolean) : this() {
        this.item = item
        this.isKitchen = isKitchen
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Shown from a navigation destination through its parent fragment manager, so the
        // destination is that manager's primary navigation fragment.
        listener = (parentFragmentManager.primaryNavigationFragment ?: parentFragment ?: context)
                as? GrocerySelectListener
    }

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return GrocerySelectDialog(requireContext(), R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_select_grocery_food, container, false)
        binding!!.lifecycleOwner = viewLifecycleOwner
        binding!!.setViewModel(viewModel)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val food = item
        if (food == null) {
            dismiss()
            return
        }
        view.viewTreeObserver.addOnGlobalLayoutListener(BottomSheetShowListener(this))
        viewModel.canConfirm.value = isKitchen
        viewModel.title.value = food.amount?.let { DateUtils.formatNumber(it) } ?: ""
        viewModel.selectedFood.value = food.copy()
        viewModel.updateDateText()
        binding!!.closeButton.setOnClickListener { dismiss() }
        binding!!.submitButton.setOnClickListener { submit(food) }
    }

    /**
     * An amount that is not a number is dropped; empty unit and note texts are sent as null. They
     * land on the food itself, so a food already selected stays one entry of the selection.
     */
    fun submit(food: FoodGrocery) {
        val binding = binding ?: return
        food.amount = binding.nameInput.text?.toString()?.trim()?.toDoubleOrNull()
        food.unitDescription = binding.priceInput.text?.toString()?.trim()?.takeIf { it.isNotEmpty() }
        food.description = binding.quantityInput.text?.toString()?.trim()?.takeIf { it.isNotEmpty() }
        food.selected = true
        listener?.onGrocerySaved(food)
        dismiss()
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
