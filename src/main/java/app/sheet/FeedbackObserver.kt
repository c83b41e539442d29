package app.sheet

import android.widget.Toast
import androidx.lifecycle.Observer

// type picks the live data this observer handles: 0 submit result, 1 error message, else description
class FeedbackObserver(private val dialog: FeedbackSheet, private val type: Int) : Observer<Any?> {
    override fun onChanged(t: Any?){
        when (type) {
            0 -> {
                // isCancelable = (true) runs before the result is checked, so it runs for both true and false.
                dialog.setCancelable(true)
                // A null value throws here, so this observer only takes non-null submit results.
                if (t as Boolean){
                    Toast.makeText(
                        dialog.context, "پیغام شما با موفقیت ارسال شد",
                        Toast.LENGTH_SHORT
                    ).show()
                    dialog.dismiss()
                }
            }
            1 -> {
                dialog.setCancelable(true)
                Toast.makeText(dialog.context, t as String?, Toast.LENGTH_SHORT).show()
            }
            else -> {
                dialog.viewModel.progress.setValue(
                    if ((t as String).trim().isNotEmpty()) {
                        0
                    } else {
                        -2
                    }
                )
            }
        }
    }
}
