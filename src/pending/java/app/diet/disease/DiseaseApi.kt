package app.diet.disease

import app.reactive.Single2
import ir.norrenix.diet.network.models.dorlaVik.disease.Disease

interface DiseaseApi {

    /**
     * Looks up diseases matching the query; results arrive as one list.
     */
    fun searchDiseases(query: String): Single2<List<Disease>>
}
