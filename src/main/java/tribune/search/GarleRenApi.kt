/*
 * Declares a token-authenticated user search by query string, emitting one response.
 */
package tribune.search

import io.reactivex.Single
import ir.norrenix.diet.network.models.tribune.search.ResponseGarleRenUser

interface GarleRenApi {
    fun searchUsers2(token: String,query: String): Single<ResponseGarleRenUser>
}
