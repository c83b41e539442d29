/*
 * Collects events into a pending store, triggers their upload and applies the server's reply once
 * a parcel has been sent. storeEvent rejects duplicate ids and events over the per-type limits set
 * in the config, records the rest in EventStore and pushes a SendSignal onto sendSignals.
 * setupSignalThrottling turns those signals into waitForStartup calls: right away for IMMEDIATE
 * signals, and after a debounce or a full buffer for WHENEVER signals. waitForStartup waits for
 * the referrer and a config update before running ScheduleEventsSenderAction, and onParcelsSent
 * later feeds the response to the config store and removes the sent events from EventStore's keys,
 * storage and counts.
 */
package ir.dorravo.events

import android.content.Context
import com.jakewharton.rxrelay3.PublishRelay
import com.jakewharton.rxrelay3.Relay
import io.reactivex.rxjava3.core.Maybe
import ir.dorravo.ConfigStore
import ir.dorravo.core.ConfigManager
import ir.dorravo.core.ConfigRelays
import ir.dorravo.core.MoshiHolder
import ir.dorravo.core.cpuThread
import ir.dorravo.core.ioThread
import ir.dorravo.core.subscribeCompletableLogged
import ir.dorravo.core.subscribeLogged
import ir.dorravo.device.Duration
import ir.dorravo.device.log.Logging
import ir.dorravo.device.rx.subscribeMaybe
import ir.dorravo.messaging.CustomEvent
import ir.dorravo.messaging.CustomParcelEvent
import ir.dorravo.messaging.EventType
import ir.dorravo.messaging.ParcelRevenue
import ir.dorravo.messaging.Parcel
import ir.dorravo.messaging.Revenue
import ir.dorravo.messaging.SendPriority
import ir.dorravo.messaging.SessionStartEvent
import ir.dorravo.messaging.SessionStartParcelEvent
import ir.dorravo.messaging.SessionStopEvent
import ir.dorravo.messaging.SessionStopParcelEvent
import ir.dorravo.messaging.SystemEvent
import ir.dorravo.messaging.SystemParcelEvent
import ir.dorravo.network.ResponseModel
import ir.dorravo.storage.MetrixApi2
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

/**
 * The mapper, logger and handler classes in this package take this instance and read its adapters,
 * stamp manager, network component and event store.
 */
