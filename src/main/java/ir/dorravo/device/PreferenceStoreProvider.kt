/*
 * Builds a new PreferenceStore on each get() from the current Moshi holder and an app-private
 * SharedPreferences file with a fixed name. Each instance keeps its own pending buffers and flush
 * timer.
 */
package ir.dorravo.device

import android.content.Context
import ir.dorravo.core.MoshiHolder
import javax.inject.Provider

internal class PreferenceStoreProvider(
    private val moshiProvider: Provider<MoshiHolder>,
    private val contextProvider: Provider<Context>
) : Provider<PreferenceStore> {

    override fun get(): PreferenceStore {
        return PreferenceStore(
            moshi = moshiProvider.get(),
            prefs = contextProvider.get().getSharedPreferences(
                "metrix_store",
                Context.MODE_PRIVATE
            )
        )
    }
}
