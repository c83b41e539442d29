/*
 * Shows a bottom sheet where the user edits a food quantity and its unit, then reports the pair to
 * a QuantityListener. onAttach takes the listener from the parent fragment, or else from the host
 * context. onViewCreated then wires the click handlers and calls setupViews. setupViews fills the
 * field and unit label and adds a watcher that keeps quantity in sync and turns the submit button
 * on or off. A different unit arrives through onUnitSelected from the picker sheet, and onDetach
 * nulls every piece of state.
 */
package app.recipe.foodunit

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import app.bottomsheet.BottomSheetLayoutListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import ir.norrenix.diet.R
import ir.norrenix.diet.recipe.data.remote.models.detail.FoodUnitRatioArray
import ir.norrenix.diet.recipe.data.remote.models.detail.UnitId
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton

class EditFoodUnitSheet() : HiltBottomSheetDialog(),
    FoodUnitPickerSheet.UnitSelectionListener {
    interface QuantityListener {
        fun onQuantityChanged(quantity: Float, unitId: String)
    }

    class EditFoodUnitDialog(context: Context, theme: Int) :
        BottomSheetDialog(context, theme)

    var listener: QuantityListener? = null
        private set
    var quantity: Float? = 0.0f
    var units: List<FoodUnitRatioArray>? = ArrayList()
    // Id of the gram unit, the default selection
    var selectedUnitId: String? = "5e1c595d883a966e03fb4530"

    /**
     * The values are kept only in fields, not in fragment arguments, so only instances built
     * through this constructor have them.
     */
    constructor(foodName: String, quantity: Float, units: List<FoodUnitRatioArray>?, selectionUnit: String, flags: Int) : this() {
        this.quantity = quantity
        this.units = units
        this.selectedUnitId = selectionUnit
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return EditFoodUnitDialog(requireContext(),
                R.style.BottomSheetDialogTheme)
    }

    fun setupViews() {
        val currentQuantity = quantity!!
        (view?.findViewById<View>(R.id.editText) as TextInputEditText?)!!.setText(if (currentQuantity > currentQuantity.toInt()) currentQuantity.toString() else currentQuantity.toInt().toString())
        val foodUnitRatioArray = units?.firstOrNull { it.unitId.id == selectedUnitId!! }
        // The default label is used when the id is empty, is the gram id, or matches no entry in
        // units. Otherwise the matching unit's name is shown, falling back to the default if the
        // name is null.
        if (selectedUnitId == "" || selectedUnitId == "5e1c595d883a966e03fb4530" || foodUnitRatioArray == null) (view?.findViewById<View>(R.id.unit) as TextView?)!!.text = "گرم" else {
            (view?.findViewById<View>(R.id.unit) as TextView?)!!.text = foodUnitRatioArray.unitId?.name ?: "گرم"
        }
        (view?.findViewById<View>(R.id.editText) as TextInputEditText?)?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                try {
                    // Input "1.5" enables submit and stores 1.5. "0" stores 0 and disables submit.
                    // "abc" or a null sequence throws inside the try and falls to the toast.
                    if (charSequence?.trim()?.length!! > 0 && charSequence.toString().trim().toFloat() > 0) {
                        (view?.findViewById<View>(R.id.submit) as CircularProgressButton?)?.setProgress(0)
                        (view?.findViewById<View>(R.id.submit) as CircularProgressButton?)?.setClickable(true)
                        (view?.findViewById<View>(R.id.editText) as TextInputEditText?)!!.isEnabled = true
                        quantity = (view?.findViewById<View>(R.id.editText) as TextInputEditText?)!!.text?.trim().toString().toFloat()
                    } else {
                        quantity = 0f
                        resetSubmitButton()
                    }
                } catch (e: Exception) {
                    Toast.makeText(context,
                            "لطفا مقدار را به درستی وارد کنید",
                            Toast.LENGTH_SHORT).show()
                    resetSubmitButton()
                }
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
        // Resize mode lets the sheet shrink so the keyboard does not cover the field.
        dialog?.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    /**
     * Sets progress to -2 and makes the button unclickable, so a click cannot submit an invalid
     * value.
     */
    fun resetSubmitButton() {
        (view?.findViewById<View>(R.id.submit) as CircularProgressButton?)?.setProgress(-2)
        (view?.findViewById<View>(R.id.submit) as CircularProgressButton?)?.setClickable(false)
    }

    /**
     * The picker is shown on this sheet's child fragment manager, so its onAttach finds this sheet
     * as parentFragment and reports the chosen unit here.
     */
    override fun onUnitSelected(selectedUnit: UnitId) {
        selectedUnitId = selectedUnit.id
        (view?.findViewById<View>(R.id.unit) as TextView?)!!.text = selectedUnit.name
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Either cast throws ClassCastException if the parent fragment or the context does not
        // implement QuantityListener.
        listener = if (parentFragment != null) {
            parentFragment as QuantityListener?
        } else {
            context as QuantityListener
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bottom_sheet_recipe_edit_food_unit, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try { // Listen for layout events.
            view.viewTreeObserver.addOnGlobalLayoutListener(BottomSheetLayoutListener(this))
            // The submit listener is set before setupViews. If setupViews throws, for example
            // because quantity is null, the catch prints the trace and dismisses the sheet.
            getView()?.findViewById<View>(R.id.submit)?.setOnClickListener(SheetClickListener(this, 0))
            setupViews()
            getView()?.findViewById<View>(R.id.close)?.setOnClickListener(SheetClickListener(this, 1))
            getView()?.findViewById<View>(R.id.foodFactUnit)?.setOnClickListener(SheetClickListener(this, 2))
        } catch (ex: Exception) {
            ex.printStackTrace()
            dismiss()
        }
    }

    /**
     * Clearing the fields means that setupViews or a submit arriving after detach would hit the
     * not-null assertions.
     */
    override fun onDetach() {
        super.onDetach()
        listener = null
        selectedUnitId = null
        units = null
        quantity = null
    }

    /**
     * Returns the same theme that onCreateDialog passes to the dialog.
     */
    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }
}
