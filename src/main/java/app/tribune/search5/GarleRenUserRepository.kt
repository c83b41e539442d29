/*
 * Implements GarleRenUserService by handing the token and text straight to the API's searchUsers2
 * and returning that Single unchanged.
 */
package app.tribune.search5

import ir.norrenix.diet.network.models.tribune.search.ResponseGarleRenUser
import io.reactivex.Single
import tribune.search.GarleRenApi

class GarleRenUserRepository(val garleRenUser: GarleRenApi) :GarleRenUserService{
    override fun search(token: String, text: String): Single<ResponseGarleRenUser> {
      return garleRenUser.searchUsers2(token,text)
    }

}
