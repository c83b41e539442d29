/*
 * Converts ModulesModel to and from a JSON object whose single key "Metrix" holds a nullable
 * string, using a String adapter obtained from moshi. Unknown keys are skipped on reading, and a
 * missing key leaves ModulesModel's null default.
 */
package ir.dorravo.sentry.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ir.dorravo.MoshiAdapters
import java.util.Objects

class ModulesModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ModulesModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("Metrix")

    private val nullableStringAdapter: JsonAdapter<String?> = MoshiAdapters.adapter(moshi, String::class.java, "metrixVersion", "moshi.adapter<String?>(S…tySet(), \"metrixVersion\")")

    override fun toString(): String = "GeneratedJsonAdapter(ModulesModel)"

    override fun fromJson(reader: JsonReader): ModulesModel {
        var metrixVersion: String? = null

        // Set when the key appears, even with a null value; if it stays unset, the default from
        // ModulesModel() is used.
        var metrixVersion_isSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    metrixVersion = nullableStringAdapter.fromJson(reader)
                    metrixVersion_isSet = true
                }

                -1 -> {
                    // Index -1 means the name isn't "Metrix"; both the name and the value are
                    // skipped so reading continues.
                    reader.skipName()
                    reader.skipValue()
                }
            }

        }
        reader.endObject()

        val result = ModulesModel().copy(
            metrixVersion = if (metrixVersion_isSet) metrixVersion else ModulesModel().component1()
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value: ModulesModel?) {
        // Throws NullPointerException on a null model rather than writing JSON null.
        val model: ModulesModel = Objects.requireNonNull<ModulesModel>(value, "value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("Metrix")
        nullableStringAdapter.toJson(writer, model.component1())
        writer.endObject()
    }
}
