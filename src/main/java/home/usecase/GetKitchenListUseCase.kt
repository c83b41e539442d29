package home.usecase

import app.coroutine.launcher.CoroutineLauncher
import home.data.source.ShoppingKitchenRepository
import ir.norrenix.diet.home.data.remote.models.kitchen.ResponseKitchenList

class GetKitchenListUseCase(val homeRepository: ShoppingKitchenRepository) :
    CoroutineLauncher<ResponseKitchenList>() {
    /**
     * Takes no parameters; each execute call asks the repository for the kitchen list.
     */
    override suspend fun execute(): ResponseKitchenList {
        return homeRepository.getKitchenList()
    }
}
