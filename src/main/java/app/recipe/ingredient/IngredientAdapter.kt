/*
 * Renders the sheet's ingredient rows and relays user actions through two PublishSubjects that
 * IngredientClickListener pushes into. ingredientClicks carries the tapped Ingredient, and
 * kitchenChanges fires after a kitchen flag is toggled. The sheet subscribes to both. The
 * ingredients list is mutated in place by the click listener and by the sheet, and the adapter is
 * notified of the changed rows.
 */
package app.recipe.ingredient

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import app.databinding.RadioOptionBinding
import app.diet.util.DateUtils
import app.ui.listeners2.RowInflater
import ir.norrenix.diet.R
import ir.norrenix.diet.recipe.data.remote.models.detail.Ingredient
import io.reactivex.subjects.PublishSubject

class IngredientAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var ingredients = mutableListOf<Ingredient>()

    /**
     * A PublishSubject replays nothing, so clicks made before the sheet subscribes are lost.
     */
    val ingredientClicksSubject = PublishSubject.create<Ingredient>()

    val kitchenChangesSubject = PublishSubject.create<Boolean>()

    val ingredientClicks: Observable<Ingredient> = ingredientClicksSubject
    val kitchenChanges: Observable<Boolean> = kitchenChangesSubject

    override fun getItemCount(): Int {
        return ingredients.size
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The row is inflated from item_recipe_basket_food and cast to RadioOptionBinding; any
        // other binding type throws ClassCastException.
        val binding =
            RowInflater.inflate(
                viewGroup,
                "viewGroup",
                R.layout.item_recipe_basket_food,
                viewGroup,
                false
            ) as RadioOptionBinding

        return IngredientViewHolder(binding)
    }

    inner class IngredientViewHolder(
        val binding:
        RadioOptionBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        init {


            // The radio button and the whole row both toggle the kitchen flag; subtitleText reports a click,
            // which opens the edit sheet.
            binding.radioButton.setOnClickListener(IngredientClickListener(this@IngredientAdapter, this, 0))


            binding.root.setOnClickListener(IngredientClickListener(this@IngredientAdapter, this, 1))


            binding.subtitleText.setOnClickListener(IngredientClickListener(this, this@IngredientAdapter))
        }

    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as IngredientViewHolder).binding.apply {
            setSubtitle(
                if ((ingredients[position].amount) <= 0.0f) ingredients[position].unitDescription ?: "" else {
                    DateUtils.formatNumber(ingredients[position].amount.toDouble()) + (ingredients[position].unitDescription
                        ?: "")
                })
            // A row is checked only when kitchen is exactly false; both null and true leave it
            // unchecked.
            setChecked(ingredients[position].kitchen == false)
            setDescription(ingredients[position].ingredientFood.name)
        }
    }

    /**
     * Builds a new list on each call, but the Ingredient objects in it are the adapter's own.
     */
    fun getNotInKitchenIngredients() = ingredients.filter { it.kitchen == false }.toMutableList()
}
