/*
 * Observes ON_STOP and ON_START through annotated methods; App registers it with
 * ProcessLifecycleOwner, so these fire when the whole app moves to the background or foreground.
 */
package ir.norrenix.diet.application

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class SampleLifecycleListener : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onMoveToBackground() {
        //App is in background
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        //App is in foreground
        val currentTimestamp = System.currentTimeMillis()

    }
}
