/*
 * Lets Moshi read and write Duration values as plain numbers, in a unit chosen by an annotation on
 * the property. The factory answers only for Duration. It searches the property's annotations for
 * one of the five unit annotations and builds a TimeAdapter keyed to that annotation's class,
 * falling back to milliseconds. On each read and write, TimeAdapter maps that class to a TimeUnit.
 */
package ir.dorravo.utils

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ir.dorravo.device.Days
import ir.dorravo.device.Duration
import ir.dorravo.device.Hours
import ir.dorravo.device.Milliseconds
import ir.dorravo.device.Minutes
import ir.dorravo.device.Seconds
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

/**
 * SDK's Custom [JsonAdapter] factory for all TimeUnit based classes
 */
internal class TimeAdapterFactory : JsonAdapter.Factory {

    companion object {
        /**
         * A single shared factory; it holds no state of its own.
         */
        val instance = TimeAdapterFactory()
        private val timeUnitAnnotations = setOf(
            Hours::class.java,
            Milliseconds::class.java,
            Seconds::class.java,
            Minutes::class.java,
            Days::class.java
        )
    }

    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Only Duration is handled; returning null lets Moshi try its other factories for every other
        // type.
        if (type != Duration::class.java)
            return null
        // The first annotation, in the set's iteration order, that is a unit annotation wins, and
        // an unannotated Duration is treated as milliseconds.
        annotations.forEach { annotation ->
            timeUnitAnnotations.forEach { timeUnitAnnotation ->
                if (annotation.annotationClass.java == timeUnitAnnotation)
                    return TimeAdapter(timeUnitAnnotation)
            }
        }
        return TimeAdapter(Milliseconds::class.java)
    }

    class TimeAdapter(private val timeUnitAnnotation: Any) : JsonAdapter<Duration>() {

        override fun fromJson(reader: JsonReader): Duration? {
            // The JSON number is kept as given and tagged with the unit, so 90 under Seconds
            // becomes Duration(90, SECONDS).
            val number = reader.nextLong()
            val unit = when (timeUnitAnnotation) {
                Milliseconds::class.java -> TimeUnit.MILLISECONDS
                Seconds::class.java -> TimeUnit.SECONDS
                Minutes::class.java -> TimeUnit.MINUTES
                Hours::class.java -> TimeUnit.HOURS
                Days::class.java -> TimeUnit.DAYS
                else -> throw IllegalArgumentException("Invalid time unit annotation $timeUnitAnnotation")
            }
            return Duration(number, unit)
        }

        override fun toJson(writer: JsonWriter, t: Duration?) {
            val amount = when (timeUnitAnnotation) {
                // Milliseconds uses Duration's own toMillis, and a null Duration leaves the amount
                // null.
                Milliseconds::class.java -> t?.toMillis()
                // TimeUnit conversions truncate, so 90 seconds written under Minutes becomes 1.
                Seconds::class.java -> t?.let { it.unit.toSeconds(it.amount) }
                // Each conversion starts from the Duration's stored unit, so Duration(2, HOURS)
                // under Minutes writes 120.
                Minutes::class.java -> t?.let { it.unit.toMinutes(it.amount) }
                Hours::class.java -> t?.let { it.unit.toHours(it.amount) }
                Days::class.java -> t?.let { it.unit.toDays(it.amount) }
                else -> throw IllegalArgumentException("Invalid time unit annotation $timeUnitAnnotation")
            }
            writer.value(amount)
        }

    }

}
