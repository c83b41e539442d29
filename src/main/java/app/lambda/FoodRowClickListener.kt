/*
 * Turns a tap on a SearchFoodAdapter.GarriFenViewHolder row into an event on one of the adapter's
 * subjects, and the mode value chooses which subject gets it.
 */
package app.lambda

import android.view.View

class FoodRowClickListener(
    private val holder: SearchFoodAdapter.GarriFenViewHolder,
    private val adapter: SearchFoodAdapter,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // The position check skips clicks while the holder has no valid adapter position
                // (-1) or points past a list that has shrunk.
                if (holder.adapterPosition >= 0 && holder.adapterPosition < adapter.items.size) {
                    adapter.items[holder.adapterPosition].recentlyFoodEntity?.apply {
                        adapter.foodNameSelections.onNext(Pair(foodId, false))
                    }
                }

            }
            else -> {
                // Any mode other than 0, such as the icon's 1, emits the whole row model.
                if (holder.adapterPosition >= 0 && holder.adapterPosition < adapter.items.size)
                    adapter.foodSelections.onNext(adapter.items[holder.adapterPosition])
            }
        }
    }
}
