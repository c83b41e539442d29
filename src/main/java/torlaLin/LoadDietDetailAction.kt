package torlaLin

import ir.norrenix.diet.plan.view.activeDiet.TorlaLinViewModel

/**
 * Actions to be done for the active diet:
> -foods loaded flag is set.
> -diet name must be set.
> -day count and current day must be set.
> -remaining days to start are loaded, or set to 0 if the diet has started.
> -the dietDay that is current day must be loaded.
 */
class LoadDietDetailAction(
  private val viewModel: TorlaLinViewModel
): () -> Unit {

  override fun invoke() {
    viewModel.isFoodsLoaded.setValue(true)
    viewModel.getDietName()
    viewModel.getDietDayCountAndCurrentDay()
    // Throws if diet data or its start date is absent; only a future start date fetches remaining
    // days.
    if (viewModel.dietData.value?.startDate!! > System.currentTimeMillis()) {
      viewModel.getDietRemainingToStart()
    } else {
      viewModel.remainingDaysToStart.setValue(0)
    }
    // Throws when no current day is set.
    val day = viewModel._currentDay.value?.toInt()!!
    viewModel.loadDietDay(day)
  }

}
