/*
 * Forwards the ParamsJoinHome given to buildUseCaseSingle to HomeRepository.joinHome and returns
 * its BaseResponse, which is declared non-null here.
 */
package gk

import home.data.source.HomeRepository
import ir.norrenix.diet.home.data.remote.models.members.ParamsJoinHome
import app.coroutine.launcher.CoroutineUseCase
import ir.norrenix.diet.network.models.BaseResponse

class JoinHomeUseCase(private val homeRepository: HomeRepository) : CoroutineUseCase<BaseResponse,ParamsJoinHome>() {
    /**
     * No checks happen before the repository call.
     */
    override suspend fun buildUseCaseSingle(param: ParamsJoinHome): BaseResponse {
        return homeRepository.joinHome(param)
    }

}
