/*
 * Request body for a reply, which Jackson writes as one text field.
 */
package ir.norrenix.diet.main.tribun.postDetail.entity.params

import com.fasterxml.jackson.annotation.JsonProperty

data class AddReplyParams(
    @JsonProperty("text")
    var text: String? = null
)
