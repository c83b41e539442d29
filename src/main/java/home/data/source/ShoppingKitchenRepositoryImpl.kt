/*
 * Implements ShoppingKitchenRepository as a pass-through to ShoppingKitchenApi, held in the field
 * homeApi. Item lists are forwarded whole, but parameter objects are unpacked: update calls send
 * the item's id and body as separate arguments, and delete calls send only the ids list. Nothing
 * is cached or transformed on the way back, so each result, and any thrown error, comes straight
 * from the API.
 */
package home.data.source

import ir.norrenix.diet.home.data.remote.api.ShoppingKitchenApi
import ir.norrenix.diet.home.data.remote.models.kitchen.ResponseAddKitchenItem
import ir.norrenix.diet.home.data.remote.models.kitchen.ResponseKitchenList
import ir.norrenix.diet.home.data.remote.models.shoppingList.DeleteShoppingListItemsParams
import ir.norrenix.diet.home.data.remote.models.shoppingList.ParamsUpdateShoppingListItem
import ir.norrenix.diet.home.data.remote.models.shoppingList.ResponseAddShoppingListItem
import ir.norrenix.diet.home.data.remote.models.shoppingList.ResponseShoppingList
import ir.norrenix.diet.home.data.remote.models.shoppingList.ShoppingListFoodItem
import ir.norrenix.diet.network.models.BaseResponse

class ShoppingKitchenRepositoryImpl constructor(
    private val homeApi: ShoppingKitchenApi
) : ShoppingKitchenRepository {
    override suspend fun updateShoppingListItem(param: ParamsUpdateShoppingListItem): BaseResponse {
        // The API takes id and body as separate arguments, so the wrapper is split here;
        // updateKitchenItem splits its wrapper the same way.
        return homeApi.updateShoppingListItem(param.id, param.body)
    }

    override suspend fun addKitchenItems(items: List<ShoppingListFoodItem>): ResponseAddKitchenItem {
        return homeApi.addKitchenItems(items)
    }

    override suspend fun addShoppingListItems(items: List<ShoppingListFoodItem>): ResponseAddShoppingListItem {
        return homeApi.addShoppingListItems(items)
    }

    override suspend fun getKitchenList(): ResponseKitchenList {
        return homeApi.getKitchenList()
    }

    override suspend fun updateKitchenItem(item: ParamsUpdateShoppingListItem): BaseResponse {
        return homeApi.updateKitchenItem(item.id, item.body)
    }

    override suspend fun deleteShoppingListItems(params: DeleteShoppingListItemsParams): BaseResponse {
        // Only params.ids reaches the API. The plural method maps onto the singular-named
        // deleteShoppingListItem, and deleteKitchenItems does the same with deleteKitchenItem.
        return homeApi.deleteShoppingListItem(params.ids)
    }

    override suspend fun deleteKitchenItems(params: DeleteShoppingListItemsParams): BaseResponse {
        return homeApi.deleteKitchenItem(params.ids)
    }

    override suspend fun getKitchenMostUsed(): ResponseKitchenList {
        return homeApi.getKitchenMostUsed()
    }

    override suspend fun getShoppingList(): ResponseShoppingList {
        return homeApi.getShoppingList()
    }

    override suspend fun getShoppingListMostUsed(): ResponseShoppingList {
        return homeApi.getShoppingListMostUsed()
    }
}
