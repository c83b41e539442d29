/*
 * Concrete shop adapter that inflates one of three data-bound layouts per view type and binds a
 * ShopItem into it. onCreateViewHolder picks the holder from the type chosen by the base class,
 * and onBindViewHolder sends the item at that position to the holder's own bind. Each holder
 * forces its parent view to itemWidth, fills title and price fields, and hands root clicks to
 * ActionClickListener. The promotion holder also builds a countdown label from the promotion's end
 * date.
 */
package app.shop.adapter

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.blog.reply.ActionClickListener
import app.databinding.ItemShopBinding
import app.databinding.ItemShopDiscountBinding
import app.databinding.ItemShopPromotionBinding
import app.diet.util.DateUtils
import ir.norrenix.diet.R
import ir.norrenix.diet.shop.data.remote.model.ShopItem

class ShopItemAdapter : BaseShopAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The inflater is created once from the first parent's context and then reused for all
        // later holders.
        if (inflater == null)
            inflater = LayoutInflater.from(parent.context)
        // BASIC and any unknown type fall through to the plain ShopViewHolder.
        return when (viewType) {
            DISCOUNT -> DiscountViewHolder(
                DataBindingUtil.inflate<ItemShopDiscountBinding>(
                    inflater!!, R.layout.item_shop_discount, parent, false
                )
            )
            PROMOTION -> PromotionViewHolder(
                DataBindingUtil.inflate<ItemShopPromotionBinding>(
                    inflater!!, R.layout.item_shop_promotion, parent, false
                )
            )
            else -> ShopViewHolder(
                DataBindingUtil.inflate<ItemShopBinding>(inflater!!, R.layout.item_shop, parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatch is by holder class, so each layout receives only the fields its binding
        // declares.
        when {
            holder is DiscountViewHolder -> {
                val item = items[position]
                holder.bind(item)
            }
            holder is PromotionViewHolder -> {
                val item = items[position]
                holder.bind(item)
            }
            holder is ShopViewHolder -> {
                val item = items[position]
                holder.bind(item)
            }
        }
    }

    // Countdown label shown only in the last three days of a promotion
    private fun getRemainingDaysText(days: Int): String {
        // Values of 3 or more give an empty label, and so does any negative value, through the
        // inner else.
        return if (days < 3) {
            when (days) {
                2 -> "2 \u0631\u0648\u0632 \u0628\u0627\u0642\u06cc\u0645\u0627\u0646\u062f\u0647"
                1 -> "1 \u0631\u0648\u0632 \u0628\u0627\u0642\u06cc\u0645\u0627\u0646\u062f\u0647"
                0 -> "\u0631\u0648\u0632 \u0622\u062e\u0631"
                else -> ""
            }
        } else ""
    }

    inner class ShopViewHolder(val binding: ItemShopBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener(ActionClickListener(this@ShopItemAdapter, this))
        }

        fun bind(shopItem: ShopItem) {
            // The width is written back through layoutParams so the recycled view takes itemWidth,
            // 288 by default, on every bind.
            val layoutParams = binding.parent.layoutParams
            layoutParams.width = itemWidth
            binding.parent.layoutParams = layoutParams
            binding.setTitle(shopItem.title)
            // The price is converted to Int and grouped in threes with the default locale's
            // separator, e.g. 1250000 becomes 1,250,000.
            binding.setRawPrice(formatPrice(shopItem.rawMonthlyPrice.toInt()))
        }
    }

    inner class DiscountViewHolder(val binding: ItemShopDiscountBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener(ActionClickListener(this@ShopItemAdapter, this))
        }

        fun bind(shopItem: ShopItem) {
            val layoutParams = binding.parent.layoutParams
            layoutParams.width = itemWidth
            binding.parent.layoutParams = layoutParams
            binding.setTitle(shopItem.title)
            binding.setRawPrice(formatPrice(shopItem.rawMonthlyPrice.toInt()))
            binding.setHasDiscountCode(shopItem.discountCode != null)
            // The discount is shown as a whole value with a percent sign, e.g. 15 becomes 15%.
            binding.setDiscount("${shopItem.discount}%")
            binding.setIcon(shopItem.icon)
            binding.setDiscountedPrice(formatPrice(shopItem.discountedMonthlyPrice.toInt()))
            binding.setProfit(formatPrice(shopItem.profitAmount.toInt()))
            // Strike through the original price
            binding.rawPriceText.paintFlags = binding.rawPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
    }

    inner class PromotionViewHolder(val binding: ItemShopPromotionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener(ActionClickListener(this@ShopItemAdapter, this))
        }

        fun bind(shopItem: ShopItem) {
            val layoutParams = binding.parent.layoutParams
            layoutParams.width = itemWidth
            binding.parent.layoutParams = layoutParams
            binding.setTitle(shopItem.title)
            // The title is read null-safely even though this holder is only used when promotion is
            // non-null.
            binding.setPromotionTitle(shopItem.promotion?.title)
            binding.setDiscountedPrice(formatPrice(shopItem.discountedMonthlyPrice.toInt()))
            binding.setDiscount("${shopItem.discount}%")
            binding.setIcon(shopItem.icon)
            // A missing end date falls back to 0L; the result is passed to getRemainingDaysText to
            // choose the label.
            val remainingDays = DateUtils.getDaysBetween(
                shopItem.promotion?.endDate ?: 0L,
                System.currentTimeMillis()
            )
            binding.setRemainingDays(getRemainingDaysText(remainingDays))
        }
    }

}
