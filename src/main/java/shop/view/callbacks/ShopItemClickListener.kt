/*
 * Forwards an adapter item tap to the activity's shop method with that item.
 */
package shop.view.callbacks

import app.shop.adapter.BaseShopAdapter
import ir.norrenix.diet.shop.data.remote.model.ShopItem
import ir.norrenix.diet.shop.viewNew.ShopActivity

class ShopItemClickListener(private val activity: ShopActivity) : BaseShopAdapter.OnItemClickListener {
    override fun onItemClick(shopItem: ShopItem) {
        activity.shop(shopItem)
    }
}
