/*
 * Owns the Moshi instance used for JSON. By default it is built with number, time and date
 * adapters and two runtime factories that choose an event subclass from a "type" field. configure
 * can add adapters later. It builds a new Moshi and replaces the field, so adapters taken from
 * getAdapter before that call stay bound to the earlier instance.
 */
package ir.dorravo.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import ir.dorravo.events.AbstractEvent
import ir.dorravo.events.Event
import ir.dorravo.internal.DateAdapter
import ir.dorravo.internal.NumberAdapterFactory
import ir.dorravo.messaging.CustomEvent
import ir.dorravo.messaging.CustomParcelEvent
import ir.dorravo.messaging.EventType
import ir.dorravo.messaging.ParcelRevenue
import ir.dorravo.messaging.Revenue
import ir.dorravo.messaging.SessionStartEvent
import ir.dorravo.messaging.SessionStartParcelEvent
import ir.dorravo.messaging.SessionStopEvent
import ir.dorravo.messaging.SessionStopParcelEvent
import ir.dorravo.messaging.SystemEvent
import ir.dorravo.messaging.SystemParcelEvent
import ir.dorravo.utils.TimeAdapterFactory
import ir.dorravo.utils.moshi.RuntimeJsonAdapterFactory

internal class MoshiHolder(var moshi: Moshi = defaultMoshi()) {
    // Allows Moshi configuration after initial init time
    fun configure(configurator: (Moshi.Builder) -> Unit) {
        // newBuilder starts from the current instance's setup, so adapters from earlier configure
        // calls carry over.
        val builder = moshi.newBuilder()
        configurator(builder)
        moshi = builder.build()
    }

    fun <T> getAdapter(type: Class<T>): JsonAdapter<T> = moshi.adapter(type)

    companion object {
        // The two factories register the same EventType labels, one set for Event subtypes and one
        // for the AbstractEvent parcel subtypes. The type a caller requests therefore decides
        // which class family a label maps to.
        private fun defaultMoshi() = Moshi.Builder()
            .add(NumberAdapterFactory())
            .add(TimeAdapterFactory.instance)
            .add(
                RuntimeJsonAdapterFactory.of(Event::class.java, "type")
                    .withSubtype(SessionStartEvent::class.java, EventType.SESSION_START.toString())
                    .withSubtype(SessionStopEvent::class.java, EventType.SESSION_STOP.toString())
                    .withSubtype(CustomEvent::class.java, EventType.CUSTOM.toString())
                    .withSubtype(SystemEvent::class.java, EventType.METRIX_MESSAGE.toString())
                    .withSubtype(Revenue::class.java, EventType.REVENUE.toString())
            ).add(
                RuntimeJsonAdapterFactory.of(AbstractEvent::class.java, "type")
                    .withSubtype(SessionStartParcelEvent::class.java, EventType.SESSION_START.toString())
                    .withSubtype(SessionStopParcelEvent::class.java, EventType.SESSION_STOP.toString())
                    .withSubtype(CustomParcelEvent::class.java, EventType.CUSTOM.toString())
                    .withSubtype(SystemParcelEvent::class.java, EventType.METRIX_MESSAGE.toString())
                    .withSubtype(ParcelRevenue::class.java, EventType.REVENUE.toString())
            )
            .add(DateAdapter()).build()
    }
}
