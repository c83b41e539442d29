/*
 * Shows a bottom sheet for editing a list item. The passed item is copied into a fragment-scoped
 * view model and the layout is bound to it. Each button is wired to a click listener that carries
 * an action code. Clicks go through that listener into the view model, and the view model's
 * LiveData comes back through observers that show errors or notify the host and dismiss.
 * populateFields registers those observers on the view lifecycle owner, so it must run after the
 * view exists.
 */
package app.diet.shoppingedit

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.databinding.KitchenShoppingItemEditBinding
import app.diet.shoppinglist.hasUnit
import app.diet.util.DateUtils
import app.hilt.dialog.KitchenExpireDateBottomSheet
import coach.BottomSheetShowListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import ir.norrenix.diet.home.domain.shoppingList.models.ShoppingItemWithFood
import ir.norrenix.diet.home.view.kitchenShopping.bottomSheetEdit.EditKitchenAndShoppingListItemViewModel

class ShoppingEditSheet() : HiltBottomSheetFragment(),
        KitchenExpireDateBottomSheet.OnExpireDateSelectedListener {
    val viewModel: EditKitchenAndShoppingListItemViewModel by viewModels()
    var viewCache: MutableMap<Int, View> = mutableMapOf()
    /**
     * Only the secondary constructor sets this, and onDetach clears it. A sheet built through the
     * no-arg constructor has no item and dismisses itself in onViewCreated.
     */
    var item: ShoppingItemWithFood? = null
    var listener: ShoppingEditListener? = null
    /**
     * Copied into the view model's isShoppingList, where null counts as false.
     */
    var quickAddFlag: Boolean? = null
    var binding: KitchenShoppingItemEditBinding? = null

    companion object

    interface ShoppingEditListener {
        fun onItemEdited(item: ShoppingItemWithFood)
        fun onItemSaved(item: ShoppingItemWithFood)
    }

    class EditSheetDialog(context: Context, theme: Int) :
            BottomSheetDialog(context, theme)

    constructor(item: ShoppingItemWithFood, isQuickAdd: Boolean) : this() {
        this.item = item
        this.quickAddFlag = isQuickAdd
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host is the parent fragment when there is one, otherwise the activity context. The
        // cast throws if that host does not implement ShoppingEditListener.
        listener = (parentFragment ?: context) as ShoppingEditListener
    }

    override fun getTheme(): Int = ir.norrenix.diet.R.style.BottomSheetDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return EditSheetDialog(requireContext(), ir.norrenix.diet.R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<KitchenShoppingItemEditBinding>(
                inflater,
                ir.norrenix.diet.R.layout.bottom_sheet_edit_kitchen_and_shoppinglist_item,
                container,
                false
        )
        // Needed so that LiveData expressions in the layout update along with the sheet.
        binding!!.setLifecycleOwner(this)
        binding!!.setViewModel(viewModel)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try {
            view.viewTreeObserver.addOnGlobalLayoutListener(BottomSheetShowListener(this))

            if (item == null) {
                dismiss()
            } else {
                populateFields()
            }
            // Codes 0 to 3 pick the branches in ShoppingEditClickListener: the edit image
            // dismisses, the fifth input opens the date picker, confirm deletes, and cancel checks
            // the amount and saves.
            binding!!.editImage.setOnClickListener(
                    ShoppingEditClickListener(
                            this,
                            0
                    )
            )
            binding!!.fifthInput.setOnClickListener(
                    ShoppingEditClickListener(
                            this,
                            1
                    )
            )
            binding!!.confirmButton.setOnClickListener(
                    ShoppingEditClickListener(
                            this,
                            2
                    )
            )
            binding!!.cancelButton.setOnClickListener(
                    ShoppingEditClickListener(
                            this,
                            3
                    )
            )
        } catch (e: Exception) {
            // Any failure while wiring the view closes the sheet instead of leaving it half set
            // up.
            e.printStackTrace()
            dismiss()
        }
    }

    override fun onDateSelected(date: Long) {
        // This changes the item inside the LiveData in place, so observers of item are not
        // notified. updateExpireDateText refreshes the shown text.
        viewModel.item.value?.shoppingListItem?.expireDate = date
        viewModel.updateExpireDateText()
    }

    fun populateFields() {
        item!!.let { shoppingItem ->
            viewModel.apply {
                this.item.setValue(shoppingItem)
                isShoppingList.setValue(quickAddFlag ?: false)
                // Quick add counts as enabled only when the quickAdd text is non-null and
                // non-empty. In that case the text itself is shown, otherwise the food name is
                // shown.
                isQuickAddEnabled.setValue(shoppingItem.shoppingListItem.quickAdd != null && shoppingItem.shoppingListItem.quickAdd != "")
                quickAdd.setValue(if (isQuickAddEnabled.value!!) shoppingItem.shoppingListItem.quickAdd else shoppingItem.food?.name)

                // Quick-add items and items without an amount start with an empty amount field,
                // which the click listener saves without any check.
                amount.setValue(
                        if (isQuickAddEnabled.value!! || shoppingItem.shoppingListItem.amount == null) ""
                        else DateUtils.formatNumber(shoppingItem.shoppingListItem.amount ?: 0.0)
                )
                description.setValue(shoppingItem.shoppingListItem.description ?: "")
                // Suppose there is no stored description but a unit is set. The fixed default
                // label is used when hasUnit matches the empty id or the literal id, or when the
                // food has no unit ratios. Otherwise the name comes from the ratio whose unitId.id
                // equals the unit, and it is null if none matches. With no unit at all, the stored
                // description or an empty string is used.
                unitDescription.setValue(
                        if (shoppingItem.shoppingListItem.unitDescription == null && shoppingItem.shoppingListItem.unit != null){
                            if (shoppingItem.shoppingListItem.unit == null || hasUnit(shoppingItem, "") || hasUnit(shoppingItem, "5e1c595d883a966e03fb4530") || shoppingItem.food?.foodUnitRatioArray.isNullOrEmpty()
                            )
                                "گرم"

                            else {
                                shoppingItem.food?.foodUnitRatioArray?.firstOrNull { unit -> unit.unitId.id == shoppingItem.shoppingListItem.unit }?.unitId?.name
                            }
                        }else{
                            shoppingItem.shoppingListItem.unitDescription ?: ""
                        }

                )
                updateExpireDateText()
            }

            // These observers use the view lifecycle owner, so they detach along with the view.
            // Codes 0 to 3 map errorMessage, updateResult, selectedFood and isSaved to their
            // branches in ShoppingEditObserver.
            viewModel.errorMessage.observe(getViewLifecycleOwner(), ShoppingEditObserver(this, 0))
            viewModel.updateResult.observe(getViewLifecycleOwner(), ShoppingEditObserver(this, 1))
            viewModel.selectedFood.observe(getViewLifecycleOwner(), ShoppingEditObserver(this, 2))
            viewModel.isSaved.observe(getViewLifecycleOwner(), ShoppingEditObserver(this, 3))
        }
    }


    fun hideKeyboard(view: View) {
        var imm =
                getContext()?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the host and item references so that a detached sheet holds none of them.
        listener = null
        item = null
        quickAddFlag = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }
}
