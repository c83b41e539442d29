/*
 * Success callback for the user-info update that passes the sent parameters, and whether a reward
 * was granted, to the model.
 */
package lorrenor.callbacks

import ir.norrenix.diet.user.data.remote.params.RegisterUserParams
import ir.norrenix.diet.user.data.remote.response.user.UpdateUserInfoResponse
import ir.norrenix.diet.user.view.height.RegistrationViewModel

class UserInfoUpdateHandler(
    private val model: RegistrationViewModel,
    private val params: RegisterUserParams
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        p1 as UpdateUserInfoResponse
        // A reward counts only when above zero: 0 gives false and 5 gives true.
        model.onSuccessSendUserInfoToServer(params, p1.reward.toLong()>0)
    }
}
