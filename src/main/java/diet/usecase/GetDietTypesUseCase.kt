/*
 * Takes no parameters and returns the diet-types Single from the remote service as it is, with no
 * mapping or extra steps.
 */
package diet.usecase

import io.reactivex.Single
import ir.norrenix.diet.plan.data.remote.models.dietTyps.ResponseDietTypes
import app.diet.mapper.DietRemoteService
import app.usecase.NoParamSingleUseCase

class GetDietTypesUseCase(private val dietRepository: DietRemoteService):NoParamSingleUseCase<ResponseDietTypes>(){
    override fun buildSingle(): Single<ResponseDietTypes> {
       return dietRepository.getDietTypes()
    }
}
