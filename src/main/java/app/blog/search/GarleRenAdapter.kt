/*
 * Shows a mixed list of search results in a RecyclerView, where a row is a user if its item
 * carries a user and a tag otherwise. onCreateViewHolder inflates one layout per view type, and
 * onBindViewHolder fills in either the tag title and post count or the user name and an avatar
 * loaded through Glide. Each holder gets an ActionClickListener that, on tap, finds the row's
 * current item and pushes its user or tag into the matching PublishSubject, which callers observe
 * through userSource and tagSource. clear and addItems change the backing list and then refresh
 * every row.
 */
package app.blog.search

import io.reactivex.Observable
import app.tribune.search.GarleRenMutualTagAndUser

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import ir.norrenix.diet.R
import ir.norrenix.diet.network.models.blog.searchBlog.TribuneTag
import ir.norrenix.diet.network.models.tribune.search.UserSearch

class GarleRenAdapter(
    private val context: Context?,
    var items: MutableList<GarleRenMutualTagAndUser>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var stableIdCounter: Long = 0
    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder; here only the
     * fact that they differ matters.
     */
    private val userViewType = 1
    private val tagViewType = 2

    /**
     * tagSource and userSource expose these same subjects, typed as Observable.
     */
    val tagSubject = io.reactivex.subjects.PublishSubject.create<TribuneTag>()
    /**
     * PublishSubject does not replay, so an observer receives only the taps made after it
     * subscribes.
     */
    val userSubject = io.reactivex.subjects.PublishSubject.create<UserSearch>()
    val tagSource: Observable<TribuneTag> = tagSubject
    val userSource: Observable<UserSearch> = userSubject


    override fun getItemCount(): Int {
        return items.size
    }

    // items carrying a user are shown as users, all others as tags
    override fun getItemViewType(position: Int): Int {
        // An item with both a user and a tag shows as a user, while an item with neither goes to
        // the tag branch and throws when bound.
        return if (items[position].user != null) {
            userViewType
        } else {
            tagViewType
        }
    }

    /**
     * Both clear and addItems work on the same list that getItemCount and the click listener read,
     * so a refresh must follow each change.
     */
    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * New items are appended after the existing rows, and notifyDataSetChanged rebinds every row,
     * not only the added ones.
     */
    fun addItems(items: List<GarleRenMutualTagAndUser>) {
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TagViewHolder) {
            // The !! throws for an item that has neither a tribuneTag nor a user.
            val tag = items[position].tribuneTag!!
            holder.run {
                // The description is the post count followed by a fixed label, and the title gets
                // a leading #; for example, postCount 12 and title diet give the title "#diet".
                descriptionView.text = "${tag.postCount} پست"
                titleView.text = "#${tag.title}"
            }

        } else if (holder is UserViewHolder) {
            val user = items[position].user!!
            holder.run {
                userNameView.text = user.userName
                // When avatarPath is null, the default avatar is loaded for this row.
                (user.avatarPath ?: "").apply {
                    // a "null" or empty path falls back to the default avatar
                    Glide.with(context!!).load(if (this@apply != "null" && this@apply != "") this@apply else "avatar")
                        .placeholder(R.drawable.avatar)
                        .error(R.drawable.avatar)
                        .into(avatarView)
                }
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == userViewType) {
            UserViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_tribune_user, parent, false)
            )
        } else {
            TagViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_blog_search, parent, false)
            )
        }
    }

    inner class ActionClickListener(
        private val viewHolder: RecyclerView.ViewHolder
    ) :
        View.OnClickListener {

        override fun onClick(v: View?) {
            // The position is read at tap time rather than at bind time, so rows that shifted
            // after clear or addItems still report their current item.
            val position = viewHolder.adapterPosition
            // NO_POSITION means the holder is not tied to a row right now, so the tap is dropped
            // instead of indexing the list with -1.
            if (position == RecyclerView.NO_POSITION) return
            val item = items[position]
            // The subject is picked by holder type, which matches the branch getItemViewType chose
            // for that row.
            when (viewHolder) {
                is UserViewHolder -> userSubject.onNext(item.user!!)
                is TagViewHolder -> tagSubject.onNext(item.tribuneTag!!)
            }
        }

    }

    inner class TagViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = view.findViewById(R.id.title)
        val descriptionView: TextView = view.findViewById(R.id.description)
        val imageView: ImageView = view.findViewById(R.id.image)

        init {
            view.setOnClickListener(ActionClickListener(this))
        }
    }

    inner class UserViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val userNameView: TextView = view.findViewById(R.id.userName)
        var avatarView: ImageView = view.findViewById(R.id.image)

        init {
            view.setOnClickListener(ActionClickListener(this))
        }
    }

    companion object {
        const val TAG_TYPE = 0
        const val USER_TYPE = 0
    }
}
