package app.dispatch

import android.widget.TextView

/**
 * Formats the first [count] of [args] with [format] and shows the text in [view].
 */
internal object TextFormatter {
    fun setFormattedText(
        args: Array<out Any?>,
        count: Int,
        format: String,
        description: String,
        view: TextView,
    ) {
        // copyOf pads with nulls when count exceeds args.size and truncates otherwise; a negative
        // count throws.
        val text = String.format(format, *(args as Array<Any?>).copyOf(count))
        view.text = text
    }
}
