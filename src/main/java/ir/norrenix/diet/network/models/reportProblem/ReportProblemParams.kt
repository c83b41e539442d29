/*
 * Request body for reporting a problem, optionally about one recipe.
 */
package ir.norrenix.diet.network.models.reportProblem

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A null recipeId is left out of the serialized JSON entirely.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class ReportProblemParams(
    @JsonProperty("text")
    val text: String,
    @JsonProperty("type")
    val type: String,
    @JsonProperty("recipeId")
    val recipeId: String? = null
)
