package grocery

import app.coroutine.launcher.CoroutineUseCase
import home.data.source.HomeRepository

class AddRecipeUseCase(val homeRepository: HomeRepository) :
    CoroutineUseCase<Any, Any>() {
    /**
     * query must be a String; any other type throws ClassCastException.
     */
    override suspend fun buildUseCaseSingle(query: Any): Any? {
       return homeRepository.searchByGrocery(query as String)
    }
}
