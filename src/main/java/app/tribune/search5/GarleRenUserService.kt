/*
 * Contract for user search: a token and query text yield one ResponseGarleRenUser as an RxJava
 * Single.
 */
package app.tribune.search5

import ir.norrenix.diet.network.models.tribune.search.ResponseGarleRenUser
import io.reactivex.Single

interface GarleRenUserService {

    fun search(token:String,text:String):Single<ResponseGarleRenUser>
}
