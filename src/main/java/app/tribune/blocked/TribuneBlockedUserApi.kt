/*
 * Contract for fetching one page of blocked users as an RxJava Single.
 */
package app.tribune.blocked

import io.reactivex.Single
import ir.norrenix.diet.network.models.tribune.block.ResponseTribuneBlockedUser

interface TribuneBlockedUserApi {

    fun fetchBlockedUsers(token: String, currentPosition: Int, pageSize: Int): Single<ResponseTribuneBlockedUser>

}
