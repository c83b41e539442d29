/*
 * Holds an advertising ID and limit-tracking flag; both default to null.
 */
package ir.dorravo.device

data class AdvertisingInfo(
    val advertisingId: String? = null,
    val isLimitAdTrackingEnabled: Boolean? = null
)
