package app.recipe.list

import io.reactivex.Observable
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RecipeItemBinding
import android.view.LayoutInflater
import faq.ui.DataBindingInflater
import ir.norrenix.diet.R
import ir.norrenix.diet.recipe.data.remote.models.RecipeNux
import listeners.RecipeClickListener
import io.reactivex.subjects.PublishSubject

/**
 * Each bound row gets a fixed width of itemWidth and a height picked by whether its position is
 * even, so there is one view type and no per-recipe sizing.
 */
class RecipeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var recipes: MutableList<RecipeNux> = arrayListOf()
    var itemWidth = 148
        set(value) {
            field = value
        }
    val clickSubject: PublishSubject<RecipeNux> = PublishSubject.create()
    val clickStream: Observable<RecipeNux> = clickSubject
    var position = 0

    override fun onCreateViewHolder(viewGroup: ViewGroup, type: Int): RecyclerView.ViewHolder =
        RecipeViewHolder(DataBindingInflater.inflate<RecipeItemBinding>(LayoutInflater.from(viewGroup.context), R.layout.item_recipe_staggered, viewGroup, false))

    override fun getItemCount() = recipes.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val recipe = recipes[position]

        val lp = (holder as RecipeViewHolder).rowBinding.imageView.layoutParams
        // With the default 148, the taller variant is 148 + 148 / 4 = 185 high and the other is
        // 148, a square.
        lp.width = itemWidth
        // every other item is drawn taller to give the staggered look
        lp.height = if (holder.adapterPosition % 2 == 0) itemWidth + (itemWidth / 4) else lp.width
        // Assigning layoutParams back makes the view lay itself out again with the new size.
        holder.rowBinding.imageView.layoutParams = lp

        holder.rowBinding.setRecipe(recipe)
    }


    inner class RecipeViewHolder(val rowBinding: RecipeItemBinding) : RecyclerView.ViewHolder(rowBinding.root) {
        init {
            // The listener is attached once when the holder is created, not on every bind.
            rowBinding.root.setOnClickListener(RecipeClickListener(this@RecipeAdapter, this))
        }
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
