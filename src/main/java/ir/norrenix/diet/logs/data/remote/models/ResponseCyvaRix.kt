/*
 * Maps the v2/logs GET reply into food and exercise log lists plus optional lists of deleted ids;
 * it extends BaseResponse, so the common response fields come with it.
 */
package ir.norrenix.diet.logs.data.remote.models

import com.fasterxml.jackson.annotation.JsonProperty
import ir.norrenix.diet.exercise.data.remote.models.ActivityLog
import ir.norrenix.diet.foodAndLog.foodLog.data.remote.models.FoodLog
import ir.norrenix.diet.network.models.BaseResponse

data class ResponseCyvaRix(
    @JsonProperty("foodLogs")
    var foodLogs: List<FoodLog>,
    @JsonProperty("deletedFoodLogs")
    var deletedFoodLogs: List<String>? = null,

    @JsonProperty("exerciseLogs")
    var exerciseLogs: List<ActivityLog>,
    @JsonProperty("deletedExerciseLogs")
    var deletedExerciseLogs: List<String>? = null

) : BaseResponse()
