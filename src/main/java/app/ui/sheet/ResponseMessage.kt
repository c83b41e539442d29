package app.ui.sheet

import androidx.lifecycle.t_2
import ir.norrenix.diet.network.models.BaseResponse

/**
 * Throws when the response has no message, because of the non-null assertion.
 */
fun setResponseMessage(response: BaseResponse, liveData: t_2<String>) {
    liveData.j(response.message!!)
}
