/*
 * Shows the shopping list grouped by category in a RecyclerView and connects click handlers, the
 * adapter listener and LiveData observers. These talk to a fragment-scoped ShoppingListViewModel
 * and a KitchenShoppingViewModel shared with the activity. The binding lives from onCreateView
 * until onDestroyView nulls it, so every binding!! access assumes a live view. As the edit sheet
 * listener, the fragment patches or removes items in the grouped list only while
 * selectedGroupIndex is set. onResume copies the loading state into the shared model and queues a
 * tutorial reveal when the last selected tab is 0.
 */
package app.shoppinglist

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
import app.databinding.KitchenShoppingBinding
import app.diet.shoppinglist.GroupedShoppingAdapter
import app.diet.shoppingedit.ShoppingEditSheet
import app.dialog.ProgressDialog
import scroll.KitchenScrollListener
import androidx.core.content.ContextCompat
import home.members.MembersBottomSheet
import ir.norrenix.diet.R
import ir.norrenix.diet.home.domain.shoppingList.models.ShoppingItemWithFood
import ir.norrenix.diet.home.view.kitchenShopping.KitchenShoppingViewModel
import ir.norrenix.diet.home.view.kitchenShopping.shoppingList.ShoppingListViewModel
import javax.inject.Inject
import transition.reveal.CircularRevealLayout
import transition.reveal.RevealAnimationQueue

