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
import ir.norrenix.diet.network.models.dorlaVik.hatedFoods.HatedFoods

/**
 * Disliked foods to choose from, any number at once. Each click toggles a row and emits the
 * selected ones (isSelected true) through itemsLiveData.
 */
class HatedFoodsAdapter(val context: Context?, var items: List<HatedFoods>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val mutableItems = PublishSubject.create<List<HatedFoods>>()
    val itemsLiveData: Observable<List<HatedFoods>> = mutableItems

    /**
     * Marks as selected the items whose id is in the given list, and only those.
     */
    fun selectItems(selected: List<HatedFoods>) {
        val ids = selected.map { it._id }
        items.forEach { it.isSelected = it._id in ids }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): RecyclerView.ViewHolder =
        HatedFoodsViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.item_activity_level, viewGroup, false))

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as HatedFoodsViewHolder
        val item = items[position]
        val selected = item.isSelected == true
        holder.titleView.text = item.name
        holder.descriptionView.visibility = View.GONE
        holder.cardView.setCardBackgroundColor(ContextCompat.getColor(context!!, if (selected) R.color.blue else R.color.rowColor))
        holder.titleView.setTextColor(ContextCompat.getColor(context, if (selected) R.color.white else R.color.blue))
    }

    inner class HatedFoodsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val cardView: CardView = view.findViewById(R.id.parent)
        val titleView: TextView = view.findViewById(R.id.title)
        val descriptionView: TextView = view.findViewById(R.id.description)

        init {
            view.setOnClickListener {
                val item = items[bindingAdapterPosition]
                item.isSelected = !(item.isSelected ?: false)
                notifyDataSetChanged()
                mutableItems.onNext(items.filter { it.isSelected == true })
            }
        }
    }
}
