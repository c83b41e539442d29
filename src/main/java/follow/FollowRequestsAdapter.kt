/*
 * Lists follow requests, with a name, an avatar, an accept button and a delete button on each row.
 * Each holder creates three FollowClickListeners with actions 0, 1 and 2, which push the clicked
 * UserSearch into rowClickSubject, acceptClickSubject or deleteClickSubject. Callers subscribe
 * through the matching read-only Observables. The listeners read and write lastClickTime to
 * throttle clicks across the whole list, and they read users by position at click time, so users
 * must match what is displayed.
 */
package follow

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

class FollowRequestsAdapter(val context: Context?, var users: MutableList<UserSearch>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val rowClickSubject = PublishSubject.create<UserSearch>()
    val acceptClickSubject = PublishSubject.create<UserSearch>()
    val deleteClickSubject = PublishSubject.create<UserSearch>()

    val rowClicks: Observable<UserSearch> = rowClickSubject
    val acceptClicks: Observable<UserSearch> = acceptClickSubject
    val deleteClicks: Observable<UserSearch> = deleteClickSubject

    /**
     * Starting at 0 lets the first click through once elapsedRealtime has reached 1000 ms.
     */
    var lastClickTime: Long = 0

    override fun getItemCount(): Int = users.size



    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FollowRequestViewHolder) {
            val user = users[position]
            holder.userNameView.text = user.userName
            val path = user.avatarPath
            // With a null path, the row's last load is cleared, so it shows R.drawable.avatar, not the previous image.
            if(path != null){
                // The literal string "null" and the empty string are replaced with "avatar" before
                // loading, and both the placeholder and the error image are R.drawable.avatar. A
                // null context throws here.
                Glide.with(context!!).load(if (path != "null" && path != "") path else "avatar").
                        placeholder(R.drawable.avatar).error(R.drawable.avatar).into(holder.avatarView)
            } else {
                Glide.with(holder.avatarView).clear(holder.avatarView)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every row uses the same layout, so viewType is ignored.
        return FollowRequestViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tribune_follow_requests, parent, false))
    }

    inner class FollowRequestViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val userNameView: TextView = view.findViewById(R.id.userName)
        var avatarView: ImageView = view.findViewById(R.id.image)
        var acceptButton: Button = view.findViewById(R.id.buttonAccept)
        var deleteButton: Button = view.findViewById(R.id.buttonDelete)

        init {
            // The listeners are created once per holder and resolve the row's user only when a
            // click happens.
            view.setOnClickListener(FollowClickListener(this@FollowRequestsAdapter, this, 0))
            acceptButton.setOnClickListener(FollowClickListener(this@FollowRequestsAdapter, this, 1))
            deleteButton.setOnClickListener(FollowClickListener(this@FollowRequestsAdapter, this, 2))
        }
    }
}
