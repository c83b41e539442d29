/*
 * Parsed promotion entry with an id, percent, end date and title.
 */
package ir.norrenix.diet.shop.data.remote.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Extra JSON fields are ignored rather than causing parsing to fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Promotion(
        @JsonProperty("_id") var id: String,
        @JsonProperty("percent") var percent: Int,
        @JsonProperty("endDate") var endDate: Long,
        @JsonProperty("title") var title: String
)
