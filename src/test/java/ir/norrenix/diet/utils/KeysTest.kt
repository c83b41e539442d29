package ir.norrenix.diet.utils

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Keys answers from the setting that points the app at this machine (the stand-in of stubs/keys). Under Robolectric,
 * as the app's other tests, so the native library is loaded by one class loader.
 */
@RunWith(RobolectricTestRunner::class)
class KeysTest {
    private val saved = listOf("diet.baseUrl", "diet.tribuneBaseUrl").associateWith { System.getProperty(it) }

    @After
    fun restore() = saved.forEach { (k, v) -> if (v == null) System.clearProperty(k) else System.setProperty(k, v) }

    @Test
    fun baseUrlsFollowTheSetting() {
        saved.keys.forEach { System.clearProperty(it) }
        assertEquals("http://127.0.0.1:8089/", Keys.getBaseUrl())
        System.setProperty("diet.baseUrl", "http://127.0.0.1:9999/")
        assertEquals("http://127.0.0.1:9999/", Keys.getBaseUrl())
        // the tribune backend is the same server unless set apart
        assertEquals("http://127.0.0.1:9999/", Keys.getTribuneBaseUrl())
        System.setProperty("diet.tribuneBaseUrl", "http://127.0.0.1:9998/")
        assertEquals("http://127.0.0.1:9998/", Keys.getTribuneBaseUrl())
    }
}
