/*
 * Callback that accepts a BaseResponse and discards it, doing nothing.
 */
package coach

import ir.norrenix.diet.network.models.BaseResponse

object BaseResponseIgnorer : (BaseResponse) -> Unit {
    override fun invoke(baseResponse: BaseResponse) {
    }
}
