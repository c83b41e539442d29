/*
 * Shows one horizontal list of recipes whose layout is set by a single ratio shared by all of its
 * rows. getItemViewType maps "16:9" to VIEW_TYPE_WIDE and any other ratio to VIEW_TYPE_SMALL.
 * onCreateViewHolder turns that type into one of two holders, and onBindViewHolder fills each
 * holder by its class. Taps go to the optional listener with the tapped item.
 */
package recipe.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import ir.norrenix.diet.R
import ir.norrenix.diet.recipe.data.remote.models.RecipeNux

import app.databinding.RecipeNuxBinding
import app.databinding.RecipeNuxCardBinding

class RecipeNuxAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: List<RecipeNux> = listOf()
    var ratio: String = "1:1"
    var itemWidth = 320

    /**
     * Taps are ignored while this is null.
     */
    var listener: OnItemClickListener? = null

    override fun getItemViewType(position: Int): Int {
        return if (ratio == "16:9") {
            VIEW_TYPE_WIDE
        } else {
            VIEW_TYPE_SMALL
        }
    }

    override fun getItemCount() = items.size

    /**
     * For example, going from 5 items to 3 first removes positions 0 to 4 and then inserts 0 to 2,
     * because itemCount is read before and after the swap. ratio is set before the insert notice,
     * so the new rows are created with the new view type.
     */
    fun setItems(items: List<RecipeNux>, ratio: String) {
        notifyItemRangeRemoved(0, itemCount) // the rows shown go before the new ones are inserted
        this.items = mutableListOf()
        this.items = items
        this.ratio = ratio
        notifyItemRangeInserted(0, itemCount)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The holder class decides how the row is filled; only SmallViewHolder rows get their card
        // width set.
        if (viewHolder is WideViewHolder) {
            val item = items[position]
            viewHolder.binding.recipeNux = item
        } else if (viewHolder is SmallViewHolder) {
            val item = items[position]
            val layoutParams = viewHolder.binding.cardMiddle.layoutParams
            // The width is set in pixels on every bind because recycled holders may come from a
            // list with a different itemWidth.
            layoutParams.width = itemWidth
            viewHolder.binding.cardMiddle.layoutParams = layoutParams
            viewHolder.binding.recipe = item
        }
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // VIEW_TYPE_SMALL gives a WideViewHolder with item_recipe_horizontal_nux; any other type
        // gives a SmallViewHolder with item_recipe_horizontal_320.
        return if (viewType == VIEW_TYPE_SMALL) {
            val binding: RecipeNuxCardBinding =
                DataBindingUtil.inflate(
                    LayoutInflater.from(viewGroup.context),
                    R.layout.item_recipe_horizontal_nux,
                    viewGroup,
                    false
                )
            WideViewHolder(
                binding
            )
        } else {
            val binding: RecipeNuxBinding =
                DataBindingUtil.inflate(LayoutInflater.from(viewGroup.context), R.layout.item_recipe_horizontal_320, viewGroup, false)
            SmallViewHolder(
                binding
            )
        }
    }

    inner class WideViewHolder(val binding: RecipeNuxCardBinding) :
            RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // Both holders skip taps that arrive while the row has no adapter position, so the
                // items lookup never gets -1.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                listener?.onItemClick(items[adapterPosition])
            }
        }
    }

    inner class SmallViewHolder(val binding: RecipeNuxBinding) :
            RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                listener?.onItemClick(items[adapterPosition])
            }
        }
    }

    companion object {
        const val VIEW_TYPE_SMALL = 1
        const val VIEW_TYPE_WIDE = 2
    }

    /**
     * Implemented by RecipeClickListener, which forwards the tapped item to CategoryAdapter.
     */
    interface OnItemClickListener {
        fun onItemClick(nux: RecipeNux)
    }
}
