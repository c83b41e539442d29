package splash.callbacks

import ir.norrenix.diet.splash.SplashViewModel

class WeightLogsTimestampHandler(
    private val viewModel: SplashViewModel
) : (Long?) -> Unit {
    override fun invoke(timestamp: Long?) {
        if (timestamp == null) {
            viewModel.getWeightLogs(1286699400000L)
        } else {
            viewModel.getWeightLogs(timestamp)
        }
    }
}
