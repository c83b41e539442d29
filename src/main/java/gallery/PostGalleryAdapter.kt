/*
 * Shows a list of image path strings in a RecyclerView, with one card for each entry in paths.
 * Each card is bound by setting its title to the path. Taps go through ActionClickListener, which
 * is given the adapter and the tapped holder.
 */
package gallery

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageCardBinding2
import ir.norrenix.diet.R
import app.blog.reply.ActionClickListener
import app.subject.BroadcastSubject

class PostGalleryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val pathSubject = BroadcastSubject<String>()

    /**
     * Item count and binding read this list directly, so changes to it appear only after the usual
     * adapter notify call.
     */
    val paths: MutableList<String> = ArrayList()
    var lastClickTime: Long = 0

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ImageCardBinding2>(LayoutInflater.from(viewGroup.context), R.layout.item_gallery_preview, viewGroup, false)
        return GalleryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as GalleryViewHolder).setIsRecyclable(false)
        val path = paths[position]
        holder.binding.setTitle(path)
    }

    override fun getItemCount(): Int {
        return paths.size
    }

    companion object {
        const val VIEW_TYPE = 0
    }

    inner class GalleryViewHolder(val binding: ImageCardBinding2) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The listener is set once, when the holder is created, rather than in
            // onBindViewHolder, so rebinding never stacks listeners on the same view.
            binding.root.setOnClickListener(ActionClickListener(this@PostGalleryAdapter, this))
        }
    }
}
