/*
 * Reports soft-keyboard visibility for an activity through a callback. Construction sends the
 * current state once, observes the activity lifecycle and adds a global layout listener to the
 * content view. The inner listener remembers the last state it saw and calls dispatchKeyboardEvent
 * only when a layout pass shows a different one. The layout listener is added only in init and
 * removed on ON_PAUSE.
 */
package ir.norrenix.diet.utils

import android.view.ViewTreeObserver
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class KeyboardEventListener(
    private val activity: FragmentActivity,
    private val callback: (isKeyboardOpen: Boolean) -> Unit
) : LifecycleObserver {

    private val layoutListener = KeyboardLayoutListener()

    /**
     * Both branches pass the flag through unchanged, so this is the same as
     * callback(isKeyboardOpen).
     */
    private fun dispatchKeyboardEvent(isKeyboardOpen: Boolean) {
        if (isKeyboardOpen) {
            callback(true)
        } else if (!isKeyboardOpen) {
            callback(false)
        }
    }

    init {
        val isKeyboardOpen = ActivityViewUtils.isKeyboardVisible(activity)

        if (isKeyboardOpen) {
            callback(true)
        } else if (!isKeyboardOpen) {
            callback(false)
        }

        activity.
        lifecycle.
        addObserver(this@KeyboardEventListener)

        ActivityViewUtils.getContentView(activity).
        viewTreeObserver.
        addOnGlobalLayoutListener(layoutListener)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onLifecyclePause() {
        ActivityViewUtils.getContentView(activity).
        viewTreeObserver.
        removeOnGlobalLayoutListener(layoutListener)
    }

    inner class KeyboardLayoutListener : ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * Seeded at construction, so a first layout pass with the keyboard state unchanged does
         * not fire the callback a second time.
         */
        private var isKeyboardOpen = ActivityViewUtils.isKeyboardVisible(activity)

        override fun onGlobalLayout() {

            val isKeyboardOpen = ActivityViewUtils.isKeyboardVisible(activity)

            // Layout passes happen often, and this early return keeps the callback to real
            // open/close transitions.
            if (isKeyboardOpen == this.isKeyboardOpen) {
                return
            }

            dispatchKeyboardEvent(isKeyboardOpen)

            this.isKeyboardOpen = isKeyboardOpen
        }
    }

}
