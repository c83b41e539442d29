package splash.callbacks

import ir.norrenix.diet.splash.SplashViewModel

class WeightLogsRetry(
    private val viewModel: SplashViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.getWeightLogs(1286699400000L)
    }
}
