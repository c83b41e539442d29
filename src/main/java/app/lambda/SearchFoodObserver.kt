/*
 * One LiveData observer class for the food search screen, where kind decides how a changed value
 * is read and applied to the fragment's adapter and view-model flags. Kinds 0 and 1 handle search
 * results and messages. Kinds 2 and 3 bring back the recent-foods list when the query is empty,
 * and any other kind removes one row.
 */
package app.lambda

import ir.norrenix.diet.foodAndLog.food.view.search.SearchFoodFragment

import app.garrifen.RecentlyFoodModel
import app.database.dao.RecentlyFoodEntity

import android.widget.Toast

import androidx.lifecycle.Observer

import ir.norrenix.diet.network.models.diet.searchFood.SearchFood

class SearchFoodObserver(val kind: Int, val fragment: SearchFoodFragment) : Observer<Any?> {

    override fun onChanged(f: Any?) {

        when (kind) {
            0 -> {
                // Search results replace the whole list, with each result wrapped as a search-only
                // row.
                val foods = f as List<SearchFood>
                fragment.adapter.items = foods.map { RecentlyFoodModel(searchFood = it) }.toMutableList()
                fragment.adapter.notifyDataSetChanged()
            }
            1 -> {
                val message = f as String
                Toast.makeText(fragment.context, message, Toast.LENGTH_SHORT).show()
            }
            2 -> {
                val message = f as String?

                if (message.isNullOrEmpty()) {
                    val foods = fragment.viewModel.recentlyFoods.value
                    if (!foods.isNullOrEmpty()) {
                        fragment.viewModel.showSearch.setValue(true)
                        fragment.adapter.setRecentlyFoods(fragment.viewModel.recentlyFoods.value!!)
                        fragment.viewModel.showRecent.setValue(false)
                    }
                }
            }
            3 -> {
                val foods = f as List<RecentlyFoodEntity>?

                if (fragment.viewModel.searchQuery.value.isNullOrEmpty()) {
                    if (!foods.isNullOrEmpty()) {
                        // The list is taken from the view model's recentlyFoods, not from the
                        // observed value f.
                        fragment.adapter.setRecentlyFoods(fragment.viewModel.recentlyFoods.value!!)
                        fragment.viewModel.showSearch.setValue(true)
                        fragment.viewModel.showRecent.setValue(false)
                    }
                }
            }
            else -> {
                val food = f as RecentlyFoodModel
                fragment.adapter.run {
                    // indexOf matches rows by equals, and a row that is not found triggers a full
                    // redraw instead.
                    val index = items.indexOf(food)
                    if (index != -1 && index < items.size) {
                        items.removeAt(index)
                        notifyItemRemoved(index)
                        // Rebinding from the removed index onward keeps the positions of later
                        // rows current.
                        notifyItemRangeChanged(index, itemCount)
                    } else {
                        notifyDataSetChanged()
                    }
                }

                // showSearch ends up true only while stored recent foods remain.
                fragment.viewModel.showSearch.setValue(!fragment.viewModel.recentlyFoods.value.isNullOrEmpty())
            }
        }
    }
}
