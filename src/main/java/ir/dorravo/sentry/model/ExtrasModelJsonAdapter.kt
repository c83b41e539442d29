/*
 * Reads and writes ExtrasModel as a JSON object with the keys "events count" and "uses Proguard",
 * passing each value to a nullable Int or Boolean adapter obtained from moshi. fromJson matches
 * keys by their position in options and falls back to ExtrasModel's defaults for absent keys,
 * while toJson always names both keys.
 */
package ir.dorravo.sentry.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ir.dorravo.MoshiAdapters
import java.util.Objects

class ExtrasModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ExtrasModel>() {

    /**
     * The key order here fixes the indexes 0 and 1 that fromJson's when block matches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("events count", "uses Proguard")

    private val nullableIntAdapter: JsonAdapter<Int?> = MoshiAdapters.adapter(moshi, Int::class.javaObjectType, "eventsCount", "moshi.adapter<Int?>(Int:…mptySet(), \"eventsCount\")")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = MoshiAdapters.adapter(moshi, Boolean::class.javaObjectType, "usesProguard", "moshi.adapter<Boolean?>(…ptySet(), \"usesProguard\")")

    override fun toString(): String = "GeneratedJsonAdapter(ExtrasModel)"

    override fun fromJson(reader: JsonReader): ExtrasModel {
        var eventsCount: Int? = null
        var usesProguard: Boolean? = null

        // These flags tell an absent key from an explicit null; with both defaults null, either
        // case ends as null.
        var eventsCount_isSet = false
        var usesProguard_isSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    eventsCount = nullableIntAdapter.fromJson(reader)
                    eventsCount_isSet = true
                }

                1 -> {
                    usesProguard = nullableBooleanAdapter.fromJson(reader)
                    usesProguard_isSet = true
                }

                -1 -> {
                    // selectName gives -1 for any key not in options; its name and value are
                    // skipped so an unknown key doesn't fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }

        }
        reader.endObject()

        val result = ExtrasModel().copy(
            eventsCount = if (eventsCount_isSet) eventsCount else ExtrasModel().component1(),
            usesProguard = if (usesProguard_isSet) usesProguard else ExtrasModel().component2(),
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value: ExtrasModel?) {
        // A null value throws NullPointerException with this message instead of writing anything.
        val model: ExtrasModel = Objects.requireNonNull<ExtrasModel>(value, "value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("events count")
        nullableIntAdapter.toJson(writer, model.component1())
        writer.name("uses Proguard")
        nullableBooleanAdapter.toJson(writer, model.component2())
        writer.endObject()
    }
}
