/*
 * Handles taps on rows of SelectableFoodAdapter by changing that adapter's items and calling its
 * observers and its listener. Beyond its constructor arguments, it keeps no state of its own.
 */
package app.grocery.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ir.norrenix.diet.home.data.remote.models.grocery.FoodGrocery

/**
 * Flips selected on the item at holder.adapterPosition, then either removes model or keeps it, depending on
 * removeOnSelect.
 */
class SelectableFoodItemClickListener(
    private val adapter: SelectableFoodAdapter,
    private val holder: SelectableFoodAdapter.SelectableFoodViewHolder,
    private val model: FoodGrocery,
    private val mode: Int = 0
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // A row tapped while it is removed or re-laid out has no position.
        if (holder.adapterPosition == RecyclerView.NO_POSITION) return
        // Both branches run the same steps; mode only records which view was tapped.
        when (mode) {
            0 -> {
                run {
                    // selected must be non-null here, or selected!! throws.
                    val newSelectedState =
                        !adapter.items[holder.adapterPosition].selected!!
                    adapter.items[holder.adapterPosition].selected = (newSelectedState)
                    if (adapter.removeOnSelect) {
                        // remove drops the first element equal to model. The listener runs before
                        // notifyItemRemoved, so it already sees items without that row.
                        adapter.items.remove(model)
                        adapter.listener?.onItemClick(model)
                        // adapterPosition still gives the removed row's old index here, because
                        // the removal has not yet been reported to the RecyclerView.
                        adapter.notifyItemRemoved(holder.adapterPosition)
                    } else {
                        adapter.listener?.onItemClick(model)
                        adapter.notifyItemChanged(holder.adapterPosition)
                    }
                }
            }
            else -> {
                val newSelectedState =
                    !adapter.items[holder.adapterPosition].selected!!
                adapter.items[holder.adapterPosition].selected = (newSelectedState)
                if (adapter.removeOnSelect) {
                    adapter.items.remove(model)
                    adapter.listener?.onItemClick(model)
                    adapter.notifyItemRemoved(holder.adapterPosition)
                } else {
                    adapter.listener?.onItemClick(model)
                    adapter.notifyItemChanged(holder.adapterPosition)
                }
            }
        }
    }
}
