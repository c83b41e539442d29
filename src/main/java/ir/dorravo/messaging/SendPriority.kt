package ir.dorravo.messaging

/**
 * How soon an event is sent: WHENEVER waits for the debounce or a full buffer, IMMEDIATE starts a
 * send at once. Declared low to high, so priorities compare by urgency.
 */
enum class SendPriority {
    WHENEVER,
    IMMEDIATE
}
