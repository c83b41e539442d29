/*
 * Fragment for searching foods and picking them into a list, with its state held in
 * SearchFoodForKitchenShoppingViewModel. onCreateView inflates the data-bound layout and binds the
 * view model. onViewCreated then copies the navigation arguments into the view model, wires click
 * listeners and LiveData observers that call back into this fragment, debounces typing in the
 * search field, and starts one of two loaders depending on the list type. Results from the
 * quick-add and grocery-select bottom sheets come back through the listener methods, which record
 * the food as selected in the view model and refresh the matching adapter rows. onDestroyView
 * releases the dialog, the search subscription and the binding, since they belong to the destroyed
 * view.
 */
package ir.norrenix.diet.home.view.grocery

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.grocery.adapter.GroceryCategoryAdapter
import app.grocery.adapter.SelectableFoodAdapter
import coach.ActionDispatcher
import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.ObjectMapper
import androidx.databinding.DataBindingUtil
import app.databinding.KitchenShoppingSearchBinding
import ir.norrenix.diet.R
import app.dialog.ProgressDialog
import ir.norrenix.diet.home.data.remote.models.grocery.FoodGrocery
import kotlinx.coroutines.launch
import grocery.quickadd.QuickAddBottomSheet
import app.grocery.shopping.HiltBaseFragment
import app.grocery.shopping.LoadKitchenItemsLauncher
import app.grocery.shopping.LoadRecentFoodsLauncher
import app.grocery.shopping.SearchFoodArgs
import app.grocery.shopping.SearchFoodClickListener
import app.grocery.shopping.SearchFoodObserver
import grocery.ui.GrocerySelectBottomSheet
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class SearchFoodForKitchenShoppingFragment : HiltBaseFragment(),
    QuickAddBottomSheet.QuickAddListener, GrocerySelectBottomSheet.GrocerySelectListener {

    /**
     * Nullable because it belongs to the view: it is set in onCreateView and cleared in
     * onDestroyView, so the !! uses below only hold between those two calls.
     */
    var binding: KitchenShoppingSearchBinding? = null
    val viewModel: SearchFoodForKitchenShoppingViewModel by viewModels()
    private val args : SearchFoodArgs by navArgs()
    /**
     * Must be assigned before onGrocerySaved runs with a non-null selectedPosition, or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    lateinit var groceryCategoryAdapter: GroceryCategoryAdapter
    /**
     * Row index in groceryCategoryAdapter that onGrocerySaved updates; null means the saved food
     * is refreshed in the other two adapters instead, and it is reset to null after every save.
     */
    var selectedPosition: Int? = null
    lateinit var groceryFoodMustUsedAdapter: SelectableFoodAdapter
    lateinit var selectedItemsAdapter: SelectableFoodAdapter
    /**
     * Passed as type 0 to the first click listener and the first observer; the others pass 1 to 5
     * as literals.
     */
    companion object { const val DEFAULT_VALUE = 0 }
    var dialog: ProgressDialog? = null
    /**
     * Kept so onDestroyView can stop the debounced search subscription; without disposal it would
     * keep delivering text to this fragment after its view is gone.
     */
    private var searchDisposable: Disposable? = null

    fun showKeyboard() {
        val inputMethodManager = context?.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_search_shoping_list_kitchen, container, false
        )
        // The lifecycle owner lets data-binding expressions observe the view model's LiveData and
        // update the layout.
        binding?.setLifecycleOwner(this)
        binding?.setViewModel(viewModel)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Must run before the loader choice below, which reads listType to pick between the
        // kitchen and recent-foods loaders.
        viewModel.listType.value = args.listType
        viewModel.listTitle.value = args.typePersianTitle

        binding!!.cartCard.setOnClickListener(
            SearchFoodClickListener(
                fragment = this,
                type = DEFAULT_VALUE
            )
        )
        binding!!.emptyText.setOnClickListener(
            SearchFoodClickListener(
                fragment = this,
                type = 1
            )
        )

        binding!!.chipsLayout.setOnClickListener(
            SearchFoodClickListener(
                fragment = this,
                type = 2
            )
        )

        binding!!.filterCard.setOnClickListener(
            SearchFoodClickListener(
                fragment = this,
                type = 3
            )
        )

        val layoutManager = LinearLayoutManager(
            requireContext(),
            /* orientation = */ 1,
            /* reverseLayout = */ false
        )

        binding!!.resultsList.layoutManager = layoutManager
        // With no item animator, rows refreshed through notifyItemChanged redraw in place instead
        // of running the change animation.
        binding!!.resultsList.itemAnimator = null
        // Debounced search input, mapped to plain strings
        val searchTextChanges = com.jakewharton.rxbinding2.widget.RxTextView.textChanges(binding!!.searchInput)
            .debounce(400L, TimeUnit.MILLISECONDS)
        // debounce passes a value only after 400 ms without further changes, so quickly typing
        // "egg" gives one emission rather than three; each emitted string goes to
        // ActionDispatcher.
        searchDisposable = searchTextChanges.map { t: CharSequence -> t.toString() }
            .subscribe(
                ActionDispatcher(this),
                io.reactivex.internal.functions.Functions.ON_ERROR_MISSING,
                io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                io.reactivex.internal.functions.Functions.emptyConsumer()
            )

        // Each observer is bound to viewLifecycleOwner, so it stops receiving updates when the
        // view is destroyed, and a fresh one is registered on the next onViewCreated.
        viewModel.groceryCategories.observe(viewLifecycleOwner,
            SearchFoodObserver(
                fragment = this,
                type = DEFAULT_VALUE
            )
        )

        viewModel.mustUsedFoods.observe(viewLifecycleOwner,
            SearchFoodObserver(
                fragment = this,
                type = 1
            )
        )

        viewModel.selectedFoods.observe(viewLifecycleOwner,
            SearchFoodObserver(
                fragment = this,
                type = 2
            )
        )

        viewModel.title.observe(viewLifecycleOwner,
            SearchFoodObserver(
                fragment = this,
                type = 3
            )
        )

        viewModel.searchText.observe(viewLifecycleOwner,
            SearchFoodObserver(
                fragment = this,
                type = 4
            )
        )

        viewModel.searchResults.observe(viewLifecycleOwner,
            SearchFoodObserver(
                fragment = this,
                type = 5
            )
        )

        viewModel.run {

            // Exactly "ShoppingList" picks the kitchen items loader; any other value loads recent
            // foods.
            if (viewModel.listType.value.equals("ShoppingList")){
                // viewModelScope ties the loading coroutine to the view model, so it is cancelled
                // when the view model is cleared, not when this view is destroyed.
                viewModel.viewModelScope.launch {
                    LoadKitchenItemsLauncher(
                        viewModel = this@run
                    ).run()
                }
            }
            else{
                viewModel.viewModelScope.launch {
                    LoadRecentFoodsLauncher(
                        viewModel = this@run
                    ).run()
                }

            }
        }
        // Focus goes to the search field first so that the forced soft keyboard opens on it.
        binding!!.searchInput.requestFocus()

        val inputMethodManager = context?.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager

        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The progress dialog is cancelled so it does not outlive the view that showed it.
        dialog?.cancel()
        dialog = null
        searchDisposable?.dispose()
        searchDisposable = null
        // Clearing the binding releases the view hierarchy while the fragment instance itself may
        // be kept.
        binding = null
    }

    /**
     * Quick-added foods are shown through the selected list, so only that adapter is updated after
     * the selection is recorded.
     */
    override fun onGroceryQuickAdded(foodGrocery: FoodGrocery) {
        viewModel.addSelectedFood(foodGrocery = foodGrocery)
        selectedItemsAdapter.updateItem(foodGrocery = foodGrocery)
    }

    /**
     * writeValueAsString in the debug log can throw JsonProcessingException, which this annotation
     * declares for Java callers.
     */
    @Throws(JsonProcessingException::class)
    override fun onGrocerySaved(foodGrocery: FoodGrocery) {
        Log.d("TAG", "onGroceryFoodClicked: ${ObjectMapper().writeValueAsString(foodGrocery)}")
        viewModel.addSelectedFood(foodGrocery = foodGrocery)
        // With a row position the food is replaced inside that category: position 2 with 5
        // categories updates categories[2] and redraws row 2, while -1 or 5 skip the update.
        if (selectedPosition != null) {
            val adapter = groceryCategoryAdapter
            val position = selectedPosition!!
            // Replace the food inside its category and refresh that row
            if (position != -1 && position < adapter.categories.size) {
                val index = adapter.categories[position].foods.indexOf(foodGrocery)
                adapter.categories[position].foods[index] = foodGrocery
                adapter.notifyItemChanged(position)
            }
        } else {
            // Without a category position, the food is refreshed in both
            // groceryFoodMustUsedAdapter and selectedItemsAdapter.
            groceryFoodMustUsedAdapter.updateItem(foodGrocery = foodGrocery)
            selectedItemsAdapter.updateItem(foodGrocery = foodGrocery)
        }
        // Reset so that a later save without a chosen row takes the else branch.
        selectedPosition = null
    }
}
