package adapters2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import ir.norrenix.diet.R
import ir.norrenix.diet.dorlaVik.view.viewModel.TargetViewModel

/**
 * The diet goals, one to choose. A click highlights the row and emits its target through targets.
 */
class TargetAdapter(val context: Context?, var items: List<TargetViewModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val mutableTargets = PublishSubject.create<TargetViewModel>()
    val targets: Observable<TargetViewModel> = mutableTargets

    /**
     * Null means no row is highlighted. Notify the adapter after changing it.
     */
    var selectedId: Int? = null

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): RecyclerView.ViewHolder =
        TargetViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.item_activity_level, viewGroup, false))

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as TargetViewHolder
        val item = items[position]
        val selected = selectedId != null && selectedId == item.id
        holder.titleView.text = item.title
        holder.descriptionView.text = item.emoji
        holder.cardView.setCardBackgroundColor(ContextCompat.getColor(context!!, if (selected) R.color.blue else R.color.rowColor))
        holder.titleView.setTextColor(ContextCompat.getColor(context, if (selected) R.color.white else R.color.blue))
    }

    inner class TargetViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val cardView: CardView = view.findViewById(R.id.parent)
        val titleView: TextView = view.findViewById(R.id.title)
        val descriptionView: TextView = view.findViewById(R.id.description)

        init {
            view.setOnClickListener {
                val item = items[bindingAdapterPosition]
                selectedId = item.id
                notifyDataSetChanged()
                mutableTargets.onNext(item)
            }
        }
    }
}
