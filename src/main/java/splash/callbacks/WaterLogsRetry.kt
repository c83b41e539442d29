package splash.callbacks

import ir.norrenix.diet.splash.SplashViewModel

class WaterLogsRetry(
    private val viewModel: SplashViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.getWaterLogs(1286699400000L)
    }
}
