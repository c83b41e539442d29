package discount

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import errors.postErrorMessage

class DiscountClickListener(
    private val fragment: ShopDiscountBottomSheet,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Action 0 is the close button; any other value is the submit button, as wired in
        // setupViews.
        when(action) {
            0 -> { fragment.F3() }
            else -> {
                fragment.K3(false)
                fragment.binding!!.editText.let { v ->
                     val imm  = fragment.C2()?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
                fragment.viewModel.let { vm ->
                    vm.inputState.j(50)
                    // Submit stays off while the request runs and is turned back on only by the
                    // error callback.
                    vm.submitEnabled.j(false)
                    vm.discountUseCase.subscribe({
                        vm.shopResponse.j(it)
                    }, {
                        postErrorMessage(it, vm.errorMessage)
                        vm.submitEnabled.j(true)
                    }, {
                        vm.inputState.j(0)
                    }, vm.discountInput.d()?.trim()?.toString() ?: "")
                }
            }
        }
    }
}
