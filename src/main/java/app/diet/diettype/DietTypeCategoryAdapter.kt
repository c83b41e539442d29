/*
 * Shows diet type categories as rows, each with a title and a horizontal inner list of that
 * category's diet types. Each bind creates a fresh DietTypeAdapter for the row and gives it a
 * DietTypeClickAdapter as its listener; that listener pushes the chosen DietType into
 * selectionSubject. Subscribers receive choices through selectionObservable. Categories are
 * replaced from outside and then refreshed with notifyDataSetChanged, as PlanFragmentObserver
 * does.
 */
package app.diet.diettype

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.HomeListBinding
import ir.norrenix.diet.R
import ir.norrenix.diet.plan.data.remote.models.dietTyps.CategoryDietType
import ir.norrenix.diet.plan.data.remote.models.dietTyps.DietType

class DietTypeCategoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * A PublishSubject delivers only items emitted after subscription, so a subscriber that
     * attaches late misses earlier clicks.
     */
    val selectionSubject = io.reactivex.subjects.PublishSubject.create<DietType>()
    /**
     * This is the same subject typed as Observable, so readers can subscribe through it without an
     * emit method.
     */
    val selectionObservable: io.reactivex.Observable<DietType> = selectionSubject
    val recycledViewPool = RecyclerView.RecycledViewPool()

    var categories: MutableList<CategoryDietType> = mutableListOf()

    inner class CategoryViewHolder(val binding: HomeListBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = categories.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, recyclerViewPosition: Int) {
        val vh = holder as CategoryViewHolder
        val item = categories[recyclerViewPosition]

        vh.binding.apply {
            setTitle(item.name)
        }

        // A new inner adapter is made on every bind, so no inner adapter state carries over when a
        // row is recycled.
        val adapter = DietTypeAdapter()
        adapter.itemClickListener = DietTypeClickAdapter(this)

        // Orientation 0 is horizontal. recycleChildrenOnDetach returns the inner rows to the
        // shared pool when the row detaches.
        val layoutManager = LinearLayoutManager(vh.binding.list.context, 0, false).apply {
            recycleChildrenOnDetach = true
        }
        vh.binding.list.layoutManager = layoutManager
        vh.binding.list.adapter = adapter
        // all category rows share one pool for their inner lists
        vh.binding.list.setRecycledViewPool(recycledViewPool)
        adapter.dietTypes = item.dietTypes
        // A full refresh is used because the whole inner list was just swapped.
        adapter.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, pos: Int): RecyclerView.ViewHolder {
        val rowBinding: HomeListBinding = DataBindingUtil.inflate(
            LayoutInflater.from(viewGroup.context),
            R.layout.item_diet_type_category,
            viewGroup,
            false
        )
        return CategoryViewHolder(rowBinding)
    }
}
