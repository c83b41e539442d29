/*
 * Jackson reads a reply's "meal" object into Meal, along with any fields BaseResponse itself
 * declares.
 */
package ir.norrenix.diet.network.models.diet.searchMeal.replacePackage

import com.fasterxml.jackson.annotation.JsonProperty

import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.models.dorlaVik.generate.Meal

data class ResponseReplacePackage(
    @JsonProperty("meal")
    var meal: Meal,
) : BaseResponse()
