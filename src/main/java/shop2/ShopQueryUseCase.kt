/*
 * Use case that passes a String query to the repository's discounted shop items request.
 */
package shop2

import io.reactivex.Single
import app.usecase.MappedSingleUseCase
import ir.norrenix.diet.shop.data.remote.model.ResponseShop
import shop.ShopRepository

class ShopQueryUseCase(val shopRepository: ShopRepository) : MappedSingleUseCase<ResponseShop, Any>() {

    override fun buildUseCaseSingle(params: Any): Single<ResponseShop> {
        // Any non-String argument throws ClassCastException before a request is built.
        params as String
        return shopRepository.getDiscountedShopItems(params)
    }
}
