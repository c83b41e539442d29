/*
 * Handles the two buttons of IngredientEditBottomSheet. Kind 0 checks the amount, hides the
 * keyboard and copies the trimmed description and unit into the ingredient, turning blank values
 * into null. It then hands the ingredient to the sheet's listener and dismisses the sheet. Any
 * other kind only dismisses. The amount itself is not copied here, because the sheet's TextWatcher
 * already wrote it into the ingredient.
 */
package ingredientedit

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.google.android.material.textfield.TextInputEditText
import ir.norrenix.diet.R

class IngredientEditClickListener(
    private val fragment: IngredientEditBottomSheet,
    private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // An amount that cannot be parsed throws NumberFormatException inside this try and
                // is reported with the toast below.
                try {
                    // A non-empty amount must be a number not below zero
                    if ((fragment.findCachedView(R.id.editTextAmount) as TextInputEditText).text?.trim()?.isNotEmpty() == true &&
                        !((fragment.findCachedView(R.id.editTextAmount) as TextInputEditText).text!!.trim().toString().toFloat() >= 0))
                        // A negative amount, such as "-2", returns with no toast and no save. A
                        // blank amount passes this check.
                        return
                    // If the amount field is not in the layout, nothing is saved and the sheet
                    // stays open.
                    val textInputEditText = fragment.findCachedView(R.id.editTextAmount) as TextInputEditText?
                    if (textInputEditText != null) {
                        val imm = fragment.context
                            ?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(textInputEditText.windowToken, 0)
                        // Example: "  note " is stored as "note", while "   " is stored as null.
                        fragment.ingredient?.description = if (
                            (fragment.findCachedView(R.id.editTextDescription) as TextInputEditText).text.toString().trim() == ""
                        ) {
                            null
                        } else {
                            (fragment.findCachedView(R.id.editTextDescription) as TextInputEditText).text.toString().trim()
                        }
                        fragment.ingredient?.unitDescription = if ((fragment.findCachedView(R.id.editTextUnit) as TextInputEditText).text.toString().trim() == "") {
                            null
                        } else {
                            (fragment.findCachedView(R.id.editTextUnit) as TextInputEditText).text.toString().trim()
                        }
                        // The listener receives the same Ingredient instance that the sheet edited
                        // in place.
                        fragment.listener?.onIngredientSaved(fragment.ingredient!!)
                        fragment.dismiss()
                    }
                } catch (e: Exception) {
                    Toast.makeText(fragment.context, "\u0644\u0637\u0641\u0627 \u0645\u0642\u062f\u0627\u0631 \u0631\u0627 \u0628\u0647 \u062f\u0631\u0633\u062a\u06cc \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f",  Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
                // Closing skips the save call, but amount edits that the TextWatcher already wrote
                // remain on the ingredient object.
                fragment.dismiss()
            }
        }
    }
}
