/*
 * Shows activity levels as card rows and highlights the row whose id equals selectedId with a blue
 * card and white text. Each view holder attaches a RowClickListener when it is created, built from
 * the adapter and that holder. The subject and its clicks view are the adapter's click stream, and
 * each bind reads the current selectedId.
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
import ir.norrenix.diet.dorlaVik.view.viewModel.ActivityLevelViewModel

class ActivityLevelAdapter(val context: Context?, var items: List<ActivityLevelViewModel>, sex: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * PublishSubject passes on only the items emitted after a subscriber joins, so earlier clicks
     * are not replayed to late subscribers.
     */
    val subject = io.reactivex.subjects.PublishSubject.create<ActivityLevelViewModel>()
    /**
     * Exposed as a plain Observable so subscribers can listen but cannot push items themselves.
     */
    val clicks: Observable<ActivityLevelViewModel> = subject

    /**
     * Null means no row is highlighted, and setting it does not redraw the rows, since no notify
     * call appears here.
     */
    var selectedId : Int? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): RecyclerView.ViewHolder {
          return ActivityLevelViewHolder(context.inflate(R.layout.item_activity_level, viewGroup))
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ActivityLevelViewHolder
        val item = items[position]

        holder.titleView.text = item.title
        holder.descriptionView.text = item.description
        // A selected row gets a blue card with white title and description, and any other row gets
        // rowColor, a blue title and primary_text. Each context!! throws if the adapter was built
        // with a null context.
        holder.cardView.setCardBackgroundColor(androidx.core.content.ContextCompat.getColor(context!!, if (selectedId != null && selectedId!! == item.id) R.color.blue else R.color.rowColor))
        holder.titleView.setTextColor(androidx.core.content.ContextCompat.getColor(context!!, if (selectedId != null && selectedId!! == item.id) R.color.white else R.color.blue))
        holder.descriptionView.setTextColor(androidx.core.content.ContextCompat.getColor(context!!, if (selectedId != null && selectedId!! == item.id) R.color.white else R.color.primary_text))

    }

    /**
     * Inner class so the listener can take the enclosing adapter, and the listener is set once per
     * holder rather than on every bind.
     */
    inner class ActivityLevelViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val cardView: CardView = view.findViewById(R.id.parent)

        val titleView: TextView = view.findViewById(R.id.title)
        val descriptionView: TextView = view.findViewById(R.id.description)

        init {
            view.setOnClickListener(RowClickListener(this@ActivityLevelAdapter,this))
        }
    }
}
