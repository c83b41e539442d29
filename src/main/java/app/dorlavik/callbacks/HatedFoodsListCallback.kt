/*
 * Contract for a hated-foods list view that hides progress, renders a nullable item list and
 * reports a changed count.
 */
package app.dorlavik.callbacks

import ir.norrenix.diet.network.models.dorlaVik.hatedFoods.HatedFoods

interface HatedFoodsListCallback : BaseDietCallback {
    fun hideProgress()
    fun showHatedFoodsItems(hatedFoods: List<HatedFoods>?)
    fun onHatedFoodCountChanged(count: Int)

}