class ShoppingListFragment : HiltFragment(), ShoppingEditSheet.ShoppingEditListener,
    MembersBottomSheet.Listener {
    /**
     * Scoped to this fragment, while the next model comes from activityViewModels and is the
     * instance shared across the hosting activity.
     */
    val shoppingListViewModel: ShoppingListViewModel by viewModels()

    val kitchenShoppingViewModel: KitchenShoppingViewModel by activityViewModels()

    @Inject
    lateinit var adapter: GroupedShoppingAdapter

    val intentLazy by lazy { Intent() }

    /**
     * Index into groupedItems of the group whose item is open in the edit sheet; while null, both
     * edit callbacks skip their list updates.
     */
    var selectedGroupIndex: Int? = null
    var dialog: ProgressDialog? = null
    var binding: KitchenShoppingBinding? = null
    /**
     * Kept so the sheet can be dismissed when the view or the fragment is destroyed.
     */
    var bottomSheet: ShoppingEditSheet? = null

    /**
     * Throws if read before onCreateView or after onDestroyView has cleared binding.
     */
    internal val requireBinding: KitchenShoppingBinding
        get() = binding!!

    /**
     * Animates the card back to translationY 0 over 200 ms, its resting position.
     */
    internal fun showAddButtons() {
        binding!!.firstCard.animate().translationY(0f).setDuration(200L).start()
    }

    internal fun showTransferButtons() {
        binding!!.secondCard.animate().translationY(0f)?.setDuration(200L)?.start()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates only when no binding exists; onDestroyView resets it to null, so each new view
        // gets a fresh inflation.
        if (binding == null) {
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.shopping_list_fragment,
                container,
                false
            )
        }
        binding!!.run {
            // A lifecycle owner lets data-bound expressions in the layout observe LiveData from
            // both view models.
            lifecycleOwner = this@ShoppingListFragment
            setShoppingListViewModel(this@ShoppingListFragment.shoppingListViewModel)
            setKitchenShoppingViewModel(this@ShoppingListFragment.kitchenShoppingViewModel)
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closes the progress dialog and edit sheet so neither outlives the view whose binding is
        // dropped below.
        dialog?.cancel()
        bottomSheet?.dismiss()
        bottomSheet = null
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Repeats the dismissal for a sheet still held here; after onDestroyView it is already
        // null and this is a no-op.
        bottomSheet?.dismiss()
        bottomSheet = null
        dialog = null
        selectedGroupIndex = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = this@ShoppingListFragment.adapter
            // A null animator turns off RecyclerView change animations, so in-place item updates
            // redraw without animation.
            itemAnimator = null
        }
        adapter.listener = ShoppingItemActionListener(this)
        // The number picks the action the shared click listener runs: 0 for the header, 1 first
        // card, 2 action card, 3 second card.
        binding!!.firstCard.setOnClickListener(ShoppingListClickListener(this, 1))
        binding!!.actionCard.setOnClickListener(ShoppingListClickListener(this, 2))
        binding!!.secondCard.setOnClickListener(ShoppingListClickListener(this, 3))
        // Loading starts before the observers attach; LiveData hands each new observer the latest
        // value, so a fast result is still seen.
        shoppingListViewModel.loadShoppingList()
        // Each ShoppingListObserver receives a distinct code from 0 to 12 that selects how it
        // reacts to its source.
        shoppingListViewModel.run {
            // All of these are tied to the view lifecycle and stop at onDestroyView.
            isLoading.observe(viewLifecycleOwner, ShoppingListObserver(this@ShoppingListFragment, 0))
            groupedItems.observe(
                viewLifecycleOwner,
                ShoppingListObserver(this@ShoppingListFragment, 4)
            )
            isSubmitting.observe(
                viewLifecycleOwner,
                ShoppingListObserver(this@ShoppingListFragment, 5)
            )
            kitchenShoppingViewModel.isError.observe(
                viewLifecycleOwner,
                ShoppingListObserver(this@ShoppingListFragment, 6)
            )
            kitchenShoppingViewModel.shoppingListEnabled.observe(
                viewLifecycleOwner,
                ShoppingListObserver(this@ShoppingListFragment, 7)
            )
            itemCount.observe(viewLifecycleOwner, ShoppingListObserver(this@ShoppingListFragment, 8))
            deleteSucceeded.observe(
                viewLifecycleOwner,
                ShoppingListObserver(this@ShoppingListFragment, 9)
            )
            deleteFailed.observe(viewLifecycleOwner, ShoppingListObserver(this@ShoppingListFragment, 10))
            primaryErrorMessage.observe(
                viewLifecycleOwner,
                ShoppingListObserver(this@ShoppingListFragment, 11)
            )
            secondaryErrorMessage.observe(
                viewLifecycleOwner,
                ShoppingListObserver(this@ShoppingListFragment, 12)
            )
            kitchenShoppingViewModel.shareShoppingEvent.observe(
                viewLifecycleOwner,
                ShoppingListObserver(this@ShoppingListFragment, 1)
            )
            kitchenShoppingViewModel.shareText.observe(viewLifecycleOwner, ShoppingListObserver(this@ShoppingListFragment, 2))
            kitchenShoppingViewModel.shareKitchenEvent.observe(
                viewLifecycleOwner,
                ShoppingListObserver(this@ShoppingListFragment, 3)
            )
        }
        // The scroll listener receives the scroll container, a new Rect and this fragment.
        binding!!.scrollContainer.setOnScrollChangeListener(KitchenScrollListener(binding!!.scrollContainer, Rect(), this@ShoppingListFragment))
        binding!!.headerLayout.contentLayout.setOnClickListener(ShoppingListClickListener(this, 0))
    }


    /**
     * Updates the adapter row, sends the item to the view model with the false flag, then replaces
     * the matching entry in the cached group in place.
     */
    override fun onItemEdited(item: ShoppingItemWithFood) {
        selectedGroupIndex?.let { groupIndex ->
            adapter.updateItem(groupIndex, item)
            shoppingListViewModel.updateItems(mutableListOf(item), false)
            shoppingListViewModel.groupedItems.value?.let {
                // indexOf matches by equals; if no entry matches it returns -1 and the assignment
                // throws.
                it[groupIndex].shoppingItemWithFoods[it[groupIndex].shoppingItemWithFoods.indexOf(item)] =
                    item
            }
        }
        // Drops the sheet reference whether or not a group was selected.
        bottomSheet = null
    }

    /**
     * Removes the item through the view model, from its group and from the response's item list,
     * and drops groups left empty. Example: groups A with two items and B with one; saving B's
     * only item leaves just A.
     */
    override fun onItemSaved(item: ShoppingItemWithFood) {
        selectedGroupIndex?.let { groupIndex ->
            shoppingListViewModel.removeItems(mutableListOf(item))
            shoppingListViewModel.groupedItems.value?.let {
                it[groupIndex].shoppingItemWithFoods.remove(item)
                // Assigning a new list, not only mutating the old one, notifies groupedItems
                // observers.
                shoppingListViewModel.groupedItems.value = it
                    .filter { list -> list.shoppingItemWithFoods.size > 0 }
                    .toMutableList()
                shoppingListViewModel.shoppingListResponse.value?.shoppingListItemList?.remove(item.shoppingListItem)
                // A null grouped list counts as empty.
                shoppingListViewModel.isEmpty.value =
                    shoppingListViewModel.groupedItems.value?.isEmpty() ?: true
            }
        }
        bottomSheet = null
    }

    override fun onResume() {
        super.onResume()
        // Copies the list's loading flag into the shared refreshing state whenever the page comes
        // back.
        kitchenShoppingViewModel.isRefreshing.value =
            shoppingListViewModel.isLoading.value
        kitchenShoppingViewModel.lastSelectedTabPosition.value?.let { lastSelectedTabPosition ->
            if (lastSelectedTabPosition == DEFAULT_INDEX) {
                // Queues one circular reveal anchored on the middle divider, filled with the intro
                // background colour and ending in white; playNext starts it.
                RevealAnimationQueue().let { queue ->
                    queue.queue.add(
                        CircularRevealLayout(
                            activity = requireActivity(),
                            locationView = binding!!.dividerMiddle,
                            null,
                            pageName = "shoppingList_tutorial",
                            null,
                            null,
                            -1,
                            0,
                            -1,
                            -1,
                            1.0,
                            colorToFill = ContextCompat.getColor(
                                requireContext(),
                                R.color.intro_bg_color
                            ),
                            endColor = ContextCompat.getColor(requireContext(), R.color.white),
                            0,
                            layoutResource = R.layout.shoppinlist_toturial,
                            null,
                            null,
                            null,
                            null,
                            true,
                            false,
                            false,
                            1,
                            null,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            true,
                            20,
                            1,
                            0L,
                            false,
                            null
                        )
                    )
                    queue.playNext()
                }
            }
        }
    }

    companion object {
        /**
         * Tab position compared in onResume to decide whether the tutorial reveal is queued.
         */
        const val DEFAULT_INDEX = 0
    }

}
