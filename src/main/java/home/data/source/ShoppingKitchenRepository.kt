/*
 * Declares the suspend operations for shopping-list and kitchen items: fetching each list and its
 * most-used variant, adding items in bulk, updating one item and deleting several. Both sides
 * share the parameter types ShoppingListFoodItem, ParamsUpdateShoppingListItem and
 * DeleteShoppingListItemsParams, so one payload shape serves both.
 */
package home.data.source

import ir.norrenix.diet.home.data.remote.models.kitchen.ResponseAddKitchenItem
import ir.norrenix.diet.home.data.remote.models.kitchen.ResponseKitchenList
import ir.norrenix.diet.home.data.remote.models.shoppingList.DeleteShoppingListItemsParams
import ir.norrenix.diet.home.data.remote.models.shoppingList.ParamsUpdateShoppingListItem
import ir.norrenix.diet.home.data.remote.models.shoppingList.ResponseAddShoppingListItem
import ir.norrenix.diet.home.data.remote.models.shoppingList.ResponseShoppingList
import ir.norrenix.diet.home.data.remote.models.shoppingList.ShoppingListFoodItem
import ir.norrenix.diet.network.models.BaseResponse

interface ShoppingKitchenRepository {
    /**
     * Updates and deletes report only a BaseResponse, while the two add methods return their own
     * response types.
     */
    suspend fun updateShoppingListItem(param: ParamsUpdateShoppingListItem): BaseResponse
    suspend fun addKitchenItems(items: List<ShoppingListFoodItem>): ResponseAddKitchenItem
    suspend fun addShoppingListItems(items: List<ShoppingListFoodItem>): ResponseAddShoppingListItem
    suspend fun getKitchenList(): ResponseKitchenList
    suspend fun updateKitchenItem(item: ParamsUpdateShoppingListItem): BaseResponse
    suspend fun deleteShoppingListItems(params: DeleteShoppingListItemsParams): BaseResponse
    suspend fun deleteKitchenItems(params: DeleteShoppingListItemsParams): BaseResponse
    suspend fun getKitchenMostUsed(): ResponseKitchenList
    suspend fun getShoppingList(): ResponseShoppingList
    suspend fun getShoppingListMostUsed(): ResponseShoppingList
}
