package ir.dorravo.messaging

/**
 * Names of the SDK's own system messages.
 */
enum class MetrixMessage {
    FCM_TOKEN,
    DEEPLINK_RE_ATTRIBUTION
}
