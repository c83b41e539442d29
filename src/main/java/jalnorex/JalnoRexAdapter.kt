/*
 * Binds a list of UnitId to rows that show each unit's name, and exposes clickRelay as a read-only
 * Observable. Each holder's root gets a RowClickListener built from that holder and this adapter.
 */
package jalnorex

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SingleTextBinding
import ir.norrenix.diet.R
import ir.norrenix.diet.foodAndLog.food.data.remote.models.UnitId
import io.reactivex.Observable
import app.ui.listeners2.RowClickListener
import app.ui.listeners2.RowInflater
import app.subject.BroadcastSubject

class JalnoRexAdapter : RecyclerView.Adapter<JalnoRexAdapter.UnitViewHolder>() {
    /**
     * The list is swapped as a whole and the adapter never notifies itself, so whoever assigns it
     * must call notifyDataSetChanged, as JalnoRexObserver does.
     */
    var units: List<UnitId> = ArrayList()
    val clickRelay: BroadcastSubject<UnitId> = BroadcastSubject()
    val clicks: Observable<UnitId> get() = clickRelay

    override fun getItemCount(): Int {
        return units.size
    }

    override fun onBindViewHolder(holder: UnitViewHolder, position: Int) {
        val unitId: UnitId = units[position]
        holder.binding.setLabel(unitId.name)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): UnitViewHolder {
        // If the inflated binding has another type, this cast fails with ClassCastException.
        val binding = RowInflater.inflate(
            viewGroup,
            "viewGroup",
            R.layout.item_unit,
            viewGroup,
            false,
        ) as SingleTextBinding
        return UnitViewHolder(binding)
    }

    inner class UnitViewHolder(val binding: SingleTextBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // The listener is set once when the holder is created, not on every bind.
            binding.root.setOnClickListener(RowClickListener(this, this@JalnoRexAdapter))
        }
    }
}
