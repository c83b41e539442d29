package shop2

import ae.m_2
import app.usecase.MappedSingleUseCase
import shop.ShopRepository

class ShopQueryUseCase(val shopRepository: ShopRepository) : MappedSingleUseCase() {

    override fun buildUseCaseSingle(params: Any): m_2<*> {
        // Params must be a String; other types throw ClassCastException here.
        params as String
        return shopRepository.getDiscountedShopItems(params)
    }
}
