package ir.dorravo

/**
 * Attribution of this install as the analytics backend reports it
 * (GET apps/{appId}/users/{userId}/attribution-info); any field may be missing.
 */
data class AttributionData(
    val acquisitionAd: String? = null,
    val acquisitionAdSet: String? = null,
    val acquisitionCampaign: String? = null,
    val acquisitionSource: String? = null,
    val attributionStatus: AttributionStatus? = null
)

enum class AttributionStatus {
    ATTRIBUTED,
    NOT_ATTRIBUTED_YET,
    ATTRIBUTION_NOT_NEEDED,
    UNKNOWN
}
