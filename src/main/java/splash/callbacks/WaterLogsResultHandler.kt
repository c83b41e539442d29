package splash.callbacks

import ir.norrenix.diet.splash.SplashViewModel
import ir.norrenix.diet.waterLog.data.remote.models.ResponseWaterLogs

class WaterLogsResultHandler(
    private val viewModel: SplashViewModel
) : (ResponseWaterLogs) -> Unit {
    override fun invoke(logs: ResponseWaterLogs) {
        if (logs.waterLogs.isNullOrEmpty()) {
            viewModel.flagThree.value = true
        } else {
            viewModel.saveWaterLogs(logs)
        }
    }
}
