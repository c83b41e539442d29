/*
 * Shows difficulty options as card rows and labels them by difficulty key. Each row is highlighted
 * when its difficulty string equals selectedDifficulty. Rows use the same colour scheme and
 * RowClickListener wiring as the activity-level list. subject is exposed as the clicks Observable.
 */
package adapters2

import adapters2.ViewInflater.inflate
import io.reactivex.Observable
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.ui.listeners2.RowClickListener
import ir.norrenix.diet.R
import ir.norrenix.diet.network.models.dorlaVik.difficulty.Difficulty

class DifficultyAdapter(val context: Context?, var items: List<Difficulty>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val subject = io.reactivex.subjects.PublishSubject.create<Difficulty>()
    val clicks: Observable<Difficulty> = subject

    /**
     * Starts as "-1", which matches no item unless one has that exact difficulty string, so no row
     * is highlighted at first. Null also highlights nothing.
     */
    var selectedDifficulty : String? = "-1"

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): RecyclerView.ViewHolder {
                return DifficultyViewHolder(context.inflate(R.layout.item_diffculty, viewGroup))
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as DifficultyViewHolder
        val item = items[position]

        // Unknown difficulty keys are shown as they are
        holder.titleView.text = when (item.difficulty) {
            "easy" -> "آسان (${item.amount} کالری)"
            "medium" -> "متوسط (${item.amount} کالری)"
            "hard" -> "سخت (${item.amount} کالری)"
            else -> item.difficulty
        }
        holder.descriptionView.text = item.description
        // The selected row gets a blue card and white texts, and the others get rowColor, a blue
        // title and primary_text. The context!! calls throw when the context passed in was null.
        holder.cardView.setCardBackgroundColor(androidx.core.content.ContextCompat.getColor(context!!, if (selectedDifficulty != null && selectedDifficulty!! == item.difficulty) R.color.blue else R.color.rowColor))
        holder.titleView.setTextColor(androidx.core.content.ContextCompat.getColor(context!!, if (selectedDifficulty != null && selectedDifficulty!! == item.difficulty) R.color.white else R.color.blue))
        holder.descriptionView.setTextColor(androidx.core.content.ContextCompat.getColor(context!!, if (selectedDifficulty != null && selectedDifficulty!! == item.difficulty) R.color.white else R.color.primary_text))

    }

    /**
     * The click listener is attached once, when the holder is created, and gets the enclosing
     * adapter and this holder.
     */
    inner class DifficultyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val cardView: CardView = view.findViewById(R.id.parent)

        val titleView: TextView = view.findViewById(R.id.title)
        val descriptionView: TextView = view.findViewById(R.id.description)

        init {
            view.setOnClickListener(RowClickListener(this@DifficultyAdapter,this))
        }
    }
}
