package gk

import home.data.source.HomeRepository
import ir.norrenix.diet.home.data.remote.models.members.ParamsJoinHome
import ir.norrenix.diet.home.data.remote.models.members.ResponseJoinHome
import app.coroutine.launcher.CoroutineUseCase

class JoinHomeUseCase(private val homeRepository: HomeRepository) : CoroutineUseCase<ParamsJoinHome,ResponseJoinHome>() {
    /**
     * A null param is forwarded as is. No checks happen before the repository call.
     */
    override suspend fun buildUseCaseSingle(param: ParamsJoinHome?): ResponseJoinHome {
        return homeRepository.joinHome(param)
    }

}
