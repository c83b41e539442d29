package ir.dorravo.utils

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ir.dorravo.device.c0_2
import ir.dorravo.device.f0_2
import ir.dorravo.device.f_2
import ir.dorravo.device.m_2
import ir.dorravo.device.v_2
import ir.dorravo.device.w_2
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

/**
 * SDK's Custom [JsonAdapter] factory for all TimeUnit based classes
 */
internal class TimeAdapterFactory : JsonAdapter.Factory {

    companion object {
        val instance = TimeAdapterFactory()
        private val timeUnitAnnotations = setOf(
            m_2::class.java,
            v_2::class.java,
            c0_2::class.java,
            w_2::class.java,
            f_2::class.java
        )
    }

    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Only f0_2 is handled; returning null lets Moshi try its other factories for every other
        // type.
        if (type != f0_2::class.java)
            return null
        // The first annotation in the set that is a known unit wins; with none, milliseconds are
        // used.
        annotations.forEach { annotation ->
            timeUnitAnnotations.forEach { timeUnitAnnotation ->
                if (annotation.annotationClass.java == timeUnitAnnotation)
                    return TimeAdapter(timeUnitAnnotation)
            }
        }
        return TimeAdapter(v_2::class.java)
    }

    class TimeAdapter(private val timeUnitAnnotation: Any) : JsonAdapter<f0_2>() {

        override fun fromJson(reader: JsonReader): f0_2? {
            // The JSON value must be a whole number; a fraction or a JSON null makes nextLong
            // throw.
            val number = reader.nextLong()
            val unit = when (timeUnitAnnotation) {
                v_2::class.java -> TimeUnit.MILLISECONDS
                c0_2::class.java -> TimeUnit.SECONDS
                w_2::class.java -> TimeUnit.MINUTES
                m_2::class.java -> TimeUnit.HOURS
                f_2::class.java -> TimeUnit.DAYS
                else -> throw IllegalArgumentException("Invalid time unit annotation $timeUnitAnnotation")
            }
            return f0_2(number, unit)
        }

        override fun toJson(writer: JsonWriter, t: f0_2?) {
            val amount = when (timeUnitAnnotation) {
                v_2::class.java -> t?.a()
                // TimeUnit conversions truncate, so 90 seconds written under w_2 becomes 1.
                c0_2::class.java -> t?.let { it.b.toSeconds(it.a) }
                w_2::class.java -> t?.let { it.b.toMinutes(it.a) }
                m_2::class.java -> t?.let { it.b.toHours(it.a) }
                f_2::class.java -> t?.let { it.b.toDays(it.a) }
                else -> throw IllegalArgumentException("Invalid time unit annotation $timeUnitAnnotation")
            }
            // A null value is written as JSON null.
            writer.value(amount)
        }

    }

}
