/*
 * One class acts both as the tab title strategy and as an observer for several LiveData values.
 * The constructor's type decides how onChanged reads each value: 0 handles the result of an add, 2
 * opens recipe search from a pair of strings, 3 sets the shopping card's elevation, 4 to 7 refresh
 * the tab buttons, and any other type treats the value as a page index. Each branch casts without
 * checking, so an observer must only be attached to a value of the type its branch expects.
 */
package home.kitchenshopping

import adapters.showCustomSnackbar
import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import ir.norrenix.diet.R
import ir.norrenix.diet.home.view.kitchenShopping.KitchenShoppingFragment

class KitchenShoppingCallback(val fragment: KitchenShoppingFragment, val type: Int) : Observer<Any?>,
    TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // The tab position indexes fragment.tabTitles, so that list needs an entry for every pager
        // page.
        tab.text = fragment.tabTitles[position]
    }

    override fun onChanged(any: Any?) {
        when (type) {
            0 -> {
                (any as String?).also {
                    // A null value, or any string other than these two, matches neither branch and
                    // shows nothing.
                    if (it == "Kitchen") {
                        // Adds the refresh flag to the fragment's intent and sets RESULT_OK on the
                        // host activity, so whoever started the activity receives the flag as its
                        // result.
                        fragment.intent.putExtra("refreshKitchenSuggestion", true)
                        fragment.activity?.setResult(Activity.RESULT_OK, fragment.intent)
                        fragment.viewModel.isLoading.value = true
                        // The fragment's view is null before it is created or after it is
                        // destroyed, and the snackbar is then skipped.
                        fragment.view?.let { view ->
                            view.apply {
                                showCustomSnackbar(
                                    fragment.layoutInflater,
                                    "به آشپزخانه اضافه شد", fragment.resources.getString(R.string.underestand)
                                ) {}
                            }
                        }
                    } else if (it == "ShoppingList") {
                        // isError is the shopping list's reload request (ShoppingListObserver 6).
                        fragment.viewModel.isError.value = true
                        fragment.view?.let { view ->
                            view.apply {
                                showCustomSnackbar(
                                    fragment.layoutInflater,
                                    "به لیست خرید اضافه شد", fragment.resources.getString(R.string.underestand)
                                ) {}
                            }
                        }
                    }
                }
                fragment.findNavController().currentBackStackEntry?.savedStateHandle?.get<String>("refreshType")
            }
            2 -> {
                (any as Pair<String, String>?)?.let {
                    val listType = it.first
                    val typePersianTitle = it.second
                    // Resetting the request to null fires onChanged again with null, which the
                    // ?.let skips, and a later observer gets null instead of the old pair.
                    fragment.viewModel.searchForRecipeRequest.value = null
                    // These keys and values match the bundle that
                    // KitchenShoppingFragmentDirections builds for the same action.
                    val bundle = Bundle().apply {
                        putString(
                            "listType",
                            listType
                        )
                        putString(
                            "typePersianTitle",
                            typePersianTitle
                        )
                    }
                    fragment.findNavController().navigate(
                        R.id.action_kitchenShoppingFragment_to_searchFoodForRecipeFragment,
                        bundle
                    )
                }
            }
            3 -> {
                (any as Boolean).also {
                    // The value must be a non-null Boolean; true lifts the card by the
                    // corner_radius_2 dimension, false lays it flat.
                    fragment.binding!!.shoppingCard.cardElevation =
                        if (it) fragment.resources.getDimension(R.dimen.corner_radius_2) else 0f
                }
            }
            4, 5, 6, 7 -> {
                (any as Boolean?).also {
                    // The Boolean itself is not read; the buttons are recomputed from the pager's
                    // current page.
                    fragment.updateTabButtons(fragment.binding!!.viewPager.currentItem)
                }
            }
            else -> {
                (any as Int?)?.let {
                    // The value is cleared before use, so the null that comes back is skipped by
                    // the ?.let, and the snackbar and page switch run once for each index.
                    fragment.viewModel.transferredTab.value = null
                    fragment.view?.let { view ->
                        view.apply {
                            showCustomSnackbar(
                                fragment.layoutInflater,
                                "موارد به آشپزخانه انتقال یافت", fragment.resources.getString(R.string.underestand)
                            ) {}
                        }
                    }
                    // Assigning the property scrolls to the target page with smooth scrolling.
                    fragment.binding!!.viewPager.currentItem = it
                }
            }
        }
    }
}
