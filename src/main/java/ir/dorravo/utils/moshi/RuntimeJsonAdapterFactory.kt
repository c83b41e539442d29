package ir.dorravo.utils.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * Reads and writes a class hierarchy as JSON objects that name their subtype in the [labelKey]
 * field: on writing the label goes first, on reading it picks the subtype's adapter.
 */
internal class RuntimeJsonAdapterFactory<T> private constructor(
    private val baseType: Class<T>,
    private val labelKey: String
) : JsonAdapter.Factory {
    private val labels = linkedMapOf<Class<out T>, String>()

    /**
     * Registers [subtype] under [label]; the factory itself is changed and returned.
     */
    fun withSubtype(subtype: Class<out T>, label: String): RuntimeJsonAdapterFactory<T> {
        require(label !in labels.values) { "Label $label is already registered" }
        labels[subtype] = label
        return this
    }

    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (Types.getRawType(type) != baseType || annotations.isNotEmpty()) return null
        val adapters: Map<Class<*>, JsonAdapter<Any>> = labels.keys.associateWith { moshi.adapter<Any>(it as Type) }
        return RuntimeAdapter(adapters, moshi.adapter(Any::class.java)).nullSafe()
    }

    private inner class RuntimeAdapter(
        private val adapters: Map<Class<*>, JsonAdapter<Any>>,
        private val valueAdapter: JsonAdapter<Any>
    ) : JsonAdapter<Any>() {
        override fun fromJson(reader: JsonReader): Any? {
            val label = reader.peekJson().use { peeked ->
                var found: String? = null
                peeked.beginObject()
                while (peeked.hasNext()) {
                    if (peeked.nextName() == labelKey) found = peeked.nextString() else peeked.skipValue()
                }
                found
            } ?: throw JsonDataException("Missing label for $labelKey")
            val subtype: Class<*> = labels.entries.firstOrNull { it.value == label }?.key
                ?: throw JsonDataException("Unknown label $label for $labelKey")
            return adapters.getValue(subtype).fromJson(reader)
        }

        override fun toJson(writer: JsonWriter, value: Any?) {
            val subtype: Class<*> = value!!.javaClass
            val label = labels.entries.firstOrNull { it.key == subtype }?.value ?: throw IllegalArgumentException("Unregistered subtype $subtype")
            val fields = adapters.getValue(subtype).toJsonValue(value) as Map<*, *>
            writer.beginObject()
            writer.name(labelKey).value(label)
            fields.forEach { (key, field) ->
                if (key != labelKey) {
                    writer.name(key as String)
                    valueAdapter.toJson(writer, field)
                }
            }
            writer.endObject()
        }
    }

    companion object {
        @JvmStatic
        fun <T> of(baseType: Class<T>, labelKey: String) = RuntimeJsonAdapterFactory(baseType, labelKey)
    }
}
