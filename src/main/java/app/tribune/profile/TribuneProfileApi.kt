package app.tribune.profile

import ae.a_2
import ir.norrenix.diet.main.tribun.tribuneProfileSetting.entity.params.IxsaBexParams

interface TribuneProfileApi {

    /**
     * Sends the given profile params under the caller's token.
     */
    fun updateProfile(token: String, ixsaBexParams: IxsaBexParams): a_2

}
