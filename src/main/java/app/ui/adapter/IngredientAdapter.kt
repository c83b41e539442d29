/*
 * Lists recipe Ingredient items in a RecyclerView. Each row shows a rounded amount with its unit
 * name and also receives the Ingredient itself. Bind reads ingredients directly, so a new list
 * shows only after the caller notifies the adapter.
 */
package app.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.IngredientItemBinding
import app.diet.util.DateUtils
import app.ui.listeners2.RowInflater
import ir.norrenix.diet.R
import ir.norrenix.diet.recipe.data.remote.models.detail.Ingredient

class IngredientAdapter : RecyclerView.Adapter<IngredientAdapter.IngredientViewHolder>() {

    var ingredients: List<Ingredient> = ArrayList()

    override fun getItemCount(): Int {
        return ingredients.size
    }

    override fun onBindViewHolder(h: IngredientViewHolder, p: Int) {
        val ing = ingredients[p]
        val eatingAmount = DateUtils.roundTo(ing.amount.toDouble(), 1)
        // Whole amounts are shown without a fraction part
        val amountString =
            if (eatingAmount > eatingAmount.toInt()) eatingAmount.toString()
            else eatingAmount.toInt().toString()
        // The title is the amount, a space and the unit name, so an amount of 3 in a unit named
        // cup reads "3 cup".
        h.binding.setTitle(amountString + " " + ing.ingredientFoodUnit.name)
        // Every row except the last gets true: with four ingredients, positions 0 to 2 are true
        // and position 3 is false.
        h.binding.setFree(h.adapterPosition < itemCount - 1)
        h.binding.setIngredient(ing)
    }

    override fun onCreateViewHolder(parent: ViewGroup, p: Int): IngredientViewHolder {
        val binding = RowInflater.inflate(parent, "viewGroup", R.layout.ingredient_items, parent, false) as IngredientItemBinding
        return IngredientViewHolder(binding)
    }

    inner class IngredientViewHolder(val binding: IngredientItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
