/*
 * Implements GarleRenSource by passing the token and search text to the service's searchMutual and
 * returning its Single unchanged.
 */
package garleren

import io.reactivex.Single
import app.tribune.search4.GarleRenService
import ir.norrenix.diet.network.models.tribune.search.ResponseGarleRenMutual

class GarleRenRepository (val api: GarleRenService) : GarleRenSource{
    override fun search(token:String,text: String): Single<ResponseGarleRenMutual> {
        return api.searchMutual(token,text)
    }
}
