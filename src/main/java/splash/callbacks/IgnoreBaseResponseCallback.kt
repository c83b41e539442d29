package splash.callbacks

import ir.norrenix.diet.network.models.BaseResponse

/**
 * Callback that ignores the response.
 */
object IgnoreBaseResponseCallback : (BaseResponse) -> Unit {

    /**
     * Used as the success callback of the app-open log, so its response is dropped.
     */
    override operator fun invoke(p1: BaseResponse) {}
}
