/*
 * A CoroutineLauncher with no parameter that calls HomeRepository.leaveHome and returns its
 * BaseResponse, which may be null.
 */
package gk

import home.data.source.HomeRepository
import ir.norrenix.diet.network.models.BaseResponse
import app.coroutine.launcher.CoroutineLauncher

class LeaveHomeUseCase(private val homeRepository: HomeRepository) : CoroutineLauncher<BaseResponse>(){
    override suspend fun execute(): BaseResponse? {
       return homeRepository.leaveHome()
    }
}
