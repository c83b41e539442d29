/*
 * Callback that publishes a BaseResponse's message, as text, to the registration model's error
 * message.
 */
package lorrenor.callbacks

import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.user.view.height.RegistrationViewModel

class ErrorMessageHandler(private val model: RegistrationViewModel) : (Any?) -> Unit{
    override fun invoke(data: Any?) {
        // The cast throws if data is null or of another type.
        data as BaseResponse
        model.errorMessage.setValue(data.message.toString())
    }

}
