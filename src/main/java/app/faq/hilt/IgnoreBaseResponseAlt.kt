package app.faq.hilt

import ir.norrenix.diet.network.models.BaseResponse

/**
 * Response callback that ignores the result.
 */
object IgnoreBaseResponseAlt : (BaseResponse) -> Unit {
    /**
     * Discards every response whatever its content; no state changes.
     */
    override fun invoke(baseResponse: BaseResponse) { }
}
