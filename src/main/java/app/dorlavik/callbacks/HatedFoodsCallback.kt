/*
 * Contract for the hated-foods screen that groups save feedback (message, warning, saved response,
 * progress hiding), list loading and error display, a disease list, and edit events that report a
 * position or that the list was cleared or became empty.
 */
package app.dorlavik.callbacks

import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.models.dorlaVik.disease.Disease
import ir.norrenix.diet.network.models.dorlaVik.hatedFoods.HatedFoods

interface HatedFoodsCallback : BaseDietCallback {


    fun showSaveMessage(message: String?)
    fun showWarning(message: String?)
    fun onHatedFoodsSaved(response: BaseResponse)
    fun hideProgress()

    fun showHatedFoodsList(hatedFoods: List<HatedFoods>)
    fun showHatedFoodsError(message: BaseResponse)

    fun showLoadingHatedFoods()
    fun showDiseaseList(diseases: List<Disease>)
    fun onHatedFoodsCleared()
    fun onHatedFoodsEmpty()
    fun onHatedFoodSelected(position: Int)
    fun onHatedFoodRemoved(position: Int)

}
