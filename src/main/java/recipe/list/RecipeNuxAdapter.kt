/*
 * Lists RecipeNux items in a RecyclerView, with one row layout bound per item. Items are added in
 * batches at the end or removed by id, and each change sends the matching notify call so rows
 * animate instead of fully reloading.
 */
package recipe.list

import io.reactivex.Observable
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RecipeItemBinding
import ir.norrenix.diet.R
import ir.norrenix.diet.recipe.data.remote.models.RecipeNux
import app.blog.reply.ActionClickListener
import app.ui.listeners2.RowInflater
import io.reactivex.subjects.PublishSubject

class RecipeNuxAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val nuxSubject: PublishSubject<RecipeNux> = PublishSubject.create()
    /**
     * This is the same subject typed as Observable, so subscribers holding this reference can only
     * listen, not emit.
     */
    val nuxObservable: Observable<RecipeNux> = nuxSubject

    var items: MutableList<RecipeNux> = ArrayList()
    var previousCount = 0

    fun removeRecipeNux(id: String) {
        // Only the first item with a matching id is removed; if there is none, nothing happens.
        val toRemove = items.firstOrNull { it.id == id }
        if (toRemove != null) {
            val idx = items.indexOf(toRemove)
            if (idx != -1 && idx < items.size) {
                items.removeAt(idx)
                notifyItemRemoved(idx)
                // Rows from idx onward are rebound, because their positions shifted down by one.
                notifyItemRangeChanged(idx, itemCount)
            }
        }
    }

    fun appendItems(itms: List<RecipeNux>) {
        // This is the size before the append, so the insert range starts there, e.g. 10 existing
        // plus 5 new gives an insert at 10 with count 5.
        previousCount = itemCount
        items.addAll(itms)
        notifyItemRangeInserted(previousCount, itms.size)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only RecipeNuxViewHolder is ever created, so this cast holds for every row.
        holder as RecipeNuxViewHolder
        val current = items[position]
        holder.binding.setRecipe(current)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = RowInflater.inflate(
            parent,
            "viewGroup",
            R.layout.item_recipe,
            parent,
            false
        ) as RecipeItemBinding
        return RecipeNuxViewHolder(binding)
    }

    inner class RecipeNuxViewHolder(
        val binding: RecipeItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The listener is set once per holder, not on each bind, and receives both the adapter
            // and this holder.
            binding.root.setOnClickListener(
                ActionClickListener(this@RecipeNuxAdapter, this)
            )
        }
    }
}
