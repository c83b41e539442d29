/*
 * One class serves as both an activity-result callback and a LiveData observer for ShopActivity,
 * and the kind given at construction picks the branch onChanged runs. Each instance must observe
 * data whose type matches its cast: 1 a List<ShopItem>, 2 a Long expire date, 3 and 5 a nullable
 * String, 4 and any other kind a Boolean. Kinds 4 and 2 share activity state. Kind 4 sets
 * purchasePending after a purchase. Kind 2 treats the next expire date as that purchase's outcome
 * only while purchasePending is still true, then clears it.
 */
package shop.view.callbacks

import adapters.showCustomSnackbar
import android.app.Activity
import android.os.Bundle
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.Observer
import app.dispatch2.UiTask
import app.diet.util.AnalyticsTracker
import app.purchase.ui.ShopSuccessBottomSheet
import com.onesignal.OneSignal
import ir.norrenix.diet.R
import ir.norrenix.diet.application.App
import ir.norrenix.diet.shop.data.remote.model.ShopItem
import ir.norrenix.diet.shop.viewNew.ShopActivity
import ir.dorravo.Metrix
import purchase.ConsumeCallbacks

class ShopActivityObserver(
        private val activity: ShopActivity,
        private val kind: Int) : ActivityResultCallback<ActivityResult>, Observer<Any?> {
    /**
     * Any result code other than RESULT_OK, including a cancel, closes the activity.
     */
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            activity.setupViews()
        } else {
            activity.finish()
        }
    }

    override fun onChanged(it: Any?) {
        when (kind) {
            2 -> {
                val expireDate = it as Long
                activity.loadingDialog?.cancel()
                // An expire date that arrives with no pending purchase only gets stored at the end
                // of this branch.
                if (activity.purchasePending) {
                    activity.purchasePending = false
                    // The stored value is read before the write at the end of this branch, so it
                    // still holds the previous plan. With nothing stored it defaults to -1, so any
                    // non-negative date counts as newer. With a stored 1000, a new date of 2000
                    // passes and a repeat of 1000 does not.
                    val oldPlanEndTime =
                            activity.viewModel.bentoMainPreferences.getSubscriptionExpireDate(-1L)
                    if (expireDate > oldPlanEndTime) {
                        activity.setResult(Activity.RESULT_OK)
                        val item = activity.selectedItem
                        if (item != null) {

                            // If the price string does not parse as a double, the exception is
                            // caught. The event may already have been sent by then, but the bundle
                            // is not logged.
                            val code = item.totalPrice.toString()
                            try {
                                val eventAttributes: MutableMap<String, String> =
                                        HashMap()
                                eventAttributes["price"] = code
                                eventAttributes["market"] = "googlePlay"
                                Metrix.newEvent("hnuwd", eventAttributes)
                                OneSignal.sendTag("isPurchased", "true")
                                val bundle = Bundle().apply {
                                    putDouble("value", code.toDouble())
                                    putString("currency", "USD")
                                    putString("sku", item.sku)
                                }
                                AnalyticsTracker.getInstance(App.context)?.logEventWithParams("shop_purchase_completed",
                                        bundle)
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            } finally {
                                // Clears selectedItem whether or not logging failed; the local
                                // item still feeds the success sheet below.
                                activity.selectedItem = null
                            }

                            val successBottomSheet = ShopSuccessBottomSheet(item.duration)
                            successBottomSheet.show(
                                    activity.supportFragmentManager,
                                    successBottomSheet.tag
                            )
                        }
                    }
                }
                // Runs for every expire date, pending or not, so the comparison above always sees
                // the value from the previous update.
                activity.viewModel.bentoMainPreferences.prefs.edit()
                        .putLong("subscriptionExpireDate", expireDate).apply()
            }
            1 -> {
                val shopItems = it as List<ShopItem>
                activity.binding!!.pageIndicator.setCount(shopItems.size)
                activity.adapter.items = it.toMutableList()
                // notifies the adapter's observers that the data set changed
                activity.adapter.notifyDataSetChanged()
                try {

                    // Picks the first item with a promotion, otherwise the first with a discount
                    // code, otherwise index 0. For example, in [A, B with code, C with promotion]
                    // this gives 2, and without C it gives 1.
                    var defaultPos = shopItems.find {
                        it.promotion != null
                    }?.let {
                        shopItems.indexOf(it)
                    } ?: -1
                    if (defaultPos == -1) {
                        defaultPos = shopItems.find {
                            it.discountCode != null
                        }?.let {
                            shopItems.indexOf(it)
                        } ?: -1
                    }
                    defaultPos = if (defaultPos == -1) 0 else defaultPos
                    activity.binding!!.pageIndicator.setSelection(defaultPos)
                    activity.selectedPosition = defaultPos
                    // Posting defers UiTask until after the current main-thread work, such as the
                    // adapter refresh above.
                    activity.binding!!.recyclerView.post(
                            UiTask(
                                    activity,
                                    defaultPos
                            )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            3 -> {
                val error = it as String?
                if (error != null) {
                    // A null loading value counts as not loading, so the snackbar shows then.
                    if (activity.viewModel.isShopListLoading.value != true)
                        activity.binding.root.showCustomSnackbar(
                                activity.layoutInflater,
                                error,
                                activity.resources.getString(R.string.underestand),
                                DismissDialogLambda
                        )
                    // Resets the message so this error is not shown again. A null value is skipped
                    // by the check above.
                    activity.viewModel.message.value = null
                }
            }
            4 -> {
                val purchased = it as Boolean
                if (purchased) {
                    activity.loadingDialog?.cancel()
                    activity.purchasePending = true
                    // purchasePending is set before the subscription check, so the kind 2 branch
                    // can treat the next expire date as this purchase's result.
                    activity.viewModel.checkUserSubscription()
                    val helper = activity.purchaseHelper
                    if (helper != null) {
                        Log.d("TAG", "consumeProduct: ")
                        val purchase = helper.purchase
                        // Consuming needs both the stored purchase and its SKU; otherwise the
                        // error callback is told instead.
                        if (purchase != null && helper.currentSku != null) {
                            val client = helper.wrapper
                            if (client == null) {
                                helper.callback.onPurchaseError(Throwable("setup unSuccess or out of lifecycle"))
                            } else {
                                try {
                                    client.consume(purchase, ConsumeCallbacks.DEFAULT)
                                } catch (e: Exception) {
                                    // Reports the exception's cause, not the exception itself.
                                    helper.callback.onPurchaseError(e.cause)
                                }
                            }
                        } else {
                            helper.callback.onPurchaseError(Throwable("purchase is null or sku is null"))
                        }
                    }
                }
            }
            5 -> {
                val error = it as String?
                if (error != null) {
                    // Closes any loading dialog before showing the error, so the snackbar is not
                    // hidden behind it.
                    activity.loadingDialog?.cancel()
                    activity.binding.root.showCustomSnackbar(
                            activity.layoutInflater,
                            error,
                            activity.resources.getString(R.string.underestand),
                            CloseDialogLambda
                    )
                }
            }
            else -> {
                // Covers kind 0 and every number not matched above.
                val loading = it as Boolean
                if (loading) {
                    activity.binding.shimmerLayout.startShimmer()
                } else {
                    activity.binding.shimmerLayout.stopShimmer()
                }
            }
        }
    }
}
