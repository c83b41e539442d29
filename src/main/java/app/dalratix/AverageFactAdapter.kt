/*
 * Shows a list of AverageFactModel rows, each with its title and its amount plus unit, using the
 * item_food_fact layout. onCreateViewHolder inflates a row and builds a FactViewHolder, which
 * looks up its views once and sets a RowClickListener on the row. onBindViewHolder fills those
 * views from facts. The two options stored by setData are read during binding: alternateRowColors
 * turns on striped backgrounds, and calorieThreshold turns on an over-limit badge on the first
 * row.
 */
package app.dalratix

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.listeners2.RowClickListener
import ir.norrenix.diet.R
import ir.norrenix.diet.foodAndLog.food.domain.models.AverageFactModel

class AverageFactAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var facts: List<AverageFactModel> = ArrayList()

    var alternateRowColors: Boolean = false
    var calorieThreshold: Int? = null

    val factSubject: io.reactivex.subjects.PublishSubject<AverageFactModel> = io.reactivex.subjects.PublishSubject.create<AverageFactModel>()

    /**
     * Only stores the two options, so rows that are already bound keep their look until they are
     * bound again.
     */
    fun setData(alternateRowColors: Boolean, calorieThreshold: Int? = null) {
        this.alternateRowColors = alternateRowColors
        this.calorieThreshold = calorieThreshold
    }

    override fun getItemCount(): Int = facts.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns only FactViewHolder.
        val viewHolder = holder as FactViewHolder
        val item = facts[position]
        viewHolder.titleView.text = item.fact
        // A whole amount drops its decimal part, so 12.0 with unit g shows as "12 g" and 12.5
        // shows as "12.5 g".
        viewHolder.unitView.text = "${
            item.amount.let { if (it > it.toInt()) it.toString() else it.toInt().toString() }
        } ${item.unit}"
        if (calorieThreshold != null) {
            // The badge needs the first row, the fixed title, and a truncated amount above the
            // threshold, so an amount of 2000.9 against a threshold of 2000 shows no badge.
            if (item.fact == "کالری" && position == 0 && item.amount.toInt() > calorieThreshold!!) {
                viewHolder.wrongCalorieView.visibility = View.VISIBLE
                viewHolder.wrongCalorieImage.visibility = View.VISIBLE
                // The excess is truncated as well, so 2350.7 against 2000 shows 350.
                viewHolder.wrongCalorieView.text = "${(item.amount - calorieThreshold!!).toInt()}"
                viewHolder.wrongCalorieImage.setImageResource(R.drawable.arrow_up)
            } else {
                // Both branches hide the badge so that a recycled row does not keep one from an
                // earlier bind.
                viewHolder.wrongCalorieView.visibility = View.GONE
                viewHolder.wrongCalorieImage.visibility = View.GONE
            }
        } else {
            viewHolder.wrongCalorieView.visibility = View.GONE
            viewHolder.wrongCalorieImage.visibility = View.GONE
        }

        // When this option is off, no background is set and the layout's own background stays;
        // even positions get backgroundColor and odd positions get rowColor.
        if (alternateRowColors) {
            if (position % 2 == 0)
                viewHolder.parentLayout.setBackgroundResource(R.color.backgroundColor)
            else viewHolder.parentLayout.setBackgroundResource(R.color.rowColor)

        }
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {


        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.item_food_fact, viewGroup, false)
        return FactViewHolder(view)
    }

    inner class FactViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView = itemView.findViewById<TextView>(R.id.title)
        val unitView = itemView.findViewById<TextView>(R.id.unit)
        val wrongCalorieView = itemView.findViewById<TextView>(R.id.wrongCalorie)
        val wrongCalorieImage = itemView.findViewById<ImageView>(R.id.wrongCalorieImage)

        val parentLayout = itemView.findViewById<RelativeLayout>(R.id.parent)


        init {
            view.setOnClickListener(RowClickListener(this@AverageFactAdapter, this))
        }

    }


}
