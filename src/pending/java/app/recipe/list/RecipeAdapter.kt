package app.recipe.list

import io.reactivex.Observable
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RecipeItemBinding
import inflation.BindingInflater
import ir.norrenix.diet.R
import ir.norrenix.diet.recipe.data.remote.models.RecipeNux
import listeners.RecipeClickListener
import io.reactivex.subjects.PublishSubject

/**
 * Each bound row gets a fixed width of itemWidth and a height picked by whether holder.f() is
 * even, so there is one view type and no per-recipe sizing.
 */
class RecipeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var recipes: List<RecipeNux> = arrayListOf()
    var itemWidth = 148
        set(value) {
            field = value
        }
    private val clickSubject: PublishSubject<RecipeNux> = PublishSubject.create()
    val clickStream: Observable<RecipeNux> = clickSubject
    var position = 0

    override fun onCreateViewHolder(viewGroup: ViewGroup, type: Int): RecyclerView.ViewHolder =
        RecipeViewHolder(BindingInflater.inflate(viewGroup, "viewGroup", R.layout.item_recipe_staggered, viewGroup, false) as RecipeItemBinding)

    override fun getItemCount() = recipes.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val recipe = recipes[position]

        val lp = (holder as RecipeViewHolder).rowBinding.image.layoutParams
        // With the default 148, the taller variant is 148 + 148 / 4 = 185 high and the other is
        // 148, a square.
        lp.width = itemWidth
        // every other item is drawn taller to give the staggered look
        lp.height = if (holder.f() % 2 == 0) itemWidth + (itemWidth / 4) else lp.width
        // Assigning layoutParams back makes the view lay itself out again with the new size.
        holder.rowBinding.image.layoutParams = lp

        holder.rowBinding.recipe = recipe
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
