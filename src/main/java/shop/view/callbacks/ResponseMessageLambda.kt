/*
 * Copies a response's message into the view model's errorText value, replacing whatever was there.
 */
package shop.view.callbacks

import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.shop.viewNew.ShopViewModel

class ResponseMessageLambda(private val viewModel: ShopViewModel) : (BaseResponse) -> Unit {
    override fun invoke(it: BaseResponse) {
        viewModel.errorText.value = it.message
    }
}
