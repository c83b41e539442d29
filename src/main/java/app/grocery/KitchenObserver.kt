/*
 * Reacts to view model LiveData changes on the kitchen screen through a single observer class that
 * switches on the index it was built with. Each instance must therefore be registered on LiveData
 * whose value matches that branch's cast, or the cast throws. Branches cover refresh and loading
 * shimmers, toasts, delete results, select-all, card slide animations, recipe suggestions, list
 * rendering, reload requests and sharing the list as text. Several branches act only on non-null
 * values and then reset a view model value to null or false, so a handled message or result is not
 * acted on again.
 */
package app.grocery

import android.app.Activity
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import app.diet.util.DateUtils
import app.diet.util.ShareHelper
import ir.norrenix.diet.home.domain.shoppingList.models.ShoppingItemWithFood
import ir.norrenix.diet.home.domain.shoppingList.models.ShoppingListGropedItems
import ir.norrenix.diet.recipe.data.remote.models.SubCategory

internal class KitchenObserver constructor(
    private val fragment: KitchenFragment,
    private val index: Int
) : Observer<Any?> {
    /**
     * The value arrives as Any?, so each branch casts it; the non-null casts used for indices 4,
     * 6, 8, 9 and 11 throw if the value is null.
     */
    override fun onChanged(`object`: Any?) {
        when (index) {
            0 -> {
                fragment.shoppingViewModel.isRefreshing.value = (`object` as Boolean?)
            }
            1 -> {
                fragment.apply {
                    val msg = (`object` as String?)
                    // A null message means there is nothing to show, which is also the state after
                    // the reset below.
                    if (msg != null) {

                        // This cancels the progress dialog opened by DeleteMyKitchenClickListener;
                        // it is first made cancelable again.
                        fragment.suggestionDialog?.apply {
                            setCancelable(true)
                            cancel()
                        }
                        Toast.makeText(
                            requireContext(),
                            msg,
                            Toast.LENGTH_SHORT
                        ).show()
                        // LiveData hands its latest value to each newly active observer, so
                        // clearing the message stops the same toast from being shown again.
                        fragment.kitchenViewModel.toastMessage.value = null
                    }
                }
            }
            2 -> {
                fragment.apply {
                    val isItemDeleted = (`object` as Boolean?)
                    // Any non-null result, true or false, ends the delete flow.
                    if ( isItemDeleted != null) {

                        fragment.suggestionDialog?.apply {
                            setCancelable(true)
                            cancel()
                        }
                        fragment.kitchenViewModel.isItemsDeleted.value =null
                        fragment.shoppingViewModel.isEditable.value = false
                        fragment.kitchenViewModel.isEnabled.value = true
                        fragment.kitchenViewModel.loadRecipeSuggestions()
                        // The extra is put on the fragment's result intent, and the hosting
                        // activity's result is set to RESULT_OK, so whatever started the activity
                        // receives the refresh flag.
                        fragment.newIntent.putExtra("refreshKitchenSuggestion",true)
                        activity?.setResult(
                            Activity.RESULT_OK,
                            fragment.newIntent
                        )
                    }
                }
            }
            3 -> {
                // Throws if the value is null.
                val isItemSelected = (`object` as Boolean?)!!
                val items: MutableList<ShoppingItemWithFood> = mutableListOf()
                // The selected flag is set in place on every item of every group; groups of 2 and
                // 3 items give 5 items, all passed to addItems or removeItems.
                fragment.kitchenViewModel.groupedItems.value?.forEach {
                    it.shoppingItemWithFoods.forEach { item ->
                        item.shoppingListItem.selected = isItemSelected
                        items.add(item)
                    }
                }
                // The list is reassigned to itself because its items were changed in place, so its
                // observers are notified again.
                fragment.kitchenViewModel.groupedItems.value = fragment.kitchenViewModel.groupedItems.value
                if (isItemSelected) {
                    fragment.kitchenViewModel.addItems(items)
                } else {
                    fragment.kitchenViewModel.removeItems(items)
                }
            }
            4 -> {
                // A positive count slides kitchenCard down and then shows the delete button; zero
                // slides recipeCard and then shows the add buttons.
                val selectedItemsCount = (`object` as Int)

                if (selectedItemsCount > 0) {
                    fragment.apply {
                        // The slide starts only while the card is at translationY 0. When the
                        // count goes from 1 to 2, the card is already moving or moved and is not
                        // restarted.
                        if (binding!!.kitchenCard.translationY == 0f) {
                            // Any running animation on the card is cancelled before the new one is
                            // set up with its own listener.
                            binding!!.kitchenCard.animate().cancel()
                            binding!!.kitchenCard.animate()
                                .translationY(300f)
                                .setDuration(200)
                                .setListener(DeleteButtonAnimatorListener(this))
                                .start()
                        }
                    }

                } else {
                    fragment.apply {
                        if (binding!!.recipeCard.translationY == 0f) {
                            binding!!.recipeCard.animate().cancel()
                            // The card slides 300 pixels down over 200 ms, and the listener then
                            // detaches itself and calls showAddButtons.
                            binding!!.recipeCard.animate()
                                .translationY(300f)
                                .setDuration(200)
                                .setListener(AddButtonsAnimatorListener(this))
                                .start()

                        }
                    }

                }
            }
            5 -> {
                val categories = (`object` as SubCategory)
                // An empty category hides the whole suggestion section; otherwise its name, recipe
                // count and recipes are shown, with the items given the "16:9" ratio string.
                if (categories.recipes.isNotEmpty()) {
                    fragment.binding!!.apply {
                        recyclerFragment.container.visibility = View.VISIBLE
                        recyclerFragment.setTitle(categories.name)
                        recyclerFragment.setCount(categories.recipes.size)
                        fragment.recipeAdapter.setItems(categories.recipes, "16:9")
                    }
                } else {
                    fragment.binding!!.apply {
                        recyclerFragment.container.visibility = View.GONE
                    }
                }
            }
            6 -> {
                val isLoading = (`object` as Boolean)
                if (isLoading) {
                    fragment.binding!!.shimmerRecipes.startShimmer()
                } else {
                    fragment.binding!!.shimmerRecipes.stopShimmer()
                }
            }
            7 -> {
                val msg = (`object` as String?)
                // On a recipe error the message is cleared and the recipe shimmer stops.
                if (msg != null) {
                    fragment.kitchenViewModel.recipeErrorMessage.value = null
                    fragment.binding!!.shimmerRecipes.stopShimmer()
                }
            }
            8 -> {
                // Unchecked cast: the list's element type is not checked at runtime.
                val shoppingListGropedItem = (`object` as List<ShoppingListGropedItems>)
                fragment.kitchenViewModel.isEnabled.value = false
                // The adapter's edit mode follows isEditable and is false while that value is
                // unset.
                fragment.adapter.isEditable = fragment.shoppingViewModel.isEditable.value ?: false
                // The adapter's groups are fully replaced and redrawn.
                fragment.adapter.groups = shoppingListGropedItem.toMutableList()
                fragment.adapter.notifyDataSetChanged()
                // This holds the number of groups, not items: two categories holding five items
                // give 2.
                fragment.shoppingViewModel.kitchenItemCount.value = shoppingListGropedItem.size
                fragment.shoppingViewModel.isShoppingChecked.value = true
            }
            9 -> {
                val isLoading = (`object` as Boolean)
                if (isLoading) {
                    fragment.binding!!.shimmerKitchen.startShimmer()
                } else {
                    fragment.binding!!.shimmerKitchen.stopShimmer()
                }
            }
            10 -> {
                val refresh = (`object` as Boolean?)
                // Only true triggers a reload; null and false are ignored.
                if (refresh != null && refresh) {
                    fragment.kitchenViewModel.isEnabled.value = true
                    fragment.kitchenViewModel.loadKitchenList()
                    fragment.kitchenViewModel.loadRecipeSuggestions()
                }

            }
            11 -> {
                val isLoading = (`object` as Boolean)
                if (isLoading) {
                    fragment.binding!!.shimmerShopping.startShimmer()
                } else {
                    fragment.binding!!.shimmerShopping.stopShimmer()
                }
            }
            12 -> {
                val msg = (`object` as String?)
                if (msg != null) {
                    // The shareText value is cleared and the shopping shimmer stops.
                    fragment.shoppingViewModel.shareText.value = null
                    fragment.binding!!.shimmerShopping.stopShimmer()
                }
            }
            else -> {
                // Every index not matched above lands here. A non-null value starts building the
                // kitchen list as plain share text.
                val isCopying = (`object` as Boolean?)
                if (isCopying != null) {
                    var shareText = ""
                    // Groups without items are skipped. Each remaining group adds a "✔ name"
                    // header line, then one indented line for each of its items.
                    fragment.kitchenViewModel.groupedItems.value?.filter { it.shoppingItemWithFoods.size > 0 }?.toMutableList()
                        ?.let { groupedItems ->
                            groupedItems.forEach { groupedItem ->
                                shareText += "✔ ${groupedItem.groceryCategory.name}\n"
                                groupedItem.shoppingItemWithFoods.forEach { shoppings ->
                                    var amountUnit = ""
                                    // An amount suffix is added only when both the amount and the
                                    // food exist; with no unit it holds only the number, formatted
                                    // by DateUtils.formatNumber.
                                    if (shoppings.shoppingListItem.amount != null && shoppings.food != null) {
                                        if (shoppings.shoppingListItem.unit == null) {
                                            amountUnit =
                                                " (${DateUtils.formatNumber(shoppings.shoppingListItem.amount!!)})"
                                        } else {
                                            // An empty unit, one particular unit id, or a food
                                            // without unit ratios gives a fixed fallback label;
                                            // otherwise the name of the food's ratio whose unit id
                                            // matches is used.
                                            val unitText =
                                                if (shoppings.shoppingListItem.unit == null || shoppings.shoppingListItem.unit == "" || shoppings.shoppingListItem.unit == "5e1c595d883a966e03fb4530") "گرم" else if (shoppings.food!!.foodUnitRatioArray.isNullOrEmpty()) "گرم" else shoppings.food!!.foodUnitRatioArray
                                                    ?.firstOrNull { it.unitId.id == shoppings.shoppingListItem.unit }?.unitId?.name
                                            amountUnit =
                                                " (${DateUtils.formatNumber(shoppings.shoppingListItem.amount!!)} $unitText)"
                                        }
                                    }
                                    // Non-empty quick-add text replaces both the food name and the
                                    // amount. For example, milk with amount 2 in a matching "cup"
                                    // unit gives " milk (2 cup)" if the number is formatted
                                    // unchanged.
                                    val name = if (shoppings.shoppingListItem.quickAdd != null && shoppings.shoppingListItem.quickAdd != "")
                                        shoppings.shoppingListItem.quickAdd else shoppings.food?.name + amountUnit
                                    shareText += " $name" + "\n"
                                }
                            }
                        }
                    // An empty text means no group had items, or the groups were not loaded, so a
                    // fixed empty-list toast is shown instead of the share sheet.
                    if (shareText != "") {
                        fragment.run { ShareHelper.shareText(requireContext(), shareText) }
                    } else {
                        Toast.makeText(
                            fragment.requireContext(),
                            "لیست آشپزخانه خالی است",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    // The copy request is reset whether the text was shared or the toast was
                    // shown.
                    fragment.shoppingViewModel.isCopying.value = false
                }
            }
        }
    }
}
