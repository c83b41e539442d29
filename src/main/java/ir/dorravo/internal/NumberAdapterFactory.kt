package ir.dorravo.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

/**
 * Reads a JSON number declared as [Number] as a Long when it is whole and as a Double otherwise,
 * so whole numbers keep their exact value.
 */
internal class NumberAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (type != Number::class.java || annotations.isNotEmpty()) return null
        return object : JsonAdapter<Number>() {
            override fun fromJson(reader: JsonReader): Number? {
                if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
                val text = reader.nextString()
                return text.toLongOrNull() ?: text.toDouble()
            }

            override fun toJson(writer: JsonWriter, value: Number?) {
                writer.value(value)
            }
        }
    }
}
