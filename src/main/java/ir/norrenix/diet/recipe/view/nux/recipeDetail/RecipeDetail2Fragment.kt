/*
 * Shows one recipe's detail screen. The view model is seeded from the navigation arguments, and
 * one RecyclerView switches between the ingredient, instruction and nutrition adapters.
 * onCreateView creates the binding and ties it to the view lifecycle. onViewCreated then fills the
 * view model, wires clicks and observers, and starts the load. onDestroyView drops the binding and
 * the sheet references. Sheet callbacks (feedback, quantity, shopping list) write back into the
 * shared view model or show messages, so they rely on its recipe id and loaded detail.
 */
package ir.norrenix.diet.recipe.view.nux.recipeDetail

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.databinding.RecipeDetailBinding5
import app.diet.util.ShareHelper
import app.recipe.detail.HiltRecipeDetailFragment
import app.recipe.detail.RecipeDetail2FragmentArgs
import app.recipe.detail.RecipeDetailClickListener
import app.recipe.detail.RecipeDetailFragmentDirections
import app.recipe.detail.RecipeDetailObserver
import app.recipe.foodunit.EditFoodUnitSheet
import app.recipe.ingredient.AddRecipeFoodToShoppingListSheet
import app.sheet.FeedbackSheet
import app.sheet.FoodDetailSheet
import app.diet.activitylevel.ToolbarOffsetListener
import app.ui.adapter.AverageFactAdapter
import app.ui.adapter.IngredientAdapter
import app.ui.adapter.InstructionAdapter
import adapters.blockingClickListener
import ir.norrenix.diet.R
import kotlin.math.roundToInt

