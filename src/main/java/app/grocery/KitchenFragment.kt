/*
 * Fragment that shows the kitchen list of grouped shopping items and a horizontal carousel of
 * recipe suggestions, wired to a fragment-scoped KitchenViewModel and an activity-scoped
 * KitchenShoppingViewModel. onCreateView inflates the data-binding layout and hands it both view
 * models. onViewCreated then sets up the two RecyclerViews, attaches click and scroll listeners,
 * registers LiveData observers and starts the recipe and list loads. The edit sheet reports back
 * through onItemEdited and onItemSaved, which use selectedIndex to find the group in groupedItems
 * and patch it. The binding is nulled in onDestroyView, so its `!!` accesses hold only between
 * onCreateView and onDestroyView.
 */
package app.grocery

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingUtil
import app.databinding.KitchenShoppingBinding3
import app.diet.shoppinglist.GroupedShoppingAdapter
import app.diet.shoppingedit.ShoppingEditSheet
import app.diet.util.ScreenUtils
import app.dialog.ProgressDialog
import androidx.core.content.ContextCompat
import home.members.MembersBottomSheet
import ir.norrenix.diet.R
import ir.norrenix.diet.home.domain.shoppingList.models.ShoppingItemWithFood
import ir.norrenix.diet.home.view.kitchenShopping.KitchenShoppingViewModel
import ir.norrenix.diet.home.view.kitchenShopping.kitchen.KitchenViewModel
import ir.norrenix.diet.utils.recyclerview.CenterZoomLayoutManager
import recipe.ui.RecipeNuxAdapter
import recycler.RecyclerViewHelper
import scroll.KitchenScrollListener
import transition.reveal.RevealAnimationQueue
import transition.reveal.CircularRevealLayout

class KitchenFragment : BaseFragment(), ShoppingEditSheet.ShoppingEditListener, MembersBottomSheet.Listener {
    /**
     * Scoped to this fragment, so it lives and dies with it, while the shopping model below is
     * scoped to the activity and shared with whatever else that activity hosts.
     */
    val kitchenViewModel: KitchenViewModel by viewModels()
    val shoppingViewModel by activityViewModels<KitchenShoppingViewModel>()
    /**
     * Built on first use and then reused, so every setResult call in onItemSaved sends the same
     * Intent with its extras kept.
     */
    val newIntent by lazy { Intent() }

    /**
     * All three are read in onViewCreated and must be assigned before it runs, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var recipeAdapter: RecipeNuxAdapter
    lateinit var adapter: GroupedShoppingAdapter
    lateinit var screenUtils: ScreenUtils

    /**
     * Position in groupedItems of the group being edited; while it is null, both edit-sheet
     * callbacks leave the list untouched.
     */
    var selectedIndex: Int? = null

    var suggestionDialog: ProgressDialog? = null

    var bottomSheet: ShoppingEditSheet? = null

    var binding: KitchenShoppingBinding3? = null

    override fun onResume() {
        super.onResume()
        // Copies the kitchen loading state into the shared model's refresh flag each time the
        // fragment resumes.
        shoppingViewModel.isRefreshing.value = kitchenViewModel.isLoading.value

        val lastSelectedTabPosition = shoppingViewModel.lastSelectedTabPosition.value
        // The overlay plays only when the shared model's last selected tab position is exactly 1;
        // a null position skips it.
        if (lastSelectedTabPosition!=null && lastSelectedTabPosition==1){
            // Tutorial overlay for the kitchen tab
            val queue = RevealAnimationQueue()
            val view = binding!!.dividerBottom
            val finalState = CircularRevealLayout(
                requireActivity(), view, null, "kitchen_tutorial", null, null, -1, 0, -1, -1, 1.0,
                ContextCompat.getColor(requireContext(), R.color.intro_bg_color),
                ContextCompat.getColor(requireContext(), R.color.white),
                0, R.layout.kitchen_toturial, null, null, null, null, true, false, false, 1, null,
                0, 0, 0, 0, 0, 0, true, 20, 1, 0L, false, null
            )

            queue.queue.add(finalState)
            queue.playNext()
        }


    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super and cancels the dialog, drops the binding and dismisses the sheet, so
        // no reference into the destroyed view hierarchy is kept.
        suggestionDialog?.cancel()
        binding = null
        bottomSheet?.dismiss()
        bottomSheet = null
    }

