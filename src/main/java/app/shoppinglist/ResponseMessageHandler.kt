/*
 * Handles a failed response by marking the view model as errored, ending the submitting state and
 * exposing the response message for display.
 */
package app.shoppinglist

import ir.norrenix.diet.home.view.kitchenShopping.shoppingList.ShoppingListViewModel
import ir.norrenix.diet.network.models.BaseResponse

class ResponseMessageHandler(private val viewModel: ShoppingListViewModel) : (BaseResponse) -> Unit {
    override fun invoke(response: BaseResponse) {
        viewModel.run {
            isError.value = true
            isSubmitting.value = false
            errorMessage.value = response.message
        }
    }
}
