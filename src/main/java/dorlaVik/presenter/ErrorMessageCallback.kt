package dorlaVik.presenter

import ir.norrenix.diet.network.models.BaseResponse

/**
 * Cancelling the current diet failed: the server's answer is shown and no diet is generated.
 */
class ErrorMessageCallback(val presenter: DorlaVikPresenter) : (BaseResponse) -> Unit {
    override fun invoke(response: BaseResponse) {
        presenter.showApiError(response)
    }
}
