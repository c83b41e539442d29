/*
 * Declares two diet-generation requests, one taking DorlaVikParams and one taking
 * GeneratePreDefinedDietParams. Each returns an RxJava Single that emits one ResponseDorlaVik or
 * an error.
 */
package app.network.diet

import io.reactivex.Single
import ir.norrenix.diet.network.models.dorlaVik.generate.DorlaVikParams
import ir.norrenix.diet.network.models.dorlaVik.generate.GeneratePreDefinedDietParams
import ir.norrenix.diet.network.models.dorlaVik.generate.ResponseDorlaVik

interface DietGenerationApi {
    fun dorlaVik(dorlaVikParams: DorlaVikParams): Single<ResponseDorlaVik>

    fun generatePreDefinedDiet(
        params: GeneratePreDefinedDietParams
    ): Single<ResponseDorlaVik>
}
