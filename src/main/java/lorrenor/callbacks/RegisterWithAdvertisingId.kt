/*
 * Receives the advertising id, which may be null, and completes the registration parameters with
 * it and the Metrix ids. It then sends the parameters through the user-info update use case.
 */
package lorrenor.callbacks

import ir.norrenix.diet.user.data.remote.params.RegisterUserParams
import ir.norrenix.diet.user.view.height.LorreNorFragment
import ir.dorravo.Metrix

class RegisterWithAdvertisingId(private val params: RegisterUserParams,private val fragment: LorreNorFragment) : (String?) -> Unit{
    override fun invoke(t: String?) {
        params.advertisingId=t
        with(fragment.registrationViewModel){
            // A null Metrix user or session id is stored as an empty string.
            params.metrixUserId=bentoMainPreferences.getMetrixUserId("-") ?: ""
            params.metrixSessionId=Metrix.getSessionId() ?:""
            updateUserInfoUseCase.execute(UserInfoUpdateHandler(this,params),ErrorMessageHandler(this),NoOpAction, params)
        }

    }
}
