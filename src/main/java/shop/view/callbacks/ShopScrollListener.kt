/*
 * Keeps the page indicator, selectedPosition and shown price in step with the item the snap helper
 * settles on. It acts only once scrolling goes idle.
 */
package shop.view.callbacks

import androidx.recyclerview.widget.RecyclerView
import ir.norrenix.diet.shop.viewNew.ShopActivity

class ShopScrollListener(private val activity: ShopActivity) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            try {
                val centerView = activity.snapHelper.findSnapView(activity.layoutManager)
                if (centerView != null) {
                    // This does nothing when the snapped position matches the current one. For
                    // example, going from selection 1 to a snap at 2 updates everything, while
                    // settling back on 1 changes nothing.
                    if (activity.selectedPosition != activity.layoutManager.getPosition(centerView)) {
                        activity.selectedPosition =
                                activity.layoutManager.getPosition(centerView)
                        activity.binding.pageIndicator.setSelection(activity.selectedPosition)
                        val item = activity.adapter.getItemAt(activity.selectedPosition)
                        // If no item is found at that position, the selection still moves but the
                        // price stays as it was.
                        if (item != null) {
                            activity.updatePrice(
                                    item.totalPrice
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                // Any failure in the lookup is printed rather than thrown, leaving the selection
                // as it was.
                e.printStackTrace()
            }
        }
    }
}
