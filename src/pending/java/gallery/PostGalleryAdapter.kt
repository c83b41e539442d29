package gallery

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import bindingutil.BindingInflater
import app.databinding.ImageCardBinding2
import ir.norrenix.diet.R
import app.blog.reply.ActionClickListener
import app.subject.BroadcastSubject

class PostGalleryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val pathSubject = BroadcastSubject<String>()

    val paths: MutableList<String> = ArrayList()
    var lastClickTime: Long = 0

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The cast fails if the inflater returns anything other than ImageCardBinding2.
        val binding = BindingInflater.inflate(viewGroup, "viewGroup", R.layout.item_gallery_preview, viewGroup, false) as ImageCardBinding2
        return GalleryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as GalleryViewHolder).setIsRecyclable(false)
        val path = paths[position]
        holder.binding.path = path
    }

    override fun getItemCount(): Int {
        // There is one row per path. Changes to paths need a notify call before the list shows
        // them.
        return paths.size
    }

    companion object {
        const val VIEW_TYPE = 0
    }

    inner class GalleryViewHolder(val binding: ImageCardBinding2) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The listener is attached once when the holder is created, not on every bind. It
            // receives both the adapter and this holder.
            binding.root.setOnClickListener(ActionClickListener(this@PostGalleryAdapter, this))
        }
    }
}
