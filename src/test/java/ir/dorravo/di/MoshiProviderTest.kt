package ir.dorravo.di

import android.app.Application
import ir.dorravo.device.Duration
import ir.dorravo.events.Event
import ir.dorravo.internal.SDKConfig
import ir.dorravo.messaging.CustomEvent
import ir.dorravo.messaging.EventType
import ir.dorravo.messaging.SendPriority
import ir.dorravo.messaging.SessionStartEvent
import ir.dorravo.network.SDKConfigResponseModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/** The analytics SDK's JSON: stored events come back as their own kind, and a config answer keeps what it leaves out. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MoshiProviderTest {

    private val moshi = MoshiProvider(ContextHolder(RuntimeEnvironment.getApplication())).get()

    @Test
    fun storedEventsAreReadBackByTheirTypeLabel() {
        val adapter = moshi.getAdapter(Event::class.java)
        val time = Duration(1700000000000L, TimeUnit.MILLISECONDS)
        val start = SessionStartEvent(EventType.SESSION_START, "s1", "sess", 2, time, SendPriority.IMMEDIATE)
        val custom = CustomEvent(EventType.CUSTOM, "c1", "sess", 2, time, SendPriority.WHENEVER, "buy", mapOf("plan" to "gold"), mapOf("price" to 9.5))

        for (event in listOf(start, custom)) {
            assertEquals(event, adapter.fromJson(adapter.toJson(event)))
        }
        assertEquals(custom, adapter.fromJson("""{"type":"CUSTOM","eventType":"CUSTOM","slug":"c1","sessionId":"sess","sessionNum":2,
            "timeStamp":1700000000000,"sendPriority":"WHENEVER","name":"buy","attributes":{"plan":"gold"},"metrics":{"price":9.5}}"""))
    }

    @Test
    fun anEmptyConfigKeepsEveryDefault() {
        val adapter = moshi.moshi.adapter(SDKConfigResponseModel::class.java)
        assertEquals(SDKConfig(), adapter.fromJson("{}")!!.sdkConfig)
        assertEquals(SDKConfig(bufferSize = 5), adapter.fromJson("""{"sdkConfig":{"bufferSize":5}}""")!!.sdkConfig)
    }
}
