/*
 * Takes no parameters and emits the last sync token string from getLastSyncToken as a Maybe.
 */
package diet.usecase

import io.reactivex.Maybe
import app.diet.mapper.DietRemoteService
import app.usecase.SimpleMaybeUseCase

class GetFoodIdsUseCase(private val dietRepositoryImpl: DietRemoteService):SimpleMaybeUseCase<String>() {
    override fun buildMaybe(): Maybe<String> {
      return   dietRepositoryImpl.getLastSyncToken()
    }
}
