/*
 * Handles the discount sheet's two buttons: action 0 closes it, and any other action hides the
 * keyboard, locks the sheet and submits the entered code through the view model's use case, whose
 * callbacks post the results that DiscountObserver handles.
 */
package discount

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.ui.sheet.setResponseMessage

class DiscountClickListener(
    private val fragment: ShopDiscountBottomSheet,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when(action) {
            0 -> { fragment.dismiss() }
            else -> {
                // The sheet cannot be cancelled until DiscountObserver receives an error message
                // or a shop result.
                fragment.isCancelable = false
                fragment.binding!!.inputEditText.let { v ->
                     val imm  = fragment.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
                fragment.viewModel.let { vm ->
                    vm.progress.setValue(50)
                    vm.isLoading.setValue(false)
                    // A null code is sent as an empty string, and surrounding spaces are trimmed.
                    vm.getShopItemsWithDiscountUseCase.execute({
                        vm.shopResult.setValue(it)
                    }, {
                        setResponseMessage(it, vm.messageResult)
                        vm.isLoading.setValue(true)
                    }, {
                        vm.progress.setValue(0)
                    }, vm.discountCode.value?.trim()?.toString() ?: "")
                }
            }
        }
    }
}
