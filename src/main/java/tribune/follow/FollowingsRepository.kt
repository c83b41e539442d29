/*
 * Contract for loading a user's followings page by page and changing follow status. Each call
 * takes a token and returns an RxJava Single or Completable.
 */
package tribune.follow

import io.reactivex.Completable
import io.reactivex.Single
import ir.norrenix.diet.network.models.tribune.user.followings.ResponseTribuneUserFollowings

interface FollowingsRepository {

    fun getFollowings(token: String, userId: String, page: Int, pageSize: Int): Single<ResponseTribuneUserFollowings>

    fun changeFollowStatus(token: String, userId: String, status: String): Completable
}
