/*
 * Builds a Moshi instance, wrapped in a MoshiHolder, each time this Provider's get() is called.
 * Every call starts a fresh builder, so no registrations carry over between calls. Factories are
 * registered in lookup order: numbers and times first, then the two event hierarchies, then dates,
 * and reflection last.
 */
package ir.dorravo.di

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import ir.dorravo.core.MoshiHolder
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
import javax.inject.Provider

internal class MoshiProvider(private val holder: ContextHolder) : Provider<MoshiHolder> {
    override fun get(): MoshiHolder {
        val builder = Moshi.Builder()
        // Moshi checks factories added with add() in the order they were registered. Number
        // handling here therefore wins over every later factory for the types it claims.
        builder.add(NumberAdapterFactory())
        builder.add(TimeAdapterFactory.instance)

        // Events are told apart by their "type" field
        val factory = RuntimeJsonAdapterFactory.of(Event::class.java, "type")
        // Subtype labels come from EventType names. The same five labels are reused below for the
        // parcel hierarchy, so one JSON label maps to a different class depending on whether Event
        // or AbstractEvent is requested.
        factory.withSubtype(SessionStartEvent::class.java, EventType.SESSION_START.toString())
        factory.withSubtype(SessionStopEvent::class.java, EventType.SESSION_STOP.toString())
        factory.withSubtype(CustomEvent::class.java, EventType.CUSTOM.toString())
        factory.withSubtype(SystemEvent::class.java, EventType.METRIX_MESSAGE.toString())
        factory.withSubtype(Revenue::class.java, EventType.REVENUE.toString())
        builder.add(factory)

        val parcelFactory = RuntimeJsonAdapterFactory.of(AbstractEvent::class.java, "type")
        parcelFactory.withSubtype(SessionStartParcelEvent::class.java, EventType.SESSION_START.toString())
        parcelFactory.withSubtype(SessionStopParcelEvent::class.java, EventType.SESSION_STOP.toString())
        parcelFactory.withSubtype(CustomParcelEvent::class.java, EventType.CUSTOM.toString())
        parcelFactory.withSubtype(SystemParcelEvent::class.java, EventType.METRIX_MESSAGE.toString())
        parcelFactory.withSubtype(ParcelRevenue::class.java, EventType.REVENUE.toString())
        builder.add(parcelFactory)

        builder.add(DateAdapter())
        // Reflective adapters for the SDK's Kotlin model classes, asked after every other.
        builder.addLast(KotlinJsonAdapterFactory())
        // Hands the finished, immutable Moshi to callers through MoshiHolder.
        return MoshiHolder(builder.build())
    }
}
