/*
 * One observer type serves both result streams of the change-time sheet, and mode chooses how each
 * value is read.
 */
package fasting.hourly

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.Observer

class FastingTimeObserver(private val fragment: ChangeHourlyFastingTimeFragment, private val mode: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // Mode 0 expects the Boolean from timeSaved. Any other mode expects the String from
        // errorMessage, so a wrong pairing throws on the cast.
        when (this.mode) {
            0 -> {
                this.fragment.isCancelable = true
                // A false result only makes the sheet cancelable again. A true one shows a toast,
                // notifies the listener, then dismisses the sheet.
                if (value as Boolean) {
                    val ch: Context? = this.fragment.context
                    // A duration of 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(ch, "زمان شروع با موفقیت ثبت شد", 0).show()
                    val fastingTimeListener: ChangeHourlyFastingTimeFragment.FastingTimeListener? = this.fragment.fastingTimeListener
                    if (fastingTimeListener != null) {
                        fastingTimeListener.onTimeSelected()
                    }
                    this.fragment.dismiss()
                }
            }
            else -> {
                this.fragment.isCancelable = true
                val context: Context? = this.fragment.context
                Toast.makeText(context, value as String, 0).show()
            }
        }
    }
}
