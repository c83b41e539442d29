package app.dispatch2

import ir.norrenix.diet.shop.viewNew.ShopActivity

/**
 * A UI step posted after a list update; the target's type picks the step. For the shop: bring the
 * plan at [position] to the centre and show its price.
 */
class UiTask(private val target: Any, private val position: Int) : Runnable {
    override fun run() {
        when (target) {
            is ShopActivity -> {
                target.binding.recyclerView.scrollToPosition(position)
                target.adapter.getItemAt(position)?.let { target.updatePrice(it.totalPrice) }
            }
        }
    }
}
