/*
 * Request body for a report, whose reason Jackson writes under the key reason.
 */
package ir.norrenix.diet.main.tribun.postDetail.entity.params

import com.fasterxml.jackson.annotation.JsonProperty

data class ReportParams(
        @JsonProperty("reason")
        var reason:String? = null
)
