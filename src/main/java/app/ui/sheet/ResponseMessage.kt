/*
 * Copies a response's message into the LiveData, and throws if the message is null.
 */
package app.ui.sheet

import androidx.lifecycle.MutableLiveData
import ir.norrenix.diet.network.models.BaseResponse

fun setResponseMessage(response: BaseResponse, liveData: MutableLiveData<String>) {
    liveData.setValue(response.message!!)
}
