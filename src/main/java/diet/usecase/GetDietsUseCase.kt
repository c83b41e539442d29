/*
 * Fetches diets changed since an update time, keeps only the last diet returned, and downloads the
 * foods it references that are not already held locally. The result pairs that diet with the newly
 * fetched foods, and the diet is null when no diets come back. Food requests are split into chunks
 * of at most 100 ids and run one after another.
 */
package diet.usecase

import io.reactivex.Single
import ir.norrenix.diet.foodAndLog.food.data.remote.models.DietFoodsParams
import ir.norrenix.diet.foodAndLog.food.data.remote.models.Food
import ir.norrenix.diet.network.models.dorlaVik.generate.Data
import food.repository.FoodDataSource
import app.diet.mapper.DietRemoteService
import app.usecase.MappedSingleUseCase

class GetDietsUseCase(
    val dietRepository: DietRemoteService,
    val foodRepository: FoodDataSource,
) : MappedSingleUseCase<Pair<Data?, List<Food>>, GetDietsUseCase.Params>() {

    override fun buildUseCaseSingle(params: Params): Single<Pair<Data?, List<Food>>> {
        // Only updateTime goes to getDiets; localFoodIds decides which foods still have to be
        // fetched.
        return dietRepository.getDiets(params.updateTime).flatMap { diet ->
            if (diet.diets.isNullOrEmpty()) {
                // With no diets, this emits (null, empty list) and fetches no foods.
                return@flatMap Single.just(Pair<Data?, List<Food>>(null, ArrayList()))
            }
            val foodIds = diet.diets.last().days.flatMap { it.meals }.flatMap { it.foods }.map { it.food }
            val missingFoods = HashSet<String>(foodIds.distinct())
            missingFoods.removeAll(params.localFoodIds.toSet())
            if (missingFoods.isNotEmpty()) {
                // For example, 250 missing ids give chunks of 100, 100 and 50, fetched in sequence
                // by concatMapSingle; one failing chunk fails the whole result.
                io.reactivex.Observable.fromIterable(missingFoods.chunked(100))
                    .concatMapSingle { foodRepository.fetchDietFoods(DietFoodsParams(it)) }
                    .toList()
                    .map { responses -> Pair<Data?, List<Food>>(diet.diets.last(), responses.flatMap { it.foods }) }
            } else {
                Single.just(Pair<Data?, List<Food>>(diet.diets.last(), ArrayList()))
            }
        }
    }

    data class Params(
         val updateTime: String,
         val localFoodIds: List<String>,
    )
}
