/*
 * Sets the view model's loading value to true for any response passed in.
 */
package shop.view.callbacks

import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.shop.viewNew.ShopViewModel

class ResponseSuccessLambda(private val viewModel: ShopViewModel) : (BaseResponse) -> Unit {
    override fun invoke(response: BaseResponse) {
        viewModel.loading.value = true
    }
}
