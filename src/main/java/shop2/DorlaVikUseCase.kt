/*
 * Use case whose Maybe comes straight from ShopRepository.getLastDiet(), with no mapping added
 * here.
 */
package shop2

import io.reactivex.Maybe
import app.usecase.SimpleMaybeUseCase
import ir.norrenix.diet.network.models.dorlaVik.generate.Data
import shop.ShopRepository

class DorlaVikUseCase(val shopRepository: ShopRepository) : SimpleMaybeUseCase<Data>() {

    override fun buildMaybe(): Maybe<Data> = shopRepository.getLastDiet()
}
