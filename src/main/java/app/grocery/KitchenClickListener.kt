/*
 * Click handlers for the kitchen screen, each holding the fragment and acting through its two view
 * models. One posts a search request to the shared shopping view model. One deletes the kitchen
 * list: it shows a blocking progress dialog, marks the list as loading and launches the delete
 * call. One opens the members sheet for the loaded home, and one opens the recipe subcategory
 * screen. The dialog kept in suggestionDialog is cancelled later by KitchenObserver when a toast
 * message or a delete result arrives.
 */
package app.grocery

import android.content.Intent
import android.view.View
import androidx.lifecycle.viewModelScope
import app.dialog.ProgressDialog
import home.members.MembersBottomSheet
import kotlinx.coroutines.launch
import ir.norrenix.diet.R
import ir.norrenix.diet.home.data.remote.models.shoppingList.DeleteShoppingListItemsParams
import ir.norrenix.diet.recipe.view.subCategoryDetail.RecipeSubCategoryActivity

internal class KitchenClickListener constructor(
    private val fragment: KitchenFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Observers of searchForRecipeRequest receive a pair of the fixed key "Kitchen" and the
        // localized kitchen title.
        fragment.shoppingViewModel.searchForRecipeRequest.value =
            Pair("Kitchen", fragment.resources.getString(R.string.kitchen))
    }
}

internal class DeleteMyKitchenClickListener constructor(private val fragment: KitchenFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        val progressDialog = ProgressDialog(fragment.requireActivity())
        // The dialog is stored on the fragment so KitchenObserver can cancel it later, and it is
        // non-cancelable so the user cannot dismiss it before a result arrives.
        fragment.suggestionDialog = progressDialog
        progressDialog.setCancelable(false)
        fragment.suggestionDialog?.show()

        // Every item currently in shoppingItems is sent, not just the selected ones; items with
        // ids a, b and c give params [a, b, c], and a null list gives an empty list.
        val params = DeleteShoppingListItemsParams(fragment.kitchenViewModel.shoppingItems.value?.map { it.shoppingListItem.id }?.toMutableList() ?: mutableListOf())
        fragment.kitchenViewModel.isLoadingList.value = true
        // The coroutine runs in the view model's scope, so it is cancelled only when the view
        // model is cleared, not when the fragment's view goes away.
        fragment.kitchenViewModel.viewModelScope.launch {
            fragment.kitchenViewModel.deleteShoppingListItems(params)
        }
    }

}

internal class ShareMyKitchenClickListener constructor(
    private val fragment: KitchenFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Nothing opens until the home detail has loaded.
        fragment.shoppingViewModel.homeDetail.value?.let {
            val bottomSheet = MembersBottomSheet(it.home)
            bottomSheet.show(fragment.parentFragmentManager, bottomSheet.tag)
        }
    }
}

internal class ShowRecipeCategoryClickListener constructor(
    private val fragment: KitchenFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Nothing happens while no kitchen recipe category is loaded; otherwise its id, type and
        // name become the activity's extras.
        fragment.kitchenViewModel.kitchenRecipes.value?.let {
            fragment.requireContext().also { it1 ->
                val intent =
                    Intent(it1, RecipeSubCategoryActivity::class.java).apply {
                        putExtra(
                            "subCategoryId",
                            it.id
                        )
                        putExtra("type", it.type)
                        putExtra("typePersian", it.name)
                    }
                fragment.startActivity(intent)
            }
        }
    }
}
