/*
 * Declares an update call that sends a token and IxsaBexParams, then completes without a value or
 * fails.
 */
package blog

import ir.norrenix.diet.main.tribun.tribuneProfileSetting.entity.params.IxsaBexParams

interface IxsaBexApi {
    fun ixsaBexUpdate(
        token: String,
        params: IxsaBexParams
    ): io.reactivex.Completable
}