    override fun onDestroy() {
        super.onDestroy()
        selectedIndex = null
        suggestionDialog = null
        // Repeats the sheet cleanup so the fragment holds no sheet reference once it is destroyed.
        bottomSheet?.dismiss()
        bottomSheet = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_kitchen, container, false)
        // Without a lifecycle owner the layout's LiveData (loading, recipe error) never updates the views.
        binding?.lifecycleOwner = viewLifecycleOwner
        binding?.setKitchenViewModel(kitchenViewModel)
        binding?.setShoppingViewModel(shoppingViewModel)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)


        binding!!.recyclerView.layoutManager = layoutManager
        adapter.isKitchenMode = true
        binding!!.recyclerView.adapter = adapter
        // A null item animator turns off the RecyclerView's add, remove and change animations,
        // including when adapter.updateItem rebinds a row.
        binding!!.recyclerView.itemAnimator = null
        adapter.listener = ShoppingItemListener(this)
        // Each recipe card is 84% of the screen width: on a 1080 px screen, 1080 / 100 * 84 =
        // 907.2, which is truncated to 907.
        val itemWidth = (screenUtils.getScreenWidth() / 100.0f * 84).toInt()
        recipeAdapter.itemWidth = itemWidth
        val recipeLayoutManager = CenterZoomLayoutManager(context,
            RecyclerView.HORIZONTAL, false, aspectRatio = "16:9")
        binding!!.recyclerFragment.recyclerView.layoutManager = recipeLayoutManager
        binding!!.recyclerFragment.recyclerView.adapter = recipeAdapter
        RecyclerViewHelper.setup(binding!!.recyclerFragment.recyclerView)
        recipeAdapter.listener = RecipeNuxClickListener(this)

        binding!!.recyclerFragment.emptyText.setOnClickListener(ShowRecipeCategoryClickListener(this))

        // Every observer is bound to viewLifecycleOwner, so LiveData delivers only while the view
        // exists and removes the observer when the view is destroyed. Each KitchenObserver gets
        // the fragment plus its own integer code.
        kitchenViewModel.isLoading.observe(
            viewLifecycleOwner,
            KitchenObserver(this, 0)
        )

        kitchenViewModel.kitchenRecipes.observe(viewLifecycleOwner,
            KitchenObserver(this, 5))
        kitchenViewModel.hasRecipeError.observe(viewLifecycleOwner,
            KitchenObserver(this, 6)
        )
        kitchenViewModel.recipeErrorMessage.observe(viewLifecycleOwner,
            KitchenObserver(this, 7)
        )
        kitchenViewModel.groupedItems.observe(viewLifecycleOwner,
            KitchenObserver(this, 8)
        )
        kitchenViewModel.isLoadingList.observe(viewLifecycleOwner,
            KitchenObserver(this, 9)
        )
        shoppingViewModel.isLoading.observe(viewLifecycleOwner,
            KitchenObserver(this, 10)
        )
        shoppingViewModel.isShareEnabled.observe(viewLifecycleOwner,
            KitchenObserver(this, 11)
        )
        shoppingViewModel.shareText.observe(viewLifecycleOwner,
            KitchenObserver(this, 12)
        )
        shoppingViewModel.shareKitchenEvent.observe(viewLifecycleOwner,
            KitchenObserver(this, 13)
        )
        kitchenViewModel.toastMessage.observe(viewLifecycleOwner,
            KitchenObserver(this, 1)
        )
        kitchenViewModel.isItemsDeleted.observe(viewLifecycleOwner,
            KitchenObserver(this, 2)
        )
        shoppingViewModel.kitchenEnabled.observe(viewLifecycleOwner,
            KitchenObserver(this, 3)
        )

        kitchenViewModel.itemCount.observe(viewLifecycleOwner,
            KitchenObserver(this, 4)
        )

        // Both loads start only after every observer is registered, and their results reach the UI
        // through the LiveData observed above.
        kitchenViewModel.loadRecipeSuggestions()
        kitchenViewModel.loadKitchenList()

        binding!!.recipeCard.setOnClickListener(KitchenClickListener(this))
        binding!!.kitchenCard.setOnClickListener(DeleteMyKitchenClickListener(this))

        binding!!.countBinding.contentLayout.setOnClickListener(ShareMyKitchenClickListener(this))
        val scrollView = binding!!.scrollView
        val rect = Rect()
        scrollView.setOnScrollChangeListener(KitchenScrollListener(scrollView, rect, this))
    }

    override fun onItemEdited(item: ShoppingItemWithFood) {
        // The adapter is updated directly, and the write below patches the group's list in place
        // without reassigning groupedItems, so its observers are not notified.
        selectedIndex?.let {
            adapter.updateItem(it, item)
            if (kitchenViewModel.groupedItems.value != null) {
                // indexOf relies on equals, so the edited item must compare equal to an entry
                // already in that group; otherwise it returns -1 and the indexed set throws.
                kitchenViewModel.groupedItems.value!![it].shoppingItemWithFoods[kitchenViewModel.groupedItems.value!![it].shoppingItemWithFoods.indexOf(
                    item
                )] = item
            }
        }
        // Forgets the sheet once it has reported back.
        bottomSheet = null
    }

    override fun onItemSaved(item: ShoppingItemWithFood) {
        selectedIndex?.let {
            if (kitchenViewModel.groupedItems.value != null) {
                // Removes the saved item from its group, then reassigns groupedItems without empty
                // groups so observers get a new list; for example, with groups A (1 item) and B (2
                // items), saving A's only item leaves [B].
                kitchenViewModel.groupedItems.value!![it].shoppingItemWithFoods.remove(item)
                kitchenViewModel.groupedItems.value = kitchenViewModel.groupedItems.value!!.filter {
                    it.shoppingItemWithFoods.size > 0
                }.toMutableList()
                // Keeps the flat kitchen list in step with the grouped one and recomputes the
                // empty and enabled flags before reloading suggestions.
                kitchenViewModel.kitchenList.value?.shoppingListItemList?.remove(item.shoppingListItem)
                kitchenViewModel.isListEmpty.value =
                    kitchenViewModel.groupedItems.value.isNullOrEmpty()
                kitchenViewModel.isEnabled.value = true
                kitchenViewModel.loadRecipeSuggestions()
            }
            // Runs whenever selectedIndex is non-null, even if groupedItems was null, so the
            // calling activity gets RESULT_OK with refreshKitchenSuggestion set to true.
            newIntent.putExtra("refreshKitchenSuggestion", true)
            activity?.setResult(Activity.RESULT_OK, newIntent)
        }

        bottomSheet = null
    }

    fun showAddButtons() {
        // Animates the recipe card back to zero vertical translation over 200 ms; showDeleteButton
        // does the same for the kitchen card.
        binding!!.recipeCard.animate().translationY(0f).setDuration(200L).start()
    }

    fun showDeleteButton() {
        binding!!.kitchenCard.animate().translationY(0f)?.setDuration(200L)?.start()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
