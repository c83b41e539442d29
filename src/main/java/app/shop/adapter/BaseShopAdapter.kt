/*
 * Base RecyclerView adapter that holds the shop item list, a shared click listener, a cached
 * inflater and an item width for subclasses. getItemViewType sorts each item into a view type that
 * subclasses use to create and bind their holders. formatPrice gives those holders grouped price
 * text.
 */
package app.shop.adapter

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import ir.norrenix.diet.shop.data.remote.model.ShopItem
import java.text.DecimalFormat

abstract class BaseShopAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var listener: OnItemClickListener? = null
    var inflater: LayoutInflater? = null

    var itemWidth = 288
    var items: List<ShopItem> = arrayListOf()

    companion object {
        const val NO_CONTENT = 0
        const val DISCOUNT = 1
        const val PROMOTION = 2
        const val BASIC = 3
    }

    override fun getItemViewType(position: Int): Int {
        // Promotion is checked first, so an item with both a promotion and a discount shows as
        // PROMOTION.
        return if (items[position].promotion != null) PROMOTION
        else {
            if (items[position].discountCode != null || items[position].discount > 0) DISCOUNT
            else BASIC
        }
    }

    override fun getItemCount(): Int {
        // NO_CONTENT is 0, so an empty list reports zero rows.
        return if (items.isNotEmpty()) items.size else NO_CONTENT
    }

    /**
     * Returns null past the end; a negative position still throws.
     */
    fun getItemAt(position: Int) = if (position < items.size) items[position] else null

    fun formatPrice(price: Int): String {
        return DecimalFormat("##,###,###").format(price)
    }

    interface OnItemClickListener {
        fun onItemClick(shopItem: ShopItem)
    }
}
