/*
 * Returns Parcel.Adapter, built with the requesting Moshi, only for the exact Parcel class. Any
 * other type gets null, so Moshi keeps searching.
 */
package ir.dorravo.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import ir.dorravo.messaging.Parcel
import java.lang.reflect.Type

internal object ParcelAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
        return if (type == Parcel::class.java) Parcel.Adapter(moshi) else null
    }
}
