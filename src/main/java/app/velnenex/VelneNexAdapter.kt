/*
 * Displays a list of day models in a RecyclerView, inflating item_meal_calorie rows through
 * CountLabelBinding and filling them from items when each row is bound.
 */
package app.velnenex

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.calorie.model.DayVelneNexModel
import app.databinding.CountLabelBinding
import ir.norrenix.diet.R

/**
 * Binds each DayVelneNexModel as one row, with its meal as the label and its calorie as the
 * count.
 */
class VelneNexAdapter : RecyclerView.Adapter<VelneNexAdapter.VelneNexViewHolder>() {

    /**
     * Assigning a new list does not notify the adapter, so callers must trigger a refresh
     * afterwards.
     */
    var items: List<DayVelneNexModel> = mutableListOf()

    override fun onBindViewHolder(viewHolder: VelneNexViewHolder, position: Int) {
        val dayVelneNexModel = items[position]
        viewHolder.rowBinding.setLabel(dayVelneNexModel.meal)
        viewHolder.rowBinding.setCount(dayVelneNexModel.calorie)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): VelneNexViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val binding = DataBindingUtil.inflate<CountLabelBinding>(LayoutInflater.from(viewGroup.context), R.layout.item_meal_calorie, viewGroup, false)
        return VelneNexViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Holds the binding so onBindViewHolder can set the label and count without view lookups.
     */
    inner class VelneNexViewHolder(val rowBinding: CountLabelBinding) : RecyclerView.ViewHolder(rowBinding.root)

}
