package ir.dorravo.events

import ir.dorravo.device.Duration
import ir.dorravo.messaging.EventType

internal abstract class AbstractEvent {
    abstract val timeStamp: Duration
    abstract val type: EventType
    abstract val id: String

    /**
     * Equality and hash use only the id, matched against an Event's slug or another event's id;
     * anything else is never equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Event) {
            return id == other.slug
        } else if (other is AbstractEvent) {
            id == other.id
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
