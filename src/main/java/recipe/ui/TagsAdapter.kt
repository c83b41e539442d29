/*
 * Shows recipe categories as selectable tags and reports each tag tap through categoryClicks. A
 * row is marked selected when its id equals selectedId. A tap only emits the tapped category: the
 * adapter neither changes selectedId nor refreshes rows. A subscriber therefore has to set
 * selectedId and notify the adapter itself to move the highlight.
 */
package recipe.ui

import io.reactivex.Observable

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import ir.norrenix.diet.R
import ir.norrenix.diet.recipe.data.remote.models.CategoryNux

import app.databinding.ItemSelectionBinding

import io.reactivex.subjects.PublishSubject

class TagsAdapter : RecyclerView.Adapter<TagsAdapter.TagViewHolder>() {
    val categoryClickSubject = PublishSubject.create<CategoryNux>()

    val categoryClicks: Observable<CategoryNux> get() = categoryClickSubject

    /**
     * Not read by any method shown here; selection is decided by selectedId.
     */
    var selectedPosition = 0
    var selectedId = ""

    /**
     * Assigning this does not notify the RecyclerView, so the caller has to call a notify method
     * afterwards.
     */
    var categories: List<CategoryNux> = listOf()

    override fun getItemCount() = categories.size

    override fun onBindViewHolder(viewHolder: TagViewHolder, position: Int) {
        val item = categories[position]
        viewHolder.binding.setHint(item.name)
        // The row gets both images, selectImage and deselectImage, and the selected flag below
        // decides how the binding uses them.
        viewHolder.binding.setSubtitle(item.selectImage)
        viewHolder.binding.setTitle(item.deselectImage)
        viewHolder.binding.setSelected(selectedId == item.id)
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): TagViewHolder {
        val binding: ItemSelectionBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(viewGroup.context),
                R.layout.item_recipe_tags,
                viewGroup,
                false
            )
        return TagViewHolder(
            binding
        )
    }

    inner class TagViewHolder(val binding: ItemSelectionBinding) :
            RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // getOrNull turns a missing position such as NO_POSITION (-1) into null, so such
                // taps emit nothing.
                categories.getOrNull(adapterPosition)?.let { categoryClickSubject.onNext(it) }
            }
        }
    }
}
