/*
 * Use case that hands InAppPurchaseParams to the repository's in-app purchase verification and
 * returns its BaseResponse Single.
 */
package shop2

import io.reactivex.Single
import app.usecase.MappedSingleUseCase
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.shop.data.remote.model.InAppPurchaseParams
import shop.ShopRepository

class VerifyPurchaseUseCase(val shopRepository: ShopRepository) : MappedSingleUseCase<BaseResponse, Any>() {

    override fun buildUseCaseSingle(params: Any): Single<BaseResponse> {
        // Any other argument type throws ClassCastException; otherwise params is smart-cast for
        // the call below.
        params as InAppPurchaseParams
        return shopRepository.verifyInAppPurchase(params)
    }
}
