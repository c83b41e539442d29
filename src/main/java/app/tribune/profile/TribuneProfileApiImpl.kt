/*
 * Implements TribuneProfileApi by forwarding each update straight to
 * TribuneApi.updateTribuneUserProfile, passing the token as accessToken and the params unchanged.
 */
package app.tribune.profile

import io.reactivex.Completable
import ir.norrenix.diet.main.tribun.data.remote.api.TribuneApi
import ir.norrenix.diet.main.tribun.tribuneProfileSetting.entity.params.IxsaBexParams

class TribuneProfileApiImpl(
    private val tribuneApi: TribuneApi,
) : TribuneProfileApi {

    override fun updateProfile(token: String, ixsaBexParams: IxsaBexParams): Completable {
        return tribuneApi.updateTribuneUserProfile(accessToken = token, params = ixsaBexParams)
    }

}
