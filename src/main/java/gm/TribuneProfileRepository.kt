/*
 * Declares the RxJava operations for profile data. There are two Completable updates and one
 * Single that yields the activity log count, and each takes a token string.
 */
package gm

import ir.norrenix.diet.main.tribun.tribuneProfileSetting.entity.params.IxsaBexParams
import ir.norrenix.diet.network.models.tribune.user.ResponseTribuneActivityLogCount

interface TribuneProfileRepository {

    fun updateUserDetail(token: String, ixsaBexParams: IxsaBexParams): io.reactivex.Completable
    fun getActivityLogsCount(token: String): io.reactivex.Single<ResponseTribuneActivityLogCount>
    fun updateFirebaseToken(token: String): io.reactivex.Completable

}
