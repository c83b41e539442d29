/*
 * Shows a list of UserSearch items as rows holding a name, an avatar and a follow button whose
 * text and colors come from the item's relation. Each view holder wires three
 * SuggestionClickListener instances that reach back into this adapter's items, listener and
 * lastClickTime, so those members are shared state changed from outside the adapter. Clicks change
 * items and call notify methods, and the next bind redraws from the changed data. context is
 * force-unwrapped during binding, so it must be non-null by then.
 */
package tribune.suggestion

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import androidx.core.content.ContextCompat
import ir.norrenix.diet.R
import ir.norrenix.diet.network.models.tribune.search.UserSearch

class UserSuggestionAdapter(
    val context: Context?,
    var items: MutableList<UserSearch>,
    val listener: OnUserActionListener?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Views are looked up once per holder. The click listeners read adapterPosition at tap time,
     * so a recycled holder needs no new listeners when it is bound to another item.
     */
    inner class UserViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameView: TextView = view.findViewById(R.id.userName)
        val actionButton: Button = view.findViewById(R.id.button)
        var avatarView: ImageView = view.findViewById(R.id.image)
        var deleteView: ImageView = view.findViewById(R.id.delete)

        init {
            // 0: item click, 1: follow button, 2: delete
            view.setOnClickListener(SuggestionClickListener(this@UserSuggestionAdapter, this, 0))
            actionButton.setOnClickListener(SuggestionClickListener(this@UserSuggestionAdapter, this, 1))
            deleteView.setOnClickListener(SuggestionClickListener(this@UserSuggestionAdapter, this, 2))
        }
    }

    /**
     * One debounce timestamp shared by every row and button. It starts at 0, so the first tap
     * passes once a second has passed since boot.
     */
    var lastClickTime: Long = 0

    /**
     * viewType is ignored because every row uses the same layout.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // attachToRoot is false so RecyclerView attaches the row itself, while the parent still
        // supplies layout params.
        return UserViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tribune_suggestion_user_vertical, viewGroup, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates UserViewHolder.
        val viewHolder = holder as UserViewHolder
        val userSearch = items[position]
        viewHolder.nameView.text = userSearch.userName
        (userSearch.avatarPath ?: "").let {
            // A null path, the literal string "null" and an empty path
            // are swapped for "avatar", and the avatar drawable covers loading and errors.
            Glide.with(context!!)
                .load(
                    if (it ==  "null" || it == "") "avatar" else it
                )
                .placeholder(R.drawable.avatar).error(R.drawable.avatar)
                     .into((viewHolder.avatarView))
        }
        userSearch.relation.let {
            // "follow" shows the followed label, and any other value except null or "cancel" (such
            // as "pending") shows the awaiting-approval label. Both use the grey-bordered style.
            // Null and "cancel" fall to the blue follow button.
            if (it != null && it != "cancel") {
                viewHolder.actionButton.text =
                    if (it == "follow") "دنبال شده"
                    else "در انتظار تائید"
                viewHolder.actionButton.setBackgroundResource(R.drawable.btn_background_white_border_grey_8dp)
                viewHolder.actionButton.setTextColor(
                    ContextCompat.getColor(
                        context!!,
                        R.color.primary_text
                    )
                )
            } else {
                viewHolder.actionButton.text = "دنبال کردن"
                viewHolder.actionButton.setBackgroundResource(R.drawable.btn_background_blue_8dp)
                viewHolder.actionButton.setTextColor(
                    ContextCompat.getColor(
                        context!!,
                        R.color.white
                    )
                )
            }
        }
    }

    override fun getItemCount(): Int {
        // Reads the live list, which the delete click shrinks in place.
        return items.size
    }

    /**
     * Called by SuggestionClickListener only after its one-second debounce passes. onDelete runs
     * before the item is removed from items.
     */
    interface OnUserActionListener {
        fun onItemClick(userSearch: UserSearch)
        fun onFollowClick(userSearch: UserSearch)
        fun onDelete(userSearch: UserSearch)
    }


}
