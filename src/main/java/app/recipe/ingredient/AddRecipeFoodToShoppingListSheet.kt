/*
 * Shows a recipe's ingredients in a bottom sheet so the user can pick the ones not in the kitchen
 * and send them to the shopping list. The ingredients list is handed to IngredientAdapter. The
 * adapter's click and kitchen-change streams go to IngredientObserver, which opens the edit sheet
 * or refreshes the view model's selection. The close and card clicks go through
 * ShoppingListClickListener. ShoppingListObserver reacts to the view model's error and loading
 * state by closing the progress dialog, notifying the listener and dismissing the sheet. The
 * lateinit adapter must be set before onViewCreated; otherwise the access throws and the catch
 * dismisses the sheet.
 */
package app.recipe.ingredient

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.bottomsheet.BottomSheetLayoutListener
import app.databinding.ShoppingListAddFoodBindingBase
import app.dialog.ProgressDialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.Functions
import ingredientedit.IngredientEditBottomSheet
import ir.norrenix.diet.R
import ir.norrenix.diet.recipe.data.remote.models.detail.Ingredient
import ir.norrenix.diet.recipe.view.nux.recipeDetail.bottomSheet.shoppingList.ViewModelAddRecipeFoodToShoppingList

class AddRecipeFoodToShoppingListSheet : ComponentBottomSheetFragment,
    IngredientEditBottomSheet.OnIngredientEditListener {
    var ingredients: MutableList<Ingredient>? = null

    /**
     * With this constructor ingredients stays null, so onViewCreated leaves the adapter's list as
     * it is.
     */
    constructor() : super()

    /**
     * Each ingredient is passed through copy() and its amount is set to 0, which the adapter
     * renders as the unit description alone.
     */
    constructor(ingredients: List<Ingredient>) : super() {
        this.ingredients = ingredients.map { it.copy() }.toMutableList()
        this.ingredients?.forEach {
            it.amount = 0.0f
        }
    }

    class ThemedBottomSheetDialog(context: Context, theme: Int) : BottomSheetDialog(context, theme)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        ThemedBottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)

    var listener: ShoppingListSheetListener? = null
    var binding: ShoppingListAddFoodBindingBase? = null
    lateinit var adapter: IngredientAdapter
    var ingredientsSubscription: Disposable? = null
    var kitchenSubscription: Disposable? = null

    fun setupRecyclerView() {
        binding!!.recyclerView.layoutManager =
            LinearLayoutManager(context)

        binding!!.recyclerView.adapter = adapter

        // IngredientObserver mode 0 handles row clicks and mode 1 handles kitchen toggles; the
        // Disposables are kept so onDestroyView and onDetach can end them.
        adapter.ingredientClicks.subscribe(
            IngredientObserver(this, 0),
            Functions.ON_ERROR_MISSING,
            Functions.EMPTY_ACTION,
            Functions.emptyConsumer()
        ).also {
            ingredientsSubscription = it
        }

        adapter.kitchenChanges.subscribe(
            IngredientObserver(this, 1),
            Functions.ON_ERROR_MISSING,
            Functions.EMPTY_ACTION,
            Functions.emptyConsumer()
        ).also {
            kitchenSubscription = it
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val fragment = parentFragment
        // When the parent fragment is non-null it must implement ShoppingListSheetListener; otherwise the context
        // must. A mismatched cast throws ClassCastException.
        listener = if (fragment != null) fragment as ShoppingListSheetListener else context as ShoppingListSheetListener
    }

    val viewModel: ViewModelAddRecipeFoodToShoppingList by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return DataBindingUtil.inflate<ShoppingListAddFoodBindingBase>(
            inflater, R.layout.bottom_sheet_add_recipe_food_to_shopping_list,
            container, false
        ).apply {
            binding = this
            // A lifecycle owner is needed for the binding to follow the view model's LiveData.
            setLifecycleOwner(this@AddRecipeFoodToShoppingListSheet)
            setViewModel(this@AddRecipeFoodToShoppingListSheet.viewModel)
        }.root
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
        // Disposing again after onDestroyView has no further effect, because Disposable.dispose is
        // idempotent.
        loadingDialog = null
        ingredients = null

        ingredientsSubscription?.dispose()
        kitchenSubscription?.dispose()

        ingredientsSubscription = null
        kitchenSubscription = null
    }

    var loadingDialog: ProgressDialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Any exception while wiring the view is caught and ends in dismiss instead of propagating.
        try {
            view.viewTreeObserver.addOnGlobalLayoutListener(BottomSheetLayoutListener(this))
            setupRecyclerView()

            ingredients?.let {
                // The adapter takes the same list object, so toggles in IngredientClickListener
                // change these ingredients in place.
                adapter.ingredients = it
                adapter.notifyItemRangeChanged(0, adapter.itemCount)
                // Seeds the view model's selection before any click, so a submit right away sends
                // every ingredient whose kitchen flag is false.
                viewModel.setSelectedIngredients(adapter.getNotInKitchenIngredients())
            }

            binding!!.closeButton.setOnClickListener(ShoppingListClickListener(this, 0))
            binding!!.cardView.setOnClickListener(ShoppingListClickListener(this, 1))

            viewModel.errorMessage.observe(
                viewLifecycleOwner, ShoppingListObserver(
                    this, 0
                )
            )
            viewModel.loadingState.observe(
                viewLifecycleOwner, ShoppingListObserver(
                    this, 1
                )
            )

        } catch (e: Exception) {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        ingredientsSubscription?.dispose()
        kitchenSubscription?.dispose()
        binding = null
        // Cancelled here so the progress dialog does not outlive the sheet's view; onDetach then
        // drops the reference.
        loadingDialog?.cancel()
    }

    override fun onIngredientSaved(ingredient: Ingredient) {
        // indexOf compares with equals; when there is no match (-1), the list and rows stay
        // unchanged.
        adapter.ingredients.indexOf(ingredient).also {
            if (it != -1 && it < adapter.ingredients.size) {
                adapter.ingredients[it] = ingredient
                adapter.notifyItemChanged(it)
            }
        }
    }

    /**
     * Returns the same style that onCreateDialog gives the ThemedBottomSheetDialog.
     */
    override fun getTheme() = R.style.BottomSheetDialogTheme
    interface ShoppingListSheetListener {
        fun onShoppingListUpdated()
    }
}
