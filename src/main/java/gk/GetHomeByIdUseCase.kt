/*
 * Fetches home details by id. The String param of CoroutineUseCase goes to
 * HomeRepository.getHomeById, and its possibly null ResponseHomeDetail is returned.
 */
package gk

import home.data.source.HomeRepository
import ir.norrenix.diet.home.data.remote.models.members.ResponseHomeDetail
import app.coroutine.launcher.CoroutineUseCase

class GetHomeByIdUseCase(private val homeRepository: HomeRepository) : CoroutineUseCase<ResponseHomeDetail,String>() {
    /**
     * param is passed to the repository unchanged.
     */
    override suspend fun buildUseCaseSingle(param: String): ResponseHomeDetail? {
        return homeRepository.getHomeById(param)
    }

}
