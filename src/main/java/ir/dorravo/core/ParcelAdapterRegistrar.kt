/*
 * Adds ParcelAdapterFactory in the form MoshiHolder.configure accepts.
 */
package ir.dorravo.core

import com.squareup.moshi.Moshi

internal object ParcelAdapterRegistrar : Function1<Moshi.Builder, Unit> {
    override fun invoke(builder: Moshi.Builder) {
        builder.add(ParcelAdapterFactory)
    }
}
