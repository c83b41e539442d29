/*
 * Shows a bottom sheet that edits one Ingredient in place. onViewCreated fills the name, amount,
 * unit and description fields from the ingredient. It wires the submit and close buttons to
 * IngredientEditClickListener with kinds 0 and 1. While the user types, a TextWatcher writes the
 * amount straight into the ingredient. The saved ingredient goes to the listener that onAttach
 * resolves from the parent fragment or context. Views are found through findCachedView, whose
 * cache lives only as long as the current view.
 */
package ingredientedit

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import app.databinding.FormBinding
import app.bottomsheet.BottomSheetLayoutListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import ir.norrenix.diet.recipe.data.remote.models.detail.Ingredient
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton

class IngredientEditBottomSheet : BaseBottomSheetFragment {

    companion object {
        const val DEFAULT_POSITION : Int = 0
    }
    var listener: OnIngredientEditListener? = null
    var ingredient: Ingredient? = null
    var binding: FormBinding? = null
    /**
     * Maps a view id to a view found in the current root. It is cleared in onDestroyView, so it
     * never returns views from a destroyed hierarchy.
     */
    var viewCache = mutableMapOf<Int, View>()

    /**
     * This constructor leaves ingredient null, and onViewCreated then dismisses the sheet.
     */
    constructor() : super()

    constructor(ingredient: Ingredient) : super() {
        this.ingredient = ingredient
    }

    interface OnIngredientEditListener {
        fun onIngredientSaved(ingredient: Ingredient)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val contextThemeWrapper = requireContext()
        // The dialog uses the same style that getTheme returns.
        return IngredientEditDialog(contextThemeWrapper, ir.norrenix.diet.R.style.BottomSheetDialogTheme)
    }

    // Looks a view up in the fragment's root once and keeps it for later calls
    fun findCachedView(id:Int): View? {
        // Only non-null results are cached. A lookup made before the view exists, or for an id
        // that is not in the layout, is retried on the next call.
        var cachedView = viewCache[id]
        if (cachedView == null) {
            cachedView = view?.findViewById<View>(id)
            if (cachedView != null) {
                viewCache[id] = cachedView
            }
        }
        return cachedView
    }


    class IngredientEditDialog(context: Context, theme: Int) : BottomSheetDialog(context, theme)
    fun populateFields() {
        (findCachedView(ir.norrenix.diet.R.id.editTextAmount) as TextInputEditText).setText(ingredient?.amount!!.let {
            // Whole amounts drop the decimal part, and non-positive amounts show blank. Examples:
            // 2.0 shows "2", 2.5 shows "2.5", and 0 shows "". A null amount throws at the !!
            // above.
            if (it > 0) {
                val i = it.toInt()
                if (it > i) it.toString() else i.toString()
            } else ""
        })
        (findCachedView(ir.norrenix.diet.R.id.editTextName) as TextInputEditText).setText(ingredient!!.ingredientFood.name)
        (findCachedView(ir.norrenix.diet.R.id.editTextUnit) as TextInputEditText).setText(ingredient?.unitDescription ?: "")
        (findCachedView(ir.norrenix.diet.R.id.editTextDescription) as TextInputEditText).setText(ingredient?.description ?: "")
        (findCachedView(ir.norrenix.diet.R.id.editTextAmount) as TextInputEditText?)?.addTextChangedListener(object : TextWatcher {
            // Runs on every edit. Example: "3.5" sets amount to 3.5f. Blank text or "-1" sets it
            // to 0. Text that cannot be parsed, such as ".", throws NumberFormatException; the
            // catch shows a toast and leaves amount unchanged.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                try {
                    if (s!!.trim().isNotEmpty() && s.trim().toString().toFloat() >= 0) {
                        ingredient?.let { it.amount = (findCachedView(ir.norrenix.diet.R.id.editTextAmount) as TextInputEditText).text?.trim().toString().toFloat() }
                    } else {
                        ingredient?.let { it.amount = 0f }
                    }
                } catch (e: Exception) {
                    Toast.makeText(context, "\u0644\u0637\u0641\u0627 \u0645\u0642\u062f\u0627\u0631 \u0631\u0627 \u0628\u0647 \u062f\u0631\u0633\u062a\u06cc \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f", Toast.LENGTH_SHORT)
                        .show()
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
        })
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is used when non-null, otherwise the context. Whichever is used must implement
        // OnIngredientEditListener, or the cast throws ClassCastException.
        listener = (parentFragment ?: context) as OnIngredientEditListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Uses the fragment itself as the binding's lifecycle owner. The binding is nulled again
        // in onDestroyView.
        binding = DataBindingUtil.inflate(inflater, ir.norrenix.diet.R.layout.bottom_sheet_recipe_edit_shopping_list_food, container, false)
        binding!!.setLifecycleOwner(this)
        return binding!!.root
    }
    override fun onDetach() {
        super.onDetach()
        // Both references are dropped on detach. A click that reaches the save path after this
        // finds a null ingredient.
        listener = null
        ingredient = null
    }
    override fun getTheme(): Int = ir.norrenix.diet.R.style.BottomSheetDialogTheme

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Any exception during setup, such as a cast on a view missing from the layout, is printed
        // and the sheet is dismissed.
        try {
            view.viewTreeObserver.addOnGlobalLayoutListener(BottomSheetLayoutListener(this))
            // dismiss() does not return from this method, so the steps below still run.
            if (ingredient == null) {
                dismiss()
            }
            (findCachedView(ir.norrenix.diet.R.id.submit) as CircularProgressButton?)?.setOnClickListener(IngredientEditClickListener(this, 0))
            // Fields are filled after the submit listener is attached and before the close
            // listener is attached.
            populateFields()
            (findCachedView(ir.norrenix.diet.R.id.close) as ImageView?)?.setOnClickListener(IngredientEditClickListener(this, 1))
        } catch (e: Exception) {
            e.printStackTrace()
            dismiss()
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // The next onCreateView inflates a new binding, and the cleared cache makes lookups find
        // views in the new root.
        binding = null
        viewCache.clear()
    }
}
