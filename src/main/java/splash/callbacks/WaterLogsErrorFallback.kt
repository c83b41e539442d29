package splash.callbacks

import ir.norrenix.diet.splash.SplashViewModel

class WaterLogsErrorFallback(
    private val viewModel: SplashViewModel
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        error.printStackTrace()
        viewModel.getWaterLogs(1286699400000L)
    }
}