class RecipeDetail2Fragment : HiltRecipeDetailFragment(),
    FeedbackSheet.FeedbackListener, FoodDetailSheet.FoodDetailListener, EditFoodUnitSheet.QuantityListener,
    AddRecipeFoodToShoppingListSheet.ShoppingListSheetListener {

    /**
     * Set in onCreateView and cleared in onDestroyView. Every binding!! outside that window
     * throws.
     */
    var binding: RecipeDetailBinding5? = null
    /**
     * The three adapters are lateinit. They must be assigned before onViewCreated or setAdapter
     * reads them, or an UninitializedPropertyAccessException is thrown.
     */
    lateinit var recipeFoodFactsAdapter: AverageFactAdapter
    lateinit var recipeInstructionAdapter: InstructionAdapter
    lateinit var ingredientAndValueAdapter: IngredientAdapter
    private var editFoodUnitSheet: EditFoodUnitSheet? = null
    var foodDetailSheet: FoodDetailSheet? = null
    private var tabIndex: Int = DEFAULT_TAB

    /**
     * Width of one tab in pixels, measured once the tab layout is laid out; the page indicator
     * moves by this much per page.
     */
    var tabWidth: Int = 0
    /**
     * Three entries. The pager adapter's item count follows this array's size.
     */
    val tabTitles = arrayOf("موادلازم", "دستورپخت", "ارزش غذایی")
    val fragmentViewModel by viewModels<RecipeDetailFragmentViewModel>()
    val args by navArgs<RecipeDetail2FragmentArgs>()
    /**
     * One lazily made Intent is reused, so each refreshBookmarkResult call overwrites the same two
     * extras instead of building a new result.
     */
    val intent by lazy { Intent() }
    private var feedbackSheet: FeedbackSheet? = null


    companion object {
        const val DEFAULT_TAB: Int = 0
    }

    /**
     * Position maps to adapter and flags: 0 is ingredients, 1 is instructions, 2 is nutrition
     * facts. selectedTab is written for any position. Outside 0..2 the list is left with no
     * adapter and no flags change.
     */
    fun setAdapter(position: Int) {
        // Detaching first means an out-of-range position leaves an empty list rather than the
        // previous tab's rows.
        binding!!.recyclerView.adapter = null
        fragmentViewModel.selectedTab.value = position
        when (position) {
            0 -> {
                binding!!.recyclerView.adapter = ingredientAndValueAdapter
                fragmentViewModel.showIngredientsOrInstructions.value = true
                fragmentViewModel.showFoodFacts.value = false
                fragmentViewModel.showIngredients.value = true
                fragmentViewModel.showInstructions.value = false
            }
            1 -> {
                binding!!.recyclerView.adapter = recipeInstructionAdapter
                fragmentViewModel.showIngredientsOrInstructions.value = true
                fragmentViewModel.showIngredients.value = false
                fragmentViewModel.showInstructions.value = true
                fragmentViewModel.showFoodFacts.value = false
            }
            // Only two flags are written here. showIngredients and showInstructions keep whatever
            // the last tab 0 or 1 set.
            2 -> {
                binding!!.recyclerView.adapter = recipeFoodFactsAdapter
                fragmentViewModel.showIngredientsOrInstructions.value = false
                fragmentViewModel.showFoodFacts.value = true
            }
        }
    }

    /**
     * Walks the tab view's direct children and sets the typeface on each TextView. position must
     * be a valid tab index, since a null child fails the ViewGroup cast.
     */
    fun setTabTypeface(position: Int, typeface: Typeface?) {
        // the tab layout's first child holds one view group per tab
        val tabStrip = binding!!.tabLayout.getChildAt(0) as ViewGroup
        val tab = tabStrip.getChildAt(position) as ViewGroup
        for (i in 0 until tab.childCount) {
            val child = tab.getChildAt(i)
            if (child is TextView) {
                child.typeface = typeface
            }
        }
    }

    /**
     * Flips the bookmark in the view model, then plays the scale animation on both icons. It does
     * not wait for the toggle's result.
     */
    fun animateBookmarkToggle() {
        fragmentViewModel.toggleBookmark()
        val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.scale)
        // Clearing before starting restarts the animation even if a previous run is still playing.
        // Both views share one Animation instance.
        binding!!.imageView.clearAnimation()
        binding!!.shareIcon.clearAnimation()
        binding!!.imageView.startAnimation(animation)
        binding!!.shareIcon.startAnimation(animation)
    }

    /**
     * Plays the scale animation on both heart icons without changing the bookmark.
     */
    fun updateHeartIcons() {
        val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.scale)
        binding!!.imageView.clearAnimation()
        binding!!.shareIcon.clearAnimation()
        binding!!.imageView.startAnimation(animation)
        binding!!.shareIcon.startAnimation(animation)
    }

    /**
     * Hands the current bookmark state and recipe id back to the screen that opened this one.
     */
    fun refreshBookmarkResult() {
        // A null bookmark state is reported as false.
        intent.putExtra("bookmark", fragmentViewModel.bookmarked.value ?: false)
        intent.putExtra("bookmarkId", fragmentViewModel.recipeId.value)
        // With no attached activity nothing is set.
        activity?.setResult(android.app.Activity.RESULT_OK, intent)
    }

    fun animateWidget() {
        val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.scale)
        binding!!.cardView8.clearAnimation()
        binding!!.cardView8.startAnimation(animation)
    }

    fun getIngredientAdapter(): IngredientAdapter = ingredientAndValueAdapter

    /**
     * Called by the shopping list sheet once it has added items, and answers with a short toast.
     */
    override fun onShoppingListUpdated() {
        Toast.makeText(
            context,
            "به لیست خرید اضافه شد", Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * A feedback sheet is built only when a recipe id exists. Otherwise feedbackSheet becomes null
     * and nothing is shown.
     */
    override fun onConfirm() {
        feedbackSheet = fragmentViewModel.recipeId.value?.let { FeedbackSheet(it) }
        feedbackSheet?.show(childFragmentManager, feedbackSheet?.tag)
    }

    /**
     * Shares the recipe. The id must be non-null; a missing name is sent as an empty string.
     */
    override fun onCancel() {
        ShareHelper.shareRecipe(
            context,
            fragmentViewModel.recipeId.value!!,
            fragmentViewModel.recipeName.value ?: ""
        )
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root itself.
        binding = DataBindingUtil.inflate<RecipeDetailBinding5>(
            inflater,
            R.layout.recipe_detail_fragment3,
            container,
            false
        )
            .apply {
                // Using the view lifecycle owner stops LiveData bindings when the view is
                // destroyed, not when the fragment is.
                setLifecycleOwner(viewLifecycleOwner)
                setViewModel(fragmentViewModel)
            }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view and the sheets so nothing holds the destroyed view hierarchy.
        binding = null
        editFoodUnitSheet = null
        feedbackSheet = null
        foodDetailSheet = null
    }

    /**
     * Writes the new amount straight into the loaded recipe food object, which sets no LiveData
     * value. calculateLorleTra then recomputes from it. Requires recipeDetail to be loaded.
     */
    override fun onQuantityChanged(amount: Float, unit: String) {
        fragmentViewModel.recipeDetail.value!!.recipeDetail.recipeFood.amount = amount
        fragmentViewModel.foodPrimaryUnit.value = unit
        fragmentViewModel.calculateLorleTra()
        editFoodUnitSheet = null
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onStart() {
        super.onStart()
        // Only a landscape configuration triggers the request. Portrait starts leave the
        // activity's orientation untouched.
        if (this.resources.getConfiguration()
                .orientation == Configuration.ORIENTATION_LANDSCAPE
        ) {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Arguments are copied in before loadRecipeDetail runs further down.
        fragmentViewModel.recipeId.value = args.id
        fragmentViewModel.recipeName.value = args.name
        fragmentViewModel.imagePath.value = args.imageUrl

        binding!!.cardView8.setOnClickListener(
            RecipeDetailClickListener(
                this,
                3
            )
        )
        binding!!.cardView3.setOnClickListener(
            RecipeDetailClickListener(
                this,
                4
            )
        )
        // One word shows, for the state: "bookmark" until the recipe is marked, then "unbookmark".
        fragmentViewModel.bookmarked.observe(viewLifecycleOwner) {
            // The two views show opposite states. A null value counts as not bookmarked, so
            // bookmarkWrap is visible and cardView3 hidden.
            binding!!.root.findViewById<View>(R.id.bookmarkWrap).visibility = if (it == true) View.GONE else View.VISIBLE
            binding!!.cardView3.visibility = if (it == true) View.VISIBLE else View.GONE
        }
        binding!!.imageView.setOnClickListener(
            RecipeDetailClickListener(this, 5)
        )
        binding!!.shareIcon.setOnClickListener(
            RecipeDetailClickListener(this, 6)
        )

        val layoutManager2 = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL,
            false
        )
        binding!!.recyclerView.layoutManager = layoutManager2
        // Starts on the ingredient list, matching DEFAULT_TAB, though setAdapter is not called, so
        // the view model's tab flags are not set here.
        binding!!.recyclerView.adapter = this@RecipeDetail2Fragment.ingredientAndValueAdapter


        // Each observer differs only by the integer passed with this fragment.
        fragmentViewModel.instructions.observe(
            viewLifecycleOwner,
            RecipeDetailObserver(this, 0)
        )
        fragmentViewModel.lorleTra.observe(
            viewLifecycleOwner,
            RecipeDetailObserver(this, 1)
        )
        fragmentViewModel.ingredients.observe(
            viewLifecycleOwner,
            RecipeDetailObserver(this, 2)
        )
        fragmentViewModel.bookmarkErrorMessage.observe(
            viewLifecycleOwner,
            RecipeDetailObserver(this, 3)
        )
        fragmentViewModel.bookmarkSnapshot.observe(
            viewLifecycleOwner,
            RecipeDetailObserver(this, 4)
        )
        fragmentViewModel.loading.observe(
            viewLifecycleOwner,
            RecipeDetailObserver(this, 5)
        )
        fragmentViewModel.category.observe(
            viewLifecycleOwner,
            RecipeDetailObserver(this, 6)
        )
        // Watches the "bookmark" key on this entry's saved state, where values can be set while
        // another destination is on top.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Any>("bookmark")
            ?.observe(viewLifecycleOwner, RecipeDetailObserver(this, 7))


        binding!!.cardView.setOnClickListener(
            RecipeDetailClickListener(
                this,
                0
            )
        )
        binding!!.cardView7.setOnClickListener(
            RecipeDetailClickListener(
                this,
                1
            )
        )
        binding!!.relativeContainer.setOnClickListener(
            RecipeDetailClickListener(
                this,
                2
            )
        )
        // The serving card's minus and plus (ids minus, plus) rescale the ingredients.
        binding!!.cardView4.setOnClickListener { fragmentViewModel.decreaseServing() }
        binding!!.cardView6.setOnClickListener { fragmentViewModel.increaseServing() }


        // Called after every observer is registered, so results from the load reach them.
        fragmentViewModel.loadRecipeDetail()



        binding!!.appBarLayout.addOnOffsetChangedListener(ToolbarOffsetListener(this))


        binding!!.materialCard1.blockingClickListener {

            // Requires the image path, instructions, name and id to be non-null. The video may be
            // null, and a missing bookmark state is passed as false.
            findNavController().navigate(
                RecipeDetailFragmentDirections.actionRecipeDetailFragmentToRecipeCookingFragment(
                    fragmentViewModel.imagePath.value!!,
                    fragmentViewModel.recipeDetail.value?.recipeDetail?.video,
                    fragmentViewModel.recipeDetail.value?.recipeDetail?.instructions!!.toTypedArray(),
                    fragmentViewModel.recipeName.value!!,
                    fragmentViewModel.recipeId.value!!,
                    fragmentViewModel.bookmarked.value ?: false
                )
            )
        }
        binding!!.linearContainer.blockingClickListener {
            // Opens the unit editor with the food's current amount, unit ratios and primary unit.
            // Calories are rounded, e.g. 152.6 becomes 153. The chosen value returns through
            // onQuantityChanged.
            editFoodUnitSheet = EditFoodUnitSheet(
                fragmentViewModel.recipeDetail.value!!.recipeDetail.recipeFood.name,
                fragmentViewModel.recipeDetail.value!!.recipeDetail.recipeFood.amount!!,
                fragmentViewModel.recipeDetail.value!!.recipeDetail.recipeFood.foodUnitRatioArray.toMutableList(),
                fragmentViewModel.foodPrimaryUnit.value!!,
                fragmentViewModel.recipeDetail.value!!.recipeDetail.recipeFood.foodFact.calorieAmount.roundToInt()
            )
            editFoodUnitSheet?.show(childFragmentManager, editFoodUnitSheet?.tag)
        }
        binding!!.materialCard2.blockingClickListener {
            // A null ingredient list opens the sheet with an empty list instead of failing.
            val sheet =
                AddRecipeFoodToShoppingListSheet(fragmentViewModel.ingredients.value ?: arrayListOf())
            sheet.show(childFragmentManager, sheet.tag)
        }
    }


    /**
     * Inner so it can read tabTitles. With three titles it reports three pages.
     */
    inner class RecipeDetailPagerAdapter(
        fragment: Fragment
    ) : FragmentStateAdapter(fragment) {

        override fun getItemCount(): Int {
            return tabTitles.size
        }

        override fun createFragment(position: Int): Fragment {
            // Each page is a new empty Fragment. The list content lives in the fragment's own
            // RecyclerView, not in the pages.
            return Fragment()
        }
    }
}
