package splash.callbacks

import ir.norrenix.diet.splash.SplashViewModel
import ir.norrenix.diet.weightLog.data.remote.models.ResponseWeightLogs

/**
 * Sets [SplashViewModel.flagFour] when the response holds no weight logs, otherwise saves them.
 */
class SaveWeightLogsAction(
    val viewModel: SplashViewModel
) : (ResponseWeightLogs) -> Unit {

    override operator fun invoke(p1: ResponseWeightLogs) {

        // A null list and an empty list are handled alike; only a non-empty list reaches
        // saveWeightLogs.
        if (p1.weightLogs == null || p1.weightLogs!!.isEmpty())
            viewModel.flagFour.setValue(true)
        else
            viewModel.saveWeightLogs(p1)
    }
}
