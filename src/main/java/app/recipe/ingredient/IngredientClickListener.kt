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
        // A row tapped while it is removed or re-laid out has no position (-1).
        if (holder.adapterPosition == -1) return
        when (mode) {
            0 -> {
                // A null kitchen flag counts as in the kitchen, as the row shows it, so toggling sets
                // it to false.
                adapter.ingredients[holder.adapterPosition].kitchen =
                    !(adapter.ingredients[holder.adapterPosition].kitchen ?: true)
                adapter.notifyItemChanged(holder.adapterPosition)
                // Emits after every toggle so subscribers can rebuild the not-in-kitchen
                // selection.
                adapter.kitchenChangesSubject.onNext(true)
            }
            1 -> {
                adapter.ingredients[holder.adapterPosition].kitchen =
                    !(adapter.ingredients[holder.adapterPosition].kitchen ?: true)
                adapter.notifyItemChanged(holder.adapterPosition)
                adapter.kitchenChangesSubject.onNext(true)
            }
            else -> if (holder.adapterPosition >= 0 && holder.adapterPosition < adapter.ingredients.size) {
                adapter.ingredientClicksSubject.onNext(adapter.ingredients[holder.adapterPosition])
            }
        }
    }
}
