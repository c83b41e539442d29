/*
 * Reacts to the discount view model's LiveData for the bottom sheet. A code edit clears the input
 * error and sets progress. An error message re-enables cancelling and shows the message on the
 * input. A shop result passes either a reward or a plan list to the sheet's listener and then
 * dismisses the sheet.
 */
package discount

import androidx.lifecycle.Observer
import ir.norrenix.diet.shop.data.remote.model.ResponseShop

class DiscountObserver(
    private val fragment: ShopDiscountBottomSheet,
    private val action: Int
) : Observer<Any> {
    override fun onChanged(t: Any?) {
        // Action 0 observes discountCode, 1 errorMessage and anything else shopResult, matching
        // the registrations in setupViews.
        when(action) {
            0 -> {
                val errorMessage = t as String
                fragment.run {
                    viewModel.isLoading.setValue(false)
                    binding!!.inputLayout.setErrorEnabled(false)
                    // A code with any non-space character gives progress 0, and an empty or
                    // all-space code gives -2.
                    viewModel.progress.setValue(
                        if (errorMessage.trim().toString().isNotEmpty()) 0 else -2
                    )
                }
            }
            1 -> {
                val errorMessage = t as String
                fragment.run {
                    isCancelable = true
                    binding!!.inputLayout.setErrorEnabled(true)
                    binding!!.inputLayout.setError(errorMessage)
                }
            }
            else -> {
                val shopResult = t as ResponseShop
                fragment.run {
                    isCancelable = true
                    // A null reward, or any reward of 0 or less, takes the plans path, so reward 3
                    // calls onRewardReceived(3) and reward 0 calls onPlansLoaded.
                    when(shopResult.reward?.let { it > 0 }) {
                        true -> {
                            listener?.onRewardReceived(shopResult.reward!!)
                            fragment.dismiss()
                        }
                        else -> {
                            listener?.onPlansLoaded(shopResult.plans ?: ArrayList())
                            fragment.dismiss()
                        }
                    }
                }
            }
        }
    }

}
