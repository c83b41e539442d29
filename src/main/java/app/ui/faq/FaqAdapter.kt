/*
 * Shows FAQ entries as caption rows whose text is the question. Row clicks travel through an
 * ItemClickListener back into this adapter's clicks subject, and subscribers receive the item and
 * its position through clickStream.
 */
package app.ui.faq

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CaptionBinding
import faq.ui.DataBindingInflater
import ir.norrenix.diet.R
import ir.norrenix.diet.faq.data.remote.models.FaqsItem

class FaqAdapter : RecyclerView.Adapter<FaqAdapter.FaqViewHolder>() {
    /**
     * Must not be set to null, because getItemCount asserts it non-null; onBindViewHolder reads it
     * by position.
     */
    var items: MutableList<FaqsItem>? = mutableListOf<FaqsItem>()
    override fun getItemCount() = items!!.size
    /**
     * Receives (item, position) pairs from ItemClickListener's FAQ branch; clickStream exposes
     * this same subject as a plain Observable.
     */
    val clicks: io.reactivex.subjects.PublishSubject<Pair<FaqsItem?, Int>> = io.reactivex.subjects.PublishSubject.create<Pair<FaqsItem?, Int>>()
    val clickStream: io.reactivex.Observable<Pair<FaqsItem?, Int>> = clicks
    /**
     * Created once from the first parent's context and reused for every later row.
     */
    private var inflater: LayoutInflater? = null

    override fun onBindViewHolder(holder: FaqViewHolder, position: Int) {
        val item = items?.get(position)
        holder.binding.setCaption(item?.question)
        // A new listener per bind captures this row's item and holder, so a recycled holder always
        // carries the item it was last bound to.
        holder.binding.rootLayout.setOnClickListener(
            ItemClickListener(
                item, this,
                holder
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqViewHolder {
        if (inflater == null) inflater = LayoutInflater.from(parent.context)
        // Inflated with attachToParent false, because RecyclerView adds the row view itself.
        val binding: CaptionBinding = DataBindingInflater.inflate(
            inflater!!,
            R.layout.item_faq_sub_category,
            parent,
            false
        )
        return FaqViewHolder(binding)
    }


    inner class FaqViewHolder(val binding: CaptionBinding) : RecyclerView.ViewHolder(binding.root)
}
