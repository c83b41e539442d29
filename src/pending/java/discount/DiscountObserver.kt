package discount

import androidx.lifecycle.Observer
import ir.norrenix.diet.shop.data.remote.model.ResponseShop

class DiscountObserver(
    private val fragment: ShopDiscountBottomSheet,
    private val action: Int
) : Observer<Any> {
    override fun onChanged(t: Any?) {
        // Action 0 observes discountInput, 1 errorMessage and anything else shopResponse, matching
        // the registrations in setupViews.
        when(action) {
            0 -> {
                val errorMessage = t as String
                fragment.run {
                    viewModel.submitEnabled.j(false)
                    binding!!.inputLayout.setErrorEnabled(false)
                    // Each edit clears the error; blank input sets state -2, otherwise 0.
                    viewModel.inputState.j(
                        if (errorMessage.trim().toString().isNotEmpty()) 0 else -2
                    )
                }
            }
            1 -> {
                val errorMessage = t as String
                fragment.run {
                    K3(true)
                    binding!!.inputLayout.setErrorEnabled(true)
                    binding!!.inputLayout.setError(errorMessage)
                }
            }
            else -> {
                val shopResponse = t as ResponseShop
                fragment.run {
                    K3(true)
                    // A null or non-positive reward falls through to the plans branch, where null
                    // plans become an empty list.
                    when(shopResponse.reward?.let { it > 0 }) {
                        true -> {
                            listener?.onRewardReceived(shopResponse.reward!!)
                            fragment.F3()
                        }
                        else -> {
                            listener?.onPlansLoaded(shopResponse.plans ?: ArrayList())
                            fragment.F3()
                        }
                    }
                }
            }
        }
    }

}
