/*
 * Records a meal package as a recent entry for a diet. It builds a package entity stamped with the
 * current time and inserts it through DietRemoteService. Only after that insert emits a value does
 * it insert one item row per food. The use case emits whatever the item insert emits.
 */
package diet.recent

import io.reactivex.Maybe
import app.diet.mapper.DietRemoteService
import app.recent.packages.RecentlyPackageEntity
import app.recent.packages.RecentlyPackageMealItemEntity
import app.usecase.MaybeUseCase
import ir.norrenix.diet.network.models.diet.searchMeal.Package

class AddRecentMealUseCase(val dietRepository: DietRemoteService) : MaybeUseCase<List<Long>, AddRecentMealUseCase.Params>() {

    override fun buildUseCaseMaybe(params: Params): Maybe<List<Long>> {
        with(params) {
            // The date is taken when the Maybe is built, not when it is subscribed.
            val entity = RecentlyPackageEntity(
                id = packages.id,
                dietId = dietId,
                meal = packages.meal,
                mealTxt = persianMeal,
                date = System.currentTimeMillis()
            )
            // The package row goes in first, then one item row per food of the package.
            return dietRepository.insertRecentlyPackageEntity(entity).flatMap {
                // This runs inside flatMap, so item rows are written only if the package insert
                // emits a value. If that Maybe completes empty, no items are written and the use
                // case completes empty. The package insert's own value is discarded.
                val items = ArrayList<RecentlyPackageMealItemEntity>()
                // A food whose foodId amount is null throws when its item is built, which fails
                // the returned Maybe.
                for (food in packages.foods) {
                    items.add(
                        RecentlyPackageMealItemEntity(
                            packageId = packages.id,
                            foodId = food.foodId.id,
                            amount = food.foodId.amount!!
                        )
                    )
                }
                dietRepository.insertRecentlyMealItems(items)
            }
        }
    }

    /**
     * packages supplies the id, meal and foods that are stored, and persianMeal is saved as the
     * meal text.
     */
    data class Params(
        val dietId: String,
        val persianMeal: String,
        val packages: Package
    )
}
