/*
 * Turns one-second interval ticks into progress and clock text for a DisposableGroup, and hands
 * its saved state back to bindFasting once the window is used up.
 */
package adapters

import java.text.DecimalFormat

/**
 * Same tick scheme as FastingTickConsumer, but for DisposableGroup. Mode 0 drives progressIndicator and
 * the percent label; any other mode drives mainProgress only. Times are in ms and each tick is one
 * second.
 */
class FastingProgressConsumer(
    val startTime: Long, val endTime: Long, val presenter: DisposableGroup, val mode: Int
) : io.reactivex.functions.Consumer<Any> {

    override fun accept(t: Any) {
        when (mode) {
            0 -> {
                // Tick t counts seconds since subscribing and is added to the starting offset in
                // ms: startTime 60,000 and t 5 give 65,000.
                val currentTime = startTime + ((t as Long) * 1000)

                // Hands the saved diet and indexes back to bindFasting; if any of them is null,
                // the tick does nothing.
                if (currentTime >= endTime) {
                    val fasting = presenter.fastingDiet
                    if (fasting != null && presenter.startIndex != null && presenter.endIndex != null) {
                        presenter.bindFasting(fasting, presenter.startIndex!!, presenter.endIndex!!)
                    }
                } else {

                    // The indicator receives the raw ms value, not a percent.
                    presenter.view.progressIndicator.setCurrentProgress(currentTime.toDouble())

                    val f = DecimalFormat("00")
                    val millis = currentTime

                    // Hours wrap at 24, so 3,725,000 ms reads 01 : 02 : 05.
                    val hour = (millis / (1000 * 60 * 60) % 24)
                    val minute = (millis / (1000 * 60) % 60)
                    val second = (millis / 1000) % 60

                    presenter.view.descriptionText.text =
                        "${f.format(hour)} : ${f.format(minute)} : ${f.format(second)}"

                    val elapsed = (startTime + ((t) * 1000)).toFloat()
                    // This is the percent of endTime reached, truncated and shown after a % sign:
                    // 30,000 of 60,000 gives "%50".
                    val percent = (elapsed / endTime.toFloat()) * 100f

                    presenter.view.actionText.text = "%${percent.toInt()}"
                }
            }
            else -> {
                val currentTime = startTime + ((t as Long) * 1000)

                if (currentTime >= endTime) {

                    val fasting = presenter.fastingDiet
                    if (fasting != null && presenter.startIndex != null && presenter.endIndex != null) {
                        presenter.bindFasting(fasting, presenter.startIndex!!, presenter.endIndex!!)
                    }
                } else {
                    presenter.view.mainProgress.setCurrentProgress(currentTime.toDouble())
                    val f = DecimalFormat("00")
                    val millis = currentTime

                    val hour = (millis / (1000 * 60 * 60) % 24)
                    val minute = (millis / (1000 * 60) % 60)
                    val second = (millis / 1000) % 60

                    presenter.view.descriptionText.text =
                        "${f.format(hour)} : \u200c\u200c\u200c${f.format(minute)} : ${f.format(second)}"
                }
            }
        }
    }
}
