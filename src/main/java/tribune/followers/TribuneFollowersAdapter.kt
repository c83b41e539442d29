/*
 * Shows UserSearch entries as rows with a name, an avatar and an optional button. When a holder is
 * created, its row and its button each get a FollowerClickListener. Those listeners push the bound
 * item into itemClicks or buttonClicks, and subscribers read them through the two Observable
 * fields.
 */
package tribune.followers

import io.reactivex.Observable
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.view.LayoutInflater
import io.reactivex.subjects.PublishSubject
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ir.norrenix.diet.R
import ir.norrenix.diet.network.models.tribune.search.UserSearch

class TribuneFollowersAdapter constructor(private val context: Context?, var items: MutableList<UserSearch>, private var showActionButton: Boolean)  : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * A PublishSubject emits only to current subscribers, so clicks made before anyone subscribes
   * are lost.
   */
  val itemClicks = PublishSubject.create<UserSearch>()
  val buttonClicks = PublishSubject.create<UserSearch>()
  /**
   * FollowerClickListener reads and writes this for every row and button, so one one-second window
   * covers the whole list.
   */
  var lastClickTime: Long = 0
  /**
   * Typed as Observable, so callers subscribe without reaching onNext.
   */
  val itemClickObservable: Observable<UserSearch> = itemClicks
  val buttonClickObservable: Observable<UserSearch> = buttonClicks

  override fun getItemCount(): Int {
    return items.size
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // onCreateViewHolder only builds FollowerViewHolder, so this check filters nothing in the
    // current code.
    if (holder is FollowerViewHolder) {
      val contact = items[position]
      holder.userNameView.setText(contact.userName)
      // A null avatarPath and the strings "null" and "" are replaced by
      // "avatar", and both placeholder and error show R.drawable.avatar. context!! throws if the
      // adapter was built with a null context.
      (contact.avatarPath ?: "").let { avatarPath ->
        Glide.with(context!!)
            .load(avatarPath.takeIf { !arrayOf<String?>("null", "").contains(element = it) } ?: "avatar")
            .placeholder(R.drawable.avatar).error(R.drawable.avatar)
            .into(holder.avatarView)
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return FollowerViewHolder(
        LayoutInflater.from(context).inflate(R.layout.item_tribune_followers, parent, false))
  }

  /**
   * This is an inner class so it can read showActionButton and hand the enclosing adapter to its
   * listeners.
   */
  inner class FollowerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val userNameView: TextView
    var avatarView: ImageView
    var actionButton: Button

    init {
      userNameView = view.findViewById(R.id.userName)
      avatarView = view.findViewById(R.id.image)
      actionButton = view.findViewById(R.id.button)
      // Listeners are attached once per holder, not on each bind. They read adapterPosition at
      // click time, so a recycled holder reports the item it shows now.
      view.setOnClickListener(
          FollowerClickListener(this@TribuneFollowersAdapter, this,
                                0))
      actionButton.setOnClickListener(
          FollowerClickListener(this@TribuneFollowersAdapter, this,
                                1))
      // showActionButton is read only at holder creation. With GONE, the hidden button also takes
      // no layout space.
      if (!showActionButton) {
        actionButton.visibility = View.GONE
      }
    }
  }
}
