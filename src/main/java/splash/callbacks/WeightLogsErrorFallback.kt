package splash.callbacks

import ir.norrenix.diet.splash.SplashViewModel

class WeightLogsErrorFallback(
    private val viewModel: SplashViewModel
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        error.printStackTrace()
        viewModel.getWeightLogs(1286699400000L)
    }
}
