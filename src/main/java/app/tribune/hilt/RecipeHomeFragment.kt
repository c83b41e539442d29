/*
 * Shows the recipe home screen: a horizontal-width-sized category list fed by HomeViewModel, a
 * shimmer while loading, toasts for errors, and buttons that open the kitchen, shopping, recipe
 * book and home members screens. onCreateView inflates the binding and attaches the
 * fragment-scoped ViewModel. onViewCreated then sizes and attaches the injected adapter,
 * subscribes to its two click streams, registers LiveData observers and click handlers, and starts
 * a fetch only when no categories are loaded yet. Screens opened through kitchenShoppingLauncher
 * trigger a refetch when they finish with RESULT_OK. onDestroyView disposes the click
 * subscriptions, and onDetach drops the references.
 */
package app.tribune.hilt

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.databinding.DataBindingUtil
import app.databinding.HomeBinding2
import adapters.blockingClickListener
import recycler.RecyclerViewHelper
import ir.norrenix.diet.R
import ir.norrenix.diet.home.view.HomeViewModel
import ir.norrenix.diet.home.view.kitchenShopping.KitchenShoppingActivity
import ir.norrenix.diet.home.view.members.HomeMembersActivity
import ir.norrenix.diet.recipe.view.nux.recipeBook.RecipeBookActivity
import ir.norrenix.diet.recipe.view.nux.recipeDetail.RecipeDetailActivity
import ir.norrenix.diet.recipe.view.subCategoryDetail.RecipeSubCategoryActivity
import javax.inject.Inject
import kotlinx.coroutines.launch
import recipe.ui.CategoryAdapter
import app.diet.util.ScreenUtils

/**
 * Fragment for displaying recipe categories and navigation options.
 *
 * Features:
 * - Recipe category list display with adapter
 * - Navigation to the kitchen and the shopping list
 * - Navigation to recipe details, subcategories, the recipe book and home members
 * - Shimmer loading effects
 * - Error message handling
 * - Rx click event handling
 */
class RecipeHomeFragment : HiltBaseFragment() {

    /**
     * Set in onCreateView and cleared in onDetach; onViewCreated dereferences it with !!, so it
     * relies on the view having been inflated first.
     */
    private var binding: HomeBinding2? = null
    /**
     * Scoped to this fragment, so it outlives view recreation, and its cached subCategories value
     * decides whether onViewCreated fetches again.
     */
    private val homeViewModel: HomeViewModel by viewModels()
    /**
     * Holds the subscription to the adapter's recipe clicks, despite its name; disposed in
     * onDestroyView.
     */
    private var kitchenSubscription: io.reactivex.disposables.Disposable? = null
    /**
     * Holds the subscription to the adapter's category clicks; disposed alongside the recipe click
     * subscription.
     */
    private var recipeSubscription: io.reactivex.disposables.Disposable? = null

    /**
     * Injected rather than built per view, so it can survive view recreation; onViewCreated sets
     * its item width and subscribes to its click streams each time.
     */
    @Inject
    lateinit var recipeAdapter: CategoryAdapter

    /**
     * Supplies the screen width used to size adapter items.
     */
    @Inject
    lateinit var screenUtils: ScreenUtils

