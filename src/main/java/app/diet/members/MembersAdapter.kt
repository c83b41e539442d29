/*
 * Shows a home's members in a RecyclerView. Each row's labels and flags are derived from the
 * member, the admin id and the current user id. updateMembers replaces the whole list and redraws
 * every row. Row clicks go through RowClickListener, and clickEvents exposes clickRelay as a
 * read-only stream.
 */
package app.diet.members

import io.reactivex.Observable
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AvatarBaseBinding
import app.ui.listeners2.RowClickListener
import app.ui.listeners2.RowInflater
import ir.norrenix.diet.R
import ir.norrenix.diet.home.data.remote.models.members.HomeUser
import io.reactivex.subjects.PublishSubject

class MembersAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        const val viewType = 0
    }

    /**
     * A PublishSubject delivers only the events emitted after a subscriber joins, so earlier
     * clicks are not replayed.
     */
    val clickRelay = PublishSubject.create<HomeUser>()
    val clickEvents: Observable<HomeUser> = clickRelay

    var members: MutableList<HomeUser> = ArrayList()
    private var adminId = ""
    private var currentUserId = ""
    private var adminMode = false

    fun updateMembers(items: List<HomeUser>, adminId: String, userId: String, adminMode: Boolean) {
        // Copying into a new mutable list keeps later changes to the caller's list from reaching
        // the adapter.
        this.members = items.toMutableList()
        this.adminId = adminId
        currentUserId = userId
        this.adminMode = adminMode
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return members.size
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): RecyclerView.ViewHolder {
        val rowBinding = RowInflater.inflate(viewGroup, "viewGroup", R.layout.item_home_member, viewGroup, false) as AvatarBaseBinding
        return MemberViewHolder(rowBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as MemberViewHolder
        val member = members[position]
        val user = member.user
        // Only the current user's row gets the suffix after the name.
        viewHolder.binding.setSubtitle(if (user.id == currentUserId) "${user.name} (من)" else user.name)
        viewHolder.binding.setTitle(if (adminId == user.id) "مدیر خانه" else "")
        // Rows expand only when admin mode is off and the current user is the admin, and even then
        // the admin's own row stays collapsed. For example, with adminId and currentUserId both
        // "a", a row for "b" expands and the row for "a" does not.
        viewHolder.binding.setExpanded(when {
                adminMode -> false
                adminId == currentUserId -> user.id != currentUserId
                else -> false
            })
        viewHolder.binding.setSelected(user.id == currentUserId)
        viewHolder.binding.setEnabled(user.sex == "male")
        // A null or empty avatar falls back to the literal "avatar".
        viewHolder.binding.setDescription(if (user.avatar.isNullOrEmpty()) "avatar" else user.avatar)
    }

    inner class MemberViewHolder(val binding: AvatarBaseBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // The listener is attached once when the holder is created, not again on each bind.
            binding.root.setOnClickListener(RowClickListener(this@MembersAdapter, this))
        }
    }
}
