/*
 * Converts interval ticks into a progress-bar percent and clock text on a FastingPresenter's card,
 * and rebinds the presenter when the tracked window is used up. startTime is an offset in ms
 * already elapsed, and endTime is the window length. Mode 1 counts ticks as minutes and updates
 * only the bar. Every other mode counts seconds and also writes hh:mm:ss, and both of those
 * branches do the same work.
 */
package adapters

import java.text.DecimalFormat

class FastingTickConsumer(
    val startTime: Long, val endTime: Long, val presenter: FastingPresenter, val mode: Int
) : io.reactivex.functions.Consumer<Any> {

    override fun accept(t: Any) {
        when (mode) {
            //Hourly mode normal
            0 -> {
                // Seconds since subscribing are added to the offset: 21,600,000 plus tick 10 gives
                // 21,610,000 ms.
                val currentTime = startTime + ((t as Long) * 1000)

                if (currentTime >= endTime) {
                    val fasting = presenter.fasting
                    if (fasting != null && presenter.startDay != null && presenter.endDay != null) {
                        // Hands the saved state back to bindFasting, which disposes this timer and
                        // recomputes the card. daysUntilStart must still be set because of !!.
                        presenter.bindFasting(
                            fasting,
                            presenter.startDay,
                            presenter.endDay,
                            presenter.daysUntilStart!!
                        )
                    }
                } else {
                    val f = DecimalFormat("00")
                    val millis = currentTime
                    // Hours wrap at 24, so 3,725,000 ms shows 01:02:05.
                    val hour = (millis / (1000 * 60 * 60) % 24)
                    val minute = (millis / (1000 * 60) % 60)
                    val second = (millis / 1000) % 60

                    presenter.view.percentText.text =
                        "${f.format(hour)}:${f.format(minute)}:${
                            f.format(second)
                        }"
                    val elapsed = (startTime + ((t) * 1000)).toFloat()
                    val percent = (elapsed / endTime.toFloat()) * 100f

                    // Raised to at least 1% so the bar never looks empty at the start of a window.
                    presenter.view.progressBar.setProgress((if (percent < 1f) 1f else percent).toDouble())

                }
            }
            //Daily mode
            1 -> {
                // Each daily tick is one minute, or 60,000 ms.
                val elapsed = startTime + ((t as Long) * 60000)

                if (elapsed >= endTime) {

                    val fasting = presenter.fasting
                    if (fasting != null && presenter.startDay != null && presenter.endDay != null) {
                        presenter.bindFasting(
                            fasting,
                            presenter.startDay,
                            presenter.endDay,
                            presenter.daysUntilStart!!
                        )
                    }
                } else {
                    // At 18:00, 64,800,000 of 86,400,000 ms gives 75%.
                    var percent = (elapsed.toFloat() / endTime.toFloat()) * 100f
                    percent = if (percent < 1f) 1f else percent
                    presenter.view.progressBar.setProgress(percent.toDouble())
                }
            }
            // Hourly mode fasting
            else -> {
                // Same handling as mode 0; the presenter sends mode 2 for the fasting window.
                val currentTime = startTime + ((t as Long) * 1000)

                if (currentTime >= endTime) {
                    val fasting = presenter.fasting
                    if (fasting != null && presenter.startDay != null && presenter.endDay != null) {
                        presenter.bindFasting(
                            fasting,
                            presenter.startDay,
                            presenter.endDay,
                            presenter.daysUntilStart!!
                        )
                    }
                } else {
                    val f = DecimalFormat("00")
                    val millis = currentTime
                    val hour = (millis / (1000 * 60 * 60) % 24)
                    val minute = (millis / (1000 * 60) % 60)
                    val second = (millis / 1000) % 60

                    presenter.view.percentText.text =
                        "${f.format(hour)}:${
                            f.format(minute)
                        }:${f.format(second)}"
                    val elapsed = (startTime + ((t) * 1000)).toFloat()
                    val percent = (elapsed / endTime.toFloat()) * 100f

                    presenter.view.progressBar.setProgress((if (percent < 1f) 1f else percent).toDouble())
                }
            }
        }
    }
}
