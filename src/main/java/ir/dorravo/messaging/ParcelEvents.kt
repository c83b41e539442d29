package ir.dorravo.messaging

import ir.dorravo.device.Duration
import ir.dorravo.events.AbstractEvent

// The events as they are sent in a parcel; the id is the stored event's slug.

internal data class SessionStartParcelEvent(
    override val type: EventType,
    override val id: String,
    val sessionId: String,
    val sessionNum: Int,
    override val timeStamp: Duration
) : AbstractEvent()

internal data class SessionStopParcelEvent(
    override val type: EventType,
    override val id: String,
    val sessionId: String,
    val sessionNum: Int,
    override val timeStamp: Duration,
    val referrers: List<String>,
    val sessionLength: Long
) : AbstractEvent()

internal data class CustomParcelEvent(
    override val type: EventType,
    override val id: String,
    val sessionId: String,
    val sessionNum: Int,
    override val timeStamp: Duration,
    val name: String,
    val attributes: Map<String, String>,
    val metrics: Map<String, Double>
) : AbstractEvent()

internal data class ParcelRevenue(
    override val type: EventType,
    override val id: String,
    val sessionId: String,
    val sessionNum: Int,
    override val timeStamp: Duration,
    val productId: String?,
    val price: Double,
    val orderId: String?,
    val currency: String?
) : AbstractEvent()

internal data class SystemParcelEvent(
    override val type: EventType,
    override val id: String,
    override val timeStamp: Duration,
    val message: MetrixMessage,
    val attributes: Map<String, String>
) : AbstractEvent()
