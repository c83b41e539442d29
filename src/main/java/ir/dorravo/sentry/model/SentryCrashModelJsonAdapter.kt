/*
 * Converts between JSON objects and SentryCrashModel with Moshi, handing each field to a child
 * adapter fetched once from the Moshi instance at construction. fromJson walks the object's keys
 * and matches each one by position against a fixed options table, storing the decoded value and a
 * presence flag. Only after the object closes does it build the result, by copying a default
 * SentryCrashModel and replacing the fields that were present. toJson writes the same seven keys
 * in a fixed order, with the exception list under "sentry.interfaces.Exception".
 */
package ir.dorravo.sentry.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SentryCrashModelJsonAdapter(moshi: Moshi) : JsonAdapter<SentryCrashModel>() {
    /**
     * selectName returns a position in this table, so the when branches in fromJson depend on this
     * order; inserting a name in the middle would shift every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "message", "release", "modules", "contexts", "tags", "extra",
        "sentry.interfaces.Exception"
    )
    /**
     * One String adapter serves both message and release; the third argument only labels lookup
     * errors.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")
    private val nullableModulesModelAdapter: JsonAdapter<ModulesModel?> =
        moshi.adapter(ModulesModel::class.java, emptySet(), "modules")
    private val nullableContextModelAdapter: JsonAdapter<ContextModel?> =
        moshi.adapter(ContextModel::class.java, emptySet(), "contexts")
    private val nullableTagsModelAdapter: JsonAdapter<TagsModel?> =
        moshi.adapter(TagsModel::class.java, emptySet(), "tags")
    private val nullableExtrasModelAdapter: JsonAdapter<ExtrasModel?> =
        moshi.adapter(ExtrasModel::class.java, emptySet(), "extra")
    /**
     * Requested as a parameterized List<ExceptionModel> type so each element is decoded and
     * encoded by the ExceptionModel adapter.
     */
    private val nullableListOfExceptionModelAdapter: JsonAdapter<List<ExceptionModel>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ExceptionModel::class.java),
            emptySet(),
            "exception"
        )

    override fun fromJson(reader: JsonReader): SentryCrashModel {
        var message: String? = null
        var release: String? = null
        var moduleModel: ModulesModel? = null
        var contexts: ContextModel? = null
        var tags: TagsModel? = null
        var extra: ExtrasModel? = null
        var exception: List<ExceptionModel>? = null
        // Begin to mark presence for each value read.
        var messageIsSet = false
        var releaseIsSet = false
        var moduleModelIsSet = false
        var contextsIsSet = false
        var tagsIsSet = false
        var extraIsSet = false
        var exceptionIsSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    messageIsSet = true
                }
                1 -> {
                    release = nullableStringAdapter.fromJson(reader)
                    releaseIsSet = true
                }
                2 -> {
                    moduleModel = nullableModulesModelAdapter.fromJson(reader)
                    moduleModelIsSet = true
                }
                3 -> {
                    contexts = nullableContextModelAdapter.fromJson(reader)
                    contextsIsSet = true
                }
                4 -> {
                    tags = nullableTagsModelAdapter.fromJson(reader)
                    tagsIsSet = true
                }
                5 -> {
                    extra = nullableExtrasModelAdapter.fromJson(reader)
                    extraIsSet = true
                }
                6 -> {
                    exception = nullableListOfExceptionModelAdapter.fromJson(reader)
                    exceptionIsSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName returns -1 without consuming the unmatched name, so skipName must
                    // run before skipValue discards the value that follows.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The defaults come from SentryCrashModel's own constructor, and copy swaps in only the
        // flagged fields, so changing a default there changes what absent keys decode to.
        var result = SentryCrashModel()
        result = result.copy(
            message = if (messageIsSet) message else result.message,
            release = if (releaseIsSet) release else result.release,
            modules = if (moduleModelIsSet) moduleModel else result.modules,
            contexts = if (contextsIsSet) contexts else result.contexts,
            tags = if (tagsIsSet) tags else result.tags,
            extra = if (extraIsSet) extra else result.extra,
            exception = if (exceptionIsSet) exception else result.exception
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value: SentryCrashModel?) {
        // Only non-null values are accepted here; callers that need null support wrap this adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Every field is written, null ones included; whether a null pair actually appears depends
        // on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.name("release")
        nullableStringAdapter.toJson(writer, value.release)
        writer.name("modules")
        nullableModulesModelAdapter.toJson(writer, value.modules)
        writer.name("contexts")
        nullableContextModelAdapter.toJson(writer, value.contexts)
        writer.name("tags")
        nullableTagsModelAdapter.toJson(writer, value.tags)
        writer.name("extra")
        nullableExtrasModelAdapter.toJson(writer, value.extra)
        writer.name("sentry.interfaces.Exception")
        nullableListOfExceptionModelAdapter.toJson(writer, value.exception)
        writer.endObject()
    }

    /**
     * The 39 is only the builder's initial capacity; the text is
     * GeneratedJsonAdapter(SentryCrashModel).
     */
    override fun toString(): String =
        buildString(39) {
            append("GeneratedJsonAdapter(").append("SentryCrashModel").append(')')
        }
}
