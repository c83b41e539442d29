/*
 * Contract for tribune user calls: paged follow suggestions, following a user and changing follow
 * status, each taking a token.
 */
package tribune

import ir.norrenix.diet.network.models.tribune.user.suggestions.ResponseTribuneUserSuggestions
import io.reactivex.Completable
import io.reactivex.Single

interface TribuneUserDataSource{
    fun getUserSuggestions(token :String, limit :Int, page :Int ):Single<ResponseTribuneUserSuggestions>

    fun followUser(token:String, userId:String): Completable

    fun changeFollowStatus(token:String, userId:String,status: String) :Completable
}
