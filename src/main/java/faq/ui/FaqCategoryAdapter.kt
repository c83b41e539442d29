/*
 * Shows FAQ categories as rows, each holding its own nested vertical list of sub-categories,
 * followed by one footer row. The position equal to the category count selects the footer; every
 * lower position is a category. Sub-category clicks are paired with their category and emitted on
 * itemClicks. Footer clicks emit the footer view's selected flag on footerClicks. All nested lists
 * share one recycled view pool.
 */
package faq.ui

import io.reactivex.Observable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ContainerLayoutBinding
import app.databinding.TextRecyclerBinding
import ir.norrenix.diet.R
import ir.norrenix.diet.faq.data.remote.models.CategoriesItem
import ir.norrenix.diet.faq.data.remote.models.SubcategoriesItem
import io.reactivex.subjects.PublishSubject

class FaqCategoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  private val recycledViewPool = RecyclerView.RecycledViewPool()
  /**
   * Assigning a new list does not notify the adapter; the caller must notify so positions and the
   * footer stay in step.
   */
  var categories: List<CategoriesItem> = ArrayList()
  private val itemClickSubject = PublishSubject.create<Pair<CategoriesItem, SubcategoriesItem>>()

  val footerClickSubject = PublishSubject.create<Boolean>()

  val itemClicks: Observable<Pair<CategoriesItem, SubcategoriesItem>> = itemClickSubject
  val footerClicks: Observable<Boolean> = footerClickSubject

  private var inflater: LayoutInflater? = null

  override fun getItemViewType(position: Int): Int {
    return when (position) {
      // With 3 categories, positions 0–2 are categories and position 3 is the footer; an empty
      // list shows only the footer at 0.
      categories.size -> FooterViewHolder.viewType
      else -> CategoryViewHolder.viewType
    }
  }

  /**
   * The extra item is the footer, present even with no categories.
   */
  override fun getItemCount() = categories.size + 1

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    if (inflater == null) {
      // Created from the first parent's context and reused for every later holder.
      inflater = LayoutInflater.from(parent.context)
    }
    return when (viewType) {
      CategoryViewHolder.viewType -> CategoryViewHolder(
          DataBindingInflater.inflate(
              inflater!!,
              R.layout.item_faq_category,
              parent,
              false
          )
      )
      FooterViewHolder.viewType -> FooterViewHolder(
          DataBindingInflater.inflate(
              inflater!!,
              R.layout.item_faq_footer,
              parent,
              false
          )
      )
      else -> CategoryViewHolder(
          DataBindingInflater.inflate(inflater!!, R.layout.item_faq_category, parent, false)
      )
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (holder) {
      is CategoryViewHolder -> {
        // Safe to index, since only positions below categories.size map to CategoryViewHolder.
        val categoryItem = categories[position]
        if (categoryItem.name.isNullOrEmpty()) {
          holder.binding.titleView.visibility = View.GONE
        } else {
          holder.binding.titleView.visibility = View.VISIBLE
          holder.binding.text = categoryItem.name
        }

        // Set up the inner recycler view with its adapter
        val adapter = FaqSubcategoryAdapter()
        val layoutManager = LinearLayoutManager(
            holder.binding.list.context,
            RecyclerView.VERTICAL,
            false
        )
        holder.binding.list.layoutManager = layoutManager
        holder.binding.list.adapter = adapter
        // The shared pool lets nested lists reuse sub-category views across category rows instead
        // of each list keeping its own.
        holder.binding.list.setRecycledViewPool(recycledViewPool)

        // Forward sub-category clicks together with their category
        adapter.listener = object : FaqSubcategoryAdapter.OnSubcategoryClickListener {
          override fun onSubcategoryClick(item: SubcategoriesItem) {
            // adapterPosition is read at click time, so the pair uses the row's current category,
            // not the one captured at bind.
            itemClickSubject.onNext(categories[holder.adapterPosition] to item)
          }
        }

        // Feed the new items into the inner adapter
        val incomingSubitems = categoryItem.subcategories.toMutableList()
        // Each bind makes a fresh adapter whose list starts empty, so after addAll it holds
        // exactly this category's items; 2 sub-categories give 2 inner rows.
        adapter.subcategories?.addAll(incomingSubitems)
        adapter.notifyDataSetChanged()
      }

      is FooterViewHolder -> {
        holder.binding.container.setOnClickListener {
          // Sends the view's isSelected flag at click time; nothing here changes that flag.
          footerClickSubject.onNext(it.isSelected)
        }
      }
    }
  }

  /**
   * The two viewType constants are what getItemViewType returns and what onCreateViewHolder
   * switches on to pick the holder.
   */
  class CategoryViewHolder(val binding: TextRecyclerBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
      const val viewType = 1
    }
  }

  class FooterViewHolder(val binding: ContainerLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
      const val viewType = 2
    }
  }

}
