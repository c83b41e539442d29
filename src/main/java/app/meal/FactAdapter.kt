/*
 * Shows a list of average facts, one row per fact, as a title and an amount with its unit.
 * setItems replaces the list and redraws every row. setData sets the striping and the threshold
 * check but does not redraw, so call it before setItems or before the next bind. When a threshold
 * is set, only the first row can show an over-threshold warning.
 */
package app.meal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ir.norrenix.diet.R
import ir.norrenix.diet.foodAndLog.food.domain.models.AverageFactModel
import app.ui.listeners2.RowClickListener
import app.subject.BroadcastSubject

class FactAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The property setter gets a different JVM name because its default name, setItems(List),
     * would clash with the setItems function below.
     */
    @set:JvmName("assignItems")
    var items: List<AverageFactModel> = arrayListOf()
    var striped = false
    var threshold: Int? = null
    var suppressWarning = false
    val factSubject = BroadcastSubject<AverageFactModel>()

    fun setItems(items: List<AverageFactModel>) {
        this.items = items
        notifyDataSetChanged()
    }

    /**
     * Nothing is redrawn here; the new values show only when rows are bound again.
     */
    fun setData(striped: Boolean, threshold: Int? = null, suppressWarning: Boolean) {
        this.striped = striped
        this.threshold = threshold
        this.suppressWarning = suppressWarning
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_food_fact, parent, false)
        return FactViewHolder(v)
    }

    inner class FactViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = view.findViewById(R.id.title)
        val unitView: TextView = view.findViewById(R.id.unit)
        val wrongCalorieView: TextView = view.findViewById(R.id.wrongCalorie)
        val wrongCalorieImageView: ImageView = view.findViewById(R.id.wrongCalorieImage)
        val parentView: RelativeLayout = view.findViewById(R.id.parent)

        init {
            view.setOnClickListener(
                RowClickListener(
                    this@FactAdapter,
                    this@FactViewHolder
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only FactViewHolder.
        val viewHolder = holder as FactViewHolder
        val food = items[position]
        viewHolder.titleView.text = food.fact
        if (position == 0) {
            // The first row shows its amount truncated to a whole number
            val amount = food.amount.toInt().toDouble()
            viewHolder.unitView.text = StringBuilder()
                .append(if (amount > amount.toInt()) amount.toString() else amount.toInt().toString())
                .append(' ')
                .append(food.unit)
                .toString()
        } else {
            // Whole amounts drop their decimals and others keep them: 3.0 with unit g gives "3 g",
            // and 2.5 gives "2.5 g".
            viewHolder.unitView.text = StringBuilder()
                .append(if (food.amount > food.amount.toInt()) food.amount.toString() else food.amount.toInt().toString())
                .append(' ')
                .append(food.unit)
                .toString()
        }
        // Every branch sets both warning views, so a recycled row never keeps a warning from an
        // earlier bind.
        if (threshold != null && !suppressWarning) {
            if (position == 0) {
                // The comparison uses the truncated amount: with threshold 2000, an amount of
                // 2000.9 shows no warning, while 2150.6 shows "150", which is (2150.6 - 2000)
                // truncated.
                if (food.amount.toInt() > threshold!!) {
                    viewHolder.wrongCalorieView.visibility = View.VISIBLE
                    viewHolder.wrongCalorieImageView.visibility = View.VISIBLE
                    viewHolder.wrongCalorieView.text =
                        "${(food.amount - threshold!!).toInt()}"
                    viewHolder.wrongCalorieImageView.setImageResource(R.drawable.arrow_up)
                } else {
                    viewHolder.wrongCalorieView.visibility = View.GONE
                    viewHolder.wrongCalorieImageView.visibility = View.GONE
                }
            } else {
                viewHolder.wrongCalorieView.visibility = View.GONE
                viewHolder.wrongCalorieImageView.visibility = View.GONE
            }
        } else {
            viewHolder.wrongCalorieView.visibility = View.GONE
            viewHolder.wrongCalorieImageView.visibility = View.GONE
        }
        // When striped is false, the row background is left as it is; when true, even positions
        // use backgroundColor and odd positions use rowColor.
        if (striped) {
            if (position % 2 == 0)
                viewHolder.parentView.setBackgroundResource(R.color.backgroundColor)
            else viewHolder.parentView.setBackgroundResource(R.color.rowColor)
        }
    }
}
