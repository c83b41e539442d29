/*
 * Shows a vertical list of recipe subcategories, and each row holds its own horizontal recipe
 * list. On bind, a row gets a fresh RecipeNuxAdapter and layout manager. Recipe taps inside a row
 * reach recipeClickSubject through RecipeClickListener. Taps on a row's emptyText view reach
 * categoryClickSubject. When a row is recycled, its first visible inner item is saved in
 * scrollPositions under the row's position and scrolled back into view on the next bind. setItems
 * clears those saved positions, because they belong to the previous list.
 */
package recipe.ui

import io.reactivex.Observable

import android.util.SparseArray
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ir.norrenix.diet.R
import ir.norrenix.diet.recipe.data.remote.models.RecipeNux
import ir.norrenix.diet.recipe.data.remote.models.SubCategory
import ir.norrenix.diet.utils.recyclerview.CenterZoomLayoutManager

import app.databinding.RecyclerFragmentBinding

import io.reactivex.subjects.PublishSubject

class CategoryAdapter : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {
    /**
     * Hot subjects, so clicks that happen before anyone subscribes are lost.
     */
    val recipeClickSubject = PublishSubject.create<RecipeNux>()
    val categoryClickSubject = PublishSubject.create<SubCategory>()

    init {
        SparseArray<Any>()
    }

    /**
     * Copied into each row's inner adapter at bind time; changing it later affects only rows bound
     * afterwards.
     */
    var itemWidth = 320

    /**
     * These return the same subject instances, typed as Observable.
     */
    val recipeClicks: Observable<RecipeNux> get() = recipeClickSubject
    val categoryClicks: Observable<SubCategory> get() = categoryClickSubject

    var subCategories = listOf<SubCategory>()
    /**
     * Maps a row position to the first visible inner item; a position with no entry reads as 0.
     */
    private val scrollPositions = SparseIntArray()

    override fun getItemCount() = subCategories.size

    /**
     * Replaces the whole list and redraws every row without item-level animations.
     */
    fun setItems(item: List<SubCategory>) {
        this.subCategories = mutableListOf()
        this.subCategories = item
        scrollPositions.clear()
        notifyDataSetChanged()
    }

    /**
     * A new inner adapter and layout manager are made on every bind, so the inner list keeps no
     * scroll state of its own and relies on scrollPositions.
     */
    override fun onBindViewHolder(viewHolder: CategoryViewHolder, position: Int) {
        val item = subCategories[position]
        viewHolder.binding.setTitle(item.name)
        viewHolder.binding.setCount(item.recipes.size)
        val adapter = RecipeNuxAdapter()
        adapter.listener = RecipeClickListener(this)
        val layoutManager = CenterZoomLayoutManager(
            viewHolder.binding.recyclerView.context, LinearLayoutManager.HORIZONTAL, false, item.ratio
            ?: "1:1"
        )
        viewHolder.layoutManager = layoutManager
        viewHolder.binding.recyclerView.layoutManager = viewHolder.layoutManager
        viewHolder.binding.recyclerView.adapter = adapter
        adapter.itemWidth = itemWidth
        adapter.setItems(item.recipes, item.ratio ?: "1:1")
        // restore the inner list position saved when this row was recycled
        val lastScroll = scrollPositions[position, 0]
        // findFirstVisibleItemPosition gives -1 when nothing is visible; a stored -1 fails this
        // test and the row starts at its first item. For example, a row recycled while showing
        // items 4 to 6 stores 4 and comes back scrolled to item 4.
        if (lastScroll >= 0) {
            viewHolder.layoutManager.scrollToPositionWithOffset(lastScroll, 0)
        }
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): CategoryViewHolder {
        val binding: RecyclerFragmentBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(viewGroup.context),
                R.layout.item_recipe_category_nux,
                viewGroup,
                false
            )
        return CategoryViewHolder(
            binding
        )
    }

    /**
     * Stores holder.layoutManager.findFirstVisibleItemPosition() under the holder's position; onBindViewHolder reads it back as
     * the scroll target.
     */
    override fun onViewRecycled(holder: CategoryViewHolder) {
        val position = holder.layoutPosition
        val offset = holder.layoutManager.findFirstVisibleItemPosition()
        scrollPositions.put(position, offset)
    }

    inner class CategoryViewHolder(val binding: RecyclerFragmentBinding) :
            RecyclerView.ViewHolder(binding.root) {
        /**
         * Set in onBindViewHolder so that onViewRecycled can read the inner scroll state; reading
         * it on a holder that was never bound would throw.
         */
        lateinit var layoutManager: LinearLayoutManager

        init {
            binding.emptyText.setOnClickListener {
                // The guard drops taps that land while the row has no adapter position, such as
                // during removal.
                if (adapterPosition != RecyclerView.NO_POSITION) categoryClickSubject.onNext(subCategories[adapterPosition])
            }
        }
    }
}
