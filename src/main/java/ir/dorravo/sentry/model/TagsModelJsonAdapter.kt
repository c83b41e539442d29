/*
 * Reads and writes TagsModel as a flat JSON object of strings, ints and booleans, using three
 * shared child adapters chosen by value type. fromJson stores each matched key in a local plus a
 * presence flag and skips unknown keys. It then copies a default TagsModel with the flagged fields
 * swapped in. toJson writes all eleven keys in the order of the options table. The key strings
 * must match the @Json names on TagsModel, since nothing here reads those annotations.
 */
package ir.dorravo.sentry.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TagsModelJsonAdapter(moshi: Moshi) : JsonAdapter<TagsModel>() {
    /**
     * selectName returns a position in this list, so "os.rooted" yields 8 and lands in the rooted
     * branch; reordering or inserting names without renumbering the when branches would route
     * values into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "brand",
        "app",
        "engine",
        "targetSDKVersion",
        "minSDKVersion",
        "environment",
        "level",
        "os",
        "os.rooted",
        "sessionNumber",
        "attributed"
    )
    /**
     * Shared by brand, app, engine, environment, level and os; the "brand" argument only labels
     * lookup errors.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "brand")
    /**
     * javaObjectType asks for java.lang.Integer rather than primitive int, so a JSON null decodes
     * to null instead of failing; the Boolean adapter below works the same way.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "targetSDKVersion")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "rooted")

    override fun fromJson(reader: JsonReader): TagsModel {
        var brand: String? = null
        var packageName: String? = null
        var engineName: String? = null
        var targetSDKVersion: Int? = null
        var minSDKVersion: Int? = null
        var environment: String? = null
        var level: String? = null
        var os: String? = null
        var rooted: Boolean? = null
        var sessionNumber: Int? = null
        var attributed: Boolean? = null
        // Begin to mark presence for each value read.
        var brandIsSet = false
        var packageNameIsSet = false
        var engineNameIsSet = false
        var targetSDKVersionIsSet = false
        var minSDKVersionIsSet = false
        var environmentIsSet = false
        var levelIsSet = false
        var osIsSet = false
        var rootedIsSet = false
        var sessionNumberIsSet = false
        var attributedIsSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value. A value the int adapter can't read,
            // such as 1.5 for sessionNumber, throws and aborts the whole read.
            when (reader.selectName(options)) {
                0 -> {
                    brand = nullableStringAdapter.fromJson(reader)
                    brandIsSet = true
                }
                1 -> {
                    packageName = nullableStringAdapter.fromJson(reader)
                    packageNameIsSet = true
                }
                2 -> {
                    engineName = nullableStringAdapter.fromJson(reader)
                    engineNameIsSet = true
                }
                3 -> {
                    targetSDKVersion = nullableIntAdapter.fromJson(reader)
                    targetSDKVersionIsSet = true
                }
                4 -> {
                    minSDKVersion = nullableIntAdapter.fromJson(reader)
                    minSDKVersionIsSet = true
                }
                5 -> {
                    environment = nullableStringAdapter.fromJson(reader)
                    environmentIsSet = true
                }
                6 -> {
                    level = nullableStringAdapter.fromJson(reader)
                    levelIsSet = true
                }
                7 -> {
                    os = nullableStringAdapter.fromJson(reader)
                    osIsSet = true
                }
                8 -> {
                    rooted = nullableBooleanAdapter.fromJson(reader)
                    rootedIsSet = true
                }
                9 -> {
                    sessionNumber = nullableIntAdapter.fromJson(reader)
                    sessionNumberIsSet = true
                }
                10 -> {
                    attributed = nullableBooleanAdapter.fromJson(reader)
                    attributedIsSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName returns -1 without consuming the unmatched name, so skipName has
                    // to run first; skipValue then discards its whole value, nested objects
                    // included.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For input {"os":"android"} only os is replaced, and the other ten properties keep their
        // constructor defaults.
        var result = TagsModel()
        result = result.copy(
            brand = if (brandIsSet) brand else result.brand,
            packageName = if (packageNameIsSet) packageName else result.packageName,
            engineName = if (engineNameIsSet) engineName else result.engineName,
            targetSDKVersion = if (targetSDKVersionIsSet) targetSDKVersion else result.targetSDKVersion,
            minSDKVersion = if (minSDKVersionIsSet) minSDKVersion else result.minSDKVersion,
            environment = if (environmentIsSet) environment else result.environment,
            level = if (levelIsSet) level else result.level,
            os = if (osIsSet) os else result.os,
            rooted = if (rootedIsSet) rooted else result.rooted,
            sessionNumber = if (sessionNumberIsSet) sessionNumber else result.sessionNumber,
            attributed = if (attributedIsSet) attributed else result.attributed,
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value: TagsModel?) {
        // Only non-null TagsModel values are accepted; wrapping this adapter with nullSafe() is
        // the way to write a null.
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Null properties are still passed to the child adapters; whether their keys appear
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("brand")
        nullableStringAdapter.toJson(writer, value.brand)
        writer.name("app")
        nullableStringAdapter.toJson(writer, value.packageName)
        writer.name("engine")
        nullableStringAdapter.toJson(writer, value.engineName)
        writer.name("targetSDKVersion")
        nullableIntAdapter.toJson(writer, value.targetSDKVersion)
        writer.name("minSDKVersion")
        nullableIntAdapter.toJson(writer, value.minSDKVersion)
        writer.name("environment")
        nullableStringAdapter.toJson(writer, value.environment)
        writer.name("level")
        nullableStringAdapter.toJson(writer, value.level)
        writer.name("os")
        nullableStringAdapter.toJson(writer, value.os)
        writer.name("os.rooted")
        nullableBooleanAdapter.toJson(writer, value.rooted)
        writer.name("sessionNumber")
        nullableIntAdapter.toJson(writer, value.sessionNumber)
        writer.name("attributed")
        nullableBooleanAdapter.toJson(writer, value.attributed)
        writer.endObject()
    }

    /**
     * 31 is exactly the length of GeneratedJsonAdapter(TagsModel), so the builder never has to
     * grow.
     */
    override fun toString(): String =
        buildString(31) {
            append("GeneratedJsonAdapter(").append("TagsModel").append(')')
        }
}
