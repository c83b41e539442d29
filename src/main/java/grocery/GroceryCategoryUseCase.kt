/*
 * Returns grocery categories for a list of ids, using the delete count to choose between a remote
 * refresh and local data; GroceryCategoryMapper converts between remote and stored forms in both
 * directions.
 */
package grocery

import app.coroutine.launcher.CoroutineUseCase
import ixvivia.GroceryCategoryMapper
import home.data.source.HomeRepository
import ir.norrenix.diet.home.data.remote.models.grocery.ResponseGroceryCategory

class GroceryCategoryUseCase(val homeRepository: HomeRepository) :
    CoroutineUseCase<ResponseGroceryCategory, List<String>>() {
    override suspend fun buildUseCaseSingle(ids: List<String>): ResponseGroceryCategory? {
        val deletedGroceryCount = homeRepository.deleteGroceriesByIds(ids)
        // A count short of ids.size, such as 2 of 3, triggers the remote fetch, and a null remote
        // result throws at the !!.
        if (deletedGroceryCount != ids.size) {
        val responseGroceryCategory = homeRepository.getGroceryCategory()!!
        homeRepository.saveGroceries(responseGroceryCategory.groceryCategoryList.map(GroceryCategoryMapper()::map))
            return responseGroceryCategory
        }else{
            val groceryList = homeRepository.findGroceriesByIds(ids)
            return ResponseGroceryCategory(groceryList.map(GroceryCategoryMapper()::reverseMap))
        }
    }
}
