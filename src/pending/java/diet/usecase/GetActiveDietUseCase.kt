package diet.usecase

import io.reactivex.Maybe
import com.example.karafslitycs.syncData.SyncDataDispatcher
import app.diet.mapper.DietRemoteService
import app.usecase.MaybeUseCase

class GetActiveDietUseCase(private val dietRepositoryImpl: DietRemoteService) : MaybeUseCase<SpecialFood, Long>(){
    override fun buildUseCaseMaybe(params: Long): Maybe<SpecialFood> {
         // params is a Long id for getDietById, with ACTIVE_DIET_MAPPER chained onto that call.
         return dietRepositoryImpl.getDietById(params).e(SyncDataDispatcher.ACTIVE_DIET_MAPPER)
    }
}
