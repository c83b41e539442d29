/*
 * Decoded add-food reply: the inherited BaseResponse fields plus one MealFood read from the JSON
 * key food.
 */
package ir.norrenix.diet.network.models.diet.addFood

import com.fasterxml.jackson.annotation.JsonProperty

import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.models.dorlaVik.generate.MealFood

data class ResponseAddFood(
    @JsonProperty("food")
    var food: MealFood
) : BaseResponse()
