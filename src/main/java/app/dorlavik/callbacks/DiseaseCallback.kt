/*
 * Contract for a disease picker that shows a nullable disease list and reacts to a selected index
 * or an empty list.
 */
package app.dorlavik.callbacks

import ir.norrenix.diet.network.models.dorlaVik.disease.Disease

interface DiseaseCallback : BaseDietCallback {
    fun showDiseases(diseases: List<Disease>?)
    fun onDiseaseSelected(indexOf: Int)
    fun onDiseasesEmpty()
}
