/*
 * Runs a grocery search as a coroutine use case, passing the query string unchanged to the home
 * repository and returning its possibly null response.
 */
package grocery

import app.coroutine.launcher.CoroutineUseCase
import home.data.source.HomeRepository
import ir.norrenix.diet.home.data.remote.models.grocery.ResponseSearchFoodByGrocery

class AddRecipeUseCase(val homeRepository: HomeRepository) :
    CoroutineUseCase<ResponseSearchFoodByGrocery, String>() {
    override suspend fun buildUseCaseSingle(query: String): ResponseSearchFoodByGrocery? {
       return homeRepository.searchByGrocery(query)
    }
}
