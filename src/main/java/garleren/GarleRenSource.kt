/*
 * Gives callers a Single of mutual-search results from a token and search text.
 */
package garleren

import io.reactivex.Single
import ir.norrenix.diet.network.models.tribune.search.ResponseGarleRenMutual

interface GarleRenSource {
    fun search(token:String,text: String): Single<ResponseGarleRenMutual>
}
