package verifycode

import kotlin.concurrent.thread

/**
 * Resend countdown of the verify-code step: once started it ticks every second off the main
 * thread (the listener posts to the UI) until [mSecondsLeft] reaches 0 or [isStopped] is set.
 */
class CountdownTimer(val listener: Listener) {

    @Volatile
    var mSecondsLeft = 60

    @Volatile
    var isStopped = false

    fun start() {
        thread(isDaemon = true, name = "verify-countdown") {
            while (!isStopped && mSecondsLeft > 0) {
                Thread.sleep(1000L)
                if (isStopped) return@thread
                mSecondsLeft--
                listener.onCountdownTick(mSecondsLeft)
            }
            if (!isStopped) {
                isStopped = true
                listener.onTimerFinish()
            }
        }
    }

    interface Listener {
        fun onTimerStart()
        fun onTimerFinish()
        fun onCountdownTick(secondsLeft: Int)
    }
}
