/*
 * Turns public tracking calls into messages handed to parcelSender. Custom events, push tokens,
 * session stops and deeplinks each get a freshly generated id and a timestamp. Custom events and
 * session stops also carry the session id and number read from sessionCounter. Attribute maps are
 * first checked against the remote config limits: oversized custom events are dropped and
 * oversized user attributes are not stored.
 */
package ir.dorravo.events

import android.util.Log
import ir.dorravo.AppInfo
import ir.dorravo.core.ConfigManager
import ir.dorravo.core.ConfigRelays
import ir.dorravo.core.now
import ir.dorravo.device.Duration
import ir.dorravo.device.IdGenerator
import ir.dorravo.device.log.Logging
import ir.dorravo.messaging.CustomEvent
import ir.dorravo.messaging.EventType
import ir.dorravo.messaging.MetrixMessage
import ir.dorravo.messaging.SendPriority
import ir.dorravo.messaging.SessionStopEvent
import ir.dorravo.messaging.SystemEvent
import ir.dorravo.network.LastSessionEndStore
import ir.dorravo.network.SessionCounter
import ir.dorravo.session.SessionActivity

internal class EventTracker(
  val parcelSender: ParcelSender,
  val sessionCounter: SessionCounter,
  configRelay: ConfigRelays,
  private val remoteConfig: ConfigManager,
  private val instanceInfo: AppInfo,
  private val lastSessionEndStore: LastSessionEndStore
) {

  fun trackCustomEvent(customSlug: String, customAttributes: Map<String, String>?) {
    // A null map is treated as empty, which always passes the checks, and the event is then sent
    // with an empty attribute map.
    if (!validateAttributes(customAttributes ?: emptyMap())) {
      Logging.warn(
        "Event",
        "Event attributes exceed the limits. The event will be ignored",
        "EventName" to customSlug
      )
      Log.w("Metrix", "Event attributes exceed the Metrix limits. The event will be ignored. Event slug: $customSlug")
      return
    }
    Logging.debug(
      "Event",
      "New custom event received",
      "Slug" to customSlug,
      "Attributes" to customAttributes
    )

    val eventId = IdGenerator.generateForEvents(12)
    sessionCounter.startSession()
    val sessionId = sessionCounter.sessionId
    sessionCounter.startSession()
    val sessionNum = sessionCounter.sessionNumber
    val timeStamp = now()
    // Custom events use WHENEVER priority; of the events built here, only session stops use
    // IMMEDIATE.
    val priority = SendPriority.WHENEVER
    val attributes = customAttributes ?: emptyMap()
    val revenueAttributes = mapOf<String, Double>()
    val type = EventType.CUSTOM

    parcelSender.send(
      CustomEvent(
        type,
        eventId,
        sessionId,
        sessionNum,
        timeStamp,
        priority,
        customSlug,
        attributes,
        revenueAttributes
      )
    )
  }

  fun setUserAttributes(attributes: Map<String, String>?) {
    if (!validateAttributes(attributes ?: emptyMap())) {
      Logging.warn("Event", "User attributes exceed the limits. They will be ignored.")
      Log.w("Metrix", "User attributes exceed the Metrix limits. They will be ignored.")
      return
    }

    // Merges into the existing map, so a repeated key takes the new value and a null map adds
    // nothing.
    instanceInfo.userAttributes.putAll(attributes ?: emptyMap())
  }

  fun setPushToken(token: String?) {
    // A null or empty token sends nothing.
    if (token.isNullOrEmpty())
      return

    val eventId = IdGenerator.generateForEvents(12)
    val timeStamp = now()
    val priority = SendPriority.WHENEVER
    val type = MetrixMessage.FCM_TOKEN
    val eventAttributes = mapOf("token" to token)

    parcelSender.send(
      SystemEvent(
        id = eventId,
        timeStamp = timeStamp,
        priority = priority,
        messageName = type,
        attributes = eventAttributes
      )
    )
  }

  /**
   * Activity names keep the list's order, and the durations of all closed activities are added
   * into one total. For example, durations of 30 and 45 give 75.
   */
  fun trackSessionStop(closedActivities: List<SessionActivity>, timeStamp: Duration) {
    val id = IdGenerator.generateForEvents(12)
    sessionCounter.startSession()
    val sessionId = sessionCounter.sessionId
    sessionCounter.startSession()
    val sessionNumber = sessionCounter.sessionNumber
    val sendPriority = SendPriority.IMMEDIATE
    val activityNames = closedActivities.map { it.name }
    val durations = closedActivities.map { it.duration }
    val sumDuration = durations.sum()

    parcelSender.send(
      SessionStopEvent(
        EventType.SESSION_STOP,
        id,
        sessionId,
        sessionNumber,
        timeStamp,
        sendPriority,
        activityNames,
        sumDuration,
      )
    )
  }

  /**
   * Returns true only when the attribute count and every key and value fit the remote config
   * limits, all inclusive; an empty map passes. Lengths are UTF-8 byte counts, so with a 10-byte
   * limit a 10-letter ASCII key passes, while 6 two-byte characters (12 bytes) fail.
   */
  fun validateAttributes(attributes: Map<String, String>): Boolean {

    // Check total number of attributes
    if (attributes.count() > remoteConfig.config.maxNumberOfEventAttributes) {
      return false
    }

    // Validate each attribute
    return attributes.all {
      // A null value counts as zero bytes.
      it.key.toByteArray().size <= remoteConfig.config.maxLengthOfAnyAttribute
        && (it.value?.toByteArray()?.size ?: 0) <= remoteConfig.config.maxLengthOfAnyAttribute
    }
  }

  /**
   * Records a deeplink re-attribution event; empty deeplinks are ignored.
   */
  fun trackDeeplink(deeplink: String?) {
    if (deeplink.isNullOrEmpty())
      return
    Logging.debug("Attribution", "Deeplink received. Calling for reAttribution")

    val eventId = IdGenerator.generateForEvents(12)
    val timeStamp = now()
    val sendPriority = SendPriority.WHENEVER
    val eventType = MetrixMessage.DEEPLINK_RE_ATTRIBUTION
    // The deeplink is sent as metrix_token, together with the last session end time as
    // milliseconds in text form.
    val attributes = mapOf(
      "metrix_token" to deeplink,
      "last_session" to lastSessionEndStore.lastSessionEndTime.toMillis().toString(),
    )

    parcelSender.send(
      SystemEvent(
        id = eventId,
        timeStamp = timeStamp,
        priority = sendPriority,
        messageName = eventType,
        attributes = attributes
      )
    )
  }
}
