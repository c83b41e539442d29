/*
 * Shows user search results as rows with a user name and an avatar loaded by Glide, and exposes
 * row clicks through a subject. Each view holder installs an ActionClickListener built from the
 * adapter and the holder, and clickSubject is offered again as the clicks observable for
 * subscribers. users is a public, replaceable list that getItemCount and onBindViewHolder read
 * directly. Changes to users therefore need a matching notify call from whoever owns the adapter.
 */
package app.zenleren

import io.reactivex.Observable
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.blog.reply.ActionClickListener
import app.subject.BroadcastSubject
import com.bumptech.glide.Glide
import ir.norrenix.diet.R
import ir.norrenix.diet.network.models.tribune.search.UserSearch

class UserSearchAdapter(
    val context: Context?,
    items: MutableList<UserSearch>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>()
{
    val clickSubject = BroadcastSubject<UserSearch>()
    /**
     * This is the same object as clickSubject, exposed with the Observable type.
     */
    val clicks: Observable<UserSearch> = clickSubject

    override fun getItemCount(): Int = users.size
    var users :MutableList<UserSearch> = items

    var itemId: Long = 0
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only UserViewHolder is bound; any other holder type is left unchanged.
        when (holder) {
            is UserViewHolder -> {
                val user = users[position]
                with(holder) {
                    userNameView.text = user.userName
                    // context must be non-null whenever a row has an avatar path. A null path
                    // clears any pending Glide request on the recycled view and shows the default
                    // avatar, so a reused row does not keep the previous user's image.
                    user.avatarPath?.let {
                        // A stored "null" or empty path falls back to the default avatar
                        Glide.with(context!!)
                            .load(if (it == "null" || it == "") "avatar" else it)
                            .placeholder(R.drawable.avatar)
                            .error(R.drawable.avatar)
                            .into(avatarView)
                    } ?: run {
                        Glide.with(avatarView).clear(avatarView)
                        avatarView.setImageResource(R.drawable.avatar)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        // Inflates with attachToRoot false so the RecyclerView attaches the row itself; viewType
        // is ignored because there is one row type.
        return UserViewHolder(inflater.inflate(R.layout.item_tribune_user, parent, false))
    }


    inner class UserViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val userNameView: TextView = view.findViewById(R.id.userName)
        var avatarView: ImageView= view.findViewById(R.id.image)

        init {
            // The click listener is set once when the holder is created, not on each bind.
            view.setOnClickListener(ActionClickListener(this@UserSearchAdapter, this))
        }
    }
}
