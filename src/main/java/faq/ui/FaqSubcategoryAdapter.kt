/*
 * Lists one category's sub-categories as caption rows, with a divider under every row but the
 * last. FaqCategoryAdapter sets listener, fills subcategories and then notifies. Each row's click
 * is handed to a RowClickListener built from that row's item and this adapter.
 */
package faq.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CaptionBinding
import app.ui.listeners2.RowClickListener
import ir.norrenix.diet.R
import ir.norrenix.diet.faq.data.remote.models.SubcategoriesItem

/**
Faq adapter for sub-category items.
 */
class FaqSubcategoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  private var inflater: LayoutInflater? = null
  var listener: OnSubcategoryClickListener? = null

  var subcategories: MutableList<SubcategoriesItem>? = ArrayList()

  /**
   * Requires subcategories to be non-null; it starts as an empty list, so the count is 0 until
   * items are added.
   */
  override fun getItemCount() = subcategories?.size!!

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    if (inflater == null) {
      inflater = LayoutInflater.from(parent.context)
    }
    return SubcategoryViewHolder(
        DataBindingInflater.inflate(
            /* inflater = */ inflater!!,
            /* layoutId = */ R.layout.item_faq_sub_category,
            /* parent = */ parent,
            /* attachToParent = */ false
        )
    )
  }

  /**
   * onCreateViewHolder only builds SubcategoryViewHolder, so this cast holds for every holder.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val vh = holder as SubcategoryViewHolder
    // Hide the divider of the last item.
    if (position == (subcategories?.size?.minus(1) ?: 0)) {
      vh.binding.dividerView.visibility = View.GONE
    } else {
      vh.binding.dividerView.visibility = View.VISIBLE
    }

    // A null list or null item name leaves the caption null.
    vh.binding.caption = subcategories?.get(position)?.name
    vh.binding.rootLayout.setOnClickListener(
        RowClickListener(
            subcategories?.get(position),
            this@FaqSubcategoryAdapter
        )
    )
  }

  class SubcategoryViewHolder(val binding: CaptionBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
      const val viewType = 0
    }
  }

  /**
   * Listener for clicks on a sub-category.
   */
  interface OnSubcategoryClickListener {
    fun onSubcategoryClick(item: SubcategoriesItem)
  }

}
