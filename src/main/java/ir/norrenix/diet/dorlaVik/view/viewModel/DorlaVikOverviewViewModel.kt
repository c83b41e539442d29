/*
 * Gathers several answers as mutable properties. Nearly all start null until assigned. There is no
 * logic, so callers read and write the fields directly in any order.
 */
package ir.norrenix.diet.dorlaVik.view.viewModel

import ir.norrenix.diet.network.models.dorlaVik.difficulty.Difficulty
import ir.norrenix.diet.network.models.dorlaVik.disease.Disease
import ir.norrenix.diet.network.models.dorlaVik.hatedFoods.HatedFoods
import ir.norrenix.diet.plan.data.remote.models.dietTyps.DietType

class DorlaVikOverviewViewModel {
    /**
     * Unlike the other fields, id starts at 1 rather than null.
     */
    var id = 1
    var activityLevel : ActivityLevelViewModel? = null
    var breastfeedingStartDate : String? = null
    var difficulty : Difficulty? = null
    var hatedFoods : List<HatedFoods>? = null
    var target : TargetViewModel? = null
    var pregnancyStartDate : String? = null
    var diseases : List<Disease>? = null
    var dietType : DietType? = null
    var isVegetarian : Boolean? = null
    /**
     * Starts as an empty list rather than null, so it can be iterated before assignment; it can
     * still be set to null later.
     */
    var fastingDays: List<String>? = arrayListOf()
    var dorlaVikStartDay : Int? = null
    var weight : Float? = null
}
