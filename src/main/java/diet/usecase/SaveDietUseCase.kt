/*
 * Saves a diet plan and, when it has fasting data, afterwards saves that fasting through
 * insertMealFood.
 */
package diet.usecase

import app.diet.mapper.DietRemoteService
import app.usecase.CompletableUseCase
import diet.mapper2.DataToDietModelMapper
import diet.mapper2.FastingMapper
import ir.norrenix.diet.network.models.dorlaVik.generate.Data
import io.reactivex.Completable

class SaveDietUseCase(val dietRepository: DietRemoteService) :
   CompletableUseCase<Data>() {
    override fun buildUseCaseMaybe(params: Data): Completable {
        // Without fasting, only the plan insert runs. With fasting, that insert starts only after
        // the plan insert completes.
        return if (params.fasting!=null) {
            dietRepository.insertDietPlan(DataToDietModelMapper().reverseMap(params))
                .andThen(dietRepository.insertMealFood(FastingMapper().map(params.fasting!!)))
        } else
            dietRepository.insertDietPlan(DataToDietModelMapper().reverseMap(params))
    }


}
