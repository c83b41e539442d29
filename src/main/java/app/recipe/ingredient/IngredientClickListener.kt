package app.recipe.ingredient

import android.view.View

class IngredientClickListener(
    val adapter: IngredientAdapter,
    val holder: IngredientAdapter.IngredientViewHolder,
    val mode: Int
) : View.OnClickListener {
    /**
     * Defaults mode to 2, so the listener reports ingredient clicks instead of toggling the
     * kitchen flag.
     */
    constructor(
        holder: IngredientAdapter.IngredientViewHolder,
        adapter: IngredientAdapter
    ) : this(adapter, holder, 2)

    // Modes 0 and 1 toggle the kitchen flag, any other mode reports a click on the ingredient
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                // The kitchen flag must be non-null here; the !! throws on a null flag.
                adapter.ingredients[holder.adapterPosition].kitchen =
                    !adapter.ingredients[holder.adapterPosition].kitchen!!
                adapter.notifyItemChanged(holder.adapterPosition)
                // Emits after every toggle so subscribers can rebuild the not-in-kitchen
                // selection.
                adapter.kitchenChangesSubject.onNext(true)
            }
            1 -> {
                adapter.ingredients[holder.adapterPosition].kitchen =
                    !adapter.ingredients[holder.adapterPosition].kitchen!!
                adapter.notifyItemChanged(holder.adapterPosition)
                adapter.kitchenChangesSubject.onNext(true)
            }
            else -> if (holder.adapterPosition >= 0 && holder.adapterPosition < adapter.ingredients.size) {
                adapter.ingredientClicksSubject.onNext(adapter.ingredients[holder.adapterPosition])
            }
        }
    }
}
