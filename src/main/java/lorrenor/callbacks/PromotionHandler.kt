/*
 * Success callback that casts the result to UserPromotionResponse and publishes its hasPromotion
 * flag to the model's progressVisible.
 */
package lorrenor.callbacks

import ir.norrenix.diet.user.data.remote.response.UserPromotionResponse
import ir.norrenix.diet.user.view.height.RegistrationViewModel

class PromotionHandler(private val model: RegistrationViewModel) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        data as UserPromotionResponse
        model.progressVisible.setValue(data.hasPromotion)
    }

}
