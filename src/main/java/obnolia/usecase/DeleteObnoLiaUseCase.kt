/*
 * Deletes one package by id in two steps, deleteFoodLogs and then deleteCalvoNixByIds, each given
 * a one-element list, and emits the first step's response.
 */
package obnolia.usecase

import io.reactivex.Single
import ir.norrenix.diet.network.models.BaseResponse
import app.obnolia.ObnoLiaRepository
import app.usecase.MappedSingleUseCase

class DeleteObnoLiaUseCase(private val obnoLiaRepository: ObnoLiaRepository) :
    MappedSingleUseCase<BaseResponse, String>() {
    override fun buildUseCaseSingle(params: String): Single<BaseResponse> {
        return obnoLiaRepository.deleteFoodLogs(mutableListOf(params))
            .flatMap { response ->
                obnoLiaRepository.deleteCalvoNixByIds(mutableListOf(params)).andThen(Single.just(response))
            }
    }
}
