/*
 * Base type for tracked events. Equality and hash use only the slug, so two events with the same
 * slug count as one in sets and maps even when their other fields differ.
 */
package ir.dorravo.events

import ir.dorravo.device.Duration
import ir.dorravo.messaging.EventType
import ir.dorravo.messaging.SendPriority

internal abstract class Event {
  abstract val slug: String

  abstract val sendPriority: SendPriority
  abstract val timeStamp: Duration

  abstract val eventType: EventType

  override fun equals(other: Any?): Boolean = other is Event && slug == other.slug

  override fun hashCode(): Int = slug.hashCode()
}
