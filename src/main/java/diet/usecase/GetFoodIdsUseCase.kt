package diet.usecase

import ae.f_2
import app.diet.mapper.DietRemoteService
import app.usecase.SimpleMaybeUseCase

class GetFoodIdsUseCase(private val dietRepositoryImpl: DietRemoteService):SimpleMaybeUseCase<String>() {
    override fun buildMaybe(): f_2<String> {
      // It takes no parameters and yields the String returned by getLastSyncToken.
      return   dietRepositoryImpl.getLastSyncToken()
    }
}
