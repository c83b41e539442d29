/*
 * Handles clicks on the edit sheet according to the action code fixed at construction. Submit
 * validates the field text, hides the keyboard, sends the sheet's stored quantity and selected
 * unit id to its listener, and dismisses the sheet. Close only dismisses. Any other code builds a
 * unit list with gram first, followed by the unitId of each ratio entry. It then opens the picker
 * on the sheet's child fragment manager, so the choice comes back to the sheet's onUnitSelected.
 */
package app.recipe.foodunit

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.google.android.material.textfield.TextInputEditText
import ir.norrenix.diet.R
import ir.norrenix.diet.recipe.data.remote.models.detail.UnitId

// action 0: submit the quantity, 1: close the sheet, otherwise: open the unit picker
class SheetClickListener(val sheet: EditFoodUnitSheet,
                         val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                try {
                    val quantityText = (sheet.view?.findViewById<View>(R.id.editText) as TextInputEditText?)!!.text?.trim()
                    // Blank input returns silently, with no toast and no change to the button.
                    if (TextUtils.isEmpty(quantityText)) {
                        return
                    }
                    // "abc" throws NumberFormatException and lands in the catch. "0" or "-2" parse
                    // but fail the check below, so nothing happens.
                    val quantity = (sheet.view?.findViewById<View>(R.id.editText) as TextInputEditText?)!!.text!!.trim().toString().toFloat()
                    if (quantity > 0) {
                        (sheet.view?.findViewById<View>(R.id.editText) as TextInputEditText?)?.let {
                            (sheet.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(it.windowToken, 0)
                            // Sends sheet.quantity, the value the text watcher last stored, rather
                            // than the local parse. A null quantity or unit id throws here and is
                            // handled by the catch.
                            sheet.listener?.onQuantityChanged(sheet.quantity!!, sheet.selectedUnitId!!)
                            sheet.dismiss()
                        }
                    }
                } catch (ex: Exception) {
                    Toast.makeText(sheet.context,
                            "لطفا مقدار را به درستی وارد کنید",
                            Toast.LENGTH_SHORT).show()
                    sheet.resetSubmitButton()
                }
            }
            1 -> {
                sheet.dismiss()
            }
            else -> {
                val data: MutableList<UnitId> = ArrayList()
                val gramId = "5e1c595d883a966e03fb4530"
                // Gram is always offered as the first unit
                data.add(UnitId(gramId, "گرم"))
                // If the ratio array also contains the gram id, gram appears twice in the picker.
                sheet.units?.map { it.unitId }?.let { data.addAll(it) }
                // A null selection falls back to the gram id, so gram is shown as checked.
                FoodUnitPickerSheet(data, sheet.selectedUnitId ?: gramId).let { it.show(sheet.childFragmentManager, it.tag) }
            }
        }
    }

}
