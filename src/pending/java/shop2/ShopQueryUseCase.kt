package shop2

import io.reactivex.Single
import app.usecase.MappedSingleUseCase
import shop.ShopRepository

class ShopQueryUseCase(val shopRepository: ShopRepository) : MappedSingleUseCase() {

    override fun buildUseCaseSingle(params: Any): Single<*> {
        // Params must be a String; other types throw ClassCastException here.
        params as String
        return shopRepository.getDiscountedShopItems(params)
    }
}
