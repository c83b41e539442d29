package adapters

import android.app.Application
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** A double tap on a recipe-home or add-food button (View.blockingClickListener, 1200 ms) opens its screen once. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BlockingClickListenerTest {

    @Test
    fun tapsWithinTheIntervalAreDroppedAndALaterTapIsTaken() {
        // a device that has been up a while (elapsedRealtime counts from boot)
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1))
        var opened = 0
        val view = View(RuntimeEnvironment.getApplication())
        val listener = BlockingClickListener(1200L) { opened++ }

        listener.onClick(view)
        ShadowSystemClock.advanceBy(Duration.ofMillis(1199))
        listener.onClick(view)
        assertEquals(1, opened)

        ShadowSystemClock.advanceBy(Duration.ofMillis(1))
        listener.onClick(view)
        assertEquals(2, opened)
    }
}
