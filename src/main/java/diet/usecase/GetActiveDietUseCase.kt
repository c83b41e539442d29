/*
 * Looks up a diet by its Long id through getDietById and reverse-maps the result to Data with
 * DietDataMapper; an empty Maybe stays empty.
 */
package diet.usecase

import io.reactivex.Maybe
import diet.mapper2.DietDataMapper
import ir.norrenix.diet.network.models.dorlaVik.generate.Data
import app.diet.mapper.DietRemoteService
import app.usecase.MaybeUseCase

class GetActiveDietUseCase(private val dietRepositoryImpl: DietRemoteService) : MaybeUseCase<Data, Long>(){
    override fun buildUseCaseMaybe(params: Long): Maybe<Data> {
         return dietRepositoryImpl.getDietById(params).map { DietDataMapper().reverseMap(it) }
    }
}