internal class ParcelSender(
    val eventStore: EventStore,
    val stampManager: ParcelStampProvider,
    val configStore: ConfigManager,
    val networkComponent: MetrixApi2,
    private val responseProcessor: ConfigStore,
    val context: Context,
    private val metrixLifecycle: ConfigRelays,
    moshiHolder: MoshiHolder
) {
    /**
     * Both adapters are built from the Moshi holder on first use; parcelAdapter serializes
     * outgoing parcels for logging, and eventAdapter gives the JSON length of a single event.
     */
    val parcelAdapter by lazy { moshiHolder.getAdapter(Parcel::class.java) }
    val eventAdapter by lazy { moshiHolder.getAdapter(Event::class.java) }

    /**
     * A PublishRelay replays nothing, so a signal is seen only by pipelines that are already
     * subscribed; it is declared above init so it exists when setupSignalThrottling subscribes.
     */
    val sendSignals: Relay<SendSignal> = PublishRelay.create<SendSignal>()

    /**
     * The throttling pipelines subscribe first. After pre-init completes, pending events are
     * loaded on the CPU scheduler, any resulting send priority is forwarded to PriorityForwarder,
     * and load errors go to RestoreFailureLogger.
     */
    init {
        setupSignalThrottling()
        subscribeCompletableLogged(metrixLifecycle.waitForPreInit()) {
            subscribeMaybe(
                // A null result (nothing to send) ends the Maybe empty.
                @Suppress("UNCHECKED_CAST")
                Maybe.fromCallable(PendingEventsLoader(eventStore) as Callable<SendPriority>).subscribeOn(cpuThread()),
                onError = RestoreFailureLogger,
                onSuccess = PriorityForwarder(this@ParcelSender)
            )
        }
    }

    /**
     * Carries only the priority of the event that caused it, and the pipelines in
     * setupSignalThrottling filter on it.
     */
    class SendSignal(val priority: SendPriority)

    /**
     * Always persists the event, because storeEvent's persist parameter defaults to true.
     */
    fun send(event: Event) = storeEvent(event)

    /**
     * A WHENEVER signal reaches both the debounce and the buffer pipeline, so whichever fires
     * first starts a send. For example, with bufferSize 10 the tenth WHENEVER signal calls
     * waitForStartup even if signals keep arriving and the debounce never settles.
     */
    private fun setupSignalThrottling() {
        // this will instantly schedule as soon as the first
        // signal is received for an immediate signal
        subscribeLogged(sendSignals
            .filter { it.priority == SendPriority.IMMEDIATE }
            .observeOn(cpuThread())) {
            // Each IMMEDIATE signal starts its own wait for the referrer and a config update, so a
            // burst of such signals starts several waits.
            waitForStartup()
        }
        // will debounce by a Config-given ms
        subscribeLogged(sendSignals
            .filter { it.priority == SendPriority.WHENEVER }
            .debounce(configStore.config.signalDebounce.toMillis(), TimeUnit.MILLISECONDS, ioThread())
            .observeOn(cpuThread())) {
            // signalDebounce and bufferSize are read only once, when the pipelines are set up, so
            // later config changes do not reach these pipelines; the debounce timer runs on the IO
            // scheduler.
            waitForStartup()
        }
        // will buffer by a Config-configured size
        subscribeLogged(sendSignals
            .filter { it.priority == SendPriority.WHENEVER }
            .buffer(configStore.config.bufferSize)
            .observeOn(cpuThread())) {
            // Fires once for each full group of bufferSize WHENEVER signals; a partly filled
            // buffer waits for more signals.
            waitForStartup()
        }
    }

    /**
     * Maps each event to its wire model, keeping its type, its slug as the id, its timestamp and
     * the fields of its kind. The when must cover every EventType, so adding a type to the enum
     * needs a new branch here.
     */
    fun toParcelEvents(events: List<Event>): List<AbstractEvent> =
        events.map { event ->
            when (event.eventType) {
                // Each cast assumes that eventType matches the event's concrete class; if it does
                // not, the cast throws a ClassCastException.
                EventType.SESSION_START ->
                    SessionStartParcelEvent(
                        type = event.eventType,
                        id = event.slug,
                        sessionId = (event as SessionStartEvent).sessionId,
                        sessionNum = event.sessionNum,
                        timeStamp = event.timeStamp
                    )
                // Only session-stop events carry referrers and the session length.
                EventType.SESSION_STOP ->
                    SessionStopParcelEvent(
                        type = event.eventType,
                        id = event.slug,
                        sessionId = (event as SessionStopEvent).sessionId,
                        sessionNum = event.sessionNum,
                        timeStamp = event.timeStamp,
                        referrers = event.referrers,
                        sessionLength = event.sessionLength
                    )
                EventType.CUSTOM ->
                    CustomParcelEvent(
                        type = event.eventType,
                        id = event.slug,
                        sessionId = (event as CustomEvent).sessionId,
                        sessionNum = event.sessionNum,
                        timeStamp = event.timeStamp,
                        name = event.name,
                        attributes = event.attributes,
                        metrics = event.metrics
                    )
                // REVENUE shares its storage limit with CUSTOM but maps to its own parcel model
                // with the product, price, order and currency fields.
                EventType.REVENUE ->
                    ParcelRevenue(
                        type = event.eventType,
                        id = event.slug,
                        sessionId = (event as Revenue).sessionId,
                        sessionNum = event.sessionNum,
                        timeStamp = event.timeStamp,
                        productId = event.productId,
                        price = event.price,
                        orderId = event.orderId,
                        currency = event.currency
                    )
                // System events carry no session fields, and their message name is sent as
                // message.
                EventType.METRIX_MESSAGE ->
                    SystemParcelEvent(
                        type = event.eventType,
                        id = event.slug,
                        timeStamp = event.timeStamp,
                        message = (event as SystemEvent).messageName,
                        attributes = event.attributes
                    )
            }
        }

    companion object {
        /**
         * As an extension inside the companion, this can reach the private metrixLifecycle. It
         * asks for a config fetch if one is needed, then runs ScheduleEventsSenderAction only
         * after both waits below have completed.
         */
        @JvmStatic
        fun ParcelSender.waitForStartup() {
            configStore.fetchConfigIfNeeded()
            // wait for the referrer, then for the config update
            val referrerCompletable = metrixLifecycle.referrerRelay
                .filter { it }
                .take(1)
                .ignoreElements()
                .observeOn(cpuThread())
            val configUpdateCompletable = metrixLifecycle.waitForConfigUpdate()
            // andThen subscribes to waitForConfigUpdate only after the referrer step completes, so
            // until referrerRelay emits true the send never starts.
            val startupCompletable = referrerCompletable.andThen(configUpdateCompletable)
            subscribeCompletableLogged(startupCompletable,
                whenComplete = ScheduleEventsSenderAction(this))
        }

        /**
         * Accepts an event only once and only within its type's limit, then signals a send. For
         * example, with sessionStartLimit 5 and eventCounts[SESSION_START] at 5, a new session
         * start is dropped and no signal goes out; at 4 it is added and countEvent is called.
         */
        @JvmStatic
        fun ParcelSender.storeEvent(event: Event, persist: Boolean = true) {
            // Only an accepted event signals the relay; both rejection paths set this to false.
            var notify = true
            // The duplicate check comes before the limit check, so a rejected duplicate never
            // touches the counts.
            if (eventStore.existingKeys.contains(event.slug)) {
                Logging.logger.warning("EventStore", "Attempted to store event with duplicate id",
                    "Event" to eventStore.eventAdapter.toJson(event))
                notify = false
            } else {
                // check limit of event type
                val limit = when (event.eventType) {
                    EventType.SESSION_START -> configStore.config.sessionStartLimit
                    EventType.SESSION_STOP -> configStore.config.sessionEndLimit
                    // CUSTOM and REVENUE events are both checked against customEventLimit, though
                    // each type is counted under its own key.
                    EventType.CUSTOM, EventType.REVENUE -> configStore.config.customEventLimit
                    EventType.METRIX_MESSAGE -> configStore.config.systemEventLimit
                }
                // A type with no count yet counts as 0.
                if ((eventStore.eventCounts[event.eventType] ?: 0) < limit) {
                    // The pending list, the key set, storage and the counter are updated together,
                    // and onParcelsSent reverses the key, storage and count parts for each sent
                    // event.
                    eventStore.pendingEvents += event
                    eventStore.existingKeys.add(event.slug)
                    // With persist set to false, the event is kept in memory and counted but not
                    // handed to tryPersist.
                    if (persist)
                        eventStore.tryPersist(event)
                    eventStore.countEvent(event.eventType)
                } else {
                    // The warning goes through aggregate with the key event_type_limit, a 500 ms
                    // window and PendingCountLogger attached, rather than being logged directly.
                    val logBuilder = Logging.logger.builder()
                        .message("Ignoring event with type ${event.eventType}, too many events of this type are already pending")
                        .tags("EventStore")
                        .put("Pending Count", eventStore.eventCounts[event.eventType])
                        .aggregate("event_type_limit", Duration(500, TimeUnit.MILLISECONDS), PendingCountLogger(eventStore, event))
                    Logging.logger.log(logBuilder)
                    notify = false
                }
            }
            if (notify) {
                // The event's send priority decides which throttling pipeline reacts.
                sendSignals.accept(SendSignal(event.sendPriority))
            }
        }
    }


    /**
     * Called by ParcelSentHandler on the CPU scheduler after an upload succeeds, with the events
     * that were in the parcel.
     */
    fun onParcelsSent(sentEvents: List<AbstractEvent>, response: ResponseModel) {
        // log success
        Logging.logger.info("Event", "Parcel successfully sent", "Event Count" to sentEvents.size)
        // The response data is handed to the config store before the local cleanup.
        responseProcessor.process(response.data)
        // Sent events are added to pendingRemovals here rather than taken out of pendingEvents
        // directly.
        sentEvents.forEach { event ->
            eventStore.pendingRemovals.add(event.id)
            // Freeing the key allows an event with the same slug to be stored again later.
            eventStore.existingKeys.remove(event.id)

            eventStore.persister.accept(StoreAction.Remove(event.id))
            // A type with no count falls back to 1, so the decrement gives 0 rather than -1; an
            // existing count of 3 becomes 2.
            eventStore.eventCounts[event.type] = (eventStore.eventCounts[event.type] ?: 1) - 1
        }
    }
}
