/*
 * Parameterless use case that returns the repository's getShopItems() Single of ResponseShop and
 * adds no logic.
 */
package shop2

import io.reactivex.Single
import app.usecase.NoParamSingleUseCase
import ir.norrenix.diet.shop.data.remote.model.ResponseShop
import shop.ShopRepository

class ShopItemsUseCase(val shopRepository: ShopRepository) : NoParamSingleUseCase<ResponseShop>() {

    override fun buildSingle(): Single<ResponseShop> = shopRepository.getShopItems()
}
