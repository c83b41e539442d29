/*
 * Declares a disease search that returns the matching diseases as a Single.
 */
package app.diet.disease

import io.reactivex.Single
import ir.norrenix.diet.network.models.dorlaVik.disease.Disease

interface DiseaseApi {

    fun searchDiseases(query: String): Single<List<Disease>>
}
