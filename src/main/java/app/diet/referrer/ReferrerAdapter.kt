/*
 * Shows referrer users as avatar rows, each bound from the referrers list by position. At
 * creation, every holder gets an ActionClickListener built from the adapter and itself. Clicks are
 * exposed as an Observable over a PublishSubject, which reaches only observers that are subscribed
 * at the moment of emission.
 */
package app.diet.referrer

import io.reactivex.Observable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.blog.reply.ActionClickListener
import app.databinding.AvatarBinding
import ir.norrenix.diet.R
import ir.norrenix.diet.network.models.referrer.ReferrerUser
import io.reactivex.subjects.PublishSubject

class ReferrerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var referrers: List<ReferrerUser> = mutableListOf()

    val subject = PublishSubject.create<ReferrerUser>()
    val clicks: Observable<ReferrerUser> = subject


    override fun getItemCount(): Int {
        return referrers.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val contacts: ReferrerUser = referrers[position]
        // The cast holds because onCreateViewHolder only ever creates ReferrerViewHolder.
        val binding: AvatarBinding = (holder as ReferrerViewHolder).binding
        // The subtitle shows username, or name when username is null; the title gets avatarPath.
        binding.setSubtitle(contacts.username ?: contacts.name)
        holder.binding.setTitle(contacts.avatarPath)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<AvatarBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_user_referrer,
            parent,
            false
        )
        return ReferrerViewHolder(binding)
    }

    inner class ReferrerViewHolder(val binding: AvatarBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener(ActionClickListener(this@ReferrerAdapter, this))
        }
    }
}
