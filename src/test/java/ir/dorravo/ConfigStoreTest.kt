package ir.dorravo

import android.app.Application
import ir.dorravo.core.ConfigPair
import ir.dorravo.core.ConfigRelays
import ir.dorravo.core.MoshiHolder
import ir.dorravo.device.PreferenceStore
import ir.dorravo.device.SharedPrefsStore
import ir.dorravo.network.SessionCounter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The user id the analytics server assigns is stored and published once; repeats and blanks change nothing. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConfigStoreTest {

    @Test
    fun aNewUserIdIsStoredAndPublishedOnce() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = PreferenceStore(MoshiHolder(), app.getSharedPreferences("metrix", 0))
        val pair = ConfigPair(SharedPrefsStore(app, "metrix_ids"), SessionCounter(prefs))
        val store = ConfigStore(ConfigRelays(app), pair, prefs)
        val published = store.userIdRelay.test()

        store.process(mapOf("userId" to "u1"))
        store.process(mapOf("userId" to "u1"))
        store.process(mapOf("userId" to ""))
        store.process(null)

        published.assertValues("", "u1")
        assertEquals("u1", ConfigStore(ConfigRelays(app), pair, prefs).getUserId())
    }
}
