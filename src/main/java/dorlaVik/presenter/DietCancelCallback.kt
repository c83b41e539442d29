package dorlaVik.presenter

import ir.norrenix.diet.network.models.dorlaVik.generate.Data

/**
 * The current diet was cancelled on the server and removed locally: generation goes on, with the
 * cancel reported to the wizard's caller (setLoading(true)).
 */
class DietCancelCallback(val data: Data, val presenter: DorlaVikPresenter) : (Any) -> Unit {
    override fun invoke(response: Any) {
        presenter.setLoading(true)
    }
}
