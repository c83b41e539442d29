/*
 * Shows a single list that mixes water log entries and week header rows. Each item's view type
 * depends only on whether its week is null. onCreateViewHolder picks the holder and layout from
 * that type, so onBindViewHolder can rely on the matching field being set. Log rows get their
 * click listener once, when created, built from the adapter and the holder.
 */
package app.water.log

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.blog.reply.ActionClickListener
import app.databinding.NumericBinding
import app.databinding.ToolbarIconBinding
import app.water.dao.IxlaLorInfo
import diet.water.WaterAndWeekModel
import ir.norrenix.diet.R

class WaterLogAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> (){

    val logViewType = 1
    /**
     * A PublishSubject gives subscribers only the values pushed after they subscribe; clicks
     * exposes it typed as Observable.
     */
    val clickSubject = io.reactivex.subjects.PublishSubject.create<IxlaLorInfo>()

    val clicks: io.reactivex.Observable<IxlaLorInfo> = clickSubject

    var items: List<WaterAndWeekModel> = ArrayList()

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * A null week yields 1, a log row; a set week yields WaterLogViewHolder.ITEM_TYPE, which is 0,
     * and onCreateViewHolder turns that into a WeekViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when(items[position].week) {
            null -> logViewType
            else -> WaterLogViewHolder.ITEM_TYPE
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is WaterLogViewHolder) {
            // An item with neither week nor water fails here with a NullPointerException.
            val water = items[position].water!!
            viewHolder.rowBinding.setTimestamp(water.date)
            viewHolder.rowBinding.setCount(water.amount)
        } else if (viewHolder is WeekViewHolder) {
            val weekModel = items[position].week!!
            viewHolder.rowBinding.setTitleRes(weekModel.week)
            viewHolder.rowBinding.setIconRes(weekModel.year)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == logViewType){
            val rowBinding = DataBindingUtil.inflate<app.databinding.NumericBinding>(LayoutInflater.from(viewGroup.context), R.layout.item_water_list, viewGroup, false)!!
            WaterLogViewHolder(rowBinding,this)
        } else{
            val rowBinding = DataBindingUtil.inflate<ToolbarIconBinding>(LayoutInflater.from(viewGroup.context), R.layout.item_water_week, viewGroup, false)!!
            WeekViewHolder(rowBinding)

        }
    }


    class WaterLogViewHolder(val rowBinding: app.databinding.NumericBinding, adapter : WaterLogAdapter) : RecyclerView.ViewHolder (rowBinding.root) {
        init {
            rowBinding.root.setOnClickListener(ActionClickListener(adapter, this))
        }

        companion object {
            const val ITEM_TYPE = 0
        }
    }

    class WeekViewHolder(val rowBinding: ToolbarIconBinding) : RecyclerView.ViewHolder (rowBinding.root)

}
