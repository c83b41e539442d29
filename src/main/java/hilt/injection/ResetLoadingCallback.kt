/*
 * Clears the view model's loading flag each time this no-argument callback is invoked.
 */
package hilt.injection

import ir.norrenix.diet.faq.view.support.SupportFaqViewModel

class ResetLoadingCallback(private val viewModel: SupportFaqViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.isLoading.setValue(false)
    }
}
