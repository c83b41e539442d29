/*
 * A BaseResponse handler whose invoke does nothing with the response it receives.
 */
package coach

import ir.norrenix.diet.network.models.BaseResponse

object NoOpResponseAction : (BaseResponse) -> Unit {
    override fun invoke(response: BaseResponse) {
        // Intentionally no-op.
    }
}
