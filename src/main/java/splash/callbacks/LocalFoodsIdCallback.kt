package splash.callbacks

import ir.norrenix.diet.splash.SplashViewModel

/**
 * Passes the received date, or a default date when none is given, to getLocalFoodsId.
 */
class LocalFoodsIdCallback(
    private val viewModel: SplashViewModel
) : (String?) -> Unit {
    override fun invoke(date: String?) {
        viewModel.getLocalFoodsId(date ?: "2010-03-25T07:35:48.193Z")
    }
}
