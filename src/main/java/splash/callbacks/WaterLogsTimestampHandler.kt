package splash.callbacks

import ir.norrenix.diet.splash.SplashViewModel

class WaterLogsTimestampHandler(
    private val viewModel: SplashViewModel
) : (Long?) -> Unit {
    override fun invoke(timestamp: Long?) {
        if (timestamp == null) {
            viewModel.getWaterLogs(1286699400000L)
        } else {
            viewModel.getWaterLogs(timestamp)
        }
    }
}
