package splash.callbacks

import ir.norrenix.diet.network.models.BaseResponse

/**
 * Second callback that ignores the response.
 */
object IgnoreBaseResponseCallbackTwo : (BaseResponse) -> Unit {

    /**
     * Second callback of the app-open log request, whose response is also dropped.
     */
    override operator fun invoke(p1: BaseResponse) {

    }

}
