/*
 * Binds UnitId entries to checkable rows and checks the row whose id equals selectedUnitId.
 * Setting units or selectedUnitId does not refresh the rows, so the caller must notify the adapter
 * afterwards. Each row's root gets an ActionClickListener built from the holder and this adapter.
 * The picker sheet subscribes to unitsObservable.
 */
package app.recipe.foodunit

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.blog.reply.ActionClickListener
import app.databinding.CheckableItemBinding
import app.ui.listeners2.RowInflater
import ir.norrenix.diet.R
import ir.norrenix.diet.recipe.data.remote.models.detail.UnitId

class FoodUnitAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * A PublishSubject delivers only to observers subscribed at emission time, so earlier items
     * are not replayed.
     */
    val unitsSubject: io.reactivex.subjects.PublishSubject<UnitId> = io.reactivex.subjects.PublishSubject.create()
    val unitsObservable: io.reactivex.Observable<UnitId> = unitsSubject

    var units: List<UnitId> = ArrayList()
    var selectedUnitId: String = ""

    override fun getItemCount(): Int {
        return units.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FoodUnitViewHolder).run {
            units[position].let { foodUnit ->
                binding.setLabel(foodUnit.name)
                // With the default empty selectedUnitId, no row is checked unless a unit's id is
                // also empty.
                binding.setChecked(selectedUnitId == foodUnit.id)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The cast throws if the inflated binding is not a CheckableItemBinding.
        return FoodUnitViewHolder(RowInflater.inflate(parent, "viewGroup", R.layout.item_recipe_food_unit, parent, false) as CheckableItemBinding)
    }

    inner class FoodUnitViewHolder(val binding: CheckableItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener(ActionClickListener(this, this@FoodUnitAdapter))
        }
    }
}
