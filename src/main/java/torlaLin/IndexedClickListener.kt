/*
 * Handles a click by its fixed index: 0, 1 or 2 reset the shared share count to 0, and any other
 * index opens the hourly fasting time dialog.
 */
package torlaLin

import android.view.View
import fasting.hourly.ChangeHourlyFastingTimeFragment

class IndexedClickListener(
  private val fragment: ActiveDietFragment,
  private val index: Int
): View.OnClickListener {

  override fun onClick(v: View?) {
    when (index) {
      0, 1, 2 -> fragment.shareViewModel.shareCount.setValue(0)
      else -> {
        val fastingData = fragment.viewModel.dietData.value?.fasting
        val dialog = ChangeHourlyFastingTimeFragment(fastingData)
        dialog.show(
          fragment.childFragmentManager,
          fragment.dayPickerDialog?.tag
        )
      }
    }
  }

}
