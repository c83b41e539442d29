/*
 * Shows a list of UserSearch entries with user name and avatar, and reports row and action-button
 * clicks through two PublishSubjects via FollowerClickListener. Listeners are attached once per
 * holder when it is created, and they look up items by the holder's position at click time.
 */
package tribune.followers5

import io.reactivex.Observable
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ir.norrenix.diet.R
import ir.norrenix.diet.network.models.tribune.search.UserSearch
import io.reactivex.subjects.PublishSubject

class FollowersAdapter(val context: Context?, var items:MutableList<UserSearch>, forHashtag: Boolean):RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    val userClickSubject = PublishSubject.create<UserSearch>()
    val avatarClickSubject = PublishSubject.create<UserSearch>()
    /**
     * Only the user-click stream is exposed as Observable; avatar clicks are reached through
     * avatarClickSubject directly.
     */
    val userClickObservable:Observable<UserSearch> = userClickSubject

    /**
     * Time of the last accepted click, from SystemClock.elapsedRealtime; it is shared by every
     * row, so the debounce applies across the whole list.
     */
    var lastClickTime: Long = 0
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FollowerViewHolder) {
            val item = items[position]
            holder.userNameView.text = item.userName
            val avatarPath = item.avatarPath
            if (avatarPath != null) {
                // An avatarPath of "null" or empty is swapped for the string "avatar";
                // R.drawable.avatar shows while loading and if the load fails.
                Glide.with(context!!)
                    .load(if (avatarPath.equals("null") || avatarPath.equals("")) "avatar" else avatarPath)
                    .placeholder(R.drawable.avatar)
                    .error(R.drawable.avatar)
                    .into(holder.avatarView)
            } else {
                // Clearing cancels any pending load into this recycled view, so it doesn't keep
                // another user's avatar.
                Glide.with(holder.avatarView).clear(holder.avatarView)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FollowerViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tribune_followers, parent, false))
    }

    inner class FollowerViewHolder(view: View):RecyclerView.ViewHolder(view) {
        val userNameView: TextView = view.findViewById(R.id.userName)
        var avatarView: ImageView = view.findViewById(R.id.image)
        var actionButton: Button = view.findViewById(R.id.button)

        init {
            view.setOnClickListener(FollowerClickListener(this@FollowersAdapter, this@FollowerViewHolder, 0))
            actionButton.setOnClickListener(FollowerClickListener(this@FollowersAdapter, this@FollowerViewHolder, 1))
            // The action button gets fixed text and starts hidden; nothing in this adapter makes
            // it visible.
            actionButton.text = "حذف"
            actionButton.visibility = View.GONE
        }
    }

}
