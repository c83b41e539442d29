/*
 * Maps a JSON body's "diets" array, through Jackson, into a list of Data entries on top of the
 * BaseResponse fields.
 */
package ir.norrenix.diet.plan.data.remote.models.diets

import com.fasterxml.jackson.annotation.JsonProperty
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.models.dorlaVik.generate.Data

data class ResponseGetDiets(
    @JsonProperty("diets")
    var diets: List<Data> ,
) : BaseResponse()
