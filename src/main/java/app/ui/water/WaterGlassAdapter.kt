/*
 * Fills a RecyclerView with water glass cells, one per string in items, and picks each cell's
 * drawable from that string. Each view holder gets a GlassClickListener for itself and this
 * adapter when it is created. Clicked positions go into clicks, and subscribers read them through
 * clickEvents.
 */
package app.ui.water

import adapters.GlassClickListener
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.subject.BroadcastSubject
import io.reactivex.Observable
import ir.norrenix.diet.R

class WaterGlassAdapter(var context: Context? = null, var items: List<String>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Clicks are pushed into clicks; clickEvents exposes the same object typed only as
     * Observable.
     */
    val clicks = BroadcastSubject<Int>()
    val clickEvents: Observable<Int> = clicks

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates GlassViewHolder.
        val viewHolder = holder as GlassViewHolder
        // A string other than these three leaves the background untouched, so a recycled holder
        // keeps whatever drawable it had from its last binding.
        when (items[position]) {
            "add" -> viewHolder.glassView.setBackgroundResource(R.drawable.icn_water_add)
            "full" -> viewHolder.glassView.setBackgroundResource(R.drawable.icn_water_ful)
            "empty" -> viewHolder.glassView.setBackgroundResource(R.drawable.icn_water_empty)
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return GlassViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_water, parent, false)
        )
    }

    inner class GlassViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        val glassView: View = view.findViewById(R.id.glass)

        init {
            // Attached once per holder at creation, not on every bind, so the listener receives
            // the holder and adapter rather than a fixed position.
            view.setOnClickListener(GlassClickListener(this, this@WaterGlassAdapter))
        }
    }
}
