/*
 * Shows weight log entries interleaved with week headers in a RecyclerView. Each item is a header
 * when its week is set and a weight row otherwise. getItemViewType picks the layout and binding,
 * and onBindViewHolder copies the fields into it. changes exposes subject as an Observable of
 * WeightLogEntity.
 */
package app.weight.ui

import io.reactivex.Observable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.blog.reply.ActionClickListener
import app.databinding.BadgeBinding
import app.databinding.NumericBinding2
import app.subject.BroadcastSubject
import app.weight3.WeightLogEntity
import ir.norrenix.diet.R
import weight.model.WeightAndWeekModel

class WeightLogAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val subject = BroadcastSubject<WeightLogEntity>()
    /**
     * Assigning items triggers no notification within this class.
     */
    var items: List<WeightAndWeekModel> = ArrayList()
    val viewTypeItem = 1
    val changes: Observable<WeightLogEntity> get() = subject

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // A set week wins over a set weight: view type 0 is the header and 1 is the weight row.
        return if (items[position].week != null) 0 else viewTypeItem
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is WeightListViewHolder) {
            items[position].weight.let {
                // The entry's date goes to setCount and its weight to setRating; a weight row
                // whose weight is null throws here.
                holder.binding.setCount(it!!.date)
                holder.binding.setRating(it.weight)
            }
        } else if (holder is WeightWeekViewHolder) {
            items[position].week.let {
                // The week number goes to setBadgeCount and the year to setBadgeLevel.
                holder.binding.setBadgeCount(it!!.week)
                holder.binding.setBadgeLevel(it.year)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than 1 produces a week header holder.
        if (viewType == viewTypeItem) {
            val rowBinding: NumericBinding2 = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.item_weight_list, parent, false
            )

            return WeightListViewHolder(rowBinding)
        } else {
            val rowBinding: BadgeBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.item_weight_week, parent, false
            )
            return WeightWeekViewHolder(rowBinding)
        }
    }

    inner class WeightListViewHolder(binding: NumericBinding2) :
        RecyclerView.ViewHolder(binding.root) {
        val binding: NumericBinding2 = binding

        init {
            // Only weight rows get a click listener, an ActionClickListener built with this
            // adapter and holder; week headers are not clickable.
            itemView.setOnClickListener(
                ActionClickListener(
                    this@WeightLogAdapter,
                    this
                )
            )
        }
    }

    inner class WeightWeekViewHolder(val binding: BadgeBinding) : RecyclerView.ViewHolder(binding.root) {

    }

}
