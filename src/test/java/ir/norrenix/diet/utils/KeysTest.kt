package ir.norrenix.diet.utils

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** Keys answers from the setting that points the app at this machine (the stand-in of stubs/keys). */
class KeysTest {

    @After
    fun clear() {
        System.clearProperty("diet.baseUrl")
        System.clearProperty("diet.tribuneBaseUrl")
    }

    @Test
    fun baseUrlsFollowTheSetting() {
        assertEquals("http://127.0.0.1:8089/", Keys.getBaseUrl())
        System.setProperty("diet.baseUrl", "http://127.0.0.1:9999/")
        assertEquals("http://127.0.0.1:9999/", Keys.getBaseUrl())
        // the tribune backend is the same server unless set apart
        assertEquals("http://127.0.0.1:9999/", Keys.getTribuneBaseUrl())
        System.setProperty("diet.tribuneBaseUrl", "http://127.0.0.1:9998/")
        assertEquals("http://127.0.0.1:9998/", Keys.getTribuneBaseUrl())
    }
}
