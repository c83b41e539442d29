package app.network.diet

import ae.m_2
import ir.norrenix.diet.network.models.dorlaVik.generate.DorlaVikParams
import ir.norrenix.diet.network.models.dorlaVik.generate.GeneratePreDefinedDietParams
import ir.norrenix.diet.network.models.dorlaVik.generate.ResponseDorlaVik

/**
 * Custom and predefined diet requests both produce the same response type.
 */
interface DietGenerationApi {
    fun dorlaVik(dorlaVikParams: DorlaVikParams): m_2<ResponseDorlaVik>

    fun generatePreDefinedDiet(
        params: GeneratePreDefinedDietParams
    ): m_2<ResponseDorlaVik>
}
