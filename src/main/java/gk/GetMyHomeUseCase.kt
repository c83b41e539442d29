/*
 * Returns HomeRepository.getMyHome() as a CoroutineLauncher that takes no parameter; the
 * ResponseHomeDetail result may be null.
 */
package gk

import home.data.source.HomeRepository
import ir.norrenix.diet.home.data.remote.models.members.ResponseHomeDetail
import app.coroutine.launcher.CoroutineLauncher

class GetMyHomeUseCase(private val homeRepository: HomeRepository) : CoroutineLauncher<ResponseHomeDetail>() {
    override suspend fun execute(): ResponseHomeDetail? {
        return homeRepository.getMyHome()
    }


}
