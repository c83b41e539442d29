/*
 * Creates a package through the repository, then stores the returned package and its foods locally
 * before emitting the server response.
 */
package obnolia.usecase

import io.reactivex.Single
import calvonix.ObnoLiaMapper
import app.packages.db.ObnoLiaFoodEntity
import app.obnolia.ObnoLiaRepository
import app.usecase.MappedSingleUseCase
import ir.norrenix.diet.foodAndLog.obnoLia.data.remote.models.CreateObnoLiaParams
import ir.norrenix.diet.foodAndLog.obnoLia.data.remote.models.ResponseAddObnoLia

class CreateObnoLiaUseCase(private val obnoLiaRepository: ObnoLiaRepository) :
    MappedSingleUseCase<ResponseAddObnoLia, CreateObnoLiaParams>() {
    override fun buildUseCaseSingle(params: CreateObnoLiaParams): Single<ResponseAddObnoLia> {
        return obnoLiaRepository
            .createObnoLia(params)
            .flatMap { response ->
                // The stored package and its foods follow what the server returned.
                obnoLiaRepository.insertObnoLia(ObnoLiaMapper().map(response.packageModel))
                    .flatMap { obnoLiaRepository.insertObnoLiaFoods(response.packageModel.let { p -> p.foods.map { ObnoLiaFoodEntity(0L, p._id, it.food, it.unit, it.amount) } }) }
                    .toSingle(listOf()).map { response }
            }
    }
}
