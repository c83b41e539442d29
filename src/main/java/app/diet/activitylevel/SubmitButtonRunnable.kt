/*
 * Runnable that makes DifficultyFragment's submit CircularProgressButton visible. With type 0 it
 * also enables the button only when its progress is not -2. Each step uses safe calls, so a
 * missing view or button does nothing.
 */
package app.diet.activitylevel

import android.view.View
import ir.norrenix.diet.R
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton

class SubmitButtonRunnable(private val owner: DifficultyFragment, private val type: Int) :
  Runnable {
  override fun run() {
    when (type) {
      0 -> {
        (owner.view?.findViewById<View>(R.id.submit) as CircularProgressButton?)?.visibility =
          View.VISIBLE
        (owner.view?.findViewById<View>(R.id.submit) as CircularProgressButton?)?.isEnabled =
          (owner.view?.findViewById<View>(R.id.submit) as CircularProgressButton?)
            ?.getProgress() != -2
      }
      else -> {
        (owner.view?.findViewById<View>(R.id.submit) as CircularProgressButton?)?.visibility =
          View.VISIBLE
      }
    }
  }
}
