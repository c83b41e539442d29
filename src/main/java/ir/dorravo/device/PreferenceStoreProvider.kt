package ir.dorravo.device

import android.content.Context
import ir.dorravo.core.MoshiHolder
import qu.a_2

internal class PreferenceStoreProvider(
    private val moshiProvider: a_2<MoshiHolder>,
    private val contextProvider: a_2<Context>
) : a_2<PreferenceStore> {

    /**
     * Every call builds a new store with its own pending state and debounce, all backed by the
     * same "metrix_store" file.
     */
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
