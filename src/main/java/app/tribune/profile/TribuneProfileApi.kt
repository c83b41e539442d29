/*
 * Contract for sending IxsaBexParams with a token to update a profile; the Completable carries no
 * result value.
 */
package app.tribune.profile

import io.reactivex.Completable
import ir.norrenix.diet.main.tribun.tribuneProfileSetting.entity.params.IxsaBexParams

interface TribuneProfileApi {

    fun updateProfile(token: String, ixsaBexParams: IxsaBexParams): Completable

}
