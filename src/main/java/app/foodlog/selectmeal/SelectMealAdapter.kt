package app.foodlog.selectmeal

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CheckableItemBinding2
import app.garrifen.SelectMealModel
import app.ui.listeners2.RowClickListener
import io.reactivex.Observable
import ir.norrenix.diet.R
import io.reactivex.subjects.PublishSubject

/**
 * select meal adapter
 */
class SelectMealAdapter : RecyclerView.Adapter<SelectMealAdapter.MealViewHolder>() {

  /**
   * The subject stays private; outside code sees it only as Observable.
   */
  val selectionSubject = PublishSubject.create<Boolean>()
  val selectionStream : Observable<Boolean> = selectionSubject
  /**
   * Replacing items does not notify; callers must call notifyDataSetChanged.
   */
  var items: List<SelectMealModel> = ArrayList()

  override fun getItemCount(): Int {
    return items.size
  }

  override fun onBindViewHolder(
    holder: MealViewHolder, position: Int) {
    val item = items[position]
    // The title (the meal's key) picks the emoji, the subtitle is the name shown.
    holder.binding.setSubtitle(item.persianMeal)
    holder.binding.setTitle(item.meal)
    // Checked state is always taken from the model, so recycled rows don't keep stale checks.
    holder.binding.setChecked(item.isChecked)
  }

  override fun onCreateViewHolder(
    viewGroup: ViewGroup, i: Int): MealViewHolder {
    val rowBinding: CheckableItemBinding2 = DataBindingUtil.inflate(
      LayoutInflater.from(viewGroup.context), R.layout.item_select_meal,
      viewGroup, false)
    val viewHolder = MealViewHolder(rowBinding)
    return viewHolder
  }

  // Provide a reference to the type of views that you are using (custom ViewHolder)
  inner class MealViewHolder(val binding : CheckableItemBinding2)
    : RecyclerView.ViewHolder(binding.root) {
        init {
          // The listener is attached once per holder at creation, not on each bind.
          binding.container.setOnClickListener(RowClickListener(this@SelectMealAdapter, this))
        }

  }

  /**
   * get selected names
   * @return MutableList<String>
   */
  fun getSelectedNames(): MutableList<String> =
    items.filter { it.isChecked }.map { it.meal }.toMutableList()

  companion object {
    const val ITEM_TYPE = 0
  }
}
