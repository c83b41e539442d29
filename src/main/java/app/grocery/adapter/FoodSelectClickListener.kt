package app.grocery.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ir.norrenix.diet.home.data.remote.models.grocery.FoodGrocery

/**
 * The selected flag is flipped on the item at holder.adapterPosition, while the listener gets model, the item
 * captured at bind time.
 */
class FoodSelectClickListener(private val  adapter : FoodGroceryAdapter , private val  holder: FoodGroceryAdapter.FoodGroceryViewHolder , private val model: FoodGrocery , private val mode: Int = 0):View.OnClickListener{
    override fun onClick(view: View?) {
      // A row tapped while it is removed or re-laid out has no position.
      if (holder.adapterPosition == RecyclerView.NO_POSITION) return
      when(mode){
          0->{
              run {
                  // !! throws if selected is null; FoodGroceryAdapter's bind sets it to false
                  // first.
                  val newSelectedState =
                      !adapter.items[holder.adapterPosition].selected!!
                  adapter.items[holder.adapterPosition].selected = (newSelectedState)
                  adapter.notifyItemChanged(holder.adapterPosition)
                  // Runs after selected is flipped, so the listener sees the new state.
                  adapter.listener?.onItemClick(model)
              }
          }
          else ->{
              val newSelectedState =
                  !adapter.items[holder.adapterPosition].selected!!
              adapter.items[holder.adapterPosition].selected = (newSelectedState)
              adapter.notifyItemChanged(holder.adapterPosition)
              adapter.listener?.onItemClick(model)
          }
      }
    }
}
