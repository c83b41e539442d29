/*
 * Declares an RxJava request returning one activity log count for a user.
 */
package tribune.api2

import io.reactivex.Single
import ir.norrenix.diet.network.models.tribune.user.ResponseTribuneActivityLogCount

interface  TribuneActivityLogApi{


    fun getActivityLogCount(
        userId: String
    ): Single<ResponseTribuneActivityLogCount>
}
