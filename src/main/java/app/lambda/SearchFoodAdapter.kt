/*
 * RecyclerView adapter that shows search results and recently used foods in one list. Each
 * RecentlyFoodModel row gets its view type from whether it carries a recentlyFoodEntity. Taps on
 * recent rows go through FoodRowClickListener onto two PublishSubjects, and callers observe these
 * through the read-only stream properties. The list is replaced as a whole, either by
 * setRecentlyFoods or by assigning items directly, and in the second case the caller must notify
 * the adapter itself.
 */
package app.lambda

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import app.databinding.BooleanTextBinding
import app.databinding.ImageTextBinding
import app.database.dao.RecentlyFoodEntity
import app.garrifen.RecentlyFoodModel
import app.ui.listeners2.RowClickListener

import ir.norrenix.diet.R

class SearchFoodAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val foodViewType = 1
    private val recentViewType = 2
    /**
     * A PublishSubject delivers only to subscribers present when it emits, so taps made before
     * anyone subscribes are lost.
     */
    val foodNameSelections = io.reactivex.subjects.PublishSubject.create<Pair<String, Boolean>>()
    val foodSelections = io.reactivex.subjects.PublishSubject.create<RecentlyFoodModel>()
    /**
     * When a row's recentlyFoodEntity is null, the row must hold a searchFood, because binding a
     * search row dereferences it with !!.
     */
    var items: MutableList<RecentlyFoodModel> = mutableListOf()
    val nameSelectionStream: io.reactivex.Observable<Pair<String, Boolean>> = foodNameSelections
    val foodSelectionStream: io.reactivex.Observable<RecentlyFoodModel> = foodSelections
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * A row that holds a recent entity is treated as a recent row even if it also holds a
     * searchFood.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items[position].recentlyFoodEntity != null) {
            recentViewType
        } else {
            foodViewType

        }
    }

    fun setRecentlyFoods(recently: List<RecentlyFoodEntity>) {
        // Every entity is wrapped as a recent-only row, and notifyDataSetChanged redraws all rows
        // because the old and new lists are not diffed.
        items = recently.map { RecentlyFoodModel(recentlyFoodEntity = it) }.toMutableList()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SearchFoodViewHolder) {
            val searchFood = items[position].searchFood!!
            holder.binding.setLabel(searchFood.name)
            holder.binding.setEnabled(searchFood.recipe != null)

        } else if (holder is GarriFenViewHolder) {
            val garriFen = items[position].recentlyFoodEntity!!
            holder.binding.setLabel(garriFen.foodName)
            holder.binding.setExpanded(garriFen.recipe != null)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return if (viewType == recentViewType) {
            val binding: ImageTextBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.item_recently_food, parent, false
            )
            GarriFenViewHolder(binding)
        } else {
            val binding: BooleanTextBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.item_search_food, parent, false
            )
            SearchFoodViewHolder(binding)

        }
    }

    inner class SearchFoodViewHolder(view: BooleanTextBinding) : RecyclerView.ViewHolder(view.root) {
        val binding = view

        init {
            view.rootLayout.setOnClickListener(RowClickListener(this, this@SearchFoodAdapter))

        }
    }

    inner class GarriFenViewHolder(view: ImageTextBinding) : RecyclerView.ViewHolder(view.root) {
        val binding = view

        init {
            // A tap on the row container emits a name selection (mode 0), and a tap on the icon
            // emits the whole row (mode 1).
            view.container.setOnClickListener(FoodRowClickListener(this, this@SearchFoodAdapter, 0))
            view.iconView.setOnClickListener(FoodRowClickListener(this, this@SearchFoodAdapter, 1))
        }
    }
}
