/*
 * Implements TribuneProfileRepository by passing each call straight to one of three API objects
 * given in the constructor. There is no caching, mapping or error handling, so callers get back
 * the API's own Completable or Single.
 */
package gm

import blog.IxsaBexApi
import tribune.api2.FirebaseTokenApi
import tribune.api2.TribuneActivityLogApi
import ir.norrenix.diet.main.tribun.tribuneProfileSetting.entity.params.IxsaBexParams
import ir.norrenix.diet.network.models.tribune.user.ResponseTribuneActivityLogCount

class TribuneProfileRepositoryImpl(private val tribuneUpdateUserDetail: IxsaBexApi,private val updateFirebaseToken: FirebaseTokenApi,private val tribuneGetUserActivityLogsCount: TribuneActivityLogApi) :
    TribuneProfileRepository {
    override fun updateUserDetail(
        token: String,
        ixsaBexParams: IxsaBexParams
    ): io.reactivex.Completable {
        return tribuneUpdateUserDetail.ixsaBexUpdate(token,ixsaBexParams)
    }

    override fun getActivityLogsCount(token: String): io.reactivex.Single<ResponseTribuneActivityLogCount> {
        return tribuneGetUserActivityLogsCount.getActivityLogCount(token)
    }

    /**
     * The receiver updateFirebaseToken is the constructor property of that name, not this method.
     * The call therefore goes to FirebaseTokenApi and does not recurse.
     */
    override fun updateFirebaseToken(token: String): io.reactivex.Completable {
        return updateFirebaseToken.updateFirebaseToken(token)
    }

}
