package ir.dorravo.messaging

/**
 * Kind of a stored event; its name is also the "type" label the event JSON is told apart by.
 */
enum class EventType {
    SESSION_START,
    SESSION_STOP,
    CUSTOM,
    REVENUE,
    METRIX_MESSAGE
}
