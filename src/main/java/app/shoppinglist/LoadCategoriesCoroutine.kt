/*
 * Sends the distinct grocery categories of the loaded list's items to the grocery use case. On
 * success it stores the categories and moves on to the view model; on error it raises the error
 * flags and shows the message.
 */
package app.shoppinglist

import ir.norrenix.diet.home.view.kitchenShopping.shoppingList.ShoppingListViewModel

// Loads the grocery categories of the current shopping list, then either fetches foods or regroups the items.
suspend fun loadCategories(model: ShoppingListViewModel, fetchFoods: Boolean) {
    // The non-null assertion throws if no shopping list response has been loaded yet.
    model.shoppingListResponse.value!!.run {
        model.useCaseGetGroceryByIds.launch(
            block = {
                model.groceryCategories.value = it.groceryCategoryList
                if (fetchFoods) {
                    model.getFoods()
                } else {
                    model.groupItems()
                }
            },
            onError = {
                model.run {
                    isError.value = true
                    isSubmitting.value = false
                    errorMessage.value = it.message
                }
            },
            onComplete = {},
            params = shoppingListItemList.map {
                // distinct drops repeats, so three items in two categories send two entries.
                it.groceryCategory
            }.distinct().toMutableList()
        )
    }
}
