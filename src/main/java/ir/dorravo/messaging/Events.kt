package ir.dorravo.messaging

import ir.dorravo.device.Duration
import ir.dorravo.events.Event

// The events the SDK stores until they are sent; the slug is the event's unique id.

internal data class SessionStartEvent(
    override val eventType: EventType,
    override val slug: String,
    val sessionId: String,
    val sessionNum: Int,
    override val timeStamp: Duration,
    override val sendPriority: SendPriority
) : Event()

/**
 * [referrers] are the names of the session's activities in order, [sessionLength] their total
 * time in milliseconds.
 */
internal data class SessionStopEvent(
    override val eventType: EventType,
    override val slug: String,
    val sessionId: String,
    val sessionNum: Int,
    override val timeStamp: Duration,
    override val sendPriority: SendPriority,
    val referrers: List<String>,
    val sessionLength: Long
) : Event()

internal data class CustomEvent(
    override val eventType: EventType,
    override val slug: String,
    val sessionId: String,
    val sessionNum: Int,
    override val timeStamp: Duration,
    override val sendPriority: SendPriority,
    val name: String,
    val attributes: Map<String, String>,
    val metrics: Map<String, Double>
) : Event()

internal data class Revenue(
    override val eventType: EventType,
    override val slug: String,
    val sessionId: String,
    val sessionNum: Int,
    override val timeStamp: Duration,
    override val sendPriority: SendPriority,
    val productId: String?,
    val price: Double,
    val orderId: String?,
    val currency: String?
) : Event()

/**
 * A message of the SDK itself, outside any session.
 */
internal data class SystemEvent(
    val id: String,
    override val timeStamp: Duration,
    val priority: SendPriority,
    val messageName: MetrixMessage,
    val attributes: Map<String, String>
) : Event() {
    override val slug: String get() = id
    override val sendPriority: SendPriority get() = priority
    override val eventType: EventType get() = EventType.METRIX_MESSAGE
}
