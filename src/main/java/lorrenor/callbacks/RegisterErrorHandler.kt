/*
 * Failure callback that requires a BaseResponse and then sets progressVisible to false, ignoring
 * the response contents.
 */
package lorrenor.callbacks

import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.user.view.height.RegistrationViewModel

class RegisterErrorHandler(private val model: RegistrationViewModel) : (Any?) -> Unit{
    override fun invoke(data: Any?) {
        data as BaseResponse
        model.progressVisible.setValue(false)
    }
}