    // Reloads the kitchen data when a launched screen returns RESULT_OK
    private val kitchenShoppingLauncher =
        registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Runs in the ViewModel's scope, so the refresh continues even if the fragment's
                // view is torn down while it runs.
                homeViewModel.viewModelScope.launch {
                    FetchKitchenSuggestion(homeViewModel)()
                }
            }
        }

    // ---------------------------------------------------------------------------------------------
    // Fragment lifecycle callbacks
    // ---------------------------------------------------------------------------------------------

    /**
     * Inflates the fragment layout and sets up the data binding.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.recipe_home_fragment, container, false)
        // Ties bound LiveData expressions to the view lifecycle so the layout stops updating once
        // the view is destroyed.
        binding?.lifecycleOwner = viewLifecycleOwner
        binding?.setViewModel(homeViewModel)
        return binding!!.root
    }

    /**
     * Called immediately after the view is created; sets up UI + observers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The layout manager is created without an orientation argument, so the list scrolls
        // vertically.
        val layoutManager = LinearLayoutManager(context)

        // Setup RecyclerView adapter
        val numberOfSlot = screenUtils.getScreenWidth() / 100F * 84
        // Each item gets 84 percent of the reported screen width, truncated; for a width of 1080
        // this gives 1080 / 100 * 84 = 907.2, so itemWidth is 907.
        recipeAdapter.itemWidth = numberOfSlot.toInt()

        binding!!.recyclerList.let {
            it.layoutManager = layoutManager
            it.adapter = recipeAdapter
            // Called after the layout manager and adapter are set, so the helper sees a fully
            // configured list.
            RecyclerViewHelper.setup(it)
        }


        // Observe recipe item click events
        kitchenSubscription = recipeAdapter.recipeClicks.subscribe(
            { recipe ->
                startActivity(
                    Intent(context, RecipeDetailActivity::class.java)
                        .putExtra("id", recipe.id)
                        .putExtra("name", recipe.name)
                        .putExtra("imageUrl", recipe.image ?: "gg")
                )
            },
            io.reactivex.internal.functions.Functions.ON_ERROR_MISSING,
            io.reactivex.internal.functions.Functions.EMPTY_ACTION,
            io.reactivex.internal.functions.Functions.emptyConsumer(),
        )

        // Observe category click events
        recipeSubscription = recipeAdapter.categoryClicks.subscribe({ category ->
            startActivity(
                Intent(context, RecipeSubCategoryActivity::class.java)
                    .putExtra("subCategoryId", category.id)
                    .putExtra("type", category.type)
                    .putExtra("typePersian", category.name)
            )
        }, io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer())

        // --- Register LiveData observers ---

        homeViewModel.subCategories.observe(viewLifecycleOwner) { category ->
            recipeAdapter.setItems(mutableListOf(category))
        }

        // Starts the shimmer while loading is true and stops it otherwise, so each emission leaves
        // the shimmer in a definite state.
        homeViewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) binding!!.shimmerLayout.startShimmer()
            else binding!!.shimmerLayout.stopShimmer()
        }

        // Only non-null messages produce a toast.
        homeViewModel.errorMessage.observe(viewLifecycleOwner) { error ->
            error?.let {
                Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
                // Clearing the value after showing it keeps a recreated view from re-showing the
                // same message when LiveData redelivers its last value.
                homeViewModel.errorMessage.value = null
            }
        }

        // --- Navigation handlers ---

        binding!!.root.findViewById<View>(R.id.shoppingList).blockingClickListener {
            // Opened through the result launcher with tab 0, so a RESULT_OK return refreshes the
            // kitchen data.
            kitchenShoppingLauncher.launch(
                Intent(context, KitchenShoppingActivity::class.java)
                    .putExtra("tabPosition", 0)
            )
        }

        // Opens the same screen as the shopping list but on tab 1.
        binding!!.root.findViewById<View>(R.id.kitchen).blockingClickListener {
            kitchenShoppingLauncher.launch(
                Intent(context, KitchenShoppingActivity::class.java)
                    .putExtra("tabPosition", 1)
            )
        }

        // Uses the same target and tab as the kitchen button.
        binding!!.root.findViewById<View>(R.id.addToKitchen).blockingClickListener {
            kitchenShoppingLauncher.launch(
                Intent(context, KitchenShoppingActivity::class.java)
                    .putExtra("tabPosition", 1)
            )
        }

        // Recipe Book
        binding!!.root.findViewById<View>(R.id.recipeBook).blockingClickListener {
            // Started without the result launcher, so returning from the recipe book never
            // triggers a refresh.
            startActivity(
                Intent(context, RecipeBookActivity::class.java)
            )
        }

        // People at home
        binding!!.root.findViewById<View>(R.id.peopleAtHome).blockingClickListener {
            // Also goes through the result launcher, so a RESULT_OK from the members screen
            // refreshes the kitchen data too.
            kitchenShoppingLauncher.launch(
                Intent(context, HomeMembersActivity::class.java),
            )
        }

        // load data
        if (homeViewModel.subCategories.value == null) {
            // Fetches only while subCategories has no value, so a view recreated over a ViewModel
            // that already holds data does not reload.
            homeViewModel.viewModelScope.launch {
                FetchKitchenSuggestion(homeViewModel)()
            }
        }
    }

    /**
     * Disposes the click subscriptions.
     */
    override fun onDestroyView() {
        // The superclass runs first; the subscriptions are disposed afterwards so adapter clicks
        // no longer start activities for a view that is gone.
        super.onDestroyView()
        // The safe call covers the case where onViewCreated never ran and no subscription was
        // made.
        kitchenSubscription?.dispose()
        recipeSubscription?.dispose()
    }

    /**
     * Releases the binding and the subscriptions.
     */
    override fun onDetach() {
        // References are nulled only on detach, after the subscriptions were already disposed in
        // onDestroyView.
        super.onDetach()
        binding = null
        kitchenSubscription = null
        recipeSubscription = null
    }

    // ---------------------------------------------------------------------------------------------
    // Companion Object
    // ---------------------------------------------------------------------------------------------

    companion object {
        private const val DEFAULT_CODE = 0
    }
}
