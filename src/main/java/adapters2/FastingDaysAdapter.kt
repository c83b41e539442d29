package adapters2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import ir.norrenix.diet.R
import ir.norrenix.diet.dorlaVik.view.viewModel.FastingDaysModel

/**
 * Week days to fast on. At most columnCount days can be selected; each change emits the ids of
 * the selected days through selectedNamesLiveData.
 */
class FastingDaysAdapter(val context: Context?, var items: List<FastingDaysModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val selectedNames = PublishSubject.create<List<String>>()
    val selectedNamesLiveData: Observable<List<String>> = selectedNames

    /** How many days may be selected at once. */
    var columnCount = 2

    val selectedIds: List<String>
        get() = items.filter { it.isSelected }.map { it._id }

    /**
     * Marks as selected the days whose id is in the given list, and only those.
     */
    fun selectIds(ids: List<String>) {
        items.forEach { it.isSelected = it._id in ids }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): RecyclerView.ViewHolder =
        FastingDaysViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.item_activity_level, viewGroup, false))

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as FastingDaysViewHolder
        val item = items[position]
        holder.titleView.text = item.name
        holder.descriptionView.visibility = View.GONE
        holder.cardView.setCardBackgroundColor(ContextCompat.getColor(context!!, if (item.isSelected) R.color.blue else R.color.rowColor))
        holder.titleView.setTextColor(ContextCompat.getColor(context, if (item.isSelected) R.color.white else R.color.blue))
    }

    inner class FastingDaysViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val cardView: CardView = view.findViewById(R.id.parent)
        val titleView: TextView = view.findViewById(R.id.title)
        val descriptionView: TextView = view.findViewById(R.id.description)

        init {
            view.setOnClickListener {
                val item = items[bindingAdapterPosition]
                // Selecting is refused once columnCount days are chosen; deselecting always works.
                if (selectedIds.size >= columnCount && !item.isSelected) {
                    Toast.makeText(context, "حداکثر $columnCount میتوانید انتخاب کنید", Toast.LENGTH_SHORT).show()
                } else {
                    item.isSelected = !item.isSelected
                    notifyDataSetChanged()
                    selectedNames.onNext(selectedIds)
                }
            }
        }
    }
}
