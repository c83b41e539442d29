package shop2

import ae.f_2
import app.usecase.SimpleMaybeUseCase
import ir.norrenix.diet.network.models.dorlaVik.generate.Data
import shop.ShopRepository

class DorlaVikUseCase(val shopRepository: ShopRepository) : SimpleMaybeUseCase<Data>() {

    /**
     * Builds from the repository's last diet; no parameters are passed in.
     */
    override fun buildMaybe(): f_2<Data> = shopRepository.getLastDiet()
}
