/*
 * Payload naming the food log entries to delete, sent as a JSON list under the "ids" key.
 */
package ir.norrenix.diet.foodAndLog.foodLog.data.remote.models.params

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonInclude(JsonInclude.Include.NON_NULL)
data class DeleteFoodLogParams(
    @JsonProperty("ids")
    var ids: List<String>,
)
