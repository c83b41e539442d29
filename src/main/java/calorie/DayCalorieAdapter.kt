/*
 * Lists week rows and day rows from items in a RecyclerView. getItemViewType picks the kind by
 * whether a row's week is set, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it from week or day by holder class. Only day holders get a click
 * listener.
 */
package calorie

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.calorie.model.CalorieAndWeekModel
import app.calorie.model.DayCalorieModel
import app.databinding.AbstractMealSummaryBinding
import app.databinding.IntValueBinding
import ir.norrenix.diet.R
import io.reactivex.Observable
import app.blog.reply.ActionClickListener
import app.subject.BroadcastSubject

class DayCalorieAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val clickSubject = BroadcastSubject<DayCalorieModel>()
    /**
     * Typed as Observable, so outside subscribers can listen but cannot push values into the
     * subject.
     */
    val clicks: Observable<DayCalorieModel> = clickSubject

    var items: List<CalorieAndWeekModel> = mutableListOf()

    override fun getItemCount(): Int = items.size

    val weekViewType = 1
    // Rows that carry a week summary get type 0, day rows get weekViewType.
    override fun getItemViewType(position: Int) =
        if (items[position].week != null) {
            DAY_VIEW_TYPE
        } else {
            weekViewType
        }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is DayCalorieViewHolder) {
            // A row without week must carry day, or !! throws here. position gets the summed
            // calorie of all meals, e.g. 300 + 450 + 250 = 1000; no meals gives 0.
            val item = items[position].day!!
            viewHolder.rowBinding.mealId = item.date
            viewHolder.rowBinding.position = item.meals.map { it.calorie }.sum()
        } else if (viewHolder is WeekCalorieViewHolder) {
            val item = items[position].week!!
            viewHolder.rowBinding.firstValue = item.week
            viewHolder.rowBinding.secondValue = item.year
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 1 (day rows) inflates item_calorie; every other type, in practice 0 for rows with
        // week, inflates item_calorie_week.
        return if (viewType == weekViewType) {
            DayCalorieViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(viewGroup.context), R.layout.item_calorie, viewGroup, false
                )
            )
        } else {
            WeekCalorieViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(viewGroup.context), R.layout.item_calorie_week, viewGroup, false
                )
            )
        }
    }

    inner class DayCalorieViewHolder(val rowBinding: AbstractMealSummaryBinding) : RecyclerView.ViewHolder(rowBinding.root) {
        init {
            // Set once when the holder is made, not on each bind, so a recycled holder keeps a
            // single listener.
            rowBinding.root.setOnClickListener(ActionClickListener(this@DayCalorieAdapter, this))
        }
    }

    inner class WeekCalorieViewHolder(val rowBinding: IntValueBinding) : RecyclerView.ViewHolder(rowBinding.root)

    companion object {
        const val DAY_VIEW_TYPE = 0
    }
}
