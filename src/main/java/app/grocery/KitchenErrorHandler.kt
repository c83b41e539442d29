/*
 * Callback for a failed kitchen response that sets the error flag, clears the list-loading flag
 * and copies the response message into the model.
 */
package app.grocery

import ir.norrenix.diet.home.view.kitchenShopping.kitchen.KitchenViewModel
import ir.norrenix.diet.network.models.BaseResponse

class KitchenErrorHandler(private val model: KitchenViewModel) : (BaseResponse) -> Unit {
    override fun invoke(response: BaseResponse) {
        model.hasError.value = true
        model.isLoadingList.value = false
        model.errorMessage.value = response.message
    }
}
