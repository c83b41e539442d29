/*
 * Shows suggested users as rows, each with a name, an avatar loaded through Glide, and a follow
 * button styled by the user's relation. Click listeners are attached once per holder, each with a
 * code for the row, follow or delete control. The optional UserActionListener held as listener
 * declares the three matching callbacks, and FeedAdapter supplies a SuggestionActionRouter for it.
 */
package tribune.feed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import androidx.core.content.ContextCompat
import ir.norrenix.diet.R
import ir.norrenix.diet.network.models.tribune.search.UserSearch

class SuggestedUsersAdapter(
		val context: Context?,
		var users: MutableList<UserSearch>,
		val listener: UserActionListener?
) : RecyclerView.Adapter<SuggestedUsersAdapter.UserHolder>() {

	var lastClickTime: Long = 0

	override fun getItemCount(): Int {
		return users.size
	}

	override fun onBindViewHolder(viewHolder: UserHolder, position: Int) {
		val user = users[position]
		viewHolder.userName.text = user.userName
		// A null path, the string "null"
		// or an empty path is swapped for "avatar" before loading.
		(user.avatarPath ?: "").let {
			Glide.with(context!!)
					.load(
							when {
								it == "null" || it == "" -> {
									"avatar"
								} else -> {
									it
								}
							}
					)
					.placeholder(R.drawable.avatar)
					.error(R.drawable.avatar)
					.into(viewHolder.avatar)
		}
		val relation = user.relation
		// There are three states: follow gets the first label, any other relation except cancel
		// gets the pending label, and null or cancel gets the blue button. Both branches set the
		// text, background and text colour, so a recycled row never keeps the other style.
		if (relation != null && relation != "cancel") {
			viewHolder.followButton.text = if (relation == "follow") "دنبال شده" else "در انتظار تائید"
			viewHolder.followButton.setBackgroundResource(R.drawable.btn_background_white_border_grey_8dp)
			viewHolder.followButton.setTextColor(ContextCompat.getColor(context!!, R.color.primary_text))
		} else {
			viewHolder.followButton.text = "دنبال کردن"
			viewHolder.followButton.setBackgroundResource(R.drawable.btn_background_blue_8dp)
			viewHolder.followButton.setTextColor(ContextCompat.getColor(context!!, R.color.white))
		}
	}

	override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): UserHolder {
		return UserHolder(
				LayoutInflater.from(context)
						.inflate(R.layout.item_tribune_suggestion_user, viewGroup, false)
		)
	}

	inner class UserHolder(view: View) : RecyclerView.ViewHolder(view) {
		val userName: TextView = view.findViewById(R.id.userName)
		val followButton: TextView = view.findViewById(R.id.follow)
		var avatar: ImageView = view.findViewById(R.id.image)
		var deleteButton: ImageView = view.findViewById(R.id.delete)

		init {
			// The codes are 0 for the whole row, 1 for the follow button and 2 for the delete
			// icon.
			view.setOnClickListener(ItemActionListener(this@SuggestedUsersAdapter, this, 0))
			followButton.setOnClickListener(ItemActionListener(this@SuggestedUsersAdapter, this, 1))
			deleteButton.setOnClickListener(ItemActionListener(this@SuggestedUsersAdapter, this, 2))
		}

	}

	/**
	 * In the feed, this is implemented by SuggestionActionRouter. The constructor also accepts a
	 * null listener.
	 */
	interface UserActionListener {
		fun onItemClick(item: UserSearch)

		fun onFollowClick(item: UserSearch)

		fun onDeleteClick(item: UserSearch)
	}
}
