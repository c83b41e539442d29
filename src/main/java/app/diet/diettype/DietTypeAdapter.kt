/*
 * Shows a list of DietType entries, one item_diet_type row each, with name, day count and image.
 * onCreateViewHolder inflates a row into a DietTypeViewHolder, which looks up its three views
 * once. onBindViewHolder fills those views from dietTypes at the bound position and attaches a
 * click listener built from this adapter and the item. The data is swapped by assigning dietTypes,
 * and the owner must then notify the adapter itself.
 */
package app.diet.diettype

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ir.norrenix.diet.R
import ir.norrenix.diet.plan.data.remote.models.dietTyps.DietType
import app.blog.reply.ActionClickListener

class DietTypeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var itemClickListener: OnItemClickListener? = null
    interface OnItemClickListener {
        fun onItemClick(details: DietType)
    }

    /**
     * Assigning a new list does not refresh the rows by itself; DietTypeCategoryAdapter follows
     * the assignment with notifyDataSetChanged.
     */
    var dietTypes: List<DietType> = mutableListOf()

    override fun getItemCount() = dietTypes.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, recyclerViewPosition: Int) {
        // The cast holds because onCreateViewHolder only ever creates DietTypeViewHolder
        // instances.
        val vh = holder as DietTypeViewHolder
        val item = dietTypes[recyclerViewPosition]
        vh.apply {
            title.text = item.name
            day.text = "${item.days} روز"
            // An empty image string is replaced by a fixed string before loading; the placeholder
            // shows while loading, and the error drawable shows if the load fails.
            Glide
                .with(image.context)
                .load(if (item.image != "") item.image else "ava")
                .error(R.drawable.ic_notification)
                .placeholder(R.drawable.ic_notification)
                .into(image)
        }

        // The listener is set again on every bind, so a recycled row never keeps the item from its
        // previous position.
        vh.itemView.setOnClickListener(
            ActionClickListener(
                this,
                item
            )
        )
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, pos: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_diet_type, viewGroup, false)
        return DietTypeViewHolder(v)
    }

    /**
     * Views are found once per holder and reused on every later bind of that holder.
     */
    class DietTypeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.image)
        val title: TextView = view.findViewById(ir.dorravo.R.id.title)
        val day: TextView = view.findViewById(R.id.day)

        companion object {
            const val DEFAULT_VIEW_TYPE = 0
        }
    }
}
