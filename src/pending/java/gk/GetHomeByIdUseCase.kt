package gk

import home.data.source.HomeRepository
import ir.norrenix.diet.home.data.remote.models.members.ResponseHomeById
import app.coroutine.launcher.CoroutineUseCase

class GetHomeByIdUseCase(private val homeRepository: HomeRepository) : CoroutineUseCase<String,ResponseHomeById>() {
    /**
     * param may be null and is passed to the repository unchanged.
     */
    override suspend fun buildUseCaseSingle(param: String?): ResponseHomeById {
        return homeRepository.getHomeById(param)
    }

}
