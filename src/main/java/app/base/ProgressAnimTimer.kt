/*
 * Counts down 250 ms, ticking about every 10 ms, moves a shared counter up or down by one per tick
 * and shows it on the host's progress bar, then sets finalProgress when done.
 */
package app.base

import android.os.CountDownTimer
import android.widget.ProgressBar
import kotlin.jvm.internal.Ref

/**
 * Progress bar animations.
 */
class ProgressAnimTimer(
    val forward: Boolean,
    val counter: Ref.IntRef,
    val host: BaseToolbarActivity<*, *>,
    val finalProgress: Int
) : CountDownTimer(250, 10) {

    override fun onFinish() {
        val bar: ProgressBar? = host.progressBar
        bar?.progress = finalProgress
    }

    override fun onTick(millisToFinish: Long) {
        if (forward) {
            counter.element++
        } else {
            counter.element--
        }
        val bar: ProgressBar? = host.progressBar
        bar?.progress = counter.element
    }

}
