/*
 * Takes a plain String as its CoroutineUseCase parameter and sends a removal request to
 * HomeRepository.removeUserFromHome. The nullable BaseResponse comes back unchanged.
 */
package gk

import home.data.source.HomeRepository
import ir.norrenix.diet.home.data.remote.models.members.ParamsRemoveUserFromHome
import ir.norrenix.diet.network.models.BaseResponse
import app.coroutine.launcher.CoroutineUseCase

class RemoveUserFromHomeUseCase(private val homeRepository: HomeRepository) : CoroutineUseCase<BaseResponse,String>() {
    /**
     * The id is wrapped in ParamsRemoveUserFromHome before it reaches the
     * repository.
     */
    override suspend fun buildUseCaseSingle(param: String): BaseResponse? {
        return homeRepository.removeUserFromHome(ParamsRemoveUserFromHome(param))
    }
}
