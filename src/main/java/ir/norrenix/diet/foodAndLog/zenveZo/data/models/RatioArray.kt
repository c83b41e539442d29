/*
 * Jackson-mapped pair of a ratio and the unit id it applies to.
 */
package ir.norrenix.diet.foodAndLog.zenveZo.data.models

import com.fasterxml.jackson.annotation.JsonProperty

data class RatioArray(
    @JsonProperty("ratio")
    var ratio: Float,
    @JsonProperty("unitId")
    var unitId: String
)
