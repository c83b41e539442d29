package ir.dorravo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

/**
 * Adapter lookup for the hand-written JSON adapters; [description] names the lookup if it fails.
 */
internal object MoshiAdapters {
    fun <T> adapter(moshi: Moshi, type: Type, fieldName: String, description: String): JsonAdapter<T> =
        requireNotNull(moshi.adapter<T>(type, emptySet(), fieldName)) { description }
}
