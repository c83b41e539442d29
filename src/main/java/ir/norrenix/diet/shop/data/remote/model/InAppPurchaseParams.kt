/*
 * Body for purchase verification, sent as JSON with fixed field names.
 */
package ir.norrenix.diet.shop.data.remote.model

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * NON_NULL omits unset optional fields from the JSON instead of sending them as null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class InAppPurchaseParams(
        @JsonProperty("token") var token: String,
        @JsonProperty("sku")var sku: String,
        @JsonProperty("discountCode") var discountCode: String? = null,
        @JsonProperty("market") var market: String,
        @JsonProperty("metrixUserId") var metrixUserId: String? = null,
        @JsonProperty("metrixSessionId") var metrixSessionId: String? = null,
        @JsonProperty("advertisingId") var advertisingId: String? = null
)
